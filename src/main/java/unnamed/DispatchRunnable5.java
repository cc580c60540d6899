/*
 * Defers one of several UI and resource tasks to a later run. The action byte picks the task, and
 * the two captured objects are cast to the types that task expects. Each branch casts first and
 * second without checking, so the action value and the argument types must match; a mismatch
 * throws ClassCastException when run. Any action value without its own case runs the
 * discover-fragment branch.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter;
import chat.bithouse.kachi.biz.baseui.databinding.DialogDecoEntryEffectPreBinding;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainTabStripItem;
import chat.bithouse.kachi.biz.im.BizIMChatFragment1;
import chat.bithouse.kachi.biz.im.BizImGroupView;
import chat.bithouse.kachi.biz.im.chatadapter.BizIMGroupChatAdapter;
import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding;
import chat.bithouse.kachi.biz.im.databinding.BizImDialogIntimacyGuideBinding;
import chat.bithouse.kachi.biz.im.dialog.BizIntimacyGuideDialog;
import chat.bithouse.kachi.biz.im.notification.BizIMOfficialMsgActivity;
import chat.bithouse.kachi.biz.im.view.ImChatListview;
import chat.bithouse.kachi.databinding.FragmentMainDiscoverBinding;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;
import chat.bithouse.kachi.lib.utils.Utils;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;
import chat.bithouse.kachi.main.MainActivity;
import chat.bithouse.kachi.main.discover.DiscoverFragment;
import chat.bithouse.kachi.main.my.decoration.dialog.DecoEntryEffectPreDialog;

import com.tencent.qgame.animplayer.AnimSurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * Runs one of several deferred callbacks, chosen by {@code action}, on the two captured values.
 */
