/*
 * Start-button handler that records a tracking event, then sets the phase to INPUT.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.MutableState

private class PhoneBindStartClickAction(
    private val phaseState: MutableState<BindPhase>,
) : () -> Unit {
    override fun invoke() {
        AccountPhoneTrack.trackEvent("phone_link_start_click", "1100484")
        phaseState.value = BindPhase.INPUT
    }
}
