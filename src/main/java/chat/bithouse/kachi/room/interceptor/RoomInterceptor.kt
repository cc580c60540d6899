/*
 * Holds back navigation to the room-enter path until the socket is connected and the messaging API
 * is ready. process lets other paths, and ready states, through at once. Otherwise it stores the
 * postcard and callback, shows a loading overlay and starts the messaging login if needed.
 * onMessage, registered as a socket observer in init, resumes the stored navigation when a
 * matching message arrives and the connection is ready.
 */
package chat.bithouse.kachi.room.interceptor

import android.content.Context
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager.SocketMessageObserve
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.manager.SocketManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

class RoomInterceptor: IInterceptor, SocketMessageObserve {
    /**
     * Only one held navigation is kept, so a later one replaces it.
     */
    private var pendingPostcard: Postcard? = null
    private var pendingCallback: InterceptorCallback? = null

    override fun init(context: Context?) {
        SocketObserveManager.addObserver(this)
    }

    override fun onMessage(type: String, message: String?) {
        // on these message types a held room navigation is resumed once the connection is ready
        if (type == "666" || type == "667") {
            val socketReady = SocketManager.isConnected() && MsgConnection.getTimApi().isReady
            if (socketReady) {
                CenterLoading.dismissAll()
                pendingCallback?.onContinue(pendingPostcard)
                // Clearing both fields stops a later message from continuing the same navigation
                // twice.
                pendingPostcard = null
                pendingCallback = null
            }
        }
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        when(postcard?.path) {
            "/app/room/enter" -> {
                val socketReady = SocketManager.isConnected() && MsgConnection.getTimApi().isReady
                if (socketReady) {
                    callback?.onContinue(postcard)
                } else {
                    pendingPostcard = postcard
                    pendingCallback = callback

                    CenterLoading.showOnTopActivity()

                    if (!MsgConnection.getTimApi().isLoggedIn)  {
                        BizUser.getInstance().startTimLogin()
                    }
                }
            }
            else -> callback?.onContinue(postcard)
        }
    }
}
