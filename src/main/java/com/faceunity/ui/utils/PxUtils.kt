/*
 * Converts dp to pixels with the system display density, truncating the fraction.
 */
package com.faceunity.ui.utils

import android.content.res.Resources

object PxUtils {
    fun dpToPx(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
}
