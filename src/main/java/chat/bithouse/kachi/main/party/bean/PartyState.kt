package chat.bithouse.kachi.main.party.bean

import chat.bithouse.kachi.main.discover.bean.BannerBean

sealed interface PartyState {
    object Idle : PartyState

    object Loading : PartyState

    class Error(val message: String, val retryable: Boolean) : PartyState

    /**
     * items may be null, which differs from an empty list, so callers must null-check it.
     */
    class Success(
        val items: ArrayList<PartyContentState>?,
        val tags: List<BannerBean>,
        val hasMore: Boolean,
        /** True for a further page, which is appended to the list. */
        val refreshing: Boolean,
        val timestamp: Long
    ) : PartyState
}
