/*
 * Drives paging for a user search from a refresh layout. Pull-to-refresh reruns doSearch with the
 * activity's current keyword. Load-more sends a SearchUserRequest for the next page.
 */
package unnamed;

import chat.bithouse.kachi.main.search.SearchAllUserActivity;
import chat.bithouse.kachi.main.search.SearchAllUserLoadMoreListener;
import chat.bithouse.kachi.main.search.request.SearchUserRequest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SearchAllUserRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final SearchAllUserActivity activity;

    public SearchAllUserRefreshListener(SearchAllUserActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        int i = SearchAllUserActivity.DEFAULT_OFFSET;
        // Refresh always passes offset 0, whatever the activity's current offset is.
        this.activity.doSearch(0, this.activity.getKeyword());
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        int i = SearchAllUserActivity.DEFAULT_OFFSET;
        SearchAllUserActivity activity2 = this.activity;
        String keyword = activity2.getKeyword();
        int offset = activity2.getOffset();
        SearchAllUserLoadMoreListener listener = new SearchAllUserLoadMoreListener(activity2);
        SearchUserRequest request = new SearchUserRequest();
        // Each load-more request carries a num of 10 and starts at the activity's current offset.
        // For example, an offset of 20 requests the page starting at 20.
        request.setNum((byte) 10);
        request.setKeyword(keyword);
        request.setOffset(offset);
        // The listener, bound to the activity, is attached before execute so that the page result
        // goes back to that activity.
        request.listener = listener;
        request.execute();
    }
}
