package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.MutableState

/** Filter the verification-code input: digits only, capped at 6 digits. */
internal class CodeDigitsFilter(
    private val codeState: MutableState<String>,
    private val submitting: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(value: String) {
        codeState.value = value.filter { it.isDigit() }.take(6)
        // Any edit clears submitting, so ConfirmCodeBlock can submit the new code.
        submitting.value = false
    }
}
