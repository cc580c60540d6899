/*
 * Checks the phone number with the server after a 300 ms pause. It sets pending to true only when
 * the server accepts the number, and shows a toast on failure.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.MutableState
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.my.phonebind.request.ValidateMobileFormatRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Delayed format validation + pending/error state; receiver: CoroutineScope. */
internal class ValidatePhoneFormatBlock(
    private val withDelay: Boolean,
    private val country: Country,
    private val phone: String,
    private val pending: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cleared first, so the flag stays false while a check runs and also when withDelay is
        // false.
        pending.value = false
        if (!withDelay) return
        // If the coroutine is cancelled during this pause, no request is sent.
        delay(300)
        val result = PhoneBindRepository.awaitPostJson<Any>(
            ValidateMobileFormatRequest().apply {
                countryCode = country.iso
                dialCode = country.dialCode
                mobile = phone
            },
        )
        if (result is ApiResult.Success) {
            pending.value = true
        }
        if (result is ApiResult.Error) {
            pending.value = false
            // Falls back to a generic string resource when the error carries no message.
            ToastUtils.showText(result.message ?: StringUtils.getString(R.string.wangluo_wu_toast))
        }
    }
}
