package unnamed;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.user.request.BizCallHistoryRequest;
import chat.bithouse.kachi.databinding.FragmentCallHistoryBinding;
import chat.bithouse.kachi.main.message.fragment.ConnectedCallHistoryFragment;
import chat.bithouse.kachi.main.message.fragment.ConnectedCallHistoryFragment$loadMore$listener$1;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh reloads the whole list; load-more asks for the next page starting at the
 * fragment's current offset.
 */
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
        // No binding means the view is gone, so load-more is skipped and no request is sent.
        if (layoutBinding == null) return;
        ConnectedCallHistoryFragment$loadMore$listener$1 listener = new ConnectedCallHistoryFragment$loadMore$listener$1(layoutBinding, fragment);
        int offset = fragment.offset;
        BizCallHistoryRequest request = new BizCallHistoryRequest();
        request.userId = "";
        String userId = BizUtils.getUserId();
        // A null user id falls back to an empty string, so the request never carries null.
        request.userId = userId != null ? userId : "";
        request.answer = fragment.showDuration;
        request.offset = offset;
        request.listener = listener;
        request.execute();
    }
}
