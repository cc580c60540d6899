/*
 * Checks whether a 3x3 matrix in Android Matrix value order only scales an image so it exactly
 * covers the video area.
 */
package com.opensource.svgaplayer

import kotlin.math.abs

object SvgaSequenceLayout {
    fun supports(width: Double, height: Double, imageWidth: Double, imageHeight: Double, matrix: FloatArray): Boolean {
        if (!(width.isFinite() && height.isFinite() && width > 0 && height > 0 &&
                        imageWidth.isFinite() && imageHeight.isFinite() && imageWidth > 0 && imageHeight > 0) ||
                matrix.size != 9 || matrix.any { !it.isFinite() }) return false
        // Any skew, translation or perspective term, or a non-positive scale, fails the check.
        if (matrix[1] != 0f || matrix[2] != 0f || matrix[3] != 0f || matrix[5] != 0f ||
                matrix[6] != 0f || matrix[7] != 0f ||
                matrix[8] != 1f || matrix[0] <= 0f || matrix[4] <= 0f) return false
        // Allows a tolerance of 1e-3. For example, a 375-wide image at scale 2 matches a 750-wide
        // video.
        return abs(imageWidth * matrix[0] - width) <= 1e-3 &&
                abs(imageHeight * matrix[4] - height) <= 1e-3
    }
}
