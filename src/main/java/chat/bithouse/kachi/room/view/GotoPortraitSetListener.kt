/*
 * Handles a confirm dialog's two buttons. Confirm navigates with the room view's context, either
 * to the portrait-setting screen or through the global jump dispatcher. Cancel dismisses the
 * dialog.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import chat.bithouse.kachi.biz.base.jump.data.JumpData
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.baseui.dialog.ConfirmDialog
import chat.bithouse.kachi.biz.baseui.dialog.ConfirmDialogListener
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.virtual.PortraitSetActivity

/**
 * 形象设置跳转监听器
 * 负责监听和处理形象设置页面的确认和取消事件
 */
class GotoPortraitSetListener(private val jumpData: JumpData?, private val roomView: RoomView) : ConfirmDialogListener {
    /**
     * 确认回调
     * 跳转到形象设置页面或执行指定的跳转操作
     * @param dialog 当前确认对话框
     */
    override fun onConfirm(dialog: ConfirmDialog) {
        val context: Context? = roomView.context
        // With no jump data, the fixed portrait-setting activity is opened, and the context is
        // passed on even when it is null.
        if (jumpData == null) {
            IntentUtils.startActivityClass(context, PortraitSetActivity::class.java)
        } else {
            // The dispatcher path runs only with a non-null context; otherwise confirm does
            // nothing.
            if (context != null) {
                GlobalDispatchManager.dispatchJump(context, jumpData)
            }
        }
    }

    /**
     * 取消回调
     * 关闭对话框
     * @param dialog 当前确认对话框
     */
    override fun onCancel(dialog: ConfirmDialog) {
        dialog.dismiss()
    }
}
