/*
 * Click handler that records the click with the tracking SDK, then copies the current display id
 * to the clipboard with the fragment's copy-success string as the message.
 */
package chat.bithouse.kachi.main.my

import android.view.View

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils

import com.tordenix.rum.android.sdk.track.TrackInstrument

class OnDisplayIdCopyIconClick(private val fragment: MyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(this.javaClass, it)
        BizUtils.copyToClipboard(
            BizUtils.getDisplayId(),
            fragment.getString(R.string.copy_success)
        )
    }
}
