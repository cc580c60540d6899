package unnamed;

import chat.bithouse.kachi.main.my.wallet.DiamondBillingFragment;
import chat.bithouse.kachi.main.my.wallet.DiamondBillingFragment$getMoreList$listener$1;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Serves both pull-to-refresh and load-more for one billing fragment from a single listener.
 */
public final class BillingRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final DiamondBillingFragment fragment;

    public BillingRefreshListener(DiamondBillingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void h(RefreshLayout refreshLayout) {
        fragment.getData();
    }

    @Override
    public void i(SmartRefreshLayout refreshLayout) {
        DiamondBillingFragment billingFragment = fragment;
        DiamondBillingFragment$getMoreList$listener$1 listener =
                new DiamondBillingFragment$getMoreList$listener$1(
                        billingFragment);
        // Load-more asks for the page at the fragment's current offset, with a new listener object
        // built for every request.
        billingFragment.requestBillingPage(billingFragment.offset, listener);
    }
}
