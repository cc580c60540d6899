/*
 * One listener object serves both pull-to-refresh and load-more on a ban list, forwarding each
 * gesture to a static RoomManageBanView handler together with the view it was built for and the
 * triggering layout.
 */
package unnamed;

import chat.bithouse.kachi.room.manager.manage.views.RoomManageBanView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class BanListRefreshListener implements OnRefreshListener, OnLoadMoreListener
{
	public final RoomManageBanView view;

	public BanListRefreshListener(RoomManageBanView banView)
	{
		view = banView;
	}

	/**
	 * h and i each pass the stored view and the layout straight through, so any state change
	 * happens in those static handlers.
	 */
	@Override
	public void h(RefreshLayout refreshLayout)
	{
		RoomManageBanView.onBanListRefresh(view, refreshLayout);
	}

	@Override
	public void i(SmartRefreshLayout refreshLayout)
	{
		RoomManageBanView.onBanListLoadMore(view, refreshLayout);
	}
}
