/*
 * Holds a set of bitmaps that are recycled together on close. A bitmap tracked after close is
 * recycled at once, and null is returned. The lock on the set also guards the closed flag.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.utils.recycleBitmap
import android.graphics.Bitmap

class BitmapLease {
    private val bitmaps = LinkedHashSet<Bitmap>()
    private var closed = false

    // Registers the bitmap; once closed, incoming bitmaps are recycled immediately
    fun track(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null

        val shouldRecycle = synchronized(bitmaps) {
            if (closed) {
                true
            } else {
                bitmaps.add(bitmap)
                false
            }
        }
        if (shouldRecycle) {
            bitmap.recycleBitmap()
            return null
        }
        return bitmap
    }

    fun close() {
        // The flag flips and the set empties under the lock, but recycling runs outside it. A
        // second close finds nothing to recycle.
        val snapshot = synchronized(bitmaps) {
            if (closed) {
                emptyList()
            } else {
                closed = true
                bitmaps.toList().also { bitmaps.clear() }
            }
        }

        for (bitmap in snapshot) {
            bitmap.recycleBitmap()
        }
    }
}
