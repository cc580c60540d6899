/*
 * Decodes a bitmap resource at reduced size: a bounds-only pass reads its dimensions, a
 * power-of-two sample factor is picked from them, and a second pass decodes the pixels with that
 * factor.
 */
package com.faceunity.ui.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {
    fun decodeSampledBitmap(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? =
        BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeResource(res, resId, this)

            var inSampleSize = 1

            if (outHeight > reqHeight || outWidth > reqWidth) {
                // Example: a 4000x3000 image asked for at 500x500 gives halves 2000x1500, and the
                // factor goes 1, 2, 4. It stops at 4 because 1500/4 is 375, which is under 500, so
                // the decode comes out at 1000x750.
                val halfHeight: Int = outHeight / 2
                val halfWidth: Int = outWidth / 2

                // Largest power of two that keeps both dimensions at or above the requested size
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            this.inSampleSize = inSampleSize

            inJustDecodeBounds = false
            BitmapFactory.decodeResource(res, resId, this)
        }
}
