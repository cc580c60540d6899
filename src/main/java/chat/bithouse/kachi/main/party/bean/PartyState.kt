package chat.bithouse.kachi.main.party.bean

sealed interface PartyState {
    object Idle : PartyState

    object Loading : PartyState

    class Error(val message: String, val retryable: Boolean) : PartyState

    /**
     * items may be null, which differs from an empty list, so callers must null-check it.
     */
    class Success(
        val items: ArrayList<PartyContentState>?,
        val tags: List<String>,
        val hasMore: Boolean,
        val finished: Boolean,
        val timestamp: Long
    ) : PartyState
}
