/*
 * Crops a single image file whose path and crop style arrive in the launching intent. initData
 * reads the path, the style and the confirm label, and finishes the screen if the path is empty.
 * initView then lays the toolbar under a transparent status bar and sets the crop frame's aspect
 * ratio from the style. PNG, JPEG and WEBP sources are re-encoded into a copy before the copy's
 * URI is handed to the crop view along with a fresh output file in the cache. The static
 * confirmCallback receives the cropped file's path when CropCallback reports success, and it is
 * cleared afterwards.
 */
package com.galbedex.crop

import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import chat.bithouse.kachi.R
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.ConfirmCallback
import com.galbedex.ScanArgs
import com.galbedex.base.MBaseActivity
import com.galbedex.util.BitmapUtils
import com.galbedex.util.FileUtil
import com.galbedex.widget.BackView
import com.galbedex.widget.RLoadingDialog
import com.galbedex.widget.crop.UCropView
import java.io.File
import unnamed.CropClickListener

class CropActivity : MBaseActivity() {
    lateinit var mCv: UCropView
    private var imagePath: String? = null
    private var cropStyle: Int = 0
    private lateinit var outputFile: File
    var mTvConfirm: TextView? = null
    private var confirmText: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_gallery_crop
    }

    override fun initData() {
        imagePath = intent.getStringExtra("image_path")
        cropStyle = intent.getIntExtra("crop_style", 0)

        val scanArgs: ScanArgs? = intent.getParcelableExtra("ScanArgs")
        // Without ScanArgs, the default label of a new ScanArgs is used.
        confirmText = scanArgs?.confirmText ?: ScanArgs().confirmText

        if (TextUtils.isEmpty(imagePath)) {
            finish()
        }
    }

    override fun initView() {
        val bar = ImmersionBar.with(this, false)
        bar.applySystemFits(false).statusBarDarkFont(false).transparentStatusBar()
        if (ImmersionBar.hasNavigationBar(this)) {
            bar.navigationBarColorInt(Color.BLACK, Color.BLACK, 1.0f).navigationBarDarkIcon(true)
        }
        bar.init()

        val title = findViewById<FrameLayout>(R.id.toolbar)
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val lp = title.layoutParams
        // The toolbar grows by the status bar height and takes the same amount as top padding, so
        // its content keeps its original height below the transparent bar.
        lp.height = title.layoutParams.height + statusBarHeight
        title.layoutParams = lp
        title.setPadding(
            title.paddingLeft,
            statusBarHeight,
            title.paddingRight,
            title.paddingBottom
        )

        val backView = findViewById<BackView>(R.id.backView)
        backView.setStatusColor(backView.context.getColor(R.color.color_white))

        backView.setOnClickListener { finish() }

        mTvConfirm = findViewById(R.id.tv_confirm)
        mTvConfirm?.setOnClickListener(CropClickListener(this, 1))
        mTvConfirm?.text = confirmText

        mCv = findViewById(R.id.cv)
        mCv.overlayView.setCropFrameColor(Color.WHITE)
        mCv.overlayView.setCropFrameStrokeWidth(1)
        mCv.overlayView.setShowCropGrid(false)
        mCv.overlayView.setShowCropFrame(false)

        // 0: square, 1: 3:4, 2: 4:3, 3: square with circular dimmed layer
        when (cropStyle) {
            0 -> {
                mCv.overlayView.setTargetAspectRatio(1f)
                mCv.cropImageView.setTargetAspectRatio(1f)
            }

            1 -> {
                mCv.overlayView.setTargetAspectRatio(0.75f)
                mCv.cropImageView.setTargetAspectRatio(0.75f)
            }

            2 -> {
                mCv.overlayView.setTargetAspectRatio(4f / 3f)
                mCv.cropImageView.setTargetAspectRatio(4f / 3f)
            }

            3 -> {
                mCv.overlayView.setTargetAspectRatio(1f)
                mCv.cropImageView.setTargetAspectRatio(1f)
                mCv.overlayView.setCircleDimmedLayer(true)
                mCv.overlayView.setShowCropFrame(false)
            }
        }

        imagePath?.let { sourcePath ->
            var path = sourcePath
            RLoadingDialog.show(activity, false)

            // PNG and JPEG/WEBP sources are first re-saved as a copy in the crop directory
            val last = path.split(".")
            // Picks the text after the last dot; "/a/b.PNG" gives "PNG", and a path without a dot
            // gives the whole path, which falls to the else branch.
            when (last[last.size - 1]) {
                "png", "PNG" -> {
                    // The output file's extension matches the re-saved format, so a PNG crop stays
                    // PNG and every other input crops to JPEG.
                    outputFile = FileUtil.createImageFile(activity.cacheDir, ".png")

                    // The copy keeps the source's base name and goes to the external "crop"
                    // directory, or to cacheDir if that directory is null; for example, "x.webp"
                    // becomes "crop/x.jpg".
                    val saveFilePath =
                        File(BitmapUtils.getExternalDir(activity, "crop") ?: activity.cacheDir,
                                File(path).nameWithoutExtension + ".png").absolutePath
                    BitmapUtils.saveAsPng(
                        BitmapFactory.decodeFile(path),
                        saveFilePath
                    )
                    // From here on, the crop view reads the re-saved copy rather than the picked
                    // file.
                    path = saveFilePath
                }

                "jpeg", "JPEG", "webp", "WEBP" -> {
                    outputFile = FileUtil.createImageFile(activity.cacheDir, ".jpg")

                    val saveFilePath =
                        File(BitmapUtils.getExternalDir(activity, "crop") ?: activity.cacheDir,
                                File(path).nameWithoutExtension + ".jpg").absolutePath
                    BitmapUtils.saveAsJpeg(
                        BitmapFactory.decodeFile(path),
                        saveFilePath
                    )
                    path = saveFilePath
                }

                else -> {
                    // Other extensions are cropped straight from the original path.
                    outputFile = FileUtil.createImageFile(activity.cacheDir, ".jpg")
                }
            }
            // The re-save runs synchronously on this thread, so the loading dialog closes only
            // after the copy is written.
            RLoadingDialog.cancel()

            try {
                // The source and destination URIs must both be set before cropping; the result is
                // written to outputFile.
                mCv.cropImageView.setImageUri(Uri.fromFile(File(path)), Uri.fromFile(outputFile))
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /**
         * Static, so it outlives this activity instance; CropCallback invokes it once and then
         * sets it to null.
         */
        var confirmCallback: ConfirmCallback? = null
    }
}
