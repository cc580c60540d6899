/*
 * Holds an SVGA decoration view in a list row and loads an animation by URL through SvgaLoader
 * into a hidden temporary view. The load and error callbacks hold only weak references to the
 * holder and the listener. Each load first calls reset, which bumps a generation counter and
 * clears and hides the visible view. The callbacks capture the generation from the time of the
 * load, so a late result can be told apart from the current request.
 */
package chat.bithouse.kachi.main.my.decoration

import android.view.View

import chat.bithouse.kachi.R

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView

import java.lang.ref.WeakReference

import unnamed.DecorationCallback
import unnamed.DecorationLoadListener
import unnamed.DecorationPlayCallback
import unnamed.SvgaAttachStateListener
import unnamed.SvgaErrorCallback
import unnamed.SvgaLoadCallback
import unnamed.SvgaLoader

class DecorationSVGAViewHolder(view: View) : BaseViewHolder(view) {

    init {
        // Registers click tracking for the row's view.
        TrackInstrument.trackViewOnClick(DecorationSVGAViewHolder::class.java, view)
    }

    @JvmField
    val svgaImage: SVGAImageView = getView(R.id.mSVGAImage)

    @JvmField
    var svgaUrl: String? = null
    @JvmField
    var callback: DecorationCallback? = null
    /**
     * Raised by one on every reset, so each load has its own value.
     */
    @JvmField
    var generation: Long = 0
    @JvmField
    var pendingView: SVGAImageView? = null

    init {
        svgaImage.addOnAttachStateChangeListener(
            SvgaAttachStateListener(
                this,
                0.toByte(),
            ),
        )
    }

    fun loadSvga(url: String?, svgaView: DecorationLoadListener?, callback: DecorationPlayCallback?) {
        reset()
        this.svgaUrl = url
        this.callback = callback
        // A null or blank URL leaves the holder reset and hidden, and no load starts.
        if (url.isNullOrBlank()) return

        val gen = generation
        val holderRef = WeakReference(this)
        val viewRef = WeakReference(svgaView)

        // Loaded into a hidden temporary view first
        val tempView = SVGAImageView(svgaImage.context)
        tempView.visibility = View.INVISIBLE
        pendingView = tempView

        SvgaLoader.load(
            tempView, url, false,
            SvgaLoadCallback(holderRef, gen, url, viewRef),
            SvgaErrorCallback(holderRef, gen, url, 0.toByte()),
        )
    }

    fun reset() {
        generation++
        svgaUrl = null
        callback = null
        // The pending temporary view is cleared before its reference is dropped.
        pendingView?.clear()
        pendingView = null
        svgaImage.clear()
        svgaImage.visibility = View.INVISIBLE
    }
}
