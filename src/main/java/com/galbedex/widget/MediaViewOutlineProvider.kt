/*
 * Gives MediaView a rounded-rectangle outline of its full size with outlineRadius corners, which
 * clipToOutline then uses to clip the image.
 */
package com.galbedex.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class MediaViewOutlineProvider(private val view: MediaView): ViewOutlineProvider() {

    override fun getOutline(mediaView: View?, outline: Outline) {
        mediaView.run {
            outline.setRoundRect(0, 0, view.width, view.height, view.outlineRadius)
        }
    }

}
