/*
 * Connects refresh and load-more gestures to a fragment's call history. A refresh asks the
 * fragment to reload its list. A load-more builds a paged request from the fragment's current
 * offset and hands the reply to a listener bound to the fragment and its binding.
 */
package unnamed;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.user.request.BizCallHistoryRequest;
import chat.bithouse.kachi.databinding.FragmentCallHistoryBinding;
import chat.bithouse.kachi.main.message.fragment.MissedCallHistoryFragment;
import chat.bithouse.kachi.main.message.fragment.LoadMoreRequestListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MissedCallHistoryRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    public final MissedCallHistoryFragment fragment;

    public MissedCallHistoryRefreshListener(MissedCallHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.loadList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        FragmentCallHistoryBinding fragmentBinding = fragment.getBinding();
        // With no binding there is no view to update, so no request is sent.
        if (fragmentBinding == null)
            return;

        LoadMoreRequestListener mListener = new LoadMoreRequestListener(fragmentBinding, fragment);

        int offset = fragment.getOffset();

        BizCallHistoryRequest request = new BizCallHistoryRequest();
        request.setUid("");
        // A null uid is sent as an empty string rather than as null.
        String mUid = BizUtils.getUid();
        if (mUid == null) {
            mUid = "";
        }
        request.setUid(mUid);
        // The fragment's offset pages the results, and the listener set below receives the
        // response.
        request.setAnswer(fragment.getShowDuration());
        request.setOffset(offset);
        request.listener = mListener;
        request.execute();
    }
}
