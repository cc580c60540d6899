/*
 * Connects refresh gestures to a PlantingRecordFragment. A refresh calls loadData, and a load-more
 * builds and executes an IntimateTreeUpRecordRequest for the next page.
 */
package unnamed;

import chat.bithouse.kachi.intimacy.PlantingRecordFragment;
import chat.bithouse.kachi.intimacy.request.IntimateTreeUpRecordRequest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PlantingRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final PlantingRecordFragment fragment;

    public PlantingRefreshListener(PlantingRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        PlantingRecordFragment recordFragment = fragment;
        // The offset is captured when the gesture fires, so the request starts from the fragment's
        // offset at that moment.
        int offset = recordFragment.offset;
        PlantingRecordFragment.MoreListListener listener =
                new PlantingRecordFragment.MoreListListener(recordFragment);
        IntimateTreeUpRecordRequest request = new IntimateTreeUpRecordRequest();
        request.setOffset(offset);
        // The tree id comes from the fragment's getTreeType, read at the same moment as the
        // offset.
        request.setTreeId(recordFragment.getTreeType());
        // The listener is attached before execute, so the response reaches a MoreListListener
        // bound to this fragment.
        request.listener = listener;
        request.execute();
    }
}
