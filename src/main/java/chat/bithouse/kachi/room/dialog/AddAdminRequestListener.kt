/*
 * Handles the result of the add-admin request sent from RoomAddAdminDialog. A failure shows a
 * toast with the error text. A success refreshes the admin list when it can, shows a success toast
 * and closes the dialog.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.room.manager.manage.views.RoomManageAddAdminListener
import chat.bithouse.kachi.room.manager.manage.views.RoomManageManagementView

class AddAdminRequestListener(private val dialog: RoomAddAdminDialog) :
    SimpleModelRequestListener<Any>(){
    override fun onError(errorNo: Int, errorMsg: String?, biz: BizInfo<*>?) {
        // A null or empty errorMsg falls back to the string resource, so the toast never shows
        // blank text.
        ToastUtils.showText(errorMsg.takeIf { !it.isNullOrEmpty() } ?: StringUtils.getString(R.string.wangluo_wu_toast))
    }

    override fun onData(data: BizInfo<*>?) {
        (dialog.addAdminListener as? RoomManageAddAdminListener)?.view?.let {
            RoomManageManagementView.fetchAdmins(it)
        }

        ToastUtils.showText(StringUtils.getString(R.string.room_manage_add_admin_success))
        // 关闭发起对话框
        dialog.dismiss()
    }
}
