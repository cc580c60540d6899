/*
 * Runnable carrying one target object whose action is chosen by the type byte. The actions are:
 * navigating into a room, running a wrapped Runnable, dismissing a gift dialog, flipping a tab
 * view, focusing an input and showing the keyboard, finishing an activity, invoking queued
 * callbacks, capturing a snapshot or re-laying out a pager. The target's class must match the
 * type, because each case casts it. A type with no case, such as 7 or 9, makes run do nothing. The
 * second constructor fixes type 0 and stores only the float manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder;
import chat.bithouse.kachi.databinding.DialogRoomGiftOnlineListBinding;
import chat.bithouse.kachi.databinding.DialogRoomLevelInfoBinding;
import chat.bithouse.kachi.databinding.DialogRoomRankBinding;
import chat.bithouse.kachi.lib.utils.Utils;
import chat.bithouse.kachi.main.my.task.view.WrapContentViewPager2;
import chat.bithouse.kachi.main.search.SearchActivity;
import chat.bithouse.kachi.room.dialog.RoomGiftDialog;
import chat.bithouse.kachi.room.manager.RoomFloatManager;
import chat.bithouse.kachi.room.manager.RoomGiftManager;
import chat.bithouse.kachi.room.manager.manage.RoomManagePermissionActivity;
import chat.bithouse.kachi.video.VideoCallActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.qgame.animplayer.surfaceview.UiSnapshotOverlayRenderer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class TaggedRunnable2 implements Runnable {
    // Selects which action run() performs on target.
    public final byte type;
    public final Object target;

    public TaggedRunnable2(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public TaggedRunnable2(RoomFloatManager roomFloatManager, Activity activity) {
        this.type = (byte) 0;
        this.target = roomFloatManager;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RoomFloatManager manager = (RoomFloatManager) this.target;
                RoomJumpBuilder roomJumpBuilderCreate = RoomJumpBuilder.Companion.create(manager.getContext());
                roomJumpBuilderCreate.setEnterWay("room_float_view");
                roomJumpBuilderCreate.navigate();
                return;
            case 1:
                ((Runnable) this.target).run();
                return;
            case 2:
                RoomGiftManager giftManager = (RoomGiftManager) this.target;
                // Once the manager reports destroyed, a late run does nothing.
                if (!giftManager.getDestroyed().get()) {
                    RoomGiftDialog roomGiftDialog = giftManager.getGiftDialog();
                    // Dismisses only when a dialog exists and its gift view is visible.
                    if (roomGiftDialog != null && roomGiftDialog.isGiftViewVisible()) {
                        giftManager.dismissGiftDialog();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                DialogRoomGiftOnlineListBinding binding = (DialogRoomGiftOnlineListBinding) this.target;
                // A horizontal scale of -1 flips the tab view left to right.
                binding.vTopTab.setScaleX(-1.0f);
                return;
            case 4:
                DialogRoomLevelInfoBinding binding2 = (DialogRoomLevelInfoBinding) this.target;
                binding2.etInputAnnouncement.requestFocus();
                AppCompatEditText appCompatEditText = binding2.etInputAnnouncement;
                CharSequence text = binding2.etInputAnnouncement.getText();
                // Puts the caret after the existing text, or at 0 when getText is null; e.g. 12
                // characters places it at 12.
                appCompatEditText.setSelection(text != null ? text.length() : 0);
                // Focus is requested first so the soft input opens for this field.
                KeyboardUtils.showSoftInput(binding2.etInputAnnouncement);
                return;
            case 5:
                RoomManagePermissionActivity permissionActivity = (RoomManagePermissionActivity) this.target;
                // Skips finish when the activity is already finishing or destroyed, so a delayed
                // run does not finish it twice.
                if (!permissionActivity.isFinishing() && !permissionActivity.isDestroyed()) {
                    permissionActivity.finish();
                }
                return;
            case 6:
                DialogRoomRankBinding binding3 = (DialogRoomRankBinding) this.target;
                binding3.vTopTab.setScaleX(-1.0f);
                return;
            case 8:
                // The callbacks of one draw pass, run together on the main thread.
                for (Object callback : (ArrayList) this.target) ((Function0) callback).invoke();
                return;
            case 10:
                SearchActivity searchActivity = (SearchActivity) this.target;
                Utils.showKeyboard(searchActivity, searchActivity.getKeywordEdit());
                return;
            case 11:
                View view = (View) this.target;
                Object systemService = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                ((InputMethodManager) systemService).showSoftInput(view, 0);
                return;
            case 18:
                ((UiSnapshotOverlayRenderer) this.target).getCaptureRunnable().run();
                return;
            case 22:
                VideoCallActivity videoCallActivity = (VideoCallActivity) this.target;
                int iDefaultCode4 = VideoCallActivity.defaultCode;
                videoCallActivity.finish();
                return;
            case 26:
                ((WrapContentViewPager2) this.target).requestLayout();
                return;
        }
    }
}
