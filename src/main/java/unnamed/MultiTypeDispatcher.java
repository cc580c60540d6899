/*
 * Packs several unrelated callback implementations into one class, with the byte kind fixed at
 * construction choosing the branch that each callback method takes. onCompleted forwards its flag
 * to one of three InstrumentManager methods. apply either serialises a
 * MessagingClientEventExtension or returns a Track as given. fromBundle rebuilds one of eight
 * media3 value types from a Bundle, filling absent keys with defaults and handing nested bundles
 * to other creators, while evaluate and onActivityResult never read kind. The static helpers build
 * a message by concatenation and throw.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Rating;
import androidx.media3.common.StreamKey;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BundleableUtil;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import chat.bithouse.kachi.biz.h5.BizH5Listener;
import chat.bithouse.kachi.biz.im.BizIMListener;

import com.facebook.CallbackManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.Transformer;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class MultiTypeDispatcher implements FeatureManager.Callback, ActivityResultCallback, Bundleable.Creator, Id3Decoder.FramePredicate, Function, BizIMListener, Transformer, BizH5Listener {
    // Selects which of the implemented callbacks this instance stands for.
    public final byte kind;

    /**
     * Nothing checks the value, and a kind that a method does not test falls to that method's
     * default branch. For example, 7 makes onCompleted call InstrumentManager.c, apply return its
     * argument, and fromBundle build MediaMetadata.
     */
    public MultiTypeDispatcher(byte b2) {
        this.kind = b2;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z) {
        // Kinds 0 and 1 each select their own method; every other kind, including those used by
        // fromBundle and apply, ends in the third.
        switch (this.kind) {
            case 0:
                InstrumentManager.a(z);
                return;
            case 1:
                InstrumentManager.b(z);
                return;
            default:
                InstrumentManager.c(z);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The argument is cast without a check, so anything other than
        // CallbackManager.ActivityResultParameters throws ClassCastException; kind plays no part
        // here.
        LoginButton.c((CallbackManager.ActivityResultParameters) obj);
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        // Only kind 24 serialises its argument to a byte array. Every other kind casts the
        // argument to Track and returns that same object, so a non-Track argument throws
        // ClassCastException.
        switch (this.kind) {
            case 24:
                return ((MessagingClientEventExtension) obj).toByteArray();
            default:
                Track track = (Track) obj;
                int x = Mp4Extractor.x;
                return track;
        }
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int version, int c0, int c1, int c2, int c3) {
        if (c0 == 67 && c1 == 79 && c2 == 77) {
            if (c3 == 77 || version == 2) {
                return true;
            }
            return false;
        } else if (c0 != 77 || c1 != 76 || c2 != 76) {
            return false;
        } else {
            if (c3 == 84 || version == 2) {
                return true;
            }
            return false;
        }
    }

    // Shared throw helpers.
    public static void throwIllegalState() {
        // Takes no message. Like every helper below, it never returns normally, so a call can mark
        // the end of a branch.
        throw new IllegalStateException();
    }

    /**
     * The message is prefix, first, middle and second, then a closing parenthesis. For example,
     * prefix "index (", first 5, middle ", " and second 3 give "index (5, 3)".
     */
    public static void throwIndexOutOfBounds(int first, int second, Object middle, String prefix) {
        throw new IndexOutOfBoundsException(prefix + first + middle + second + ')');
    }

    /**
     * Appends value to the caller's builder before throwing, so the builder passed in is changed.
     * The message is whatever the caller had written plus the number.
     */
    public static void throwIllegalArgument(int value, StringBuilder sb) {
        sb.append(value);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The message is str followed by String.valueOf(obj), so a null obj ends the message with the
     * text null.
     */
    public static void throwIllegalStateWith(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    /**
     * Concatenates str, obj and other in that order; for example, "bad ", 3 and "!" give "bad 3!".
     */
    public static void throwAssertionError(Object obj, String str, Object other) {
        String message = new StringBuilder(str).append(obj).append(other).toString();
        throw new AssertionError(message);
    }

    /**
     * Like throwIllegalArgument, this writes into the given builder first and then throws with its
     * full content.
     */
    public static void throwIllegalStateFrom(Object obj, StringBuilder sb) {
        sb.append(obj);
        String message = sb.toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalStateOf(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Has the same message shape as throwIllegalStateOf but raises the Kotlin reflection error
     * type; throwReflectionErrorOf below has the same effect.
     */
    public static void throwReflectionError(Object obj, String str) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new KotlinReflectionInternalError(message);
    }

    public static void throwReflectionErrorOf(Object obj, String str) {
        throw new KotlinReflectionInternalError(new StringBuilder(str).append(obj).toString());
    }

    public static void throwAssertionErrorOf(Object obj, String str) {
        throw new AssertionError(new StringBuilder(str).append(obj).toString());
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        MediaItem.LiveConfiguration liveConfig;
        MediaItem.ClippingProperties clippingProperties;
        MediaItem.RequestMetadata requestMetadata;
        MediaItem.DrmConfiguration drmConfiguration;
        MediaItem.LocalConfiguration localConfiguration;
        byte[] drmKeyBytes;
        MediaMetadata mediaMetadata;
        byte[] bytesCopy;
        ImmutableList streamKeys;
        ImmutableList subtitleList;
        ImmutableMap stringMap;
        // kind picks the target type: 15 MediaItem, 16 AdsConfiguration, 17 ClippingProperties, 18
        // DrmConfiguration, 19 LiveConfiguration, 20 LocalConfiguration, 21 RequestMetadata, 22
        // SubtitleConfiguration, and any other value MediaMetadata.
        int kind = this.kind;
        // Starts null and stays null unless kind 20 finds an ads bundle; it is declared here
        // because that branch passes it on as it is.
        MediaItem.AdsConfiguration adsConfiguration = null;
        if (kind == 15) {
            String idValue = bundle.getString(MediaItem.h, "");
            // getClass acts as a null check and throws NullPointerException on a null id before
            // any other key is read.
            idValue.getClass();
            Bundle liveBundle = bundle.getBundle(MediaItem.i);
            // Each nested part falls back to a shared default instance when its bundle is absent,
            // except the local configuration, which becomes null. So a bundle holding only the id
            // yields an item with default live, metadata, clipping and request parts and no local
            // configuration.
            if (liveBundle == null) {
                liveConfig = MediaItem.LiveConfiguration.f;
            } else {
                liveConfig = (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.l.fromBundle(liveBundle);
            }
            Bundle metadataBundle = bundle.getBundle(MediaItem.j);
            if (metadataBundle == null) {
                mediaMetadata = MediaMetadata.X;
            } else {
                mediaMetadata = (MediaMetadata) MediaMetadata.F0.fromBundle(metadataBundle);
            }
            Bundle clippingBundle = bundle.getBundle(MediaItem.k);
            if (clippingBundle == null) {
                clippingProperties = MediaItem.ClippingProperties.m;
            } else {
                clippingProperties = (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.l.fromBundle(clippingBundle);
            }
            Bundle requestBundle = bundle.getBundle(MediaItem.l);
            if (requestBundle == null) {
                requestMetadata = MediaItem.RequestMetadata.c;
            } else {
                requestMetadata = (MediaItem.RequestMetadata) MediaItem.RequestMetadata.g.fromBundle(requestBundle);
            }
            Bundle localBundle = bundle.getBundle(MediaItem.m);
            if (localBundle == null) {
                localConfiguration = null;
            } else {
                localConfiguration = (MediaItem.LocalConfiguration) MediaItem.LocalConfiguration.q.fromBundle(localBundle);
            }
            return new MediaItem(idValue, clippingProperties, localConfiguration, liveConfig, mediaMetadata, requestMetadata);
        } else if (kind == 16) {
            // getParcelable gives null for a missing key, and the following getClass then throws
            // NullPointerException, so the ads URI is required.
            Uri parcelable = (Uri) bundle.getParcelable(MediaItem.AdsConfiguration.b);
            parcelable.getClass();
            MediaItem.AdsConfiguration.Builder builder = new MediaItem.AdsConfiguration.Builder();
            builder.a = parcelable;
            return new MediaItem.AdsConfiguration(builder);
        } else if (kind == 17) {
            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
            MediaItem.ClippingConfiguration clippingConfiguration = MediaItem.ClippingConfiguration.f;
            // Both positions fall back to the fields of the shared default clipping instance when
            // their keys are absent.
            long start = bundle.getLong(MediaItem.ClippingConfiguration.g, clippingConfiguration.a);
            // The condition handed on is false for a negative start such as -1, and true for 0 or
            // 1500.
            Assertions.a(start >= 0);
            clippingBuilder.a = start;
            long end = bundle.getLong(MediaItem.ClippingConfiguration.h, clippingConfiguration.b);
            // The end may be Long.MIN_VALUE or any value of zero or more; a negative end such as
            // -5 sets valid to false.
            boolean valid = true;
            if (!(end == Long.MIN_VALUE || end >= 0)) {
                valid = false;
            }
            Assertions.a(valid);
            clippingBuilder.b = end;
            // The three flags likewise fall back to the default instance when their keys are
            // missing.
            clippingBuilder.c = bundle.getBoolean(MediaItem.ClippingConfiguration.i, clippingConfiguration.c);
            clippingBuilder.d = bundle.getBoolean(MediaItem.ClippingConfiguration.j, clippingConfiguration.d);
            clippingBuilder.e = bundle.getBoolean(MediaItem.ClippingConfiguration.k, clippingConfiguration.e);
            return new MediaItem.ClippingProperties(clippingBuilder);
        } else if (kind != 18) {
            if (kind != 19) {
                if (kind == 20) {
                    // The DRM and ads parts are optional: an absent bundle leaves each of them
                    // null.
                    Bundle drmBundle = bundle.getBundle(MediaItem.LocalConfiguration.k);
                    if (drmBundle == null) {
                        drmConfiguration = null;
                    } else {
                        drmConfiguration = (MediaItem.DrmConfiguration) MediaItem.DrmConfiguration.q.fromBundle(drmBundle);
                    }
                    Bundle adsBundle = bundle.getBundle(MediaItem.LocalConfiguration.l);
                    if (adsBundle != null) {
                        adsConfiguration = (MediaItem.AdsConfiguration) MediaItem.AdsConfiguration.c.fromBundle(adsBundle);
                    }
                    List parcelableArrayList = bundle.getParcelableArrayList(MediaItem.LocalConfiguration.m);
                    // A missing stream-key list becomes an empty list, not null. Otherwise each
                    // element is cast to Bundle, null-checked through getClass and converted in
                    // order, so a null element throws NullPointerException and a non-Bundle
                    // element throws ClassCastException.
                    if (parcelableArrayList == null) {
                        streamKeys = ImmutableList.s();
                    } else {
                        ImmutableList.Builder keysBuilder = ImmutableList.n();
                        for (int index = 0; index < parcelableArrayList.size(); index++) {
                            Object item = parcelableArrayList.get(index);
                            ((Bundle) item).getClass();
                            keysBuilder.e(StreamKey.fromBundle((Bundle) item));
                        }
                        streamKeys = keysBuilder.j();
                    }
                    ArrayList bundleList = bundle.getParcelableArrayList(MediaItem.LocalConfiguration.o);
                    // Subtitles follow the same rule: an absent key gives an empty list, and
                    // otherwise BundleableUtil.a receives the subtitle creator and the raw list.
                    if (bundleList == null) {
                        subtitleList = ImmutableList.s();
                    } else {
                        subtitleList = BundleableUtil.a(MediaItem.SubtitleConfiguration.o, bundleList);
                    }
                    long longValue = bundle.getLong(MediaItem.LocalConfiguration.p, -9223372036854775807L);
                    Uri uri = (Uri) bundle.getParcelable(MediaItem.LocalConfiguration.i);
                    // The URI is the only required value of a local configuration, and a missing
                    // one throws NullPointerException here; both strings may be null.
                    uri.getClass();
                    return new MediaItem.LocalConfiguration(uri, bundle.getString(MediaItem.LocalConfiguration.j), drmConfiguration, adsConfiguration, streamKeys, bundle.getString(MediaItem.LocalConfiguration.n), subtitleList, longValue);
                } else if (kind != 21) {
                    if (kind != 22) {
                        // Every kind outside 15 to 22 reaches this branch, so it also serves as
                        // the fallback for unknown kinds.
                        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                        // Text fields are copied straight from the bundle; getCharSequence gives
                        // null for a missing key, so absent text stays null.
                        metadataBuilder.a = bundle.getCharSequence(MediaMetadata.Y);
                        metadataBuilder.b = bundle.getCharSequence(MediaMetadata.Z);
                        metadataBuilder.c = bundle.getCharSequence(MediaMetadata.a0);
                        metadataBuilder.d = bundle.getCharSequence(MediaMetadata.b0);
                        metadataBuilder.e = bundle.getCharSequence(MediaMetadata.c0);
                        metadataBuilder.f = bundle.getCharSequence(MediaMetadata.d0);
                        metadataBuilder.g = bundle.getCharSequence(MediaMetadata.e0);
                        byte[] byteArray = bundle.getByteArray(MediaMetadata.h0);
                        String kKey = MediaMetadata.A0;
                        Integer integer;
                        // This integer is boxed only when its key exists, so an absent key gives
                        // null rather than 0.
                        if (bundle.containsKey(kKey)) {
                            integer = Integer.valueOf(bundle.getInt(kKey));
                        } else {
                            integer = null;
                        }
                        // The byte array is cloned so the built metadata does not share the
                        // bundle's array; a missing array stays null.
                        if (byteArray != null) {
                            bytesCopy = (byte[]) byteArray.clone();
                        } else {
                            bytesCopy = null;
                        }
                        metadataBuilder.j = bytesCopy;
                        metadataBuilder.k = integer;
                        metadataBuilder.l = (Uri) bundle.getParcelable(MediaMetadata.i0);
                        metadataBuilder.x = bundle.getCharSequence(MediaMetadata.t0);
                        metadataBuilder.y = bundle.getCharSequence(MediaMetadata.u0);
                        metadataBuilder.z = bundle.getCharSequence(MediaMetadata.v0);
                        metadataBuilder.C = bundle.getCharSequence(MediaMetadata.y0);
                        metadataBuilder.D = bundle.getCharSequence(MediaMetadata.z0);
                        metadataBuilder.E = bundle.getCharSequence(MediaMetadata.B0);
                        metadataBuilder.G = bundle.getBundle(MediaMetadata.E0);
                        String hKey = MediaMetadata.f0;
                        // A rating is read only when its key exists and its bundle is non-null; a
                        // key mapped to null leaves the builder field as it was.
                        if (bundle.containsKey(hKey)) {
                            Bundle ratingBundle = bundle.getBundle(hKey);
                            if (ratingBundle != null) {
                                metadataBuilder.h = (Rating) Rating.b.fromBundle(ratingBundle);
                            }
                        }
                        String iKey = MediaMetadata.g0;
                        if (bundle.containsKey(iKey)) {
                            Bundle secondRatingBundle = bundle.getBundle(iKey);
                            if (secondRatingBundle != null) {
                                metadataBuilder.i = (Rating) Rating.b.fromBundle(secondRatingBundle);
                            }
                        }
                        String mKey = MediaMetadata.j0;
                        // Each optional number or flag from here on is set only when its key is
                        // present, because getInt and getBoolean would otherwise return 0 or false
                        // and hide the absence. A missing key leaves the builder field untouched.
                        if (bundle.containsKey(mKey)) {
                            metadataBuilder.m = Integer.valueOf(bundle.getInt(mKey));
                        }
                        String nKey = MediaMetadata.k0;
                        if (bundle.containsKey(nKey)) {
                            metadataBuilder.n = Integer.valueOf(bundle.getInt(nKey));
                        }
                        String oKey = MediaMetadata.l0;
                        if (bundle.containsKey(oKey)) {
                            metadataBuilder.o = Integer.valueOf(bundle.getInt(oKey));
                        }
                        String pKey = MediaMetadata.D0;
                        if (bundle.containsKey(pKey)) {
                            metadataBuilder.p = Boolean.valueOf(bundle.getBoolean(pKey));
                        }
                        String qKey = MediaMetadata.m0;
                        if (bundle.containsKey(qKey)) {
                            metadataBuilder.q = Boolean.valueOf(bundle.getBoolean(qKey));
                        }
                        String rKey = MediaMetadata.n0;
                        if (bundle.containsKey(rKey)) {
                            metadataBuilder.r = Integer.valueOf(bundle.getInt(rKey));
                        }
                        String sKey = MediaMetadata.o0;
                        if (bundle.containsKey(sKey)) {
                            metadataBuilder.s = Integer.valueOf(bundle.getInt(sKey));
                        }
                        String tKey = MediaMetadata.p0;
                        if (bundle.containsKey(tKey)) {
                            metadataBuilder.t = Integer.valueOf(bundle.getInt(tKey));
                        }
                        String uKey = MediaMetadata.q0;
                        if (bundle.containsKey(uKey)) {
                            metadataBuilder.u = Integer.valueOf(bundle.getInt(uKey));
                        }
                        String vKey = MediaMetadata.r0;
                        if (bundle.containsKey(vKey)) {
                            metadataBuilder.v = Integer.valueOf(bundle.getInt(vKey));
                        }
                        String wKey = MediaMetadata.s0;
                        if (bundle.containsKey(wKey)) {
                            metadataBuilder.w = Integer.valueOf(bundle.getInt(wKey));
                        }
                        String upperAKey = MediaMetadata.w0;
                        if (bundle.containsKey(upperAKey)) {
                            metadataBuilder.A = Integer.valueOf(bundle.getInt(upperAKey));
                        }
                        String upperBKey = MediaMetadata.x0;
                        if (bundle.containsKey(upperBKey)) {
                            metadataBuilder.B = Integer.valueOf(bundle.getInt(upperBKey));
                        }
                        String upperFKey = MediaMetadata.C0;
                        if (bundle.containsKey(upperFKey)) {
                            metadataBuilder.F = Integer.valueOf(bundle.getInt(upperFKey));
                        }
                        return new MediaMetadata(metadataBuilder);
                    }
                    // The subtitle URI is required and throws NullPointerException when missing;
                    // the four strings may be null and the two int values default to 0.
                    Uri subtitleUri = (Uri) bundle.getParcelable(MediaItem.SubtitleConfiguration.h);
                    subtitleUri.getClass();
                    String firstText = bundle.getString(MediaItem.SubtitleConfiguration.i);
                    String secondText = bundle.getString(MediaItem.SubtitleConfiguration.j);
                    int firstFlags = bundle.getInt(MediaItem.SubtitleConfiguration.k, 0);
                    int secondFlags = bundle.getInt(MediaItem.SubtitleConfiguration.l, 0);
                    String thirdText = bundle.getString(MediaItem.SubtitleConfiguration.m);
                    String fourthText = bundle.getString(MediaItem.SubtitleConfiguration.n);
                    MediaItem.SubtitleConfiguration.Builder subtitleBuilder = new MediaItem.SubtitleConfiguration.Builder();
                    subtitleBuilder.a = subtitleUri;
                    subtitleBuilder.b = firstText;
                    subtitleBuilder.c = secondText;
                    subtitleBuilder.d = firstFlags;
                    subtitleBuilder.e = secondFlags;
                    subtitleBuilder.f = thirdText;
                    subtitleBuilder.g = fourthText;
                    return new MediaItem.SubtitleConfiguration(subtitleBuilder);
                } else {
                    MediaItem.RequestMetadata.Builder requestBuilder = new MediaItem.RequestMetadata.Builder();
                    // All three request fields are optional and stay null when their keys are
                    // absent.
                    requestBuilder.a = (Uri) bundle.getParcelable(MediaItem.RequestMetadata.d);
                    requestBuilder.b = bundle.getString(MediaItem.RequestMetadata.e);
                    requestBuilder.c = bundle.getBundle(MediaItem.RequestMetadata.f);
                    return new MediaItem.RequestMetadata(requestBuilder);
                }
            } else {
                // Each of the five values falls back to the matching field of the shared default
                // instance; for example, a bundle with only the first long set keeps the other
                // four defaults.
                String firstKey = MediaItem.LiveConfiguration.g;
                MediaItem.LiveConfiguration defaults = MediaItem.LiveConfiguration.f;
                return new MediaItem.LiveConfiguration(bundle.getLong(firstKey, defaults.a), bundle.getLong(MediaItem.LiveConfiguration.h, defaults.b), bundle.getLong(MediaItem.LiveConfiguration.i, defaults.c), bundle.getFloat(MediaItem.LiveConfiguration.j, defaults.d), bundle.getFloat(MediaItem.LiveConfiguration.k, defaults.e));
            }
        } else {
            String uuidString = bundle.getString(MediaItem.DrmConfiguration.i);
            // The UUID string is required: a missing one throws NullPointerException, and a
            // malformed one makes UUID.fromString throw IllegalArgumentException.
            uuidString.getClass();
            UUID uuid = UUID.fromString(uuidString);
            Uri uri = (Uri) bundle.getParcelable(MediaItem.DrmConfiguration.j);
            Bundle stringsBundle = bundle.getBundle(MediaItem.DrmConfiguration.k);
            // An absent string-map bundle is replaced by Bundle.EMPTY, so the identity check below
            // picks the empty map without building a HashMap.
            Bundle source = stringsBundle != null ? stringsBundle : Bundle.EMPTY;
            if (source == Bundle.EMPTY) {
                stringMap = ImmutableMap.e();
            } else {
                HashMap hashMap = new HashMap();
                if (!(source == Bundle.EMPTY)) {
                    // Only non-null string values are kept; for example, entries x="1" and y=null
                    // give a map holding x alone.
                    for (String key : source.keySet()) {
                        String value = source.getString(key);
                        if (value != null) {
                            hashMap.put(key, value);
                        }
                    }
                }
                stringMap = ImmutableMap.b(hashMap);
            }
            boolean firstFlag = bundle.getBoolean(MediaItem.DrmConfiguration.l, false);
            boolean secondFlag = bundle.getBoolean(MediaItem.DrmConfiguration.m, false);
            boolean thirdFlag = bundle.getBoolean(MediaItem.DrmConfiguration.n, false);
            String listKey = MediaItem.DrmConfiguration.o;
            List integerArrayList = bundle.getIntegerArrayList(listKey);
            // A missing integer list becomes an empty one before copying, so the builder is not
            // given null here.
            if (integerArrayList == null) {
                integerArrayList = new ArrayList();
            }
            ImmutableList integerList = ImmutableList.o(integerArrayList);
            byte[] byteArray = bundle.getByteArray(MediaItem.DrmConfiguration.p);
            MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder();
            drmBuilder.a = uuid;
            drmBuilder.c = ImmutableMap.e();
            drmBuilder.g = ImmutableList.s();
            drmBuilder.b = uri;
            drmBuilder.c = ImmutableMap.b(stringMap);
            drmBuilder.d = firstFlag;
            drmBuilder.f = thirdFlag;
            drmBuilder.e = secondFlag;
            drmBuilder.g = ImmutableList.o(integerList);
            // The byte array is cloned, or left null when absent, so the configuration does not
            // share the bundle's array.
            if (byteArray != null) {
                drmKeyBytes = (byte[]) byteArray.clone();
            } else {
                drmKeyBytes = null;
            }
            drmBuilder.h = drmKeyBytes;
            return new MediaItem.DrmConfiguration(drmBuilder);
        }
    }
}
