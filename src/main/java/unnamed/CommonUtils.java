/*
 * Static helpers used as shared one-liners. String helpers build text left to right with
 * StringBuilder, though several take the appended value before the prefix in their parameter
 * lists. Hash helpers fold one field into a running hash, and the map helpers put two entries in
 * one call. The rest wrap single Android, Coil and ARouter calls.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class CommonUtils {
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * The parameter order is value then prefix, but the prefix comes first in the result:
     * concatWithLong(42, "id=") gives "id=42".
     */
    public static String concatWithLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatWithChar(char separator, String first, String second) {
        return new StringBuilder(first).append(separator).append(second).toString();
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatWithInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Computes (offset - value*scale)/divisor. For example, value 2, scale 3, offset 10 and
     * divisor 4 give (10-6)/4 = 1.0. A zero divisor yields infinity or NaN rather than an
     * exception, because this is float arithmetic.
     */
    public static float computeLinear(float value, float scale, float offset, float divisor) {
        return (offset - (value * scale)) / divisor;
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // Only the context comes from parent; the view is attached to root, not parent, and only
        // when attachToRoot is true.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static <T extends ViewModel> T getViewModel(FragmentActivity fragmentActivity, Class<T> modelClass) {
        // The provider is scoped to the activity, so asking twice for the same class on one
        // activity returns the same ViewModel.
        return new ViewModelProvider(fragmentActivity).get(modelClass);
    }

    public static Object navigateByPath(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    /**
     * Appends into the caller's builder, so sb keeps the added text after the call. The returned
     * string holds the builder's full contents, not just the appended part.
     */
    public static String appendLongCharToString(StringBuilder sb, long value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatIntPair(String prefix, int first, int second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildStringBuilder(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix);
    }

    /**
     * Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently. The int
     * addition and multiplication wrap silently on overflow.
     */
    public static int hashFloatCombine(int hash, float value, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /**
     * Integer.hashCode returns the value itself, so hashIntCombine(5, 7, 31) gives (5 + 7) * 31 =
     * 372.
     */
    public static int hashIntCombine(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int hashLongCombine(int hash, int multiplier, long value) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static void putIntoStringMap(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // If firstKey equals secondKey, the second put replaces the first value and the map gains
        // only one entry.
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    public static void putIntoLinkedMap(int firstKey, LinkedHashMap linkedHashMap, String firstValue, int secondKey, String secondValue) {
        Integer boxedKey = Integer.valueOf(firstKey);
        // LinkedHashMap keeps insertion order, so the first key iterates first. A repeated key
        // keeps its original position but takes the newer value.
        linkedHashMap.put(boxedKey, firstValue);
        linkedHashMap.put(Integer.valueOf(secondKey), secondValue);
    }

    public static void loadImageInto(ImageRequest.Builder builder, ImageView imageView, ImageLoader imageLoader) {
        // target changes the caller's builder before build, so reusing that builder later keeps
        // this ImageView as its target.
        builder.target(imageView);
        imageLoader.enqueue(builder.build());
    }

    public static void appendAll(StringBuilder sb, String first, String second, int value, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(value);
        sb.append(third);
    }
}
