/*
 * Wires a refresh layout to a HotRecordFragment. Pull-to-refresh calls loadData. Load-more asks
 * requestRecords for the page at the fragment's current offset and passes a MoreListListener,
 * bound to the same fragment, to take the response.
 */
package unnamed;

import chat.bithouse.kachi.room.dialog.redpacket.HotRecordFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class HotRecordRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final HotRecordFragment fragment;

    public HotRecordRefreshListener(HotRecordFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        HotRecordFragment fragment = this.fragment;
        fragment.requestRecords(fragment.getOffset(), new HotRecordFragment.MoreListListener(fragment));
    }
}
