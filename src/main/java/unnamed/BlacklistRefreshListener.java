/*
 * Bridges a SmartRefreshLayout's pull-to-refresh and load-more callbacks to the static handlers on
 * the room blacklist view. Each call passes the view held since construction, along with the
 * layout that fired.
 */
package unnamed;

import chat.bithouse.kachi.room.manager.manage.views.RoomManageBlacklistView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class BlacklistRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final RoomManageBlacklistView view;

    public BlacklistRefreshListener(RoomManageBlacklistView roomManageBlacklistView) {
        this.view = roomManageBlacklistView;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        RoomManageBlacklistView.onRefreshRequested(this.view, refreshLayout);
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // The cast means this listener works for load-more only on a SmartRefreshLayout. Any other
        // RefreshLayout implementation throws ClassCastException here.
        RoomManageBlacklistView.onLoadMoreRequested(this.view, (SmartRefreshLayout) refreshLayout);
    }
}
