package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.AsyncTask
import com.galbedex.crop.CropActivity
import com.galbedex.crop.CropCompleteCallback
import com.galbedex.widget.RLoadingDialog
import com.galbedex.widget.crop.CropParameters
import com.galbedex.widget.crop.ExifInfo
import com.galbedex.widget.crop.GestureCropImageView
import com.galbedex.widget.crop.ImageState
import com.galbedex.widget.crop.RectUtils
import com.yalantis.ucrop.task.BitmapCropTask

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
                RLoadingDialog.show(activity.mContext, false)
                val cropImageView: GestureCropImageView = activity.mCv.cropImageView
                val format = Bitmap.CompressFormat.JPEG
                val callback = CropCompleteCallback(activity)
                // 取消未完成的动画，并立即让图片铺满裁剪框
                cropImageView.removeCallbacks(cropImageView.wrapCropBoundsRunnable)
                cropImageView.removeCallbacks(cropImageView.zoomImageRunnable)
                cropImageView.setImageToWrapCropBounds(false)
                // These values are copied into ImageState on the UI thread before the bitmap is
                // handed to a background thread.
                val cropRect: RectF = cropImageView.cropRect
                val currentImageRect: RectF = RectUtils.trapToRect(cropImageView.currentImageCorners)
                val currentScale = cropImageView.currentScale
                val currentAngle = cropImageView.currentAngle
                val state = ImageState()
                state.cropRect = cropRect
                state.currentImageRect = currentImageRect
                state.currentScale = currentScale
                state.currentAngle = currentAngle
                val maxSizeX = cropImageView.maxResultImageSizeX
                val maxSizeY = cropImageView.maxResultImageSizeY
                val imageInputPath = cropImageView.imageInputPath
                val imageOutputPath = cropImageView.imageOutputPath
                val exifInfo: ExifInfo = cropImageView.exifInfo
                val parameters = CropParameters()
                parameters.maxResultImageSizeX = maxSizeX
                parameters.maxResultImageSizeY = maxSizeY
                parameters.compressFormat = format
                // The JPEG is written at the maximum quality of 100.
                parameters.compressQuality = 100
                parameters.imageInputPath = imageInputPath
                parameters.imageOutputPath = imageOutputPath
                parameters.exifInfo = exifInfo
                // The crop runs on the shared AsyncTask thread pool. The result is delivered
                // through CropCompleteCallback, which holds the activity.
                BitmapCropTask(cropImageView.viewBitmap, state, parameters, callback)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        }
    }
}
