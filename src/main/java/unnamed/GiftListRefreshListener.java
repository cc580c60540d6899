package unnamed;

import chat.bithouse.kachi.room.view.giftonline.GiftOnlineListFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Connects the refresh layout to the fragment. A pull-down refresh calls refresh on the fragment,
 * and a load-more request calls loadMore.
 */
public final class GiftListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final GiftOnlineListFragment fragment;

    public GiftListRefreshListener(GiftOnlineListFragment giftOnlineListFragment) {
        this.fragment = giftOnlineListFragment;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
    public void h(RefreshLayout refreshLayout) {
        this.fragment.refresh();
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
    public void i(SmartRefreshLayout smartRefreshLayout) {
        this.fragment.loadMore();
    }
}
