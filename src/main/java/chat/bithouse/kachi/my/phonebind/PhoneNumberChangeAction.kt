/*
 * Text-change handler that writes each new value straight into phoneState, with no trimming or
 * length check.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.MutableState

private class PhoneNumberChangeAction(
    private val phoneState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        phoneState.value = value
    }
}
