/*
 * Sends the bind confirmation once a code has been requested and exactly six digits are entered.
 * The submitting flag blocks overlapping submissions. Success calls onSuccess, while an error sets
 * codeError and shows the server message.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.my.phonebind.request.ConfirmBindRequest
import kotlinx.coroutines.CoroutineScope

/** Submit the bind confirmation request once six digits are entered. Receiver: CoroutineScope. */
internal class ConfirmCodeBlock(
    private val sendCodeState: OptimisticSendCodeState,
    private val country: Country,
    private val phone: String,
    private val onSuccess: () -> Unit,
    private val submitting: MutableState<Boolean>,
    private val codeState: State<String>,
    private val codeError: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns unless a send has started and nothing is in flight. CodeDigitsFilter also clears
        // submitting on every edit.
        if (!sendCodeState.isSending.value || submitting.value) return
        // A five-digit entry such as 12345 stops here.
        if (codeState.value.length != 6) return
        submitting.value = true
        val result = PhoneBindRepository.awaitPostJson<Any>(
            ConfirmBindRequest().apply {
                countryCode = country.iso
                dialCode = country.dialCode
                mobile = phone
                verifyCode = codeState.value
            },
        )
        // Cleared before the result is checked, so either outcome allows another attempt.
        submitting.value = false
        if (result is ApiResult.Success) {
            onSuccess()
        }
        if (result is ApiResult.Error) {
            codeError.value = true
            // Shows nothing when the error has no message.
            result.message?.let { ToastUtils.showText(it) }
        }
    }
}