public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the branch in run. Values other than 3, 13 to 17, 20 and 26 go to the default
     * branch.
     */
    public final byte action;
    /**
     * Owner of the task, such as a fragment, activity, view, binding or surface. Its type depends
     * on action.
     */
    public final Object first;
    /**
     * Argument of the task. Its type also depends on action, for example a String group id for
     * action 13.
     */
    public final Object second;

    public DispatchRunnable5(Object first, Object second, byte action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte action = this.action;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            // Action 3 hands the surface view and its holder to the view's static
            // surface-destroyed handler.
            case 3:
                AnimSurfaceView.runSurfaceDestroyed((AnimSurfaceView) first, (SurfaceHolder) second);
                return;
            // Action 13 shows the intimacy guide dialog at most once per group id. The preference
            // flag keyed by the id is set before the dialog is shown, so later runs for the same
            // id skip it.
            case 13:
                BizIMChatFragment1 fragment = (BizIMChatFragment1) first;
                String groupId = (String) second;
                BizImChatBinding bizImChatBinding = fragment.binding;
                // A null binding means the fragment's view is gone, so nothing is done and no
                // exposure event is tracked.
                if (bizImChatBinding != null) {
                    EventAgentWrapper.INSTANCE.track("intimate_icon_expo", new Pair[]{new Pair("to_user_id", groupId)});
                    // For example, group id "42" gives the key "biz_im_intimacy_guide_42".
                    String key = "biz_im_intimacy_guide_".concat(groupId);
                    boolean guideShown = PreferenceHelper.getBoolean(key, false);
                    // The guide is shown only when the icon is VISIBLE (0). A hidden icon leaves
                    // the flag unset, so a later run can still show the guide.
                    if (!guideShown && bizImChatBinding.intimateSpaceIV.getVisibility() == 0) {
                        FragmentActivity activity = fragment.getActivity();
                        // A missing or finishing activity also leaves the flag unset.
                        if (activity != null && !activity.isFinishing()) {
                            PreferenceHelper.putBoolean(key, true);
                            int[] iconLocation = new int[2];
                            // The icon's screen coordinates go to the dialog, which action 17
                            // later converts into offsets inside the dialog's own container.
                            bizImChatBinding.intimateSpaceIV.getLocationOnScreen(iconLocation);
                            final int iconX = iconLocation[0];
                            final int iconY = iconLocation[1];
                            BizIntimacyGuideDialog bizIntimacyGuideDialog = new BizIntimacyGuideDialog();
                            bizIntimacyGuideDialog.offsetY = iconY;
                            bizIntimacyGuideDialog.offsetX = iconX;
                            ExtKt.showSafely(bizIntimacyGuideDialog, activity.getSupportFragmentManager(), "BizIntimacyGuideDialog");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Action 14 opens the soft keyboard for the chat input field.
            case 14:
                final FragmentActivity activity2 = (FragmentActivity) first;
                final BizImChatBinding binding2 = (BizImChatBinding) second;
                Utils.showKeyboard(activity2, binding2.editTextInput);
                return;
            // Action 15 loads a page of official messages. The first page becomes the empty
            // adapter's data and later pages are appended; then the list's loading-more state is
            // cleared.
            case 15:
                BizIMOfficialMsgActivity bizIMOfficialMsgActivity = (BizIMOfficialMsgActivity) first;
                List items = (List) second;
                BaseRVAdapter baseRVAdapter = bizIMOfficialMsgActivity.adapter;
                if (baseRVAdapter.isEmpty()) {
                    baseRVAdapter.setData(items);
                } else {
                    baseRVAdapter.addItems(items);
                }
                ImChatListview imChatListview = bizIMOfficialMsgActivity.messageList;
                if (imChatListview != null) {
                    imChatListview.setLoadingMore(false);
                    return;
                }
                return;
            case 16:
                BizImGroupView bizImGroupView = (BizImGroupView) first;
                ArrayList messages = (ArrayList) second;
                // The list is reversed in place, which also changes the caller's list, before it
                // is shown.
                Collections.reverse(messages);
                BizIMGroupChatAdapter bizIMGroupChatAdapter = bizImGroupView.chatAdapter;
                // A first page jumps to the newest message; older pages keep the reading position.
                boolean scrollToBottom = true;
                // An empty adapter takes the page as its data. Otherwise the page is inserted in
                // front of the existing items, as older history above what is already shown.
                if (bizIMGroupChatAdapter.isEmpty()) {
                    bizIMGroupChatAdapter.setData(messages);
                } else {
                    // An empty page leaves the items unchanged but still turns off scrolling to
                    // the bottom.
                    if (messages.size() > 0) {
                        List adapterItems = bizIMGroupChatAdapter.items;
                        if (adapterItems != null) {
                            adapterItems.addAll(0, messages);
                            bizIMGroupChatAdapter.notifyDataSetChanged();
                        }
                    }
                    scrollToBottom = false;
                }
                bizImGroupView.updateMessageTimeTags();
                if (scrollToBottom) {
                    ImChatListview bottomListView = bizImGroupView.chatListView;
                    if (bottomListView != null) {
                        bottomListView.scrollToBottom();
                    }
                } else {
                    LinearLayoutManager linearLayoutManager = bizImGroupView.layoutManager;
                    if (linearLayoutManager != null) {
                        // Scrolling to the index equal to the page size keeps the reading
                        // position. For example, 20 prepended messages move the old first item
                        // from index 0 to 20, which is then placed at swipeRefreshOffset.
                        linearLayoutManager.scrollToPositionWithOffset(messages.size(), bizImGroupView.swipeRefreshOffset);
                    }
                }
                // Refreshing is cleared on both paths, which ends the pull-to-refresh indicator.
                ImChatListview imChatListview2 = bizImGroupView.chatListView;
                if (imChatListview2 != null) {
                    imChatListview2.setRefreshing(false);
                    return;
                }
                return;
            // Action 17 places the dialog's icon over the chat screen's icon. It converts the
            // stored screen coordinates into offsets within the dialog container.
            case 17:
                BizImDialogIntimacyGuideBinding binding3 = (BizImDialogIntimacyGuideBinding) first;
                final BizIntimacyGuideDialog dialog2 = (BizIntimacyGuideDialog) second;
                int[] hintLocation = new int[2];
                ConstraintLayout root = binding3.container;
                root.getLocationOnScreen(hintLocation);
                final int containerX = hintLocation[0];
                final int containerY = hintLocation[1];
                // For example, an icon at screen x 300 and a container at x 20 give a start offset
                // of 280.
                int iconStart = dialog2.offsetX - containerX;
                final int iconTop = dialog2.offsetY - containerY;
                int width2 = binding3.intimateSpaceIv.getWidth();
                // Mirror the horizontal offset for right-to-left layouts.
                if (BizUtils.isRtl()) {
                    // In RTL the start edge is on the right, so the offset is measured from the
                    // right. With container width 1080, offset 280 and icon width 100, it becomes
                    // 1080 - 280 - 100 = 700.
                    iconStart = root.getWidth() - iconStart - width2;
                }
                ConstraintSet constraintSet2 = new ConstraintSet();
                // Cloning first keeps the container's other constraints when the set is applied.
                constraintSet2.clone(root);
                // Sides 6 and 3 are START and TOP, so the icon is pinned to the parent's start and
                // top with the computed margins.
                constraintSet2.connect(R.id.intimate_space_iv, 6, ConstraintSet.PARENT_ID, 6, iconStart);
                constraintSet2.connect(R.id.intimate_space_iv, 3, ConstraintSet.PARENT_ID, 3, iconTop);
                constraintSet2.applyTo(root);
                // In RTL the guide hand's start margin is set to -14dp, converted to pixels.
                if (BizUtils.isRtl()) {
                    ViewGroup.LayoutParams layoutParams = binding3.ivGuideHand.getLayoutParams();
                    ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
                    layoutParams2.setMarginStart(ExtKt.dpToPxInt(-14));
                    binding3.ivGuideHand.setLayoutParams(layoutParams2);
                    return;
                }
                return;
            // Action 20 releases a Surface and a SurfaceTexture; neither can be used afterwards.
            case 20:
                Surface oldSurface = (Surface) first;
                SurfaceTexture texture = (SurfaceTexture) second;
                oldSurface.release();
                texture.release();
                return;
            // Action 26 slides the dialog's main layout in with the right_in animation resource,
            // which must load as a TranslateAnimation for the cast to succeed.
            case 26:
                DecoEntryEffectPreDialog effectDialog = (DecoEntryEffectPreDialog) first;
                DialogDecoEntryEffectPreBinding mViewDataBinding = (DialogDecoEntryEffectPreBinding) second;
                Animation loadAnimation = AnimationUtils.loadAnimation(effectDialog.getActivity(), R.anim.right_in);
                TranslateAnimation translateAnimation = (TranslateAnimation) loadAnimation;
                mViewDataBinding.mainLayout.startAnimation(translateAnimation);
                return;
            // Every other action value shows the video guide anchored to the current tab's name.
            // This happens only when the fragment's activity is the main activity and a current
            // tab with a name exists; otherwise nothing happens.
            default:
                DiscoverFragment discoverFragment = (DiscoverFragment) first;
                FragmentMainDiscoverBinding binding4 = (FragmentMainDiscoverBinding) second;
                FragmentActivity activity3 = discoverFragment.getActivity();
                MainActivity mainActivity = activity3 instanceof MainActivity ? (MainActivity) activity3 : null;
                if (mainActivity != null) {
                    MainTabStripItem currentItem = binding4.tabLayout.getCurrentItem();
                    if (currentItem != null) {
                        TextView tabName = currentItem.getTabName();
                        if (tabName != null) {
                            mainActivity.displayVideoGuide(tabName);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
