package chat.bithouse.kachi.my.vm

/**
 * Chat, video-call and voice-call switch states; null means that switch is absent or not touched.
 * Error also carries the message to show.
 */
sealed class ChatSwitchStatus(val chat: Boolean?, val video: Boolean?, val voice: Boolean?) {
    class Success(chat: Boolean?, videoCall: Boolean?, voiceCall: Boolean?) :
        ChatSwitchStatus(chat, videoCall, voiceCall)

    class Error(chat: Boolean?, videoCall: Boolean?, voiceCall: Boolean?, val msg: String) :
        ChatSwitchStatus(chat, videoCall, voiceCall)
}
