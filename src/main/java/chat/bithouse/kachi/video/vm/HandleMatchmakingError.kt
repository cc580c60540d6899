/*
 * Turns a matchmaking error into an initiate result: code 5020 gives GoldInadequate, and every
 * other code gives an Error with the message, or empty text.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.video.bean.InitiateVideoCallState

internal suspend fun VideoCallVM.handleMatchmakingError(code: Int, message: String?) {
    if (code == 5020) {
        handleInitiateResult(InitiateVideoCallState.GoldInadequate)
    } else {
        handleInitiateResult(InitiateVideoCallState.Error(message.orEmpty()))
    }
}
