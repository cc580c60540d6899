/*
 * Groups a dozen unrelated follow-up actions into one Runnable type: the constructor stores a
 * target, a payload and a mode byte, and run switches on the mode, casts the two objects and acts
 * on them. The branches sync room seat views, hide a background control and its hint, show a task
 * list shadow, reopen a gift panel, chain Room transaction work, forward an overlay memory
 * failure, bind an animation surface, move a shared effect surface, restore input text and deliver
 * a BizInfo to a listener. No state is kept between runs beyond the three final fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.room.TransactionExecutor;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.request.ModelRequestListener;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.databinding.DialogRoomIntroEditBinding;
import chat.bithouse.kachi.databinding.ItemTaskCenterListGroupBinding;
import chat.bithouse.kachi.databinding.RoomEditInputBinding;
import chat.bithouse.kachi.main.my.task.adapter.TaskListAdapter;
import chat.bithouse.kachi.room.dialog.RoomGiftDialog;
import chat.bithouse.kachi.room.dialog.RoomTitleEditDialog;
import chat.bithouse.kachi.room.keybroaddialog.RoomKeyboardDialog;
import chat.bithouse.kachi.room.manager.RoomAnimSurfaceUiOverlayController;
import chat.bithouse.kachi.room.manager.RoomBackgroundManager;
import chat.bithouse.kachi.room.manager.RoomGiftManager;
import chat.bithouse.kachi.room.view.RoomEffectManager;
import chat.bithouse.kachi.room.view.RoomSeatAvatarFrameSurfaceController;
import chat.bithouse.kachi.room.view.RoomSeatManager;

import com.tencent.qgame.animplayer.AnimSurfaceView;
import com.tencent.qgame.animplayer.surfaceview.UiSnapshotOverlayRenderer;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of several small actions picked by mode; target and payload are cast to the types that
 * mode expects, so a mismatched pair throws ClassCastException when run. Any mode not listed below
 * does nothing.
 */
public final class TaggedRunnable implements Runnable {
    /**
     * Branches exist for 4, 5, 6, 8, 9, 10, 11, 12, 13, 15, 19 and 21.
     */
    public final byte mode;
    public final Object target;
    public final Object payload;

