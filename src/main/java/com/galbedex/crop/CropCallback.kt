package com.galbedex.crop

import com.galbedex.widget.crop.BitmapCropCallback

/**
 * Keeps the activity that created it.
 */
class CropCallback(activity: CropActivity) : BitmapCropCallback {
    private val activity: CropActivity

    init {
        this.activity = activity
    }
}
