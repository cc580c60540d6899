package com.galbedex.crop

import android.net.Uri
import com.galbedex.MediaActivity
import com.galbedex.widget.RLoadingDialog
import com.galbedex.widget.crop.BitmapCropCallback

/** The crop result handler is this callback under the name its caller uses. */
typealias CropCompleteCallback = CropCallback

/**
 * Keeps the activity that created it.
 */
class CropCallback(activity: CropActivity) : BitmapCropCallback {
    private val activity: CropActivity

    init {
        this.activity = activity
    }

    /** The cropped file replaces the picked picture; the crop screen closes. */
    override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
        RLoadingDialog.cancel()
        CropActivity.confirmCallback?.confirm(resultUri.path.orEmpty())
        CropActivity.confirmCallback = null
        activity.finish()
    }

    /** Input is enabled again for another try, and the picker's caller gets the error. */
    override fun onCropFailure(t: Throwable) {
        RLoadingDialog.cancel()
        activity.mTvConfirm?.isEnabled = true
        activity.mCv.isEnabled = true
        MediaActivity.pendingCallback?.onError(t)
    }
}
