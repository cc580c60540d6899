/*
 * Handles the reply to a request that lifts one user's kick. On failure it toasts the server
 * message, or a network fallback string when that message is empty. On success it drops that
 * user's row from the blacklist view's adapter and shows the empty state if no rows remain. It
 * then lowers the shown count by one and toasts success.
 */
package chat.bithouse.kachi.room.manager.manage.views

import android.text.TextUtils

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminBean

class DoRemoveBlacklistListener(
    private val view: RoomManageBlacklistView,
    private val bean: RoomAdminBean
): SimpleModelRequestListener<Any>() {

    override fun onError(errorCode: Int, errorMessage: String?, errorInfo: BizInfo<*>?) {
        val msg = if (TextUtils.isEmpty(errorMessage)) StringUtils.getString(R.string.wangluo_wu_toast) else errorMessage

        ToastUtils.showText(msg)
    }

    override fun onData(info: BizInfo<*>) {
        super.onData(info)

        view.adapter?.removeItem(bean)

        if (view.adapter?.isEmpty() == true) {
            view.refresher?.setEmptyText(StringUtils.getString(R.string.room_manage_blacklist_empty))
            view.refresher?.showEmpty()
        }

        // The new total comes from the view's stored count, not from the server, so 5 becomes 4.
        val count = view.count - 1
        RoomManageBlacklistView.updateBlacklistCount(view, count)

        ToastUtils.showText(StringUtils.getString(R.string.room_manage_remove_banned_success))
    }

}
