/*
 * Either hides the after-charge notice or displays it with the given text.
 */
package chat.bithouse.kachi.video.bean

interface ChargeAfterState {
    object Hide : ChargeAfterState
    data class Display(val text: String) : ChargeAfterState
}
