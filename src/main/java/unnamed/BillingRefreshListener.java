/*
 * Links a refresh layout's gestures to a DiamondBillingFragment. A refresh reloads through
 * getData, and a load-more asks for the next page starting at the fragment's current offset.
 */
package unnamed;

import chat.bithouse.kachi.main.my.wallet.DiamondBillingFragment;
import chat.bithouse.kachi.main.my.wallet.LoadMoreBillingListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class BillingRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final DiamondBillingFragment fragment;

    public BillingRefreshListener(DiamondBillingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        DiamondBillingFragment billingFragment = fragment;
        // Each load-more gesture builds a new LoadMoreBillingListener, bound to the same fragment,
        // to receive the requested page.
        LoadMoreBillingListener listener =
                new LoadMoreBillingListener(
                        billingFragment);
        // getOffset is read when the gesture fires, so the page requested follows whatever offset
        // the fragment holds at that moment.
        billingFragment.requestBillingPage(billingFragment.getOffset(), listener);
    }
}
