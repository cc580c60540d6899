/*
 * Connects a pull-to-refresh layout to a friends fragment. A pull-down refresh reloads the list
 * through loadFriends. A load-more gesture requests a page at the fragment's current offset and
 * hands the result to a MoreFriendsListener built from the fragment's view binding.
 */
package unnamed;

import chat.bithouse.kachi.databinding.FragmentMyFriendsTabBinding;
import chat.bithouse.kachi.main.my.friends.fragment.UserFriendsFragment;
import chat.bithouse.kachi.main.my.friends.fragment.MoreFriendsListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class FriendsRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final UserFriendsFragment fragment;

    public FriendsRefreshListener(UserFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
        UserFriendsFragment fragment = this.fragment;
        // The request uses the stored offset exactly, with no increment made here.
        int page = fragment.getOffset();
        FragmentMyFriendsTabBinding fragmentMyFriendsTabBinding = fragment.binding;
        // With a null binding no page is requested and no MoreFriendsListener is created, so the
        // load-more gesture gets no result from this listener.
        if (fragmentMyFriendsTabBinding != null) {
            fragment.requestPage(page, new MoreFriendsListener(fragmentMyFriendsTabBinding, fragment));
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.loadFriends();
    }
}
