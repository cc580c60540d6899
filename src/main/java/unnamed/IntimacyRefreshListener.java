/*
 * Drives the pull-to-refresh and load-more gestures of IntimacyFragment's list. A refresh reloads
 * the list through the fragment, while a load-more sends an IntimacyListRequest for the current
 * user starting at the fragment's offset, with an IntimacyLoadMoreListener handling the reply.
 */
package unnamed;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.databinding.FragmentMyFriendsTabBinding;
import chat.bithouse.kachi.main.message.fragment.IntimacyFragment;
import chat.bithouse.kachi.main.message.fragment.IntimacyLoadMoreListener;
import chat.bithouse.kachi.main.message.intimacy.request.IntimacyListRequest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class IntimacyRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final IntimacyFragment fragment;

    public IntimacyRefreshListener(IntimacyFragment intimacyFragment) {
        this.fragment = intimacyFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.loadList();
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        IntimacyFragment intimacyFragment = this.fragment;
        // The offset is read before the binding check and decides where the requested page starts.
        int i = intimacyFragment.getOffset();
        FragmentMyFriendsTabBinding fragmentMyFriendsTabBinding = intimacyFragment.getBinding();
        // When getBinding() returns null, no request is built or sent by this gesture.
        if (fragmentMyFriendsTabBinding == null) {
            return;
        }
        IntimacyLoadMoreListener loadMoreListener = new IntimacyLoadMoreListener(fragmentMyFriendsTabBinding, intimacyFragment);
        IntimacyListRequest intimacyListRequest = new IntimacyListRequest();
        intimacyListRequest.setUserId("");
        String uid = BizUtils.getUid();
        // A null user id is sent as an empty string rather than left null.
        if (uid == null) {
            uid = "";
        }
        intimacyListRequest.setUserId(uid);
        intimacyListRequest.setOffset(i);
        // The listener is assigned before execute() so it is in place when the request runs.
        intimacyListRequest.listener = loadMoreListener;
        intimacyListRequest.execute();
    }
}
