package chat.bithouse.kachi.my.phonebind

import chat.bithouse.kachi.my.phonebind.model.SendCodeData
import chat.bithouse.kachi.my.phonebind.request.SendVerifyCodeRequest

/** Build the send-code request and await the result; used by the countdown block (suspend). */
internal class SendVerifyCodeCall(
    private val country: Country,
    private val phone: String
) : suspend () -> ApiResult<SendCodeData> {
    /**
     * Each call builds a fresh request from the country and phone captured at construction, so
     * every resend targets the same number.
     */
    override suspend fun invoke(): ApiResult<SendCodeData> = PhoneBindRepository.awaitPostJson(
        SendVerifyCodeRequest().apply {
            scene = "bind"
            countryCode = country.iso
            dialCode = country.dialCode
            mobile = phone
        },
    )
}
