/*
 * Keeps decoded bitmaps in a process-wide LRU cache keyed by string. getInstance creates the
 * single instance lazily with double-checked locking. The volatile field lets other threads see
 * the fully built cache.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.collection.LruCache;

public class BitmapCache {

    public final LruCache<String, Bitmap> cache;
    public volatile static BitmapCache instance;

    public BitmapCache() {
        // The budget is in kilobytes because sizeOf returns KB, so 10240 KB is 10 MB. One
        // 1080x1920 ARGB_8888 bitmap takes 8,294,400 bytes, or 8100 KB, and nearly fills it.
        int maxSize = 10 * 1024;
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                if (bitmap == null) {
                    return 0;
                }
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    public Bitmap getBitmap(String key) {
        if (cache == null || TextUtils.isEmpty(key)) {
            return null;
        }
        Bitmap bitmap = cache.get(key);
        // A recycled bitmap can't be drawn, so its entry is dropped and the caller gets null, as
        // on a miss.
        if (bitmap == null || bitmap.isRecycled()) {
            cache.remove(key);
            return null;
        }
        return bitmap;
    }


    public void putBitmap(String key, Bitmap bitmap) {
        if (cache != null) {
            cache.put(key, bitmap);
        }
    }
}
