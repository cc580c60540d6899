package unnamed;

import android.os.Handler;
import android.os.Process;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.biz.im.BizNotify;
import chat.bithouse.kachi.biz.updownload.OssUploadManager;
import chat.bithouse.kachi.manager.AppExitManager;
import chat.bithouse.kachi.manager.SocketManager;
import chat.bithouse.kachi.room.RoomActivity;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.NativeProtocol;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.ishumei.smantifraud.SmAntiFraud;
import com.opensource.svgaplayer.SVGACache;

import java.util.ArrayList;

import kotlin.Lazy;

/**
 * Runs one parameterless static action chosen by kind. Kinds 2, 8, 9, 24 and 25 only read a static
 * field, and 10, 11, 13 and 22 do nothing.
 */
public final class StaticCallbackTask implements Runnable {
    public final byte kind;
    public StaticCallbackTask(byte kind) {
        this.kind = kind;
    }

    /**
     * The notify object and extra argument are not stored. Only kind affects run().
     */
    public StaticCallbackTask(BizNotify bizNotify, Object obj, byte kind) {
        this.kind = kind;
    }

    /**
     * Always kind 25, and the activity is not kept.
     */
    public StaticCallbackTask(RoomActivity roomActivity) {
        this.kind = 25;
    }

    /**
     * Always kind 24. The listener and both sizes are discarded.
     */
    public StaticCallbackTask(OssUploadManager.UploadListener listener, long currentSize, long totalSize) {
        this.kind = 24;
    }

    private final void doNothing() {
    }

    private final void skip() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ANRDetector.a();
                return;
            case 1:
                ActivityLifecycleTracker.c();
                return;
            case 2:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 3:
                AnalyticsUserIDStore.a();
                return;
            case 4:
                AppEventQueue.f();
                return;
            case 5:
                AppEventQueue.e();
                return;
            case 6:
                AppEventsLoggerImpl.Companion.b();
                return;
            case 7:
                // Kills the current process, so nothing queued after this task runs.
                Handler handler = AppExitManager.mainHandler;
                Process.killProcess(Process.myPid());
                return;
            case 8:
                ArrayList userIds = BizNotify.userIds;
                return;
            case 9:
                ArrayList notifyUserIds = BizNotify.userIds;
                return;
            case 10:
            case 11:
                return;
            case 12:
                CrashlyticsWorker.c();
                return;
            case 13:
                return;
            case 14:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            case 15:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            case 16:
                InAppPurchaseAutoLogger.b();
                return;
            case 17:
                InAppPurchaseAutoLogger.a();
                return;
            case 18:
                MetadataIndexer.a();
                return;
            case 19:
                ModelManager.c();
                return;
            case 20:
                ModelManager.b();
                return;
            case 21:
                ModelManager.a();
                return;
            case 22:
                return;
            case 23:
                NativeProtocol.a();
                return;
            case 24:
                Lazy lazy = OssUploadManager.lazyInstance;
                return;
            case 25:
                int defaultZero = RoomActivity.DEFAULT_ZERO;
                return;
            case 26:
                ToastUtils.showText(StringUtils.getString(R.string.fenxiang_fangjian_wancheng));
                return;
            case 27:
                SVGACache.a();
                return;
            case 28:
                SmAntiFraud.l111l11111lIl();
                return;
            // Covers 29 and above and any negative kind. It dispatches the "-666" message with an
            // empty payload.
            default:
                Handler socketHandler = SocketManager.mainHandler;
                SocketObserveManager.dispatchMessage("-666", "");
                return;
        }
    }
}
