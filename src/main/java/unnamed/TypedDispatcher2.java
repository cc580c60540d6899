package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.camera.core.ImageCapture;
import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.HeartRating;
import androidx.media3.common.Metadata;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BundleableUtil;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Function;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One object serves several callback interfaces. The byte type, fixed at construction, picks the
 * branch each callback takes, and values a switch does not list go to its default branch.
 */
public final class TypedDispatcher2 implements LibraryVersionComponent.VersionExtractor, Continuation, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, OnFailureListener, Bundleable.Creator, androidx.arch.core.util.Function, Function, Id3Decoder.FramePredicate {
    public final byte type;

    public TypedDispatcher2(byte b) {
        this.type = b;
    }

    /**
     * The extractor argument is not kept. This constructor only fixes type 21, which makes apply
     * return its argument cast to Track.
     */
    public TypedDispatcher2(FragmentedMp4Extractor extractor) {
        this.type = 21;
    }

    /**
     * These helpers always throw. The value is appended to the message with no separator, so "bad
     * size: " with 7 gives "bad size: 7".
     */
    public static void throwIllegalStateWithCode(int code, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(code).toString());
    }

    public static void throwFileNotFoundWithValue(Object value, String message) {
        // sneakyThrow lets the checked FileNotFoundException leave a method that declares no
        // throws clause.
        throw sneakyThrow(new FileNotFoundException(new StringBuilder(message).append(value).toString()));
    }

    public static void throwFacebookException(String message) {
        throw new FacebookException(message);
    }

    public static void throwIllegalArgumentConcat4(String message, Object part1, Object part2, Object part3, Object part4) {
        throw new IllegalArgumentException(new StringBuilder(message).append(part1).append(part2).append(part3).append(part4).toString());
    }

    public static void throwIllegalArgumentConcat5(String message, Object part1, Object part2, Object part3, Object part4, Object part5) {
        throw new IllegalArgumentException(new StringBuilder(message).append(part1).append(part2).append(part3).append(part4).append(part5).toString());
    }

    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalArgumentWithCode(int code, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(code).toString());
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIOException(String message) {
        throw sneakyThrow(new IOException(message));
    }

    public static void throwIllegalStateConcat4(String message, Object part1, Object part2, Object part3, Object part4) {
        throw new IllegalStateException(new StringBuilder(message).append(part1).append(part2).append(part3).append(part4).toString());
    }

    public static void throwIOExceptionWithCode(int code, String message) {
        throw sneakyThrow(new IOException(new StringBuilder(message).append(code).toString()));
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Type 21 casts the argument to Track. Any other type casts it to List and returns null.
        switch (this.type) {
            case 21:
                return (Track) obj;
            default:
                List list = (List) obj;
                ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
                return null;
        }
    }

    @Override // com.facebook.FacebookSdk.GraphRequestCreator
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        return FacebookSdk.e(accessToken, str, jSONObject, callback);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        Context context = (Context) obj;
        String str;
        // Only types 10, 11 and 12 pick their own FirebaseCommonRegistrar method. Every other
        // value uses a.
        switch (this.type) {
            case 10:
                str = FirebaseCommonRegistrar.c(context);
                break;
            case 11:
                str = FirebaseCommonRegistrar.b(context);
                break;
            case 12:
                str = FirebaseCommonRegistrar.d(context);
                break;
            default:
                str = FirebaseCommonRegistrar.a(context);
                break;
        }
        return str;
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i2, int i3, int i4, int i5, int i6) {
        // Always false, so no ID3 frame is accepted.
        return false;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        FirebaseCrashlytics.a(exc);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Type 7 goes to d. Every other type goes to c with the same task.
        switch (this.type) {
            case 7:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z) {
        // Types 2 to 5 each reach their own FacebookSdk method, and all other types reach h. The
        // flag is passed on unchanged.
        switch (this.type) {
            case 2:
                FacebookSdk.b(z);
                return;
            case 3:
                FacebookSdk.f(z);
                return;
            case 4:
                FacebookSdk.g(z);
                return;
            case 5:
                FacebookSdk.c(z);
                return;
            default:
                FacebookSdk.h(z);
                return;
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 16:
                Format format = Format.Y;
                Format.Builder builder = new Format.Builder();
                // The class loader is set before any read so that the Parcelable entries, Metadata
                // and DrmInitData, can be unmarshalled.
                if (bundle != null) {
                    ClassLoader classLoader = BundleableUtil.class.getClassLoader();
                    int ignored = Util.a;
                    bundle.setClassLoader(classLoader);
                }
                // Each missing key falls back to the matching field of Format.Y, so a partial
                // bundle yields default values instead of nulls.
                String string = bundle.getString(Format.Z);
                builder.a = string == null ? format.a : string;
                string = bundle.getString(Format.a0);
                builder.b = string == null ? format.b : string;
                string = bundle.getString(Format.b0);
                builder.c = string == null ? format.c : string;
                builder.d = bundle.getInt(Format.c0, format.d);
                builder.e = bundle.getInt(Format.d0, format.e);
                builder.f = bundle.getInt(Format.e0, format.f);
                builder.g = bundle.getInt(Format.f0, format.g);
                string = bundle.getString(Format.g0);
                builder.h = string == null ? format.i : string;
                Metadata metadata = (Metadata) bundle.getParcelable(Format.h0);
                builder.i = metadata == null ? format.j : metadata;
                string = bundle.getString(Format.i0);
                builder.j = string == null ? format.k : string;
                string = bundle.getString(Format.j0);
                builder.k = string == null ? format.l : string;
                builder.l = bundle.getInt(Format.k0, format.m);
                ArrayList arrayList = new ArrayList();
                // Initialization data is stored as one byte array per key, with the index as a
                // base-36 suffix: "_0" to "_9", then "_a" to "_z", then "_10" for index 36.
                // Reading stops at the first missing index, so a gap drops every later entry.
                for (int i2 = 0; bundle.getByteArray(Format.l0 + "_" + Integer.toString(i2, 36)) != null; i2++) {
                    arrayList.add(bundle.getByteArray(Format.l0 + "_" + Integer.toString(i2, 36)));
                }
                builder.m = arrayList;
                // DrmInitData and the byte array under t0 have no Format.Y fallback, so an absent
                // key leaves them null.
                builder.n = (DrmInitData) bundle.getParcelable(Format.m0);
                builder.o = bundle.getLong(Format.n0, format.p);
                builder.p = bundle.getInt(Format.o0, format.q);
                builder.q = bundle.getInt(Format.p0, format.r);
                builder.r = bundle.getFloat(Format.q0, format.x);
                builder.s = bundle.getInt(Format.r0, format.y);
                builder.t = bundle.getFloat(Format.s0, format.J);
                builder.u = bundle.getByteArray(Format.t0);
                builder.v = bundle.getInt(Format.u0, format.L);
                Bundle bundle2 = bundle.getBundle(Format.v0);
                // ColorInfo is decoded only when its nested bundle is present. Otherwise builder.w
                // keeps whatever value the builder already had.
                if (bundle2 != null) {
                    builder.w = (ColorInfo) ColorInfo.CREATOR.fromBundle(bundle2);
                }
                builder.x = bundle.getInt(Format.w0, format.N);
                builder.y = bundle.getInt(Format.x0, format.O);
                builder.z = bundle.getInt(Format.y0, format.P);
                builder.A = bundle.getInt(Format.z0, format.Q);
                builder.B = bundle.getInt(Format.A0, format.R);
                builder.C = bundle.getInt(Format.B0, format.S);
                builder.E = bundle.getInt(Format.D0, format.U);
                builder.F = bundle.getInt(Format.E0, format.V);
                builder.G = bundle.getInt(Format.C0, format.W);
                return new Format(builder);
            default:
                String str = HeartRating.e;
                // The stored rating type must be 0. A missing key reads as -1, so it does not pass
                // the check either.
                Assertions.a(bundle.getInt(Rating.a, -1) == 0);
                // Without the rated flag the no-argument HeartRating is returned, and the heart
                // value under f is not read.
                if (bundle.getBoolean(HeartRating.e, false)) {
                    return new HeartRating(bundle.getBoolean(HeartRating.f, false));
                }
                return new HeartRating();
        }
    }

    /** Throws the given throwable unchanged, even when it is a checked exception. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
