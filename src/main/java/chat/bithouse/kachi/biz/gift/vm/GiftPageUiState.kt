/*
 * Immutable snapshot of one gift page: its gifts, load flag, selected and pending-open gift ids,
 * user levels, and two stamps that GiftPanelPageStore draws from one shared counter.
 */
package chat.bithouse.kachi.biz.gift.vm

import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo

data class GiftPageUiState(
    val gifts: List<BizGiftInfo> = emptyList(),
    val loaded: Boolean = false,
    val selectedGiftId: String? = null,
    val pendingOpenGiftId: String? = null,
    val showCombo: Boolean = true,
    val currentIntimacy: Int = 0,
    val currentSVIP: Int = 0,
    val currentWealthLevel: Int = 0,
    val sourceType: GiftSourceType? = null,
    val displayStyle: Int = 0,
    val dataVersion: Long = 0,
    val comboStopVersion: Long = 0
)
