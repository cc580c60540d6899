package chat.bithouse.kachi.biz.im

/**
 * 卡片相关状态
 */
data class BizIMChatCardUiState(
    /** 免费私信数量 */
    val count: Int,
    /** 私信恢复倒计时文案 */
    val countdownText: String,
    /** 私信恢复倒计时秒数，空表示不显示 */
    val countdownSeconds: Int?,
    /** 首条免费私信时间 */
    val countTime: Long,
    /** 视频补偿次数 */
    val videoCompensationCount: Int,
    /** 视频补偿时间 */
    val videoCompensationTime: Long
)
