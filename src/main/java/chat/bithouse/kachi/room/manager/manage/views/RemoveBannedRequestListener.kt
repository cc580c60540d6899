/*
 * Handles the reply to an unmute request. On failure it toasts the server message, or a network
 * fallback when that message is empty. On success it drops the user from the adapter, shows the
 * empty state when no rows remain, lowers bannedCount by one and toasts success.
 */
package chat.bithouse.kachi.room.manager.manage.views

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminBean

class RemoveBannedRequestListener(val banView: RoomManageBanView, val bannedUser: RoomAdminBean) : SimpleModelRequestListener<Any>() {

    override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
        val msg = if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message
        ToastUtils.showText(msg)
    }

    override fun onData(info: BizInfo<*>?) {
        banView.adapter?.removeItem(bannedUser)
        // A null adapter counts as not empty, so the empty state is skipped.
        val isEmpty = (banView.adapter?.isEmpty ?: false)
        if (isEmpty) {
            banView.refresher?.setEmptyText(StringUtils.getString(R.string.room_manage_banned_empty))
            banView.refresher?.showEmpty()
        }
        // Assigning through the setter also rewrites the count label.
        banView.bannedCount = banView.bannedCount - 1
        val toast = StringUtils.getString(R.string.room_manage_remove_banned_success)
        ToastUtils.showText(toast)
    }
}
