package unnamed

import android.graphics.Bitmap
import com.galbedex.crop.CropActivity
import com.galbedex.crop.CropCompleteCallback
import com.galbedex.widget.RLoadingDialog
import com.galbedex.widget.crop.GestureCropImageView

/**
 * CropActivity 的点击事件。
 *  mode 0：返回
 *  其他：裁剪并保存图片
 */
class CropClickListener(val activity: CropActivity, val mode: Byte) :
    android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (mode.toInt()) {
            // Mode 0 only triggers back navigation and never starts a crop.
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // Input is disabled before the background task starts, so a repeated tap cannot
                // start a second crop.
                activity.mTvConfirm?.isEnabled = false
                activity.mCv.isEnabled = false
                RLoadingDialog.show(activity, false)
                val cropImageView: GestureCropImageView = activity.mCv.cropImageView
                val callback = CropCompleteCallback(activity)
                // uCrop cancels unfinished animations, fills the crop frame with the image and
                // writes the JPEG at the maximum quality of 100 on a background task. The result
                // is delivered through CropCompleteCallback, which holds the activity.
                cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, callback)
            }
        }
    }
}
