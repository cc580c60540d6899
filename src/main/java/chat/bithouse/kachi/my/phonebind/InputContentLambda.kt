/*
 * Wraps a call to InputContent as a composable lambda object. Country, phone and callbacks are
 * fixed at construction, so new values need a new instance.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.Composable

/** Recomposition entry that re-invokes InputContent with the captured arguments. */
internal class InputContentLambda(
    private val country: Country,
    private val phone: String,
    private val onPhoneChange: (String) -> Unit,
    private val onSendCode: () -> Unit,
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InputContent(country, phone, onPhoneChange, onSendCode, onBack)
    }
}
