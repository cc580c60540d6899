/*
 * Back or front camera lens, held as the current choice in the call UI state.
 */
package chat.bithouse.kachi.video.bean

sealed class VideoCameraSwitchState{
    object Back : VideoCameraSwitchState() // 后置摄像头
    object Forward : VideoCameraSwitchState() // 前置摄像头
}
