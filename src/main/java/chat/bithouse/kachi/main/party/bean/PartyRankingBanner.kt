package chat.bithouse.kachi.main.party.bean

import unnamed.BaseBean

/**
 * Groups the rich, friendship and heat ranking entries, and any of them may be absent.
 */
data class PartyRankingBanner(
    val richRanking: PartyRankingEntry? = null,
    val friendShipRanking: PartyRankingEntry? = null,
    val heatRanking: PartyRankingEntry? = null
) : BaseBean()
