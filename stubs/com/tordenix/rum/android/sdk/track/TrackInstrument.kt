// Stand-in for the RUM SDK's injected hooks (com.tordenix.rum.android.sdk.track.TrackInstrument; the in-tree copy
// needs about 90 missing SDK classes). Plain: clicks and touches are not recorded; the calls that wrap real work
// still do it (a WebView loads the URL, an OkHttp builder is built, a connection is returned as is).
package com.tordenix.rum.android.sdk.track

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import java.net.URLConnection
import okhttp3.OkHttpClient

object TrackInstrument {
    @JvmStatic fun trackViewOnClick(view: View?) {}
    @JvmStatic fun trackViewOnClick(obj: Any?, view: View?) {}
    @JvmStatic fun trackViewOnTouch(view: View?, event: MotionEvent?) {}
    @JvmStatic fun startApp(application: Application) {}
    @JvmStatic fun loadUrl(view: View, url: String) { (view as? WebView)?.loadUrl(url) }
    @JvmStatic fun trackOkHttpBuilder(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
    @JvmStatic fun trackHttpUrlConnection(conn: URLConnection) = conn
}
