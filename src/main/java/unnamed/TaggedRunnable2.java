package unnamed;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder;
import chat.bithouse.kachi.biz.base.utils.SizeUtils;
import chat.bithouse.kachi.databinding.ActivityVideoCallBinding;
import chat.bithouse.kachi.databinding.DialogRoomGiftOnlineListBinding;
import chat.bithouse.kachi.databinding.DialogRoomLevelInfoBinding;
import chat.bithouse.kachi.databinding.DialogRoomRankBinding;
import chat.bithouse.kachi.h5.WebViewStartupManager;
import chat.bithouse.kachi.lib.utils.Utils;
import chat.bithouse.kachi.main.my.task.view.WrapContentViewPager2;
import chat.bithouse.kachi.main.search.SearchActivity;
import chat.bithouse.kachi.room.dialog.RoomGiftDialog;
import chat.bithouse.kachi.room.dialog.RoomGiftDialog$scheduleEnterAfterOffscreenFrame$startEnter$1;
import chat.bithouse.kachi.room.manager.RoomFloatManager;
import chat.bithouse.kachi.room.manager.RoomGiftManager;
import chat.bithouse.kachi.room.manager.gift.RoomGiftPlayManager;
import chat.bithouse.kachi.room.manager.manage.RoomManagePermissionActivity;
import chat.bithouse.kachi.room.view.RoomView;
import chat.bithouse.kachi.video.VideoCallActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.opensource.svgaplayer.SVGASurfaceAnimationView;
import com.tencent.qgame.animplayer.surfaceview.UiSnapshotOverlayRenderer;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;

public final class TaggedRunnable2 implements Runnable {
    // Selects which action run() performs on target.
    public final byte type;
    public final Object target;

