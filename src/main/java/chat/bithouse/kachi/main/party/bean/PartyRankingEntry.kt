package chat.bithouse.kachi.main.party.bean

import unnamed.BaseBean

/**
 * covers() drops null or blank covers and sorts by ranking, with null last: rankings 3, null, 1
 * give 1, 3, null.
 */
data class PartyRankingEntry(
    val rankings: List<PartyRankingCover>? = null,
    val jumpData: String? = null,
    val bgImg: String? = null
) : BaseBean() {
    fun covers(): List<PartyRankingCover> =
        rankings
            .orEmpty()
            .filter { !it.cover.isNullOrBlank() }
            .sortedBy { it.ranking ?: Int.MAX_VALUE }
}
