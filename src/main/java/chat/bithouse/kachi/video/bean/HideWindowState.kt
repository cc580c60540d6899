/*
 * Two-state window visibility in which toggle maps InHide to InShow and InShow back to InHide, so
 * callers flip the state without branching.
 */
package chat.bithouse.kachi.video.bean

interface HideWindowState {
    fun toggle(): HideWindowState
    object InHide : HideWindowState {
        override fun toggle(): HideWindowState = InShow
    }

    object InShow : HideWindowState {
        override fun toggle(): HideWindowState = InHide
    }
}
