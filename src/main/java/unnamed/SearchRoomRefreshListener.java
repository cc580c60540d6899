package unnamed;

import chat.bithouse.kachi.main.search.SearchAllRoomActivity;
import chat.bithouse.kachi.main.search.SearchAllRoomActivity$doSearchMore$listener$1;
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
        searchAllRoomActivity.doSearch(0, searchAllRoomActivity.keyword);
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        int iDefaultOffset = SearchAllRoomActivity.DEFAULT_OFFSET;
        SearchAllRoomActivity searchAllRoomActivity = this.activity;
        String str = searchAllRoomActivity.keyword;
        int offset = searchAllRoomActivity.offset;
        SearchAllRoomActivity$doSearchMore$listener$1 listener = new SearchAllRoomActivity$doSearchMore$listener$1(searchAllRoomActivity);
        SearchRoomRequest searchRoomRequest = new SearchRoomRequest();
        searchRoomRequest.num = 10;
        searchRoomRequest.keyword = str;
        searchRoomRequest.offset = offset;
        searchRoomRequest.listener = listener;
        searchRoomRequest.execute();
    }
}
