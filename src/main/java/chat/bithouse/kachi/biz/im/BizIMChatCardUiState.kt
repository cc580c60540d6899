package chat.bithouse.kachi.biz.im

/**
 * 卡片相关状态
 */
data class BizIMChatCardUiState(
    val freePrivateMsgCount: Int,
    val freePrivateMsgReceiveCountdownText: String,
    val freePrivateMsgReceiveCountdown: Int?,
    /** 首条免费私信时间 */
    val freePrivateMsgTime: Long,
    val freeVideoCallCount: Int,
    /** 首条免费视频时间 */
    val freeVideoCallTime: Long
)
