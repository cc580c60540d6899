/*
 * Handles the send-code tap. When canSend allows it, it records a tracking event, then launches
 * SendCodeCountdownBlock in the given scope to run the countdown and the request.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Send-code click: tracks the click and launches the countdown when sending is allowed. */
internal class SendCodeClickAction(
    private val sendCodeState: OptimisticSendCodeState,
    private val country: Country,
    private val scope: CoroutineScope,
    private val canSend: MutableState<Boolean>,
    private val phone: String
) : () -> Unit {
    override fun invoke() {
        if (!canSend.value) return
        // The flag is "1" while no send is active and "2" for a resend.
        val ifFirst = if (!sendCodeState.isSending.value) "1" else "2"
        // A dialCode of "+86" is reported as "86".
        val areaCode = country.dialCode.trimStart('+')
        AccountPhoneTrack.trackEvent("phone_link_code_sent_click", "1100486",
            "if_first" to ifFirst, "area_code" to areaCode)
        scope.launch(block = SendCodeCountdownBlock(sendCodeState, country, phone))
    }
}
