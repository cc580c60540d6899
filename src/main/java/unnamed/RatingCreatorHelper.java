/*
 * Groups several small callbacks keyed by a kind byte with static helpers that each build a
 * message and throw. As a Bundleable.Creator it rebuilds media3 Rating objects from a Bundle; as a
 * DoubleFunction it is the identity; as an IM delete-conversation listener it posts a
 * RefreshMessageEvent on success. The throw helpers return void but never return normally, so code
 * after a call to one is unreachable.
 */
package unnamed;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.Bundleable;
import androidx.media3.common.HeartRating;
import androidx.media3.common.PercentageRating;
import androidx.media3.common.Rating;
import androidx.media3.common.StarRating;
import androidx.media3.common.ThumbRating;
import androidx.media3.common.util.Assertions;

import chat.bithouse.kachi.biz.base.event.RefreshMessageEvent;
import chat.bithouse.kachi.biz.im.BizIM;
import chat.bithouse.kachi.manager.EventBusManager;

import com.google.firebase.components.DependencyException;

import java.io.InvalidObjectException;
import java.util.List;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class RatingCreatorHelper implements Function, Bundleable.Creator, BizIM.BizIMDeleteConversationListListener, DoubleFunction {
    public final byte kind;

    public RatingCreatorHelper(byte b) {
        this.kind = b;
    }

    /**
     * The preview view is not stored; this constructor only fixes kind at 5, which the bundle
     * creator treats like any kind other than 4 and 6.
     */
    public RatingCreatorHelper(PreviewView previewView) {
        this.kind = 5;
    }

    /**
     * Throws with no message at all.
     */
    public static void throwUnsupported() {
        throw new IllegalArgumentException();
    }

    public static void throwSpanSizeMismatch(int i, int i2) {
        throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:" + i + ", array size:" + i2);
    }

    /**
     * i2 is appended as a char, not a number: i = 3 with i2 = ']' as its int code gives str
     * followed by "3]".
     */
    public static void throwIllegalArgumentWithIndex(int i, int i2, String str) {
        throw new IllegalArgumentException(str + i + (char) i2);
    }

    public static void throwIllegalStateWithValue(int i, String str) {
        throw new IllegalStateException(str + i);
    }

    /**
     * The message starts from an empty string so the three objects are joined as text, and th is
     * kept as the cause.
     */
    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIllegalStateValue(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwDependencyException(Object obj, String str, Object obj2) {
        throw new DependencyException(str + obj + obj2);
    }

    public static void throwUnsupportedOperation(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwIllegalArgumentFloats(String str, float f, Object obj, float f2, Object obj2) {
        throw new IllegalArgumentException(str + f + obj + f2 + obj2);
    }

    public static void throwIllegalArgumentTriple(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    public static void throwIllegalArgumentSextuple(String str, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + obj4 + obj5);
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(str + obj, th);
    }

    /**
     * The caller's builder is changed before the throw: i is added as digits and i2 as a single
     * char.
     */
    public static void throwIllegalArgumentAppended(StringBuilder sb, int i, int i2) {
        sb.append(i);
        sb.append((char) i2);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * InvalidObjectException is checked, so callers must declare or catch it; the message ends
     * with a period after the number.
     */
    public static void throwInvalidObject(int i, String str) throws InvalidObjectException {
        throw new InvalidObjectException(str + i + '.');
    }

    public static void throwIllegalArgumentValue(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIllegalArgumentPair(Object obj, String str, Object obj2) {
        throw new IllegalArgumentException(str + obj + obj2);
    }

    public static void throwIllegalArgumentFormatted(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    public static void throwRuntimeValue(Object obj, String str) {
        throw new RuntimeException(str + obj);
    }

    public static void throwIllegalArgumentPairConcat(Object obj, String str, Object obj2) {
        throw new IllegalArgumentException(str + obj + obj2);
    }

    public static void throwIllegalStateTriple(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(str + obj + obj2 + obj3);
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwIllegalArgumentPairMessage(Object obj, String str, Object obj2) {
        throw new IllegalArgumentException(str + obj + obj2);
    }

    /**
     * A closing parenthesis is added after the three objects.
     */
    public static void throwKotlinReflectionError(String str, Object obj, Object obj2, Object obj3) {
        throw new KotlinReflectionInternalError(str + obj + obj2 + obj3 + ')');
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        List list = (List) obj;
        return null;
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable d(Bundle bundle) {
        Rating thumbRating;
        boolean z = false;
        switch (this.kind) {
            case 4:
                String str = PercentageRating.d;
                // For kind 4 the stored rating type must equal 1; the test result goes to
                // Assertions.a.
                boolean z2 = bundle.getInt(Rating.a, -1) == 1;
                if (z2) {
                    z = true;
                }
                Assertions.a(z);
                float f = bundle.getFloat(PercentageRating.d, -1.0f);
                // A missing percentage reads as -1, which builds an unrated PercentageRating; any
                // other value goes to the float constructor.
                return f == -1.0f ? new PercentageRating() : new PercentageRating(f);
            default:
                // Every kind except 4 and 6 lands here, including 5; the stored type must equal 2.
                String str2 = StarRating.e;
                boolean z3 = bundle.getInt(Rating.a, -1) == 2;
                if (z3) {
                    z = true;
                }
                Assertions.a(z);
                // Max stars default to 5 when absent, so a bundle with type 2 and no other keys
                // yields new StarRating(5) with no rating value.
                int i = bundle.getInt(StarRating.e, 5);
                float f2 = bundle.getFloat(StarRating.f, -1.0f);
                return f2 == -1.0f ? new StarRating(i) : new StarRating(i, f2);
            case 6:
                // Kind 6 reads the type itself and hands the whole bundle to the matching class's
                // creator: 0 heart, 1 percentage, 2 star, 3 thumb.
                int i2 = bundle.getInt(Rating.a, -1);
                if (i2 == 0) {
                    thumbRating = (Rating) HeartRating.g.d(bundle);
                } else if (i2 == 1) {
                    thumbRating = (Rating) PercentageRating.e.d(bundle);
                } else if (i2 == 2) {
                    thumbRating = (Rating) StarRating.g.d(bundle);
                } else if (i2 == 3) {
                    thumbRating = (Rating) ThumbRating.g.d(bundle);
                } else {
                    // Any other type builds a message from "Unknown RatingType: " and the number
                    // for TaggedListener.throwIllegalArgument; if that call returns, null is
                    // returned.
                    TaggedListener.throwIllegalArgument(CommonUtils.concatWithInt(i2, "Unknown RatingType: "));
                    thumbRating = null;
                }
                return thumbRating;
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double e(double d) {
        // Identity: the input is returned unchanged, so 0.4 stays 0.4.
        return d;
    }

    @Override // chat.bithouse.kachi.biz.im.BizIM.BizIMDeleteConversationListListener
    public void onSuccess() {
        // Posts a new RefreshMessageEvent on the EventBus held by the EventBusManager singleton
        // once the delete succeeds.
        EventBusManager.getInstance().getEventBus().post(new RefreshMessageEvent());
    }
}
