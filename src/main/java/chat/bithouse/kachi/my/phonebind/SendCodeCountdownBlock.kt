package chat.bithouse.kachi.my.phonebind

import kotlinx.coroutines.CoroutineScope

/** Launched from the send-code click: optimistic countdown plus the server request (receiver: CoroutineScope). */
internal class SendCodeCountdownBlock(
    private val sendCodeState: OptimisticSendCodeState,
    private val country: Country,
    private val phone: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh SendVerifyCodeCall per click sends the phone and country current at that click.
        sendCodeOptimistically(sendCodeState, SendVerifyCodeCall(country, phone))
    }
}
