/*
 * On/off camera flag, held separately for the local and remote cameras in the call UI state.
 */
package chat.bithouse.kachi.video.bean

sealed class VideoCameraState {
    object OFF : VideoCameraState()

    object ON : VideoCameraState()
}
