package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.room.manager.RoomFloatManager

/**
 * 房间头部监听器
 * 负责监听和处理房间头部UI事件
 */
class RoomViewHeaderListener(override val roomView: RoomView) : RoomHeaderManager.RoomHeaderListener {
    /**
     * 退出房间回调
     * 处理退出房间操作，包含PR模式下的确认弹窗逻辑
     */
    override fun exitRoom() {
        // PR模式下存在连麦内容时需要二次确认
        if (roomView.isPrMode()) {
            val linkManager = roomView.linkManager
            // Confirmation is asked only in PR mode with a bizLink and non-null link content.
            // Every other case exits at once.
            if (linkManager?.bizLink != null) {
                val linkContent = linkManager.linkContent
                if (linkContent?.content != null) {
                    val builder = TipDialogBuilder.create(roomView.context)
                    builder.setText(StringUtils.getString(R.string.disco_dj_exit_room_alert))
                    builder.setListener(object : SimpleTipDialogListener() {
                        override fun onSure(dialog: TipDialog) {
                            roomView.roomViewCallback?.run {
                                RoomFloatManager.getInstance().closeRoom(true)
                                this.activity.finish()
                            }
                        }
                    })
                    builder.show()
                    // This return stops the direct exit, so the room closes only from onSure.
                    return
                }
            }
        }
        // 直接退出房间
        roomView.roomViewCallback?.run {
            RoomFloatManager.getInstance().closeRoom(true)
            this.activity.finish()
        }
    }

    /**
     * 获取房间链接
     * @return 房间的直播ID
     */
    override val roomUrl: String
        get() {
            val activity = roomView.roomViewCallback?.activity
            // This never returns null; a missing activity or liveId yields an empty string.
            return activity?.liveId ?: ""
        }
}
