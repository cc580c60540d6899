/*
 * Relays pull-to-refresh and load-more gestures from the refresh layout to the chat list view's
 * own RefreshListener, so the list's owner handles both events.
 */
package unnamed;

import chat.bithouse.kachi.biz.im.view.ImChatListview;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ImChatRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final ImChatListview listview;

    public ImChatRefreshListener(ImChatListview listview) {
        this.listview = listview;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        int i = ImChatListview.DEFAULT_POSITION;
        // The listener is read on each gesture rather than at construction, so one set or replaced
        // later still receives events. When none is set, the gesture is ignored.
        ImChatListview.RefreshListener refreshListener = listview.refreshListener;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        int i = ImChatListview.DEFAULT_POSITION;
        ImChatListview.RefreshListener refreshListener = listview.refreshListener;
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }
}
