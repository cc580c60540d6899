/*
 * Keeps the UI state of every gift page in one StateFlow map keyed by page id, next to a loading
 * flag. createPageState works out a page's next state from the previous one but does not store it;
 * updatePageState writes a state into the map. observePage narrows the map to a single page for
 * collectors. One counter, version, feeds both dataVersion and comboStopVersion, so each new stamp
 * is larger than every earlier one from this store.
 */
package chat.bithouse.kachi.biz.gift.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GiftPanelPageStore : ViewModel() {
    /**
     * Shared counter, pre-incremented by every createPageState call and once per page in
     * bumpAllDataVersions.
     */
    var version = 0L
    val pageStates = MutableStateFlow<Map<String, GiftPageUiState>>(emptyMap())
    val pageStatesFlow = pageStates.asStateFlow()

    val loading = MutableStateFlow(false)
    val loadingFlow = loading.asStateFlow()

    /**
     * Gives null for a null or unknown page, for no selection, or when no gift's key matches the
     * selected id.
     */
    fun findSelectedGift(pageId: String?): BizGiftInfo? {
        if (pageId == null) return null
        val state = pageStates.value[pageId] ?: return null
        val selectedId = state.selectedGiftId ?: return null
        return state.gifts.find { giftKeyOf(it) == selectedId }
    }

    /**
     * One page's state; a page without state gives an empty, not-loaded one.
     */
    fun observePage(pageId: String): Flow<GiftPageUiState> = PageUiStateFlow(pageStatesFlow, pageId)

    /**
     * Gives each stored page a new comboStopVersion, one increment per page: with pages A and B
     * and version at 5, they get 6 and 7. Gifts, selection and dataVersion are left as they were.
     */
    fun bumpAllDataVersions() {
        val current = pageStates.value
        // LinkedHashMap keeps the pages in the current map's iteration order.
        val updated = LinkedHashMap<String, GiftPageUiState>(current.size)
        current.forEach { (pageId, state) ->
            updated[pageId] =
                state.copy(
                    comboStopVersion = ++version
                )
        }
        pageStates.value = updated
    }

    fun updatePageState(pageId: String, state: GiftPageUiState) {
        // Writes a new map rather than changing the current one, so the StateFlow gets a new value
        // and emits; putting a state equal to the stored one emits nothing, because StateFlow
        // skips equal values.
        pageStates.value = pageStates.value.toMutableMap().apply {
            put(pageId, state)
        }
    }

    /**
     * Resets the loading flag and drops all page states when the ViewModel is cleared.
     */
    override fun onCleared() {
        loading.value = false
        pageStates.value = emptyMap()
    }

    // Keeps the selected id while it is still in the list, otherwise falls back to the first gift.
    fun resolveGiftId(selectedId: String?, gifts: List<BizGiftInfo>, preserveWhenEmpty: Boolean): String? {
        if (selectedId != null) {
            // When the flag is false, the selected id is returned without being checked against
            // the list.
            if (!preserveWhenEmpty) {
                return selectedId
            }
            return if (gifts.isNotEmpty() && gifts.any { giftKeyOf(it) == selectedId }) {
                selectedId
            } else {
                // The fallback key can still be null if the first gift has neither id, and an
                // empty list gives null.
                giftKeyOf(gifts.firstOrNull() ?: return null)
            }
        }
        return giftKeyOf(gifts.firstOrNull() ?: return null)
    }

    fun createPageState(
        previous: GiftPageUiState?,
        gifts: List<BizGiftInfo>?,
        showCombo: Boolean,
        currentIntimacy: Int,
        sourceType: GiftSourceType?,
        displayStyle: Int
    ): GiftPageUiState {
        // Null gifts keep the previous list, so a call that changes only showCombo keeps the
        // page's gifts. A page with no previous state and null gifts gets an empty, not-loaded
        // list.
        val nextGifts = gifts ?: previous?.gifts ?: emptyList()
        val loaded = gifts != null || previous?.loaded == true
        val pendingOpenGiftId = previous?.pendingOpenGiftId
        // A pending open id wins over any earlier selection. Otherwise the previous selection is
        // only checked against the list once the page has loaded.
        val resolvedSelectedGiftId =
            pendingOpenGiftId ?: resolveGiftId(previous?.selectedGiftId, nextGifts, loaded)

        // The SVIP and wealth levels are read from BizUtils again on every call.
        val currentSVIP = BizUtils.getSVIP()
        val currentWealthLevel = BizUtils.getWealthLevel()
        // dataVersion always takes a new counter value, while comboStopVersion is carried over
        // from the previous state, or 0 for a new page.
        return GiftPageUiState(
            gifts = nextGifts,
            loaded = loaded,
            selectedGiftId = resolvedSelectedGiftId,
            pendingOpenGiftId = pendingOpenGiftId,
            showCombo = showCombo,
            currentIntimacy = currentIntimacy,
            currentSVIP = currentSVIP,
            currentWealthLevel = currentWealthLevel,
            sourceType = sourceType,
            displayStyle = displayStyle,
            dataVersion = ++version,
            comboStopVersion = previous?.comboStopVersion ?: 0L
        )
    }
}
