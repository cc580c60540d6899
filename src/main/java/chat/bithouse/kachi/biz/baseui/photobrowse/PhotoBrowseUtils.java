/*
 * Static helpers over an ImageView. One reads the view's visible area on screen. The other
 * snapshots its drawing cache into a separate bitmap, restoring the view's cache setting whichever
 * way it returns.
 */
package chat.bithouse.kachi.biz.baseui.photobrowse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ImageView;

public abstract class PhotoBrowseUtils {
    /**
     * Returns null when there is no view or no drawable. Otherwise it returns the visible part of
     * the view in screen coordinates, which is smaller than the view when the view is clipped.
     */
    public static Rect getVisibleRect(ImageView imageView) {
        if (imageView == null || imageView.getDrawable() == null) {
            return null;
        }
        Rect rect = new Rect();
        imageView.getGlobalVisibleRect(rect);
        return rect;
    }

    public static Bitmap captureBitmap(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        // The caller's cache setting is saved so that both the early return and the finally block
        // can put it back.
        boolean wasCacheEnabled = imageView.isDrawingCacheEnabled();
        imageView.setDrawingCacheEnabled(true);
        Bitmap drawingCache = imageView.getDrawingCache();
        if (drawingCache == null || "".equals(drawingCache) || drawingCache.isRecycled()) {
            imageView.setDrawingCacheEnabled(wasCacheEnabled);
            return null;
        }
        try {
            // Software caches are returned through createBitmap over their full width and height.
            // Only a HARDWARE cache reaches the redraw below.
            if (Bitmap.Config.HARDWARE != drawingCache.getConfig()) {
                return Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
            }
            if (Bitmap.Config.HARDWARE != drawingCache.getConfig()) {
                return drawingCache;
            }
            // Hardware bitmaps can't be copied directly, so draw into a software bitmap.
            Bitmap createBitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(createBitmap).drawBitmap(drawingCache, 0.0f, 0.0f, null);
            return createBitmap;
        } catch (OutOfMemoryError e) {
            // Running out of memory while copying yields null instead of an error, and the finally
            // block still restores the cache flag.
            return null;
        } finally {
            imageView.setDrawingCacheEnabled(wasCacheEnabled);
        }
    }
}
