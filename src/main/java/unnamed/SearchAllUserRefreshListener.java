package unnamed;

import chat.bithouse.kachi.main.search.SearchAllUserActivity;
import chat.bithouse.kachi.main.search.SearchAllUserActivity$doSearchMore$listener$1;
import chat.bithouse.kachi.main.search.request.SearchUserRequest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Refresh starts the search again for the current keyword at offset 0. Load-more fetches the next
 * page of 10 users from the activity's offset.
 */
public final class SearchAllUserRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final SearchAllUserActivity activity;

    public SearchAllUserRefreshListener(SearchAllUserActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        int i = SearchAllUserActivity.DEFAULT_OFFSET;
        // Offset 0 is passed directly here, not DEFAULT_OFFSET.
        this.activity.doSearch(0, this.activity.keyword);
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        int i = SearchAllUserActivity.DEFAULT_OFFSET;
        SearchAllUserActivity activity2 = this.activity;
        String keyword = activity2.keyword;
        int offset = activity2.offset;
        SearchAllUserActivity$doSearchMore$listener$1 listener = new SearchAllUserActivity$doSearchMore$listener$1(activity2);
        SearchUserRequest request = new SearchUserRequest();
        // Load-more always uses a page size of 10.
        request.pageSize = 10;
        request.keyword = keyword;
        request.offset = offset;
        // The listener is bound to the activity so results are added to it.
        request.listener = listener;
        request.execute();
    }
}
