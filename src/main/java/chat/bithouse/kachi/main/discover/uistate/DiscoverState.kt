package chat.bithouse.kachi.main.discover.uistate

sealed class DiscoverState {
    /**
     * Pull results hold hot-anchor beans, but load-more results hold list-item beans.
     */
    class PullLoadSuccess(val items: List<DiscoverHotAnchorItemBean>, val hasMoreItems: Boolean) : DiscoverState()
    class PullLoadError() : DiscoverState()

    class LoadMoreSuccess(val items: List<DiscoverListItemBean>, val hasMoreItems: Boolean) : DiscoverState()
    class LoadMoreError() : DiscoverState()
}
