/*
 * Turns a failed video-call initiation into a state for handleInitiateResult.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.video.bean.InitiateVideoCallState

internal fun VideoCallVM.requestVideoCallError(errorCode: Int, errorMsg: String) {
    // Code 5020 alone yields GoldInadequate; every other code yields Error.
    if (errorCode == 5020) {
        handleInitiateResult(InitiateVideoCallState.GoldInadequate)
    } else {
        handleInitiateResult(InitiateVideoCallState.Error(errorMsg))
    }
}
