/*
 * A centered network-error dialog that the user can't dismiss by tapping outside or pressing back.
 * While it exists, it listens to socket messages: it registers itself when its views are built and
 * unregisters in onDestroy. Each button records a "network_click" analytics event with its own
 * click_name, then dismisses the dialog. Refresh also invokes onConnected first, so callers assign
 * that lambda before the dialog is shown.
 */
package chat.bithouse.kachi.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogCommNetworkErrorBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.manager.SocketManager

/**
 * 网络异常弹窗
 */
class RoomNetworkErrorDialog : BaseVBDialog20PerFragment<DialogCommNetworkErrorBinding>(),
    SocketObserveManager.SocketMessageObserve {

    /**
     * 已连接回调
     */
    var onConnected: () -> Unit = { }
    override fun initViews() {
        binding?.run {
            // Registration here is paired with the removal in onDestroy, so this fragment stays in
            // the shared observer list only for the dialog's lifetime.
            SocketObserveManager.addObserver(this@RoomNetworkErrorDialog)

            cancelTV.setSingleClickListener {
                EventAgentWrapper.track(
                    "network_click",
                    "click_name" to "cancel"
                )
                dismissSafely()
            }
            confirmTV.setSingleClickListener {
                EventAgentWrapper.track(
                    "network_click",
                    "click_name" to "refresh"
                )
                // The callback runs before dismissSafely; with the default empty lambda, refresh
                // only logs the event and closes.
                onConnected.invoke()
                dismissSafely()
            }
        }
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        dialog?.apply {
            // With both flags false, the dialog closes through the cancel and refresh buttons and
            // not by touch-outside or the back key.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCommNetworkErrorBinding {
        return DialogCommNetworkErrorBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        SocketObserveManager.observers.remove(this)
    }

    /**
     * socket状态判断
     */
    override fun onMessage(action: String, msg: String) {
        if (action == "666" || action == "667") {
            if (SocketManager.isConnected()) {
                MsgConnection.getTimApi().isConnected
            }
        }
    }
}
