/*
 * Click handler that records the click with the tracking SDK, then copies the user's beauty number
 * to the clipboard, falling back to the display id when that number is blank.
 */
package chat.bithouse.kachi.main.my

import android.view.View

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils

import com.tordenix.rum.android.sdk.track.TrackInstrument

class OnBeautyNoCopyClick(private val fragment: MyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(this.javaClass, it)
        var beautyNo = fragment.userInfo?.beautyNo
        if (beautyNo?.isBlank() == true) {
            beautyNo = BizUtils.getDisplayId()
        }
        BizUtils.copyToClipboard(
            beautyNo,
            fragment.getString(R.string.copy_success)
        )
    }
}
