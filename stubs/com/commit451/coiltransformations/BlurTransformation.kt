// Stands in for coil-transformations' BlurTransformation (com.github.Commit451, JitPack, not
// served): blurs the image with a box blur of radius 10.
package com.commit451.coiltransformations

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

class BlurTransformation(context: Context) : Transformation {
    override val cacheKey = "${BlurTransformation::class.java.name}-$RADIUS"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val w = input.width
        val h = input.height
        val px = IntArray(w * h).also { input.getPixels(it, 0, w, 0, 0, w, h) }
        boxBlur(px, w, h, 1, w)
        boxBlur(px, h, w, w, 1)
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Averages each pixel with its RADIUS neighbours on either side along lines of n pixels. */
    private fun boxBlur(px: IntArray, n: Int, lines: Int, step: Int, lineStep: Int) {
        val line = IntArray(n)
        for (l in 0 until lines) {
            val base = l * lineStep
            for (i in 0 until n) line[i] = px[base + i * step]
            for (i in 0 until n) {
                var a = 0; var r = 0; var g = 0; var b = 0
                val from = (i - RADIUS).coerceAtLeast(0)
                val to = (i + RADIUS).coerceAtMost(n - 1)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff
                }
                val k = to - from + 1
                px[base + i * step] = (a / k shl 24) or (r / k shl 16) or (g / k shl 8) or (b / k)
            }
        }
    }

    private companion object {
        const val RADIUS = 10
    }
}
