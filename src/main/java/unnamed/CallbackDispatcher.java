package unnamed;

import android.app.Activity;
import android.media.Image;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.extensions.internal.compat.workaround.CaptureOutputSurfaceForCaptureProcessor;
import androidx.compose.runtime.MutableState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean;
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView;
import chat.bithouse.kachi.biz.im.BizIM;
import chat.bithouse.kachi.biz.im.BizIMSnapshotAct;
import chat.bithouse.kachi.biz.im.BizImGroupView;
import chat.bithouse.kachi.biz.user.BizUser;
import chat.bithouse.kachi.dynamic.DynamicDetailsActivity;
import chat.bithouse.kachi.dynamic.transition.DynamicMediaImageTransition;
import chat.bithouse.kachi.dynamic.vm.DynamicDetailsVM;
import chat.bithouse.kachi.lib.log.Zlog;
import chat.bithouse.kachi.lib.utils.ThreadUtils;
import chat.bithouse.kachi.room.rank.fragment.BaseRankListFragment;

import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.faceunity.ui.checkbox.CheckGroup;
import com.faceunity.ui.control.AnimojiControlView;
import com.faceunity.ui.control.BgSegGreenControlView;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.zenredex.lib.net.RequestListener;
import com.zenredex.lib.net.request.HttpRequest;
import com.zenredex.lib.net.response.HttpResponse;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.util.LogUtils;
import com.loper7.date_time_picker.controller.DateTimeController;
import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Adapter for many callback interfaces. Each instance serves one use: kind selects the branch
 * where several uses share an interface, and target is cast to that branch's receiver type. A kind
 * paired with a target of another type throws ClassCastException when the callback fires.
 */
public final class CallbackDispatcher implements ActivityResultCallback, CheckGroup.OnCheckedChangeListener, OnRefreshListener, PhotoViewAttacher.OnViewTapListener, BizIM.MessageLoadListener, RequestListener, CallbackToFutureAdapter.Resolver, ImageReaderProxy.OnImageAvailableListener, DaemonRequest.Callback, Deferred.DeferredHandler, Continuation, NumberPicker.OnValueChangeListener, ListenerSet.Event, ImageAnalysis.Analyzer, OnLoadMoreListener, PhotoBrowseView.PhotoBrowseHostCallback, Transformer {
    public final byte kind;
    public final Object target;

