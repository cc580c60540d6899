package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.biz.gift.BizGiftView;
import chat.bithouse.kachi.biz.gift.data.BizGiftBanner;
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo;
import chat.bithouse.kachi.biz.user.BizUser;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;
import chat.bithouse.kachi.login.LoginProfileActivity$modifyUserInfo$listener$1;
import chat.bithouse.kachi.service.DispatchBuriedService;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.zenredex.lib.net.RequestListener;
import com.zenredex.lib.net.request.HttpRequest;
import com.zenredex.lib.net.response.HttpResponse;
import com.zhpan.bannerview.BannerViewPager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * One object serves several callback interfaces. The mode byte picks the branch where a method has
 * several, and target, payload and extra are cast to that branch's types, so the constructor
 * arguments must match the mode or the cast throws ClassCastException.
 */
public final class DispatchAdapter
        implements BannerViewPager.OnPageClickListener,
        RequestListener,
        Continuation,
        SynchronizationGuard.CriticalSection,
        CallbackToFutureAdapter.Resolver,
        com.tordenix.rum.capture.webview.instrumentation.b.a {

    public final byte mode;

    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Single-field profile update: target is the field key, payload the new value, extra the
     * listener. The bizUser argument is not kept.
     */
    public DispatchAdapter(BizUser bizUser, String key, Object value, BizUser.IRequestListener iRequestListener, byte mode) {
        this.mode = mode;
        this.target = key;
        this.payload = value;
        this.extra = iRequestListener;
    }

    /**
     * Mode is fixed at 5 so attachCompleter takes the DefaultSurfaceProcessor branch; extra is an
     * empty map that this path never reads.
     */
    public DispatchAdapter(DefaultSurfaceProcessor defaultSurfaceProcessor, DynamicRange dynamicRange) {
        this.mode = 5;
        this.target = defaultSurfaceProcessor;
        this.payload = dynamicRange;
        this.extra = Collections.emptyMap();
    }

    /**
     * Mode 6 has no case of its own in attachCompleter and falls to the default branch, which
     * expects a DualSurfaceProcessor.
     */
    public DispatchAdapter(DualSurfaceProcessor dualSurfaceProcessor, DynamicRange dynamicRange) {
        this.mode = 6;
        this.target = dualSurfaceProcessor;
        this.payload = dynamicRange;
        this.extra = Collections.emptyMap();
    }

    public DispatchAdapter(Object first, Object second, Object third, byte mode) {
        this.mode = mode;
        this.target = first;
        this.payload = second;
        this.extra = third;
    }

    /**
     * Modes 7, 8 and 9 select their own static call; every other mode takes the default branch,
     * which casts payload to String and extra to a geolocation callback.
     */
    @Override
    public void call_2() {
        switch (this.mode) {
            case 9:
                com.tordenix.rum.capture.webview.instrumentation.a.r((com.tordenix.rum.capture.webview.instrumentation.a) this.target, (WebView) this.payload, (String) this.extra);
                return;
            case 8:
                com.tordenix.rum.capture.webview.instrumentation.a.v((com.tordenix.rum.capture.webview.instrumentation.a) this.target, (View) this.payload, (WebChromeClient.CustomViewCallback) this.extra);
                return;
            case 7:
                com.tordenix.rum.capture.webview.instrumentation.a.x((com.tordenix.rum.capture.webview.instrumentation.a) this.target, (WebView) this.payload, (Bitmap) this.extra);
                return;
            default:
                com.tordenix.rum.capture.webview.instrumentation.a.w((com.tordenix.rum.capture.webview.instrumentation.a) this.target, (String) this.payload, (GeolocationPermissions.Callback) this.extra);
        }
    }

    // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver.attachCompleter

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Any mode other than 5, not just 6, is treated as the dual processor.
        switch (this.mode) {
            case 5:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.target;
                defaultSurfaceProcessor.d(new GlRendererInitTask(defaultSurfaceProcessor, (DynamicRange) this.payload, completer), new FailureHandler((byte) 13));
                // The returned string only labels the future; the completer itself is passed on to
                // the init task.
                return "Init GlRenderer";
            default:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) this.target;
                dualSurfaceProcessor.d(new GlRendererInitTask(dualSurfaceProcessor, (DynamicRange) this.payload, completer), new FailureHandler((byte) 13));
                return "Init GlRenderer";
        }
    }

    // com.google.android.gms.tasks.Continuation.then

    @Override
    public Object then(Task task) {
        // The mode is ignored here; the three fields must hold a completion source, a flag and a
        // cancellation source in that order.
        return CrashlyticsTasks.a((TaskCompletionSource) this.target, (AtomicBoolean) this.payload, (CancellationTokenSource) this.extra, task);
    }

    // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection

    @Override
    public Object execute() {
        // Ignores the mode. The event is written to the store before the upload job is scheduled,
        // both inside one critical section of the guard.
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.target;
        TransportContext transportContext = (TransportContext) this.payload;
        EventInternal eventInternal = (EventInternal) this.extra;
        Logger logger = DefaultScheduler.f;
        ((SQLiteEventStore) defaultScheduler.d).g(transportContext, eventInternal);
        ((JobInfoScheduler) defaultScheduler.a).a(transportContext, 1, false);
        return null;
    }

    // com.zenredex.lib.net.RequestListener.onResponse(com.zenredex.lib.net.request.HttpRequest, com.zenredex.lib.net.response.HttpResponse)

    @Override
    public void onResponse(HttpRequest httpRequest, HttpResponse httpResponse) {
        // Mode 1 saves gender and invite code together; every other mode is the single-field
        // update keyed by target.
        switch (this.mode) {
            case 1:
                String gender = (String) this.target;
                String invite = (String) this.payload;
                LoginProfileActivity$modifyUserInfo$listener$1 listener1 = (LoginProfileActivity$modifyUserInfo$listener$1) this.extra;
                // Local state changes only on HTTP 200 with non-null data and errno 0. A 200 with
                // a non-zero errno shows no toast here.
                if (httpResponse.code == 200 && httpResponse.data != null) {
                    BizInfo bizInfo = (BizInfo) httpResponse.data;
                    if (bizInfo.errno == 0) {
                        BizUtils.userGender = gender;
                        PreferenceHelper.putString("user_gender", gender);
                        PreferenceHelper.putString("inviteCode", invite);
                    }
                }
                else if (!TextUtils.isEmpty(httpResponse.message)) {
                    ToastUtils.showText(httpResponse.message);
                }
                // The listener is called in every outcome, after any local update.
                BizUser.handleResponse(httpRequest, httpResponse, listener1);
                break;
            default:
                String key = (String) this.target;
                BizUser.IRequestListener iRequestListener = (BizUser.IRequestListener) this.extra;
                if (httpResponse.code == 200 && httpResponse.data != null) {
                    BizInfo bizInfo = (BizInfo) httpResponse.data;
                    if (bizInfo.errno == 0) {
                        // Keys are compared one by one; an unknown key changes nothing but still
                        // reaches the listener.
                        if (TextUtils.equals("avatar", key)) {
                            BizUtils.setAvatar((String) payload);
                        }
                        if (TextUtils.equals("nickname", key)) {
                            BizUtils.setNickname((String) payload);
                        }
                        if (TextUtils.equals("birthday", key)) {
                            BizUtils.birthday = (String) payload;
                            PreferenceHelper.putString("birthday", BizUtils.birthday);
                        }
                        if (TextUtils.equals("signature", key)) {
                            BizUtils.signature = (String) payload;
                            PreferenceHelper.putString("signature", BizUtils.signature);
                        }
                        if (TextUtils.equals("gender", key)) {
                            BizUtils.userGender = (String) payload;
                            PreferenceHelper.putString("user_gender", BizUtils.userGender);
                        }
                        if (TextUtils.equals("verified", key)) {
                            Boolean verified = (Boolean) payload;
                            MyApplication myApplication = BizUtils.application;
                            // A null payload throws NullPointerException here, before anything is
                            // stored.
                            verified.getClass();
                            PreferenceHelper.putBoolean("verified", verified);
                        }
                    }
                } else if (!TextUtils.isEmpty(httpResponse.message)) {
                    ToastUtils.showText(httpResponse.message);
                }
                BizUser.handleResponse(httpRequest, httpResponse, iRequestListener);
                break;
        }
    }

    // com.zhpan.bannerview.BannerViewPager.OnPageClickListener.onPageClick(int)
    @Override
    public void onPageClick(int position) {
        // Ignores the mode; the fields must be the gift view, the banner list and the gift info.
        BizGiftView giftView = (BizGiftView) this.target;
        List data = (List) this.payload;
        BizGiftInfo giftInfo = (BizGiftInfo) this.extra;
        int defaultValue = BizGiftView.DEFAULT_VALUE;
        // A null giftInfo throws even when banner clicks are disabled.
        giftInfo.getClass();
        // While bannerClickEnabled is false a click has no effect: no listener call, no tracking.
        if (!giftView.bannerClickEnabled) {
            return;
        }
        BizGiftView.GiftPanelListener giftPanelListener = giftView.giftPanelListener;
        if (giftPanelListener != null) {
            giftPanelListener.onBannerClick();
        }
        // Anything other than a DispatchBuriedService counts as absent, and then no dispatch is
        // tracked.
        Object serviceObject = CommonUtils.navigateByPath("/app/service/dispatch");
        String gotoPath = null;
        DispatchBuriedService dispatchService;
        if (serviceObject instanceof DispatchBuriedService) {
            dispatchService = (DispatchBuriedService) serviceObject;
        } else {
            dispatchService = null;
        }
        // If no banner comes back, gotoPath stays null and is sent as an empty string.
        BizGiftBanner giftBanner = (BizGiftBanner) CollectionsKt.E(position, data);
        if (giftBanner != null) {
            gotoPath = giftBanner.getGoto();
        }
        if (dispatchService != null){
            dispatchService.trackDispatch(gotoPath == null ? "" : gotoPath);
                }
        // The click event is recorded even when no dispatch service was found.
        EventAgentWrapper.track("gift_banner_click", new Pair("gift_id", String.valueOf(giftInfo.giftid)));
    }

}
