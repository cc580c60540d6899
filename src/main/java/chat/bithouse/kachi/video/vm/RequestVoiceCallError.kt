/*
 * Maps a failed voice-call initiation the same way as the video path.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.video.bean.InitiateVideoCallState

internal fun VideoCallVM.requestVoiceCallError(errorCode: Int, errorMsg: String) {
    // Code 5020 becomes GoldInadequate; any other code passes errorMsg on as Error.
    if (errorCode == 5020) {
        handleInitiateResult(InitiateVideoCallState.GoldInadequate)
    } else {
        handleInitiateResult(InitiateVideoCallState.Error(errorMsg))
    }
}
