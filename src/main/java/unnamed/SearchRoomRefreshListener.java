/*
 * Connects a SmartRefreshLayout's pull gestures to the room search screen. Pull-to-refresh
 * restarts the keyword search at offset 0 through the activity. Load-more builds a page request
 * from the activity's current keyword and offset and sends it directly. Load-more results go to a
 * SearchAllRoomLoadMoreListener bound to the same activity.
 */
package unnamed;

import chat.bithouse.kachi.main.search.SearchAllRoomActivity;
import chat.bithouse.kachi.main.search.SearchAllRoomLoadMoreListener;
import chat.bithouse.kachi.main.search.request.SearchRoomRequest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SearchRoomRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final SearchAllRoomActivity activity;

    public SearchRoomRefreshListener(SearchAllRoomActivity searchAllRoomActivity) {
        this.activity = searchAllRoomActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        int iDefaultOffset = SearchAllRoomActivity.DEFAULT_OFFSET;
        SearchAllRoomActivity searchAllRoomActivity = this.activity;
        // Offset 0 restarts the search from the first result for the current keyword.
        searchAllRoomActivity.doSearch(0, searchAllRoomActivity.getKeyword());
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        int iDefaultOffset = SearchAllRoomActivity.DEFAULT_OFFSET;
        SearchAllRoomActivity searchAllRoomActivity = this.activity;
        String keyword = searchAllRoomActivity.getKeyword();
        // The activity's stored offset decides where the next page starts, so the activity must
        // keep it updated as pages arrive.
        int offset = searchAllRoomActivity.getOffset();
        SearchAllRoomLoadMoreListener listener = new SearchAllRoomLoadMoreListener(searchAllRoomActivity);
        SearchRoomRequest searchRoomRequest = new SearchRoomRequest();
        // Each load-more asks for 10 rows.
        searchRoomRequest.setNum((byte) 10);
        searchRoomRequest.setKeyword(keyword);
        searchRoomRequest.setOffset(offset);
        // The listener is set before execute so the response is delivered to the activity.
        searchRoomRequest.listener = listener;
        searchRoomRequest.execute();
    }
}
