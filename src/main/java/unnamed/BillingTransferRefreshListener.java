/*
 * Forwards pull-to-refresh and load-more gestures to the view model of a
 * DiamondBillingTransferFragment. A refresh calls receiveTransferRecords(false), and a load-more
 * calls loadMoreTransferRecords.
 */
package unnamed;

import chat.bithouse.kachi.main.my.wallet.DiamondBillingTransferFragment;
import chat.bithouse.kachi.main.my.wallet.vm.DiamondBillingVM;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class BillingTransferRefreshListener
        implements OnRefreshListener,
        OnLoadMoreListener {
    public final DiamondBillingTransferFragment fragment;

    public BillingTransferRefreshListener(DiamondBillingTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        DiamondBillingTransferFragment fragment = this.fragment;
        // viewModel is read from the fragment on every gesture rather than cached here, so a model
        // assigned later is picked up.
        DiamondBillingVM viewModel = fragment.viewModel;
        // While the fragment has no view model, the refresh gesture is ignored and nothing is
        // requested.
        if (viewModel != null) {
            viewModel.receiveTransferRecords(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        DiamondBillingTransferFragment fragment = this.fragment;
        DiamondBillingVM viewModel = fragment.viewModel;
        // Load-more uses the same null guard, so no records are requested before a view model
        // exists.
        if (viewModel != null) {
            viewModel.loadMoreTransferRecords();
        }
    }
}
