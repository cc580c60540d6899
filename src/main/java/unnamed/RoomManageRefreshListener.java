/*
 * Connects a refresh layout's pull-to-refresh and load-more gestures to the admin list of a room
 * management view. Each gesture passes the layout along to one of the view's static helpers.
 */
package unnamed;

import chat.bithouse.kachi.room.manager.manage.views.RoomManageManagementView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RoomManageRefreshListener implements OnRefreshListener, OnLoadMoreListener
{
    public final RoomManageManagementView view;
    
    public RoomManageRefreshListener(final RoomManageManagementView view) {
        super();
        this.view = view;
    }
    
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        RoomManageManagementView.refreshAdmins(this.view, refreshLayout);
    }
    
    @Override
    public void onLoadMore(final RefreshLayout smartRefreshLayout) {
        // The layout is cast to SmartRefreshLayout. Registering this on any other RefreshLayout
        // implementation makes load-more fail with ClassCastException.
        RoomManageManagementView.loadMoreAdmins(this.view, (SmartRefreshLayout) smartRefreshLayout);
    }
}
