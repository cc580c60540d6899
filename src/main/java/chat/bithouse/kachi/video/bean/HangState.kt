/*
 * Two singleton states, Disable and Enable, for the hang action.
 */
package chat.bithouse.kachi.video.bean

sealed class HangState {
    object Disable : HangState()
    object Enable : HangState()
}
