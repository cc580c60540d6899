package chat.bithouse.kachi.video.manager

/**
 * 音频采集
 */
data class AudioCaptureReportInfo(
    val callId: String,
    val otherUid: String
)