    /**
     * The event time is not kept; only obj and kind are stored.
     */
    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, Object obj, byte kind) {
        this(obj, kind);
    }

    /**
     * The time is not kept and kind is always 19, for which invoke leaves the listener untouched.
     */
    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, Object obj, long timeMs) {
        this(obj, (byte) 19);
    }

    public CallbackDispatcher(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Only mediaLoadData is kept, under kind 18, so invoke later copies its field a into the
     * listener.
     */
    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this((Object) mediaLoadData, (byte) 18);
    }

    /**
     * The function is read from the state when the result arrives, so whichever function is stored
     * at that moment runs.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ((Function1) ((MutableState) this.target).getValue()).invoke(obj);
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    @Override // chat.bithouse.kachi.biz.im.BizIM.MessageLoadListener
    public void onLoaded(ArrayList arrayList) {
        // The loaded list is handed on through ThreadUtils.post with kind 16 rather than applied
        // to the view on the calling thread.
        ThreadUtils.post(new DispatchRunnable((BizImGroupView) this.target, (ArrayList) arrayList, (byte) 16));
    }

    @Override
    public void c() {
        Activity activity = (BizIMSnapshotAct) this.target;
        int i = BizIMSnapshotAct.DEFAULT_INDEX;
        activity.finish();
    }

    @Override
    public void close() {
        ((DynamicMediaImageTransition) this.target).finishWithResult(false);
    }

    /**
     * Analyses one camera frame. A frame is decoded only when flag i is set, flag j is clear and
     * an analyzer exists. Every path still reaches close at the end.
     */
    @Override
    public void d(SettableImageProxy settableImageProxy) {
        DefaultCameraScan defaultCameraScan = (DefaultCameraScan) this.target;
        if (defaultCameraScan.i && !defaultCameraScan.j) {
            MultiFormatAnalyzer analyzer = defaultCameraScan.h;
            if (analyzer != null) {
                int orientation = defaultCameraScan.n;
                int format = settableImageProxy.b.getFormat();
                Result result = null;
                // 35 is ImageFormat.YUV_420_888
                if (format == 35) {
                    // Only plane 0, the luminance plane, is copied. get advances the buffer
                    // position, so the buffer is read once.
                    ByteBuffer buffer = settableImageProxy.b.k()[0].d();
                    int remaining = buffer.remaining();
                    byte[] data = new byte[remaining];
                    buffer.get(data);
                    int width = settableImageProxy.f;
                    int height = settableImageProxy.g;
                    if (orientation == 1) {
                        // Rotate the luminance plane by 90 degrees before decoding
                        byte[] rotated = new byte[remaining];
                        for (int y = 0; y < height; y++) {
                            for (int x = 0; x < width; x++) {
                                // Turns pixel (x, y) into row x, column height-1-y of an image
                                // height pixels wide. With width 4 and height 2, (0, 0) lands at
                                // index 1. The rotated image is height wide and width tall, which
                                // is why the dimensions swap below.
                                rotated[x * height + height - y - 1] = data[y * width + x];
                            }
                        }
                        // Decodes a centred square whose side is 80% of the shorter edge. For
                        // 640x480 rotated, size is 384, left (480-384)/2 = 48 and top (640-384)/2
                        // = 128.
                        int size = (int) (Math.min(height, width) * 0.8F);
                        int left = (height - size) / 2;
                        int top = (width - size) / 2;
                        try {
                            System.currentTimeMillis();
                            analyzer.b.c(analyzer.a);
                            result = analyzer.a(new PlanarYUVLuminanceSource(height, width, left, top, size, size, rotated));
                            if (result != null) {
                                System.currentTimeMillis();
                                LogUtils.a();
                            }
                        } catch (Exception e) {
                            // a failed decode leaves the result null
                        } finally {
                            // Runs after success or exception, so no decoder state carries into
                            // the next frame.
                            analyzer.b.reset();
                        }
                    } else {
                        // Same centred square without rotation. For 640x480, size is 384, left 128
                        // and top 48.
                        int size = (int) (Math.min(width, height) * 0.8F);
                        int left = (width - size) / 2;
                        int top = (height - size) / 2;
                        try {
                            System.currentTimeMillis();
                            analyzer.b.c(analyzer.a);
                            result = analyzer.a(new PlanarYUVLuminanceSource(width, height, left, top, size, size, data));
                            if (result != null) {
                                System.currentTimeMillis();
                                LogUtils.a();
                            }
                        } catch (Exception e) {
                            // a failed decode leaves the result null
                        } finally {
                            analyzer.b.reset();
                        }
                    }
                } else {
                    // Formats other than YUV_420_888 are only logged. The result stays null.
                    settableImageProxy.getFormat();
                    LogUtils.a();
                }
                // Passed on even when null, after a failed decode or an unsupported format.
                defaultCameraScan.k.m(result);
            }
        }
        // The frame must be closed on every path. ImageAnalysis delivers no further frames until
        // the current one is closed.
        settableImageProxy.close();
    }

    /**
     * The returned string only labels the future. Kind 8 completes it on the control's executor c.
     * Other kinds store the completer, replacing any holder already in the reference.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 8: {
                Camera2CameraControlImpl camera2CameraControlImpl = (Camera2CameraControlImpl) this.target;
                camera2CameraControlImpl.c.execute(new DispatchRunnable(camera2CameraControlImpl, completer, (byte) 18));
                return "updateSessionConfigAsync";
            }
            default:
                ((AtomicReference) this.target).set(new CompleterHolder(completer, (byte) 0));
                return "OnScreenFlashUiApplied";
        }
    }

    /**
     * Works under processor.a. While flag d is set, no image is acquired from the reader.
     */
    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        CaptureOutputSurfaceForCaptureProcessor processor = (CaptureOutputSurfaceForCaptureProcessor) this.target;
        synchronized (processor.a) {
            if (!processor.d) {
                ImageProxy imageProxy = imageReaderProxy.f();
                if (imageProxy != null) {
                    Image image = imageProxy.i0();
                    if (image != null) {
                        if (processor.g) {
                            long timestamp = processor.h;
                            // -1 means no override timestamp. The camera's own timestamp is kept
                            // then.
                            if (timestamp != -1L) {
                                image.setTimestamp(timestamp);
                            }
                        }
                        // The image passes to the processor and is not closed here.
                        processor.b.queueInputImage(image);
                    }
                }
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 15 needs a Runnable target. Every other kind needs a SuccessContinuation.
        switch (this.kind) {
            case 15:
                return CrashlyticsWorker.d((Runnable) this.target, task);
            default:
                return CrashlyticsWorker.e((SuccessContinuation) this.target, task);
        }
    }

    @Override
    public void h(RefreshLayout refreshLayout) {
        ((BaseRankListFragment) this.target).loadData();
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override
    public void i(SmartRefreshLayout smartRefreshLayout) {
        DynamicDetailsActivity dynamicDetailsActivity = (DynamicDetailsActivity) this.target;
        int i = DynamicDetailsActivity.DEFAULT_ID;
        DynamicDetailsVM detailsVM = dynamicDetailsActivity.getDetailsVM();
        String str = dynamicDetailsActivity.momentId;
        // A missing moment id becomes "". A missing bean or comment count becomes 0.
        if (str == null) {
            str = "";
        }
        DynamicBean dynamicBean = dynamicDetailsActivity.dynamicBean;
        Integer totalCommentNums = dynamicBean == null ? null : dynamicBean.getTotalCommentNums();
        detailsVM.loadMoreComments(totalCommentNums != null ? totalCommentNums.intValue() : 0, str);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Target type must match kind. Kind 19 does nothing, 28 delivers cues, and every unlisted
        // kind delivers metadata.
        switch (this.kind) {
            case 18: {
                MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) ((AnalyticsListener) obj);
                mediaMetricsListener.v = ((MediaLoadData) this.target).a;
                return;
            }
            case 19: {
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                return;
            }
            case 20: {
                DecoderCounters decoderCounters = (DecoderCounters) this.target;
                MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) ((AnalyticsListener) obj);
                // Adds to the running totals, so each event accumulates rather than replaces.
                mediaMetricsListener.x = decoderCounters.g + mediaMetricsListener.x;
                mediaMetricsListener.y = decoderCounters.e + mediaMetricsListener.y;
                return;
            }
            case 21: {
                PlaybackException playbackException = (PlaybackException) this.target;
                ((MediaMetricsListener) ((AnalyticsListener) obj)).n = playbackException;
                return;
            }
            case 28:
                ((Player.Listener) obj).onCues((CueGroup) this.target);
                return;
            default:
                ((Player.Listener) obj).onMetadata((Metadata) this.target);
                return;
        }
    }

    @Override // com.faceunity.ui.checkbox.CheckGroup.OnCheckedChangeListener
    public void j(CheckGroup checkGroup, int i) {
        // Kind 1 goes to the animoji view. Every other kind goes to the green-screen view.
        switch (this.kind) {
            case 1:
                AnimojiControlView.d((AnimojiControlView) this.target, i);
                return;
            default:
                BgSegGreenControlView.d((BgSegGreenControlView) this.target, i);
                return;
        }
    }

    @Override // com.zenredex.lib.net.RequestListener
    public void onResponse(HttpRequest httpRequest, HttpResponse httpResponse) {
        int i = httpResponse.code;
        Zlog.log("UID", "fastLogin ------->code = " + i);
        // Only code 200 with a body reaches login. Any other response is logged and dropped
        // without notice.
        if (i != 200 || httpResponse.body == null) {
            return;
        }
        ((BizUser) this.target).onLoginResult((BizInfo) httpResponse.body);
    }

    @Override // com.facebook.gamingservices.cloudgaming.DaemonRequest.Callback
    public void onCompleted(GraphResponse graphResponse) {
        // Kind 11 and 12 select choose and create. Any other kind is treated as switch.
        switch (this.kind) {
            case 11:
                ContextChooseDialog.a((ContextChooseDialog) this.target, graphResponse);
                return;
            case 12:
                ContextCreateDialog.b((ContextCreateDialog) this.target, graphResponse);
                return;
            default:
                ContextSwitchDialog.a((ContextSwitchDialog) this.target, graphResponse);
                return;
        }
    }

    @Override // com.loper7.date_time_picker.number_picker.NumberPicker.OnValueChangeListener
    public void onValueChange(NumberPicker numberPicker, int i, int i2) {
        DateTimeController.a((DateTimeController) this.target, numberPicker, i, i2);
    }
}
