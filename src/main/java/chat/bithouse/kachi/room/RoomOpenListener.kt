/*
 * Handles the reply to a room-open request from RoomOnlineActivity: a live id means the room
 * opened, so it navigates into it, refreshes personal room auth and closes the screen; otherwise
 * it shows either a portrait prompt or an error toast and re-enables the open button.
 */
package chat.bithouse.kachi.room

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.dialog.builder.ConfirmDialogBuilder
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.room.data.RoomOnlineResult

public class RoomOpenListener(private val activity: RoomOnlineActivity) : SimpleModelRequestListener<RoomOnlineResult>() {

    override fun onError(errCode: Int, errMsg: String?, model: BizInfo<*>?) {
        // An empty errMsg falls back to the generic network string; the button is re-enabled so
        // the user can retry.
        ToastUtils.showText(if (TextUtils.isEmpty(errMsg)) StringUtils.getString(R.string.wangluo_wu_toast) else errMsg)
        activity.openView?.setEnabled(true)
    }

    override fun onData(model: BizInfo<*>) {
        // A payload of another type or null gives null data, which leads to the empty live id
        // path.
        val data = model.data as? RoomOnlineResult
        val livedId = data?.live_id ?: ""
        val emptyLiveId = TextUtils.isEmpty(livedId)
        if (!emptyLiveId) {
            // 进入 直播间
            RoomJumpBuilder.create(livedId).setEnterWay("room_online_success").navigate()
            // 开房过程中去修改个人直播间权限
            BizUser.getInstance().refreshPersonalRoomAuth()
            activity.finish()
            return
        }
        // Only sub_errno 10010 with jump_data present shows the portrait dialog, whose listener
        // then dispatches that jump.
        if (data?.sub_errno == 10010 && (data?.jump_data != null)) {
            ConfirmDialogBuilder.create(activity)
                .setTitle(StringUtils.getString(R.string.portrait_create_room_tip))
                .setConfirmText(StringUtils.getString(R.string.portrait_create))
                .setListener(PortraitTipListener(data?.jump_data, activity))
                .show()
            activity.openView?.setEnabled(true)
            return
        }
        ToastUtils.showText(activity.getString(R.string.wangluo_wu_toast))
        activity.openView?.setEnabled(true)
    }
}
