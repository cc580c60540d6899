package chat.bithouse.kachi.biz.im

/**
 * Told when BizIM has sent a message.
 */
interface BizIMSendMessageListener {
    fun onSuccess() {}
}
