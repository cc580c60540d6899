package chat.bithouse.kachi.main.party.bean

import unnamed.BaseBean

/**
 * One ranked cover image, where a null ranking sorts last in covers().
 */
data class PartyRankingCover(
    val ranking: Int? = null,
    val cover: String? = null
) : BaseBean()
