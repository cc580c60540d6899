/*
 * Connects pull-to-refresh and load-more gestures to a PartySubFragment: refresh reloads the
 * fragment's data, while load-more passes the rows already shown, the category and the tab type to
 * PartyVM.getMorePartyData.
 */
package unnamed;

import chat.bithouse.kachi.biz.feed.data.FeedCategorySubInfo;
import chat.bithouse.kachi.main.party.fragment.PartySubFragment;
import chat.bithouse.kachi.main.party.vm.PartyVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PartyRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    public final PartySubFragment fragment;

    public PartyRefreshListener(PartySubFragment partySubFragment) {
        this.fragment = partySubFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout smartRefreshLayout) {
        PartySubFragment partySubFragment = this.fragment;
        FeedCategorySubInfo feedCategorySubInfo = partySubFragment.getCategoryInfo();
        // Load-more is skipped silently when either the category info or the view model is null,
        // so the gesture has no effect until both are set.
        if (feedCategorySubInfo != null) {
            PartyVM partyVM = partySubFragment.partyVm;
            if (partyVM != null) {
                BaseQuickAdapter baseQuickAdapter = partySubFragment.adapter;
                List datas = baseQuickAdapter != null ? baseQuickAdapter.getData() : null;
                // With no adapter the view model gets Kotlin's shared immutable empty list rather
                // than null.
                if (datas == null) {
                    datas = EmptyList.INSTANCE;
                }
                partyVM.getMorePartyData(datas, feedCategorySubInfo, partySubFragment.getTabType());
            }
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Refresh needs neither category info nor the view model here; it always calls loadData
        // with true.
        this.fragment.loadData(true);
    }
}
