package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.socket.SocketCode
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager

/**
 * Main-thread side of the WebSocket that SocketManager owns. It turns the connection state and
 * each received message into a SocketObserveManager dispatch: "666" when the socket opens, "-666"
 * when it is lost, and otherwise the message's own type with the whole frame as its body.
 */
class SocketClient private constructor() {

    companion object {
        private val instance = SocketClient()

        @JvmStatic
        fun getInstance(): SocketClient = instance
    }

    fun onOpen() {
        SocketObserveManager.dispatchMessage(SocketCode.CODE_666, "")
    }

    fun onClose() {
        SocketObserveManager.dispatchMessage(SocketCode.CODE_NEG_666, "")
    }

    fun onMessage(type: String, text: String) {
        SocketObserveManager.dispatchMessage(type, text)
    }
}
