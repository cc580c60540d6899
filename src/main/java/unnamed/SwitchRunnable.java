package unnamed;

import android.hardware.camera2.CameraDevice;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import chat.bithouse.kachi.biz.base.AudioRecorder;
import chat.bithouse.kachi.biz.base.AudioRecorder$startTime$1;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.gift.BizGiftView;
import chat.bithouse.kachi.databinding.CodeInputLayoutBinding;
import chat.bithouse.kachi.widget.CodeInputView;

import com.tordenix.rum.android.sdk.AlibabaCloudRum;
import com.tordenix.rum.capture.anr.CaptureANRService;
import com.midazo.faceunity.beauty.FUDiskFaceBeautyUtils;
import com.midazo.faceunity.utils.APIReporter;
import com.midazo.ui.BizFaceUnityBeautyActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.login.DeviceAuthDialog;
import com.google.common.util.concurrent.ListenableFuture;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.config.CameraConfig;
import com.king.zxing.util.LogUtils;
import com.tencent.qgame.animplayer.AnimSurfaceView;
import com.tencent.qgame.animplayer.CompositeVapPlayer$createListener$1;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.zhpan.bannerview.BannerViewPager;

import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of many small tasks chosen by a type tag fixed at construction. The tag decides how
 * target is cast, so a tag paired with a target of another class fails with ClassCastException
 * only when run.
 */
public final class SwitchRunnable implements Runnable {
    public final byte type;
    public final Object target;