    public TaggedRunnable(Object target, Object payload, byte mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        List reportScreenshots = null;
        // Stays 0 when the string in mode 13 or 10 is null, so the cursor then goes to position 0.
        int length = 0;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 12: {
                RoomSeatAvatarFrameSurfaceController seatController = (RoomSeatAvatarFrameSurfaceController)target;
                RoomSeatManager roomSeatManager = (RoomSeatManager)payload;
                // Calling getClass acts as a null check: a null controller throws
                // NullPointerException before syncSeats runs.
                seatController.getClass();
                // Hands the seat manager's current seat views to the controller so it can match
                // its surfaces to them.
                seatController.syncSeats(roomSeatManager.getSeatViews());
                return;
            }
            case 6: {
                View dimControl = (View)target;
                RoomBackgroundManager context = (RoomBackgroundManager)payload;
                dimControl.getClass();
                // INVISIBLE hides the control but keeps its layout space, while the optional hint
                // below is set to GONE and takes no space.
                dimControl.setVisibility(View.INVISIBLE);
                View hintView = context.getHintView();
                if (hintView != null) {
                    hintView.setVisibility(View.GONE);
                }
                return;
            }
            case 19: {
                ItemTaskCenterListGroupBinding binding2 = (ItemTaskCenterListGroupBinding)target;
                TaskListAdapter adapter = (TaskListAdapter)payload;
                binding2.getClass();
                binding2.rvGroupContent.smoothScrollBy(0, 0);
                // In right-to-left layouts it checks for content to the left (direction -1),
                // otherwise to the right (1); this branch only ever makes the shadow visible,
                // never hides it.
                boolean b = BizUtils.isRtl() != false ? adapter.getRecyclerView().canScrollHorizontally(-1) : adapter.getRecyclerView().canScrollHorizontally(1);
                if (b) {
                    binding2.ivRightShadow.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 9: {
                RoomGiftManager giftManager = (RoomGiftManager)target;
                RoomGiftDialog roomGiftDialog = (RoomGiftDialog)payload;
                // Acts only if the dialog that triggered this is still the manager's current one,
                // so a callback from an older dialog cannot clear a newer one.
                if (giftManager.getGiftDialog() == roomGiftDialog) {
                    giftManager.setGiftDialog(null);
                    // A queued open request is replayed only while the manager is not destroyed;
                    // the current context and true are passed along.
                    if (!giftManager.getDestroyed().get() && giftManager.getPendingOpenRequest() != null) {
                        giftManager.showGiftPanel(giftManager.getContext(), giftManager.getPendingOpenRequest(), true);
                    }
                }
                return;
            }
            case 21: {
                Runnable runnable = (Runnable)target;
                TransactionExecutor transactionExecutor = (TransactionExecutor)payload;
                try {
                    // The finally block makes the executor schedule its next queued task even if
                    // this one throws, so later work is not held up by a failure.
                    runnable.run();
                } finally {
                    transactionExecutor.scheduleNext();
                }
                return;
            }
            case 4: {
                RoomAnimSurfaceUiOverlayController overlayController = (RoomAnimSurfaceUiOverlayController)target;
                UiSnapshotOverlayRenderer.SnapshotMemoryFailure reason = (UiSnapshotOverlayRenderer.SnapshotMemoryFailure)payload;
                overlayController.getClass();
                // The listener is optional; when it is null the snapshot memory failure is
                // dropped.
                Function1 listener = overlayController.memoryFailureListener;
                if (listener != null) {
                    listener.invoke(reason);
                }
                return;
            }
            case 5: {
                RoomAnimSurfaceUiOverlayController overlayController = (RoomAnimSurfaceUiOverlayController)target;
                AnimSurfaceView animSurfaceView = (AnimSurfaceView)payload;
                animSurfaceView.getClass();
                // The surface is bound to the controller before its render alpha is raised to 1.0,
                // fully opaque.
                overlayController.bindResidentSurface(animSurfaceView);
                animSurfaceView.setRenderSurfaceAlpha(1.0f);
                return;
            }
            case 8: {
                RoomEffectManager effectManager = (RoomEffectManager)target;
                FrameLayout frameLayout = (FrameLayout)payload;
                // With no binding there is no flPlayContent to adjust, so nothing is done.
                if (effectManager.getBinding() == null) {
                    return;
                }
                // If there is no shared surface, or the layout is neither the shared surface nor
                // its parent, the layout is simply removed from flPlayContent.
                if (effectManager.sharedSurface == null || (frameLayout != effectManager.sharedSurface && effectManager.sharedSurface.getParent() != frameLayout)) {
                    effectManager.getBinding().flPlayContent.removeView(frameLayout);
                } else {
                    // When the layout hosts the shared surface, the surface is detached and put
                    // back into flPlayContent only if it has no parent afterwards, so it outlives
                    // its container.
                    if (effectManager.sharedSurface.getParent() == frameLayout) {
                        frameLayout.removeView(effectManager.sharedSurface);
                        if (effectManager.sharedSurface.getParent() == null) {
                            effectManager.getBinding().flPlayContent.addView(effectManager.sharedSurface);
                        }
                    }
                    // The shared surface itself is never removed here; only a separate container
                    // is.
                    if (frameLayout != effectManager.sharedSurface) {
                        effectManager.getBinding().flPlayContent.removeView(frameLayout);
                    }
                }
                return;
            }
            case 11: {
                RoomEditInputBinding roomEditInputBinding = (RoomEditInputBinding)target;
                RoomKeyboardDialog roomKeyboardDialog = (RoomKeyboardDialog)payload;
                roomEditInputBinding.getClass();
                // The pending text is applied and then cleared to an empty string, so it is
                // restored at most once.
                roomEditInputBinding.editComment.setText(roomKeyboardDialog.getPendingText());
                roomKeyboardDialog.setPendingText("");
                return;
            }
            case 13: {
                RoomTitleEditDialog roomTitleEditDialog = (RoomTitleEditDialog)target;
                String s = (String)payload;
                TextView editText = roomTitleEditDialog.getEditText();
                if (editText != null) {
                    editText.setText(s);
                }
                if (s != null) {
                    length = s.length();
                }
                // The cursor is moved to the end only for titles of up to 30 characters; for
                // "abc", length is 3 and the cursor lands after the c. Any exception from
                // setSelection is swallowed.
                if (length <= 30) {
                    try {
                        // Fetched again as an EditText, since setSelection is used here and the
                        // earlier lookup was typed as a TextView.
                        EditText mEt = roomTitleEditDialog.getEditText();
                        if (mEt != null) {
                            mEt.setSelection(length);
                        }
                    } catch (Exception localException) {

                    }
                }
                return;
            }
            case 10: {
                DialogRoomIntroEditBinding dialogRoomIntroEditBinding = (DialogRoomIntroEditBinding)target;
                String s = (String)payload;
                dialogRoomIntroEditBinding.getClass();
                dialogRoomIntroEditBinding.editIntroContent.setText(s);
                if (s != null) {
                    length = s.length();
                }
                // Same cursor rule as mode 13 but with a 500 character limit; a 20 character intro
                // puts the cursor at 20, and a failing setSelection is ignored.
                if (length <= 500) {
                    try {
                        dialogRoomIntroEditBinding.editIntroContent.setSelection(length);
                    } catch (Exception localException) {

                    }
                }
                return;
            }
            case 15: {
                ((ModelRequestListener)target).onData((BizInfo)payload);
                return;
            }
        }
    }
}
