/*
 * Connects a SmartRefreshLayout's pull-to-refresh and load-more gestures to the coins billing
 * fragment. One object can be registered for both gestures, and each call delegates to the
 * fragment, which holds the offset used for paging.
 */
package unnamed;

import chat.bithouse.kachi.main.my.wallet.CoinsBillingFragment;
import chat.bithouse.kachi.main.my.wallet.CoinsBillingMoreListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class CoinsBillingRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final CoinsBillingFragment fragment;

    public CoinsBillingRefreshListener(CoinsBillingFragment coinsBillingFragment) {
        this.fragment = coinsBillingFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout smartRefreshLayout) {
        // The offset is read when the gesture fires, so each load-more uses the fragment's current
        // value. A new CoinsBillingMoreListener bound to the same fragment is passed with it.
        CoinsBillingFragment coinsBillingFragment = this.fragment;
        // Load more asks for the page value held by the fragment. Refresh goes through loadData
        // and passes no page.
        coinsBillingFragment.requestBilling(coinsBillingFragment.getOffset(), new CoinsBillingMoreListener(coinsBillingFragment));
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The layout argument is ignored on both paths, and only the fragment is called.
        this.fragment.loadData();
    }
}
