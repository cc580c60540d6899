/*
 * Click handler that copies the viewed user's beautyNo to the clipboard with the copy-success
 * text; a null userInfo passes null on.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils

internal class UserDetailActivityCopyBeautyNoClick(
    private val activity: UserDetailActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        activity.run {
            BizUtils.copyToClipboard(
                userInfo?.beautyNo,
                getString(R.string.copy_success)
            )
        }
    }
}
