package com.midazo.data

/**
 * RTC 状态：the engine events BizAudioAndVideoManager hands to the call screen.
 */
sealed class BizVideoRtcState {
    /** A log line (JSON) to write; nothing else happens with it. */
    data class UpLoadLog(val log: String) : BizVideoRtcState()

    /** An engine error (JSON with code and method); retries a pending join. */
    data class Error(val msg: String) : BizVideoRtcState()

    /** Joined (or rejoined) the channel, or the first frame arrived; connectResponse is JSON. */
    data class Success(val connectResponse: String) : BizVideoRtcState()

    /** Network quality: isPoor true for the local user, false for the remote one; isBad after five poor reports. */
    data class PoorNetwork(val isPoor: Boolean, val isBad: Boolean) : BizVideoRtcState()

    /** A face-detection report taken at time (ms); noFace carries whether a face was seen. */
    data class FaceCheck(val noFace: Boolean, val time: Long) : BizVideoRtcState()

    /** A snapshot of the local video was written to url (a file path). */
    data class CutImage(val url: String?) : BizVideoRtcState()

    object RemoteVideoClose : BizVideoRtcState()
    object RemoteVideoOpen : BizVideoRtcState()

    /** The channel token is about to expire and must be refreshed. */
    object TokenExpire : BizVideoRtcState()
}
