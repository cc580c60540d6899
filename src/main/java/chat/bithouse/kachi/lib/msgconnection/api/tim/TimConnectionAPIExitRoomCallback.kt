package chat.bithouse.kachi.lib.msgconnection.api.tim

import com.tencent.imsdk.v2.V2TIMCallback

/**
 * Clearing roomId makes the next joinRoom, even to the same room, join again.
 */
class TimConnectionAPIExitRoomCallback(private val api: TimConnectionAPI) : V2TIMCallback {
    override fun onSuccess() {
        api.roomId = ""
    }

    override fun onError(code: Int, desc: String) {
    }
}
