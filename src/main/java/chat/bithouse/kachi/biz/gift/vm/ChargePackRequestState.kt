package chat.bithouse.kachi.biz.gift.vm

/**
 * Starts idle; a null result means no outcome is recorded yet.
 */
data class ChargePackRequestState(
    val loading: Boolean = false,
    val result: Result<ChargePackPage?>? = null
)
