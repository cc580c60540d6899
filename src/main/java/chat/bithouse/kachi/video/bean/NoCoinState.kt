/*
 * Hide and display states for the no-coin view and its tip; Display carries an Int lastTime and
 * TipDisplay a message.
 */
package chat.bithouse.kachi.video.bean

interface NoCoinState {
    object Hide : NoCoinState
    object TipHide : NoCoinState
    data class Display(val lastTime: Int) : NoCoinState
    data class TipDisplay(val msg: String) : NoCoinState
}
