/*
 * Connects a SmartRefreshLayout's pull-to-refresh and load-more gestures to one
 * RoomRecordActivity: refresh asks its view model to fetch the room records for the activity's
 * roomLiveId, and load-more asks it for more records for the same id.
 */
package unnamed;

import chat.bithouse.kachi.room.record.RoomRecordActivity;
import chat.bithouse.kachi.room.record.vm.RoomRecordVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RoomRecordRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final RoomRecordActivity activity;

    public RoomRecordRefreshListener(RoomRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RoomRecordActivity activity = this.activity;
        // roomLiveId is read on each callback, not at construction, so a later change to it
        // applies to the next gesture; the RefreshLayout argument is unused.
        activity.getViewModel().getRoomRecord(activity.roomLiveId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RoomRecordActivity activity = this.activity;
        activity.getViewModel().getMoreRoomRecord(activity.roomLiveId);
    }
}
