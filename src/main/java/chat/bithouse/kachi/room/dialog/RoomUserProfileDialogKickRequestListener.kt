/*
 * Shows the result of a request to kick a user from the room as a toast: the server message on
 * failure, or a fixed success text.
 */
package chat.bithouse.kachi.room.dialog

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import com.google.gson.JsonArray

/**
 * 房间踢人
 */
class RoomUserProfileDialogKickRequestListener : SimpleModelRequestListener<JsonArray>() {
    override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
        // A null or empty message falls back to the R.string.wangluo_wu_toast text.
        ToastUtils.showText(if(TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)
    }

    override fun onData(info: BizInfo<*>) {
        ToastUtils.showText(StringUtils.getString(R.string.room_profile_kick_success))
    }

}
