/*
 * Static one-line wrappers around platform calls for image decoding, video frame options and text
 * line spacing.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.ImageDecoder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import chat.bithouse.kachi.biz.baseui.views.text.GradientRoundTextView;

public abstract class ViewTextUtils {
    /**
     * Arguments come in the reverse order of ImageDecoder.createSource; ImageDecoder exists only
     * from API 28.
     */
    public static ImageDecoder.Source createImageSource(Uri uri, ContentResolver contentResolver) {
        return ImageDecoder.createSource(contentResolver, uri);
    }

    /**
     * MediaMetadataRetriever.BitmapParams is likewise API 28 and later.
     */
    public static MediaMetadataRetriever.BitmapParams createBitmapParams() {
        return new MediaMetadataRetriever.BitmapParams();
    }

    public static void clearPostProcessor(ImageDecoder imageDecoder) {
        // Passing null removes any post processor set on the decoder.
        imageDecoder.setPostProcessor(null);
    }

    public static void disableFallbackSpacing(TextView textView) {
        // Turning off fallback line spacing (API 28+) keeps lines from growing taller when
        // fallback fonts with a larger ascent or descent are drawn.
        textView.setFallbackLineSpacing(false);
    }

    public static void disableFallbackSpacingCompat(AppCompatTextView appCompatTextView) {
        appCompatTextView.setFallbackLineSpacing(false);
    }

    public static void disableFallbackSpacingGradient(GradientRoundTextView gradientRoundTextView) {
        gradientRoundTextView.setFallbackLineSpacing(false);
    }
}
