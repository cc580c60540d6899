/*
 * Routes two callbacks to one stored target: a finished message load is passed on as a posted
 * task, and a pull-to-refresh makes the target reload its data.
 */
package unnamed;

import chat.bithouse.kachi.biz.im.BizIM;
import chat.bithouse.kachi.biz.im.BizImGroupView;
import chat.bithouse.kachi.lib.utils.ThreadUtils;
import chat.bithouse.kachi.room.rank.fragment.BaseRankListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public final class CallbackDispatcher implements OnRefreshListener, BizIM.MessageLoadListener {
    public final byte kind;
    public final Object target;

    public CallbackDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // chat.bithouse.kachi.biz.im.BizIM.MessageLoadListener
    public void onLoaded(ArrayList arrayList) {
        // The target is cast to BizImGroupView, so a dispatcher built for a refresh target would
        // fail here; the loaded list is handed over through ThreadUtils.post instead of being
        // handled inline.
        ThreadUtils.post(new DispatchRunnable5((BizImGroupView) this.target, (ArrayList) arrayList, (byte) 16));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((BaseRankListFragment) this.target).loadData();
    }
}
