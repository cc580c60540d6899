/*
 * Handles a tap on an item in the profile dialog's medal wall. It looks up the tapped
 * DecorationBean by position, records an analytics event with the medal's id, and opens the medal
 * detail dialog on the profile dialog's child fragment manager. The profile dialog supplies the
 * adapter data, the fragment manager and the user id. The context given at construction is passed
 * straight through to the detail dialog.
 */
package chat.bithouse.kachi.room.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean;
import chat.bithouse.kachi.main.my.decoration.dialog.DecoMedalDialogKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class RoomUserProfileMedalClickListener implements OnItemClickListener {
    public final RoomUserProfileDialog dialog;
    public final Context context;

    public RoomUserProfileMedalClickListener(RoomUserProfileDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        RoomUserProfileDialog roomUserProfileDialog = this.dialog;
        // getOrNull returns null for a position outside the adapter's data, so an out-of-range tap
        // ends the handler without tracking or opening anything.
        DecorationBean decorationBean = (DecorationBean) CollectionsKt.getOrNull(roomUserProfileDialog.getMedalWallAdapter().getData(), position);
        if (decorationBean == null) {
            return;
        }
        EventAgentWrapper.INSTANCE.track("party_info_card_medal_click", new Pair<>("badge_id", String.valueOf(decorationBean.getId())));
        FragmentManager childFragmentManager = roomUserProfileDialog.getChildFragmentManager();
        // The bean is the adapter's own list item, not a copy, so setting its own flag to 0 stays
        // on that entry after the detail dialog closes.
        decorationBean.set_own(0);
        String userId = roomUserProfileDialog.getUserId();
        // A missing user id becomes an empty string, so the detail dialog is never handed null.
        if (userId == null) {
            userId = "";
        }
        DecoMedalDialogKt.showStyle3MedalDetailDialog(childFragmentManager, this.context, decorationBean, userId,
                RoomUserProfileDialogNoOp.INSTANCE);
    }
}
