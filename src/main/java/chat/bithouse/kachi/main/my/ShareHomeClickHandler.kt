/*
 * On a view click, logs the click with the tracking SDK, then opens the configured share-home URL
 * through JumpUtils with source=my appended.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.appendQueryParams
import com.tordenix.rum.android.sdk.track.TrackInstrument

object ShareHomeClickHandler : (View) -> Unit {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        // If the config, its share section or the URL is null, nothing opens, but the click is
        // still tracked.
        AppConfig.getConfig()?.share?.shareHomeUrl?.let {
            JumpUtils.H5Inner.ofUrl(it.appendQueryParams(mapOf("source" to "my"))).start(null)
        }
    }
}
