/*
 * Loads a paged tag-board list for one identifier and publishes each change as a new
 * LabelWallUiState on a StateFlow. Init stores the identifier and loads the first page, Refresh
 * reloads from offset 0, and LoadMore appends the page at the stored offset. The three loading
 * flags act as a lock, so only one list request runs at a time. toggleWear runs on its own,
 * patches one item's inUse value and reports the outcome on the events flow.
 */
package chat.bithouse.kachi.main.my.activity.fragment

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.main.my.activity.fragment.bean.LabelWallUseTagParam
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LabelWallVM : ViewModel() {
    /**
     * Starts with every flag false, so hasMore blocks LoadMore until a refresh succeeds.
     */
    private val mutableState = MutableStateFlow(
        LabelWallUiState(
            isFirstLoading = false,
            isRefreshing = false,
            isLoadingMore = false,
            items = emptyList(),
            nextOffset = 0,
            hasMore = false,
            isEmpty = false,
            isRefreshError = false,
            isLoadMoreError = false
        )
    )
    val state: StateFlow<LabelWallUiState> = mutableState.asStateFlow()

    /**
     * Has no replay, so results emitted while nothing collects are not kept.
     */
    private val eventFlow = MutableSharedFlow<LabelWearResult>()
    val events: SharedFlow<LabelWearResult> = eventFlow.asSharedFlow()

    /**
     * Stays blank until Init arrives, and refresh and loadMore do nothing while it is blank.
     */
    private var tag: String = ""

    fun handleIntent(intent: LabelWallIntent) {
        when (intent) {
            is LabelWallIntent.Init -> {
                tag = intent.queryUid
                refresh(isFirst = true)
            }
            LabelWallIntent.Refresh -> refresh(isFirst = false)
            LabelWallIntent.LoadMore -> loadMore()
        }
    }

    private fun refresh(isFirst: Boolean) {
        val currentState = mutableState.value
        // Returns early when another request is still running, so a repeated pull or a page load
        // in progress starts no second request.
        if (tag.isBlank() || currentState.isFirstLoading || currentState.isRefreshing || currentState.isLoadingMore) return
        // Example: Init on an empty list sets isFirstLoading true and isRefreshing false, while
        // Refresh sets isRefreshing true and isFirstLoading false.
        mutableState.update {
            it.copy(
                isFirstLoading = isFirst && it.items.isEmpty(),
                isRefreshing = !isFirst,
                isLoadingMore = false,
                isRefreshError = false,
                isLoadMoreError = false
            )
        }
        // Always requests offset 0. A null data field throws with the server message and writes no
        // success state.
        launchInViewModel(
            block = {
                val res = RetrofitClient.getInstance().retrofit.create(LabelWallApi::class.java)
                    .getUserTagBoard(tag, 0)
                val data = res.data ?: error(res.errmsg.orEmpty())
                val items = data.list ?: emptyList()
                mutableState.update {
                    // Replaces the whole list. A missing offset becomes 0, and a missing more flag
                    // means no further pages.
                    it.copy(
                        isFirstLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        items = items,
                        nextOffset = data.offset ?: 0,
                        hasMore = data.more == true,
                        isEmpty = items.isEmpty(),
                        isRefreshError = false,
                        isLoadMoreError = false
                    )
                }
            },
            onError = { _, _ ->
                mutableState.update {
                    // isEmpty stays false so the error view shows instead of the empty view;
                    // nextOffset and hasMore are reset along with the cleared list.
                    it.copy(
                        isFirstLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        items = emptyList(),
                        nextOffset = 0,
                        hasMore = false,
                        isEmpty = false,
                        isRefreshError = true,
                        isLoadMoreError = false
                    )
                }
            }
        )
    }

    private fun loadMore() {
        val currentState = mutableState.value
        if (tag.isBlank() || currentState.isFirstLoading || currentState.isRefreshing ||
            currentState.isLoadingMore || !currentState.hasMore
        ) return

        // Setting isLoadingMore before launching blocks both this guard and refresh's guard while
        // the request runs.
        mutableState.update { it.copy(isLoadingMore = true, isRefreshError = false, isLoadMoreError = false) }
        // Uses nextOffset from the snapshot taken at entry, and refresh cannot change it
        // meanwhile. Example: nextOffset 20 requests offset 20, and a reply without an offset
        // keeps 20.
        launchInViewModel(
            block = {
                val res = RetrofitClient.getInstance().retrofit.create(LabelWallApi::class.java)
                    .getUserTagBoard(tag, currentState.nextOffset)
                val data = res.data ?: error(res.errmsg.orEmpty())
                val append = data.list ?: emptyList()
                mutableState.update {
                    // Appends to the list that is current when the reply arrives. isEmpty is true
                    // only when the old list and the new page are both empty.
                    it.copy(
                        isFirstLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        items = it.items + append,
                        nextOffset = data.offset ?: it.nextOffset,
                        hasMore = data.more == true,
                        isEmpty = (it.items + append).isEmpty(),
                        isRefreshError = false,
                        isLoadMoreError = false
                    )
                }
            },
            onError = { _, _ ->
                mutableState.update {
                    // Keeps the items, offset and hasMore, so the next LoadMore retries the same
                    // offset.
                    it.copy(
                        isFirstLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        isLoadMoreError = true
                    )
                }
            }
        )
    }

    /**
     * Not checked against the loading flags, so it can overlap a refresh or a page load.
     */
    fun toggleWear(code: String, newInUse: Int) {
        launchInViewModel({
            val res = RetrofitClient.getInstance().retrofit.create(LabelWallApi::class.java)
                .useTag(LabelWallUseTagParam().also { it.code = code; it.inUse = newInUse })
            // Update the worn state of the matching item locally
            if (!code.isNullOrBlank()) {
                // Replaces only the items whose code matches with copySelf's result set to
                // newInUse, and other items stay as they are.
                mutableState.update { old ->
                    old.copy(items = old.items.map { if (it.code == code) it.copySelf().also { next -> next.inUse = newInUse } else it })
                }
            }
            // Emitted after the list update, so collectors already find the new inUse value in
            // state.
            eventFlow.emit(LabelWearResult.Success(code, newInUse))
        }, { _, msg -> eventFlow.emit(LabelWearResult.Error(code, msg)) })
    }
}
