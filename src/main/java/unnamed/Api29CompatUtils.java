/*
 * Groups thin static wrappers around framework calls that require API level 29, so callers need a
 * version check before using them. Each method forwards its arguments straight to a single
 * framework call and keeps no state.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ImageFormat;
import android.media.AudioAttributes;
import android.media.ImageWriter;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.R;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutorService;

public abstract class Api29CompatUtils {
    public static void doNothing() {
    }

    /**
     * Opts this view out of automatic force-dark recoloring when the system dark theme is active.
     */
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Builds a filter that blends the packed ARGB color into drawn content using the given mode.
     */
    public static BlendModeColorFilter createColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    /**
     * Each of these BlendMode methods returns an enum ordinal, which depends only on the
     * constant's declaration position in BlendMode. Compare it only against other BlendMode
     * ordinals.
     */
    public static int srcOut() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int dstOut() {
        return BlendMode.DST_OUT.ordinal();
    }

    public static int srcAtop() {
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static int dstAtop() {
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int xor() {
        return BlendMode.XOR.ordinal();
    }

    public static int plus() {
        return BlendMode.PLUS.ordinal();
    }

    /**
     * Creates a writer that queues YUV_420_888 images into the consumer of the given surface.
     */
    public static ImageWriter createImageWriter(Surface surface) {
        // Holds at most 2 images.
        return ImageWriter.newInstance(surface, 2, ImageFormat.YUV_420_888);
    }

    /**
     * Asks the provider for any image MIME type at uri, passing bundle as options and no
     * cancellation signal. A missing or unopenable file surfaces as FileNotFoundException.
     */
    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    /**
     * policy is one of the AudioAttributes ALLOW_CAPTURE_BY_* constants, which control whether
     * other apps may capture this audio.
     */
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    /**
     * Records attribute data for layout inspection. It uses no default style attribute and takes
     * the CoordinatorLayout widget style as the default style resource.
     */
    public static void saveCoordinatorDefaultStyle(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrSet, TypedArray array) {
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, array, 0, R.style.Widget_Support_CoordinatorLayout);
    }

    /**
     * Records the same data, but with the caller's defStyleAttr and a default style resource of 0.
     */
    public static void saveCoordinatorAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrSet, TypedArray array, int defStyleAttr) {
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, array, defStyleAttr, 0);
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The result is false when the
     * system cannot make the binding.
     */
    public static boolean bindServiceWithExecutor(Context context, Intent intent, ExecutorService executor, ServiceConnection serviceConnection) {
        // Connection callbacks run on the given executor.
        return context.bindService(intent, Context.BIND_AUTO_CREATE, executor, serviceConnection);
    }
}
