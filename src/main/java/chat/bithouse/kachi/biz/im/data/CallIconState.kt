package chat.bithouse.kachi.biz.im.data

/**
 * The state of a chat screen's video or voice call button, from BizImIntimacyInfo: callable,
 * locked by intimacy, disabled for an unknown reason, switched off, or banned on either side.
 * The profile's call button branches on the ordinal, so the order is kept.
 */
enum class CallIconState {
    NORMAL, LOCK, UNKNOWN, OFF, BAN_SELF, BAN_TARGET
}
