/*
 * Connects pull-to-refresh and load-more gestures to a call history fragment. A refresh reloads
 * the list through the fragment. Load-more builds a paged call history request from the fragment's
 * current offset and duration setting, then executes it with a listener tied to the fragment's
 * binding.
 */
package unnamed;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.user.request.BizCallHistoryRequest;
import chat.bithouse.kachi.databinding.FragmentCallHistoryBinding;
import chat.bithouse.kachi.main.message.fragment.ConnectedCallHistoryFragment;
import chat.bithouse.kachi.main.message.fragment.CallHistoryLoadMoreListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class CallHistoryRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final ConnectedCallHistoryFragment fragment;

    public CallHistoryRefreshListener(ConnectedCallHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.loadList();
    }

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        FragmentCallHistoryBinding layoutBinding = fragment.binding;
        // The listener needs the binding, so when the binding is null the load-more is dropped and
        // no request is sent.
        if (layoutBinding == null) return;
        CallHistoryLoadMoreListener listener = new CallHistoryLoadMoreListener(layoutBinding, fragment);
        int offset = fragment.getOffset();
        BizCallHistoryRequest request = new BizCallHistoryRequest();
        request.setUid("");
        String userId = BizUtils.getUserId();
        // A null user id is sent as an empty string rather than null.
        request.setUid(userId != null ? userId : "");
        request.setAnswer(fragment.getShowDuration());
        request.setOffset(offset);
        request.listener = listener;
        request.execute();
    }
}
