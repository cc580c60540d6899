/*
 * String helpers: a recursive search for every occurrence of a substring, resource lookup that
 * honours per-app locales on older platforms, and length and truncation counted in code points
 * rather than chars.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.core.app.LocaleManagerCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;

public abstract class StringUtils {

    /**
     * Each call finds the next match from fromIndex and recurses from the match after it, so
     * recursion depth grows with the match count. Example: text abab with target ab from 0 gives
     * [0, 2]. With no match the result is [-1], and fromIndex -1 gives an empty list.
     */
    public static ArrayList<Integer> indexesOf(int fromIndex, String text, String target) {
        var arrayList = new ArrayList<Integer>();
        if (fromIndex != -1) {
            int nextIndex = text.indexOf(target, fromIndex);
            arrayList.add(nextIndex);
            arrayList.addAll(indexesOf(nextIndex == -1 ? -1 : text.indexOf(target, nextIndex + 1), text, target));
        }
        return arrayList;
    }

    /**
     * Returns an empty string when the application is unset or the lookup throws, for instance on
     * an unknown id or bad format arguments, so failure looks the same as an empty resource.
     */
    public static String getString(int resId, Object... formatArgs) {
        try {
            final Context context = BizUtils.app;
            if (context != null) {
                // An empty locale list means no per-app choice was made, so the plain context is
                // used.
                LocaleListCompat appLocales = LocaleManagerCompat.getApplicationLocales(context);
                String string;
                // Older platforms don't apply per-app locales, so wrap the context with them
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && !appLocales.isEmpty()) {
                    Configuration configuration = new Configuration(context.getResources().getConfiguration());
                    ConfigurationCompat.setLocales(configuration, appLocales);
                    Context wrappedContext = context.createConfigurationContext(configuration);
                    string = wrappedContext.getString(resId, formatArgs);
                } else {
                    string = context.getString(resId, formatArgs);
                }
                return string;
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Goes through ToastUtils.showById, which reads the string straight from the application
     * context rather than through getString here.
     */
    public static void showToast(int resId) {
        ToastUtils.showById(resId);
    }

    /**
     * The length in code points, so an emoji made of a surrogate pair counts once.
     */
    public static int calculateLength(String text) {
        // Null counts as zero, so callers need no null check.
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    /**
     * The first maxLength code points of text.
     */
    public static String truncate(String text, int maxLength) {
        // Example: a, b, one surrogate-pair emoji, then c, with maxLength 3, cuts at char offset 4
        // and keeps the pair whole. Null text comes back as null when maxLength is zero or more,
        // and non-null text with a negative maxLength yields an empty string.
        if (calculateLength(text) <= maxLength) return text;
        return text.substring(0, text.offsetByCodePoints(0, Math.max(0, maxLength)));
    }
}
