package chat.bithouse.kachi.my.vm

/**
 * Success carries the message to show. Error carries the switch state to restore and the message.
 */
sealed interface StrangerChatStatus {
    data class Success(val msg: String): StrangerChatStatus
    data class Error(val isOpen: Boolean, val msg: String): StrangerChatStatus
}
