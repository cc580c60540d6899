/*
 * Handles a tap on a user card in the discover list. It first hands the user to the adapter's
 * onCardClick callback when one is set. It then opens that user's room through RoomJumpBuilder
 * with the enter way discover_recommend_list. Kind 0 also records the find_recommand_party_click
 * event after navigating, and every other kind does the same steps without tracking.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo;
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;
import chat.bithouse.kachi.main.discover.adapter.DiscoverUserListAdapter;

import kotlin.jvm.functions.Function1;

public final class DiscoverUserClickListener implements View.OnClickListener {
    public final byte kind;
    public final DiscoverUserListAdapter adapter;
    public final BizUserInfo info;

    public DiscoverUserClickListener(DiscoverUserListAdapter discoverUserListAdapter, BizUserInfo bizUserInfo, byte type) {
        this.kind = type;
        this.adapter = discoverUserListAdapter;
        this.info = bizUserInfo;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.kind;
        BizUserInfo bizUserInfo = this.info;
        DiscoverUserListAdapter discoverUserListAdapter = this.adapter;
        switch (type) {
            case 0:
                int viewType = DiscoverUserListAdapter.DEFAULT_VIEW_TYPE;
                Function1 function1 = discoverUserListAdapter.onCardClick;
                // onCardClick is optional; a null callback skips the notification, but navigation
                // still happens.
                if (function1 != null) {
                    function1.invoke(bizUserInfo);
                }
                // The room is chosen by the user's liveid, and the enter way is set before
                // navigate() so the jump carries its source tag.
                RoomJumpBuilder roomJumpBuilder = RoomJumpBuilder.Companion.create(bizUserInfo.liveid);
                roomJumpBuilder.setEnterWay("discover_recommend_list");
                roomJumpBuilder.navigate();
                // Tracking follows navigate(), so it runs only if navigation returns without
                // throwing.
                EventAgentWrapper.INSTANCE.track("find_recommand_party_click");
                break;
            default:
                int defaultViewType = DiscoverUserListAdapter.DEFAULT_VIEW_TYPE;
                Function1 clickCallback = discoverUserListAdapter.onCardClick;
                if (clickCallback != null) {
                    clickCallback.invoke(bizUserInfo);
                }
                RoomJumpBuilder defaultJumpBuilder = RoomJumpBuilder.Companion.create(bizUserInfo.liveid);
                defaultJumpBuilder.setEnterWay("discover_recommend_list");
                defaultJumpBuilder.navigate();
                break;
        }
    }
}
