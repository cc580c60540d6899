/*
 * Connects refresh and load-more gestures to a UserListFragment: load-more asks the fragment's
 * UserListViewModel for more users using the tab name, tab type and rows already loaded, and
 * refresh reloads the list and, when the fragment sits inside a DiscoverFragment, shows that
 * parent's banner.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import chat.bithouse.kachi.main.discover.DiscoverFragment;
import chat.bithouse.kachi.main.discover.UserListFragment;
import chat.bithouse.kachi.main.discover.vm.UserListViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class UserListRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    public final UserListFragment fragment;

    public UserListRefreshListener(UserListFragment userListFragment) {
        this.fragment = userListFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout smartRefreshLayout) {
        UserListFragment userListFragment = this.fragment;
        UserListViewModel userListViewModel = userListFragment.viewModel;
        // A null view model makes load-more a silent no-op.
        if (userListViewModel != null) {
            byte listKind = userListFragment.getTabType();
            BaseQuickAdapter baseQuickAdapter = userListFragment.adapter;
            List datas = baseQuickAdapter != null ? baseQuickAdapter.getData() : null;
            // Without an adapter a fresh empty ArrayList is passed, so the view model always
            // receives a non-null list.
            if (datas == null) {
                datas = new ArrayList();
            }
            userListViewModel.loadMoreUsers(userListFragment.getTabName(), listKind, datas);
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        UserListFragment userListFragment = this.fragment;
        userListFragment.reload();
        Fragment parentFragment = userListFragment.getParentFragment();
        // Any other parent, or none, skips the banner; the reload has already run either way.
        DiscoverFragment discoverFragment = parentFragment instanceof DiscoverFragment ? (DiscoverFragment) parentFragment : null;
        if (discoverFragment != null) {
            discoverFragment.showBanner();
        }
    }
}