    public TaggedRunnable2(Object obj, byte b2) {
        this.type = b2;
        this.target = obj;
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
                Lazy lazy = RoomFloatManager.instance$delegate;
                RoomJumpBuilder roomJumpBuilderCreate = RoomJumpBuilder.Companion.create(manager.context);
                roomJumpBuilderCreate.enterWay = "room_float_view";
                roomJumpBuilderCreate.navigate();
                return;
            case 1:
                RoomGiftDialog$scheduleEnterAfterOffscreenFrame$startEnter$1 startEnter = (RoomGiftDialog$scheduleEnterAfterOffscreenFrame$startEnter$1) this.target;
                DecelerateInterpolator interpolator = RoomGiftDialog.DECELERATE_INTERPOLATOR;
                startEnter.run();
                return;
            case 2:
                RoomGiftManager giftManager = (RoomGiftManager) this.target;
                if (!giftManager.destroyed.get()) {
                    RoomGiftDialog roomGiftDialog = giftManager.giftDialog;
                    if (roomGiftDialog != null && roomGiftDialog.isShowingDialog()) {
                        giftManager.dismissGiftDialog();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                DialogRoomGiftOnlineListBinding binding = (DialogRoomGiftOnlineListBinding) this.target;
                binding.vTopTab.setScaleX(-1.0f);
                return;
            case 4:
                DialogRoomLevelInfoBinding binding2 = (DialogRoomLevelInfoBinding) this.target;
                binding2.etInputAnnouncement.requestFocus();
                AppCompatEditText appCompatEditText = binding2.etInputAnnouncement;
                CharSequence text = binding2.etInputAnnouncement.getText();
                appCompatEditText.setSelection(text != null ? text.length() : 0);
                KeyboardUtils.b(binding2.etInputAnnouncement);
                return;
            case 5:
                RoomManagePermissionActivity permissionActivity = (RoomManagePermissionActivity) this.target;
                int iDefaultCode = RoomManagePermissionActivity.DEFAULT_VALUE;
                if (!permissionActivity.isFinishing() && !permissionActivity.isDestroyed()) {
                    permissionActivity.finish();
                }
                return;
            case 6:
                DialogRoomRankBinding binding3 = (DialogRoomRankBinding) this.target;
                binding3.vTopTab.setScaleX(-1.0f);
                return;
            case 7:
                RoomView roomView = (RoomView) this.target;
                RoomGiftManager roomGiftManager = roomView.giftManager;
                if (roomGiftManager != null) {
                    RoomGiftPlayManager roomGiftPlayManager = roomGiftManager.playManager;
                    if (roomGiftPlayManager != null) {
                        roomGiftPlayManager.release();
                    }
                    RoomGiftDialog roomGiftDialog2 = roomGiftManager.giftDialog;
                    if (roomGiftDialog2 != null) {
                        roomGiftDialog2.release();
                    }
                }
                return;
            case 8:
                SVGASurfaceAnimationView.b((ArrayList) this.target);
                return;
            case 9:
                ((ImageCapture.ScreenFlashListener) this.target).onCompleted();
                return;
            case 10:
                SearchActivity searchActivity = (SearchActivity) this.target;
                int iDefaultCode2 = SearchActivity.DEFAULT_CODE;
                Utils.showKeyboard(searchActivity, searchActivity.keywordEdit);
                return;
            case 11:
                View view = (View) this.target;
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(view, 0);
                return;
            case 12:
                SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView) this.target;
                int viewConstant = SphericalGLSurfaceView.l;
                Surface surface = surfaceView.h;
                if (surface != null) {
                    Iterator<SphericalGLSurfaceView.VideoSurfaceListener> it = ((CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) surfaceView.a).iterator();
                    while (it.hasNext()) {
                        it.next().m();
                    }
                }
                SurfaceTexture surfaceTexture = surfaceView.g;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceView.g = null;
                surfaceView.h = null;
                return;
            case 13:
                AbstractMap out = ((SurfaceProcessorNode) this.target).c;
                if (out != null) {
                    Iterator it2 = out.values().iterator();
                    while (it2.hasNext()) {
                        ((SurfaceEdge) it2.next()).b();
                    }
                    return;
                }
                return;
            case 14:
                ((androidx.camera.view.d) this.target).a();
                return;
            case 15:
                Task.Companion.g((TaskCompletionSource) this.target);
                return;
            case 16:
                ToolTipPopup.b((ToolTipPopup) this.target);
                return;
            case 17:
                ((Toolbar) this.target).n();
                return;
            case 18:
                UiSnapshotOverlayRenderer.c((UiSnapshotOverlayRenderer) this.target);
                return;
            case 19:
                UserDataStore.b((Bundle) this.target);
                return;
            case 20:
                UserMetadata.a((UserMetadata) this.target);
                return;
            case 21:
                ActivityVideoCallBinding binding4 = (ActivityVideoCallBinding) this.target;
                int defaultCode = VideoCallActivity.defaultCode;
                ViewGroup.LayoutParams layoutParams = binding4.flLocalFace.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
                layoutParams2.width = SizeUtils.dpToPx(73.0f);
                layoutParams2.height = SizeUtils.dpToPx(130.0f);
                binding4.flLocalFace.setLayoutParams(layoutParams2);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.g(binding4.clVideoRoot);
                constraintSet.h(7, 7);
                constraintSet.h(3, 3);
                constraintSet.c(binding4.clVideoRoot);
                return;
            case 22:
                VideoCallActivity videoCallActivity = (VideoCallActivity) this.target;
                int iDefaultCode4 = VideoCallActivity.defaultCode;
                videoCallActivity.finish();
                return;
            case 23:
                ViewObserver.a((ViewObserver) this.target);
                return;
            case 24:
                Runnable runnable = (Runnable) this.target;
                AtomicBoolean atomicBoolean = WebViewStartupManager.initStarted;
                Object unit;
                try {
                    unit = Unit.a;
                    runnable.run();
                } catch (Throwable th) {
                    unit = new Result.Failure(th);
                }
                Throwable error = Result.a(unit);
                if (error != null) {
                    WebViewStartupManager.initFailed.set(true);
                    return;
                }
                return;
            case 25:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                ((SQLiteEventStore) workInitializer.d).r(new MultiCallbackDelegate(workInitializer, (byte) 6));
                return;
            case 26:
                ((WrapContentViewPager2) this.target).requestLayout();
                return;
            default:
                com.tordenix.rum.android.sdk.s0.a.f((com.tordenix.rum.android.sdk.s0.a) this.target);
                return;
        }
    }
}
