package chat.bithouse.kachi.biz.link.engine

/**
 * Every callback is abstract, so each subclass must implement all four.
 */
abstract class TRTCListener {
    abstract fun onEnterRoom()

    abstract fun onUserJoined(uid: Long)

    abstract fun onExitRoom()

    abstract fun onError(statusCode: Int, errMsg: String)
}
