package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.manager.SocketManager

/**
 * Sends call messages over the app's socket.
 */
internal object VideoSocketDispatcher {
    /** The female side's mixed-audio message of call [callId], sent as the socket frame it is. */
    fun sendFemaleMixAudioMessage(callId: String, message: String) {
        SocketManager.sendText(message)
    }
}
