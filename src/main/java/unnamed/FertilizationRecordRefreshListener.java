/*
 * Handles pull-to-refresh and load-more for a FertilizationRecordFragment. Refresh reloads through
 * loadData. Load-more builds an IntimateTreeFertilizeRecordRequest for the next page and sends it
 * with a FertilizationRecordMoreListener bound to the same fragment.
 */
package unnamed;

import chat.bithouse.kachi.intimacy.FertilizationRecordFragment;
import chat.bithouse.kachi.intimacy.FertilizationRecordMoreListener;
import chat.bithouse.kachi.intimacy.request.IntimateTreeFertilizeRecordRequest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class FertilizationRecordRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final FertilizationRecordFragment fragment;

    public FertilizationRecordRefreshListener(FertilizationRecordFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        FertilizationRecordFragment fragment = this.fragment;
        // The offset is read when the gesture fires, so each load-more uses the fragment's offset
        // at that moment.
        int offset = fragment.getOffset();
        FertilizationRecordMoreListener onSuccessHandler = new FertilizationRecordMoreListener(fragment);
        IntimateTreeFertilizeRecordRequest request = new IntimateTreeFertilizeRecordRequest();
        request.setOffset(offset);
        request.setTreeId(fragment.getRequestOffset());
        // The listener is attached before execute, so the response reaches the fragment through
        // FertilizationRecordMoreListener.
        request.listener = onSuccessHandler;
        request.execute();
    }
}
