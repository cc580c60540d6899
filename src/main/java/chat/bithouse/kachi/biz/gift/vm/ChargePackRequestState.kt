/*
 * Loading flag plus the optional outcome of a charge pack request.
 */
package chat.bithouse.kachi.biz.gift.vm

import chat.bithouse.kachi.payment.data.ChargePackInfo

data class ChargePackRequestState(
    val loading: Boolean = false,
    val result: Result<ChargePackInfo>? = null
)