    public SwitchRunnable(Object target, byte lambda) {
        this.type = lambda;
        this.target = target;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Object target = this.target;
        // Tags with no case of their own, including any value above 28, fall through to the
        // DeviceAuthDialog branch.
        switch (type) {
            case 0:
                APIReporter.runReport((APIReporter) target);
                return;
            case 1:
                ((CountDownLatch) target).countDown();
                return;
            case 2:
                AlibabaCloudRum.c.a((AlibabaCloudRum.c) target);
                return;
            case 3:
                AndroidComposeView androidComposeView = (AndroidComposeView) target;
                androidComposeView.F0 = false;
                MotionEvent motionEvent = androidComposeView.z0;
                // getClass() is used as a null check: a null stored event throws
                // NullPointerException here.
                motionEvent.getClass();
                // Only a masked action of 10 (ACTION_HOVER_EXIT) is accepted; any other stored
                // event raises an illegal-state error instead of being dispatched.
                if (motionEvent.getActionMasked() == 10) {
                    androidComposeView.C(motionEvent);
                    return;
                } else {
                    Errors.illegalState("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            case 4:
                AnimSurfaceView.c((AnimSurfaceView) target);
                return;
            case 5:
                AppEventQueue.c((FlushReason) target);
                return;
            case 6:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) target);
                return;
            case 7:
                AudioRecorder audioRecorder = (AudioRecorder) target;
                audioRecorder.getClass();
                AtomicBoolean atomicBoolean = audioRecorder.isRecording;
                // The flag is raised before any setup, so the catch block must lower it again on
                // every failure path.
                atomicBoolean.set(true);
                audioRecorder.mediaRecorder = new MediaRecorder();
                try {
                    Object systemService = BizUtils.appContext.getSystemService("audio");
                    systemService.getClass();
                    AudioManager audioManager = (AudioManager) systemService;
                    // Focus is requested only when music is already playing: stream 3 is
                    // STREAM_MUSIC and 2 is AUDIOFOCUS_GAIN_TRANSIENT. The flag records that a
                    // request was made.
                    if (audioManager.isMusicActive()) {
                        audioManager.requestAudioFocus(null, 3, 2);
                        audioRecorder.audioFocusRequested = true;
                    }
                    audioRecorder.prepareOutputFile();
                    // MediaRecorder enforces this order: source, then output format, then encoder
                    // settings and output file, then prepare, then start. Calling a step out of
                    // order throws IllegalStateException, which the catch below handles.
                    MediaRecorder mediaRecorder = audioRecorder.mediaRecorder;
                    if (mediaRecorder != null) {
                        // 1 is the microphone source, format 2 is MPEG-4 and encoder 3 is AAC.
                        mediaRecorder.setAudioSource(1);
                    }
                    MediaRecorder mediaRecorder2 = audioRecorder.mediaRecorder;
                    if (mediaRecorder2 != null) {
                        mediaRecorder2.setOutputFormat(2);
                    }
                    MediaRecorder mediaRecorder3 = audioRecorder.mediaRecorder;
                    if (mediaRecorder3 != null) {
                        mediaRecorder3.setAudioSamplingRate(44100);
                    }
                    MediaRecorder mediaRecorder4 = audioRecorder.mediaRecorder;
                    if (mediaRecorder4 != null) {
                        mediaRecorder4.setAudioEncoder(3);
                    }
                    MediaRecorder mediaRecorder5 = audioRecorder.mediaRecorder;
                    if (mediaRecorder5 != null) {
                        // At 64000 bits per second, one second of audio is about 8 KB, so a 60 s
                        // clip is about 480 KB.
                        mediaRecorder5.setAudioEncodingBitRate(64000);
                    }
                    MediaRecorder mediaRecorder6 = audioRecorder.mediaRecorder;
                    if (mediaRecorder6 != null) {
                        mediaRecorder6.setOutputFile(audioRecorder.outputPath);
                    }
                    MediaRecorder mediaRecorder7 = audioRecorder.mediaRecorder;
                    if (mediaRecorder7 != null) {
                        mediaRecorder7.prepare();
                    }
                    MediaRecorder mediaRecorder8 = audioRecorder.mediaRecorder;
                    if (mediaRecorder8 != null) {
                        mediaRecorder8.start();
                    }
                    // uptimeMillis does not advance while the device is in deep sleep.
                    audioRecorder.startTime = SystemClock.uptimeMillis();
                    // The task and timer are created only once. A second start reuses them, and
                    // the period below is not restarted.
                    if (audioRecorder.startTimeTask == null) {
                        audioRecorder.startTimeTask = new AudioRecorder$startTime$1(audioRecorder);
                    }
                    if (audioRecorder.timer == null) {
                        audioRecorder.timer = new Timer();
                        // First run is immediate, then every 500 ms.
                        audioRecorder.timer.schedule(audioRecorder.startTimeTask, 0L, 500L);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    audioRecorder.outputPath = null;
                    atomicBoolean.set(false);
                    audioRecorder.duration = 0L;
                    audioRecorder.handler.sendEmptyMessage(103);
                    return;
                }
            case 8:
                BannerViewPager bannerViewPager = (BannerViewPager) target;
                int i = BannerViewPager.o;
                bannerViewPager.d();
                return;
            case 9:
                BaseLoadMoreModule.a((BaseLoadMoreModule) target);
                return;
            case 10:
                BizFaceUnityBeautyActivity bizFaceUnityBeautyActivity = (BizFaceUnityBeautyActivity) target;
                int i2 = BizFaceUnityBeautyActivity.defaultValue;
                // The control view is touched only when no saved beauty data loads; existing data
                // leaves it as is.
                if (FUDiskFaceBeautyUtils.loadFaceBeautyData() == null) {
                    bizFaceUnityBeautyActivity.getBinding().controlView.m();
                    return;
                }
                return;
            case 11:
                BizGiftView bizGiftView = (BizGiftView) target;
                int i3 = BizGiftView.defaultValue;
                // The next gift plays only while the view is active and idle; otherwise this run
                // does nothing.
                if (bizGiftView.isActive && !bizGiftView.isBusy) {
                    bizGiftView.prepareNext();
                    bizGiftView.playNext();
                    return;
                }
                return;
            case 12:
                Camera2CameraControl camera2CameraControl = (Camera2CameraControl) target;
                CallbackToFutureAdapter.Completer completer = camera2CameraControl.g;
                // The pending completer gets null once and the field is cleared, so a repeated run
                // is a no-op.
                if (completer != null) {
                    completer.a(null);
                    camera2CameraControl.g = null;
                    return;
                }
                return;
            case 13:
                ((CameraDevice) target).close();
                return;
            case 14:
                ((ImageCapture.ScreenFlash) target).clear();
                return;
            case 15:
                ((CameraStateRegistry.OnOpenAvailableListener) target).a();
                return;
            case 16:
                ((CameraStateRegistry.OnConfigureAvailableListener) target).a();
                return;
            case 17:
                CancellationTokenSource.a((CancellationTokenSource) target);
                return;
            case 18:
                ((CaptureANRService) target).a();
                return;
            case 19:
                CodeInputLayoutBinding codeInputLayoutBinding = (CodeInputLayoutBinding) target;
                int i4 = CodeInputView.DEFAULT;
                codeInputLayoutBinding.getClass();
                KeyboardUtils.b(codeInputLayoutBinding.etInputCode);
                return;
            case 20:
                CodelessMatcher.a((CodelessMatcher) target);
                return;
            case 21:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 22:
                ComponentDialog.a((ComponentDialog) target);
                return;
            case 23:
                CompositeVapPlayer$createListener$1.b((IAnimListener) target);
                return;
            case 24:
                DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) target;
                defaultAnalyticsCollector.N(defaultAnalyticsCollector.G(), 1028, new TypedDispatcher((byte) 17));
                defaultAnalyticsCollector.f.d();
                return;
            case 25:
                DefaultCameraScan defaultCameraScan = (DefaultCameraScan) target;
                defaultCameraScan.getClass();
                try {
                    CameraConfig cameraConfig = defaultCameraScan.g;
                    Preview.Builder builder = new Preview.Builder();
                    cameraConfig.getClass();
                    Preview preview = builder.c();
                    CameraConfig cameraConfig2 = defaultCameraScan.g;
                    CameraSelector.Builder builder2 = new CameraSelector.Builder();
                    cameraConfig2.getClass();
                    // The selector and preview come from fresh builders; the config object is only
                    // checked for null.
                    CameraSelector cameraSelector = new CameraSelector(builder2.a);
                    preview.C(defaultCameraScan.d.getSurfaceProvider());
                    CameraConfig cameraConfig3 = defaultCameraScan.g;
                    ImageAnalysis.Builder builder3 = new ImageAnalysis.Builder();
                    MutableOptionsBundle optionsBundle = builder3.a;
                    optionsBundle.w(ImageAnalysisConfig.H, 0);
                    cameraConfig3.getClass();
                    ImageAnalysisConfig imageAnalysisConfig = new ImageAnalysisConfig(OptionsBundle.s(optionsBundle));
                    ImageOutputConfig.k(imageAnalysisConfig);
                    ImageAnalysis imageAnalysis = new ImageAnalysis(imageAnalysisConfig);
                    // Each run creates a new single-thread executor for the analyzer.
                    imageAnalysis.D(Executors.newSingleThreadExecutor(), new CallbackDispatcher(defaultCameraScan, (byte) 23));
                    // A non-null f means an earlier binding exists, so the provider is called
                    // before binding again.
                    if (defaultCameraScan.f != null) {
                        ((ProcessCameraProvider) defaultCameraScan.e.get()).f();
                    }
                    defaultCameraScan.f = ((ProcessCameraProvider) defaultCameraScan.e.get()).a(defaultCameraScan.c, cameraSelector, preview, imageAnalysis);
                    return;
                } catch (Exception e2) {
                    LogUtils.a();
                    Log.getStackTraceString(e2);
                    return;
                }
            case 26:
                ((SurfaceOutput) target).close();
                return;
            case 27:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) target;
                // The flag is set before c() runs, so c() already sees it.
                defaultSurfaceProcessor.j = true;
                defaultSurfaceProcessor.c();
                return;
            case 28:
                ((ListenableFuture) target).cancel(true);
                return;
            default:
                DeviceAuthDialog.A((DeviceAuthDialog) target);
                return;
        }
    }
}
