package chat.bithouse.kachi.my.vm

/**
 * Success carries the session id. Error says whether the attempt may be repeated.
 */
sealed interface StrangerChatStatus {
    data class Success(val sessionId: String): StrangerChatStatus
    data class Error(val retryable: Boolean, val message: String): StrangerChatStatus
}
