/*
 * Connects a pull-to-refresh layout to a RoomInviteDialog's online-list view model. A refresh
 * calls getOnlineList and a load-more calls loadMoreOnlineList, each with the dialog's room id and
 * a new empty ArrayList.
 */
package unnamed;

import chat.bithouse.kachi.room.dialog.RoomInviteDialog;
import chat.bithouse.kachi.room.view.giftonline.vm.OnlineListVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public final class RoomInviteRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final RoomInviteDialog dialog;

    public RoomInviteRefreshListener(RoomInviteDialog roomInviteDialog) {
        this.dialog = roomInviteDialog;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RoomInviteDialog roomInviteDialog = this.dialog;
        OnlineListVM onlineListVM = roomInviteDialog.viewModel;
        // If the view model is null, the gesture does nothing here. This method never calls
        // finishRefresh on the layout itself.
        if (onlineListVM != null) {
            // A new list is created on each call, so no list instance is shared between requests.
            onlineListVM.getOnlineList(roomInviteDialog.getRoomId(), new ArrayList());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        RoomInviteDialog roomInviteDialog = this.dialog;
        OnlineListVM onlineListVM = roomInviteDialog.viewModel;
        // Same null guard as refresh. The room id is read from the dialog on every call, so it
        // reflects the dialog's current room.
        if (onlineListVM != null) {
            onlineListVM.loadMoreOnlineList(roomInviteDialog.getRoomId(), new ArrayList());
        }
    }
}
