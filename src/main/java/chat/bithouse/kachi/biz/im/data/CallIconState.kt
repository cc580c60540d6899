package chat.bithouse.kachi.biz.im.data

/**
 * The state of a chat screen's video or voice call button, from BizImIntimacyInfo: callable,
 * locked by intimacy, switched off, banned on either side, or disabled for an unknown reason.
 */
enum class CallIconState {
    NORMAL, LOCK, OFF, BAN_SELF, BAN_TARGET, UNKNOWN
}
