package chat.bithouse.kachi.biz.im

/**
 * Declares no members, so any class can implement it without adding methods.
 */
interface BizIMSendMessageListener {
}
