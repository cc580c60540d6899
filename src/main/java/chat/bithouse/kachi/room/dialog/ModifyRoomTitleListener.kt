/*
 * Handles the server's reply to the room-title update sent from RoomTitleEditDialog's confirm
 * button. On failure it shows the server message as a toast, or a generic network string when the
 * message is empty. On success it confirms, closes the dialog and hands the submitted text to the
 * dialog's listener.
 */
package chat.bithouse.kachi.room.dialog

import android.text.TextUtils
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils

class ModifyRoomTitleListener(
    private val dialog: RoomTitleEditDialog,
    private val text: String
) : SimpleModelRequestListener<Any>() {

    override fun onError(code: Int, msg: String?, data: BizInfo<*>?) {
        ToastUtils.showText(
            if (TextUtils.isEmpty(msg)) StringUtils.getString(R.string.wangluo_wu_toast)
            else msg
        )
    }

    override fun onData(data: BizInfo<*>?) {
        val application: MyApplication? = BizUtils.app
        ToastUtils.showText(StringUtils.getString(R.string.tip_modify_success))
        dialog.dismissAllowingStateLoss()
        // The title reported here is the text captured when the request was built, not whatever
        // the input holds now.
        dialog.listener?.onTitleChanged(text)
    }
}
