/*
 * Handles the reply to a portrait-apply request for PortraitPeopleSelectActivity. A failure shows
 * a toast, using R.string.wangluo_wu_toast when the server message is empty. Success closes the
 * screen with RESULT_OK.
 */
package chat.bithouse.kachi.virtual

import android.app.Activity
import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.UserPortrait
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils

open class ApplyPortraitPeopleListener(private val callback: PortraitPeopleSelectActivity) : SimpleModelRequestListener<UserPortrait>() {
    override fun onError(errorNo: Int, errorMsg: String, result: BizInfo<*>) {
        ToastUtils.showText(if (TextUtils.isEmpty(errorMsg)) StringUtils.getString(R.string.wangluo_wu_toast) else errorMsg)
    }

    override fun onData(result: BizInfo<*>) {
        callback.apply {
            // The reply arrives asynchronously, so the result is set only while the screen is
            // still alive.
            if (!isDestroyed && !isFinishing) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
