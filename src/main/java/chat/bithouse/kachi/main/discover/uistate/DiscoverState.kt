package chat.bithouse.kachi.main.discover.uistate

import chat.bithouse.kachi.main.discover.bean.ContentEntity

sealed class DiscoverState {
    /**
     * A first page replaces the list; a load-more page is appended. hasMore is handed to
     * setNoMoreData as it is: the view model sets it true on the last page, which ends paging.
     */
    class PullLoadSuccess(val items: List<ContentEntity>, val hasMore: Boolean) : DiscoverState()
    class PullLoadError() : DiscoverState()

    class LoadMoreSuccess(val items: List<ContentEntity>, val hasMore: Boolean) : DiscoverState()
    class LoadMoreError() : DiscoverState()
}
