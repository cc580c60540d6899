/*
 * Whether the call view sits in the big frame or the small frame.
 */
package chat.bithouse.kachi.video.bean

sealed class WindowState {
    object InBigFrame : WindowState() // 大窗口

    object InSmallFrame : WindowState() // 小窗口

}
