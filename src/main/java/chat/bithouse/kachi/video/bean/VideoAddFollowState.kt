/*
 * Result of adding a follow: Success, or Error carrying a message.
 */
package chat.bithouse.kachi.video.bean

sealed class VideoAddFollowState{

    object Success : VideoAddFollowState()

    class Error(val msg : String) : VideoAddFollowState()

}
