/*
 * Turns a refresh layout's refresh and load-more callbacks into intents for the
 * LabelWallFragment's view model: h sends Refresh and i sends LoadMore.
 */
package unnamed;

import chat.bithouse.kachi.main.my.activity.fragment.LabelWallFragment;
import chat.bithouse.kachi.main.my.activity.fragment.LabelWallIntent;
import chat.bithouse.kachi.main.my.activity.fragment.LabelWallVM;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class LabelWallRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final LabelWallFragment fragment;

    public LabelWallRefreshListener(LabelWallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void h(RefreshLayout refreshLayout) {
        // The view model is looked up on every callback, and while it is null the refresh is
        // ignored.
        LabelWallVM labelWallVM = fragment.viewModel;
        if (labelWallVM != null) {
            labelWallVM.handleIntent(LabelWallIntent.Refresh.INSTANCE);
        }
    }

    @Override
    public void i(SmartRefreshLayout refreshLayout) {
        LabelWallVM labelWallVM = fragment.viewModel;
        // Load-more has the same null guard, so no LoadMore intent is sent before the view model
        // exists.
        if (labelWallVM != null) {
            labelWallVM.handleIntent(LabelWallIntent.LoadMore.INSTANCE);
        }
    }
}
