package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.text.Layout;
import android.view.Surface;

import androidx.arch.core.util.Function;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;

import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;
import chat.bithouse.kachi.phrases.CommentPhrasesActivity;

import com.adjust.sdk.Adjust;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.Ordering;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.king.zxing.DefaultCameraScan;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class TypedDispatcher implements Function, Preview.SurfaceProvider, Bundleable.Creator, DoubleFunction,
        PhotoBrowseView.LoadingBitmapCallback, ComponentRegistrarProcessor, com.google.common.base.Function,
        Transformer, ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DrmSessionManager.DrmSessionReference,
        MainPagerSlidingTabStrip.OnTabClickListener, OnCompleteListener {
    public final byte kind;
    public TypedDispatcher(byte type) {
        this.kind = type;
    }

    public TypedDispatcher(DefaultCameraScan defaultCameraScan) {
        this.kind = (byte) 20;
    }

    public TypedDispatcher(AnalyticsListener.EventTime eventTime, int value) {
        this.kind = (byte) 18;
    }

    public static void throwIllegalArgument(int ch, String str, Object obj) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append((char) ch);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwIllegalStateWithPair(Object obj, String str, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalStateWithThree(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwJsonSyntax(StringBuilder sb, Object value, Throwable th) {
        sb.append(value);
        throw new JsonSyntaxException(sb.toString(), th);
    }

    public static void throwJsonIo(Object th, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append((Object) th.toString());
        throw new JsonIOException(sb.toString());
    }

    public static void throwIllegalStateOf(Object first, String str, Object second) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString());
    }


    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        byte type = this.kind;
        Constructor<? extends Extractor> constructor = null;
        switch (type) {
            case 21:
                int[] extractorValues = DefaultExtractorsFactory.b;
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                }
                break;
            default:
                int[] defaultExtractorValues = DefaultExtractorsFactory.b;
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
        return constructor;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                TotalCaptureResult captureResult = (TotalCaptureResult) obj;
                return null;
            case 1:
                return ((List) obj).contains(Boolean.TRUE);
            case 2:
                TotalCaptureResult otherCaptureResult = (TotalCaptureResult) obj;
                return Boolean.FALSE;
            case 14:
                CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
                Ordering<CuesWithTiming> ordering = CuesWithTimingSubtitle.c;
                long time = cuesWithTiming.b;
                return Long.valueOf(time == -9223372036854775807L ? 0L : time);
            case 15:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                return new DefaultAnalyticsCollector((Clock) obj);
        }
    }

    @Override
    public Bitmap getLoadingBitmap() {
        int placeholder = CommentPhrasesActivity.PLACEHOLDER;
        return null;
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public void onSurfaceRequested(SurfaceRequest request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.a(surface, CameraXExecutors.a(), new SurfaceReleaseConsumer(surface, surfaceTexture, (byte) 0));
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 4:
                Object obj = ColorInfo.h;
                int firstValue = bundle.getInt(ColorInfo.i, -1);
                int secondValue = bundle.getInt(ColorInfo.j, -1);
                int thirdValue = bundle.getInt(ColorInfo.k, -1);
                byte[] byteArray = bundle.getByteArray(ColorInfo.l);
                int fourthValue = bundle.getInt(ColorInfo.m, -1);
                int fifthValue = bundle.getInt(ColorInfo.n, -1);
                return new ColorInfo(firstValue, secondValue, thirdValue, fourthValue, fifthValue, byteArray);
            default:
                Cue.Builder builder = new Cue.Builder();
                CharSequence charSequence = bundle.getCharSequence(Cue.r);
                if (charSequence != null) {
                    builder.a = charSequence;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.x);
                if (alignment != null) {
                    builder.c = alignment;
                }
                Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(Cue.y);
                if (secondAlignment != null) {
                    builder.d = secondAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.J);
                if (bitmap != null) {
                    builder.b = bitmap;
                }
                String pairFloatKey = Cue.K;
                if (bundle.containsKey(pairFloatKey)) {
                    String pairIntKey = Cue.L;
                    if (bundle.containsKey(pairIntKey)) {
                        float pairFloat = bundle.getFloat(pairFloatKey);
                        int pairInt = bundle.getInt(pairIntKey);
                        builder.e = pairFloat;
                        builder.f = pairInt;
                    }
                }
                String intKey = Cue.M;
                if (bundle.containsKey(intKey)) {
                    builder.g = bundle.getInt(intKey);
                }
                String floatKey = Cue.N;
                if (bundle.containsKey(floatKey)) {
                    builder.h = bundle.getFloat(floatKey);
                }
                String secondIntKey = Cue.O;
                if (bundle.containsKey(secondIntKey)) {
                    builder.i = bundle.getInt(secondIntKey);
                }
                String secondPairFloatKey = Cue.Q;
                if (bundle.containsKey(secondPairFloatKey)) {
                    String secondPairIntKey = Cue.P;
                    if (bundle.containsKey(secondPairIntKey)) {
                        float secondPairFloat = bundle.getFloat(secondPairFloatKey);
                        int secondPairInt = bundle.getInt(secondPairIntKey);
                        builder.k = secondPairFloat;
                        builder.j = secondPairInt;
                    }
                }
                String secondFloatKey = Cue.R;
                if (bundle.containsKey(secondFloatKey)) {
                    builder.l = bundle.getFloat(secondFloatKey);
                }
                String thirdFloatKey = Cue.S;
                if (bundle.containsKey(thirdFloatKey)) {
                    builder.m = bundle.getFloat(thirdFloatKey);
                }
                String flaggedIntKey = Cue.T;
                if (bundle.containsKey(flaggedIntKey)) {
                    builder.o = bundle.getInt(flaggedIntKey);
                    builder.n = true;
                }
                if (!bundle.getBoolean(Cue.U, false)) {
                    builder.n = false;
                }
                String thirdIntKey = Cue.V;
                if (bundle.containsKey(thirdIntKey)) {
                    builder.p = bundle.getInt(thirdIntKey);
                }
                String fourthFloatKey = Cue.W;
                if (bundle.containsKey(fourthFloatKey)) {
                    builder.q = bundle.getFloat(fourthFloatKey);
                }
                return builder.a();
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double x) {
        switch (this.kind) {
            case 5:
                float[] colorSpaceValues = ColorSpaces.a;
                double absValue = x < 0.0d ? -x : x;
                return Math.copySign(absValue >= 0.0031308049535603718d ? (Math.pow(absValue, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : absValue / 0.07739938080495357d, x);
            default:
                float[] defaultColorSpaceValues = ColorSpaces.a;
                double absInput = x < 0.0d ? -x : x;
                return Math.copySign(absInput >= 0.04045d ? Math.pow(0.9478672985781991d * absInput + 0.05213270142180095d, 2.4d) : absInput * 0.07739938080495357d, x);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 17:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                break;
            case 18:
                AnalyticsListener otherAnalyticsListener = (AnalyticsListener) obj;
                break;
            default:
                ((Player.Listener) obj).s();
                break;
        }
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        task.getClass();
        if (task.p()) {
            Adjust.addGlobalCallbackParameter("app_instance_id", (String) task.l());
        }
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

}
