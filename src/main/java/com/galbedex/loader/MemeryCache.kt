/*
 * An LruCache of bitmaps by string key, with capacity counted in bytes through each bitmap's
 * byteCount.
 */
package com.galbedex.loader

import android.graphics.Bitmap
import android.util.LruCache

class MemeryCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {

    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.byteCount
    }
}
