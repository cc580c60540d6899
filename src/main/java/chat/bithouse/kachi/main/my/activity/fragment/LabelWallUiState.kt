/*
 * Holds one immutable snapshot of a paged list screen: the loaded items, the offset for the next
 * page, and flags for loading, emptiness and errors.
 */
package chat.bithouse.kachi.main.my.activity.fragment

import chat.bithouse.kachi.main.my.activity.fragment.bean.LabelWallItemBean

data class LabelWallUiState(
    val isFirstLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val items: List<LabelWallItemBean>,
    val nextOffset: Int,
    val hasMore: Boolean,
    val isEmpty: Boolean,
    val isRefreshError: Boolean,
    val isLoadMoreError: Boolean
)
