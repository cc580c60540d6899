/*
 * Static one-line wrappers over framework APIs for content info, view translation and media log
 * sessions, so other code reaches these types through plain static calls.
 */
package unnamed;

import android.content.ClipData;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationResponse;

public abstract class ApiHelper {
    public static void noop(){}
    /**
     * ContentInfo, the translation types and LogSessionId exist only from Android 12 (API 31), so
     * callers must check the platform level before using these helpers.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }
    /**
     * Throws ClassCastException when obj does not implement ViewTranslationCallback.
     */
    public static ViewTranslationCallback asViewTranslationCallback(Object obj) {
        return (ViewTranslationCallback) obj;
    }
    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
    /**
     * Compares with equals rather than identity, so any id equal to LOG_SESSION_ID_NONE counts as
     * none.
     */
    public static boolean isNoLogSession(LogSessionId id){
        return id.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
