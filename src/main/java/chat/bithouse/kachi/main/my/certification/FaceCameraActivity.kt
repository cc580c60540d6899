/*
 * Runs a front-camera screen that takes one face photo, mirrors it horizontally, crops it centred
 * to a 3:4 portrait frame, writes it as a JPEG in the cache directory and returns its path and MD5
 * as the activity result. onCreate asks for the camera provider and, once it arrives, startCamera
 * binds a preview and an image-capture use case and sets cameraReady. The shutter button captures
 * a frame on a single background executor, processes it, then swaps the shutter for confirm and
 * cancel buttons. Confirm returns the result; cancel clears photoFile and faceMd5 so another shot
 * can be taken.
 */
package chat.bithouse.kachi.main.my.certification

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaActionSound
import android.os.Bundle
import android.view.View

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.databinding.ActivityCertificationCameraBinding

import coil.Coil
import coil.request.ImageRequest

import com.google.common.util.concurrent.ListenableFuture
import com.gyf.immersionbar.ImmersionBar

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceCameraActivity : BizBaseActivity() {

    private var binding: ActivityCertificationCameraBinding? = null
    private var cameraExecutor: ExecutorService? = null
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var imageCapture: ImageCapture? = null

    private var photoFile: File? = null
    /**
     * Becomes true only after startCamera binds without throwing; the shutter click checks it
     * before anything else.
     */
    private var cameraReady = false
    private val shutterSound = MediaActionSound()

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(false)
        }.init()
    }

    override fun setStatusBarColorResource(colorResId: Int) {

    }

    /**
     * Used as the zero offset on the axis the crop keeps whole.
     */
    private val DEFAULT_MODE = 0

    /**
     * MD5 of the saved JPEG as lowercase hex; empty until a capture succeeds and again after
     * cancel.
     */
    private var faceMd5: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCertificationCameraBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.topBar.setTitle("")
        binding!!.topBar.setBackTintColor(getColor(R.color.color_white_ffffff))

        cameraExecutor = Executors.newSingleThreadExecutor()

        // 初始化相机
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread. If get() throws, runCatching turns it into null,
        // startCamera is never called and cameraReady stays false, so every shutter press only
        // shows the failure toast.
        cameraProviderFuture?.addListener({
            val cameraProvider = runCatching {
                cameraProviderFuture?.get()
            }.getOrNull()

            if (cameraProvider != null) {
                startCamera(cameraProvider)
            }
        }, ContextCompat.getMainExecutor(this))

        binding!!.ivTakePic.setSingleClickListener {
            shutterSound.play(MediaActionSound.SHUTTER_CLICK)
            if (!cameraReady) {
                showToastMessage(getString(R.string.camera_open_failed))
                return@setSingleClickListener
            }

            // Disabled so a second capture cannot start while one is in flight; each failure path
            // and the success UI update turn it back on.
            binding?.ivTakePic?.isEnabled = false
            // 创建输出文件
            val photoFile = File(cacheDir, "IMG_FACE.jpg")
            this.photoFile = photoFile

            val executor = cameraExecutor ?: run {
                binding?.ivTakePic?.isEnabled = true
                showToastMessage(getString(R.string.camera_open_failed))
                return@setSingleClickListener
            }

            val capture = imageCapture ?: run {
                binding?.ivTakePic?.isEnabled = true
                showToastMessage(getString(R.string.camera_open_failed))
                return@setSingleClickListener
            }

            // The callback form hands over the frame in memory as an ImageProxy rather than
            // writing it to a file, and its callbacks run on cameraExecutor.
            capture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    launch(
                        this@FaceCameraActivity,
                        block = {
                            val bitmap = image.toBitmap()
                            val matrix = Matrix().apply {
                                // Rotates by the sensor's reported angle first so the image is
                                // upright, then mirrors it horizontally across the rotated result.
                                postRotate(image.imageInfo.rotationDegrees.toFloat())
                                postScale(-1f, 1f) // 添加水平翻转
                            }
                            val rotatedBitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true
                            )

                            // 按 3:4 比例居中裁剪
                            val finishCrop = run {
                                val srcWidth = DEFAULT_MODE
                                val srcHeight = DEFAULT_MODE
                                val oriHeight = rotatedBitmap.height
                                val oriWidth = rotatedBitmap.width
                                // Width-to-height above 3/4 counts as too wide. Example: 640x480
                                // gives 1.33, so the height stays 480, the width becomes 360 and x
                                // = (640-360)/2 = 140. A 480x800 image gives 0.6, so the width
                                // stays 480, the height becomes 480/0.75 = 640 and y = (800-640)/2
                                // = 80.
                                val isLandscape = oriWidth / oriHeight.toFloat() > (3f / 4f)
                                val widthAndHeight = if (isLandscape) {
                                    oriHeight * (3f / 4f)
                                } else {
                                    oriWidth / (3f / 4f)
                                }.toInt()
                                val xy = if (isLandscape) {
                                    ((oriWidth - widthAndHeight) / 2).run { this to srcHeight }
                                } else {
                                    srcWidth to ((oriHeight - widthAndHeight) / 2)
                                }

                                rotatedBitmap.run {
                                    Bitmap.createBitmap(
                                        this,
                                        xy.first,
                                        xy.second,
                                        if (isLandscape) widthAndHeight else oriWidth,
                                        if (isLandscape) oriHeight else widthAndHeight
                                    )
                                }
                            }

                            val fos = FileOutputStream(photoFile)
                            fos.use {
                                // Quality 100 is the highest JPEG setting; use closes the stream
                                // before the hash is taken below.
                                finishCrop.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                it.flush()
                            }

                            faceMd5 = photoFile.calcMd5()

                            image.close()

                            lifecycleScope.launch(Dispatchers.Main) {
                                // Leaves the UI untouched if the view binding is null by the time
                                // this runs.
                                val binding = binding ?: return@launch

                                // 更新UI显示拍摄的照片
                                with(binding.ivPic) {
                                    this.visibility = View.VISIBLE

                                    val imageLoader = Coil.imageLoader(this.context)
                                    val request = ImageRequest.Builder(this.context)
                                        .data(photoFile)
                                        .target(this)
                                    imageLoader.enqueue(request.build())
                                }
                                binding.ivSure.visibility = View.VISIBLE
                                binding.ivCancel.visibility = View.VISIBLE
                                // The shutter stays hidden until cancel brings it back, so only
                                // one photo is on screen at a time.
                                binding.ivTakePic.visibility = View.INVISIBLE
                                binding.ivTakePic.isEnabled = true
                            }
                        },
                        onError = { code, message ->
                            image.close()
                            lifecycleScope.launch(Dispatchers.Main) {
                                // The frame is closed here as well, so the ImageProxy is released
                                // on both the success and the error path.
                                binding?.ivTakePic?.isEnabled = true
                                showToastMessage(message?.toString().orEmpty())
                            }
                        }
                    )
                }

                // Called when the capture itself fails; the only work is re-enabling the shutter
                // and showing the exception text on the main thread.
                override fun onError(exception: ImageCaptureException) {
                    launch(
                        this@FaceCameraActivity,
                        block = {
                            withContext(Dispatchers.Main) {
                                binding?.ivTakePic?.isEnabled = true
                                showToastMessage(exception.message.orEmpty())
                            }
                        },
                        onError = null
                    )
                }
            })
        }

        // Does nothing unless a photo was captured and not cancelled; the caller reads the
        // "file_path" and "file_md5" extras.
        binding!!.ivSure.setSingleClickListener {
            photoFile?.let {
                val retIntent = Intent()
                retIntent.putExtra("file_path", it.absolutePath)
                retIntent.putExtra("file_md5", faceMd5)
                setResult(RESULT_OK, retIntent)
                finish()
            }
        }

        // Only resets the state and views; the cached file stays on disk until the next capture
        // overwrites it.
        binding!!.ivCancel.setSingleClickListener {
            photoFile = null
            faceMd5 = ""
            binding!!.ivCancel.visibility = View.INVISIBLE
            binding!!.ivSure.visibility = View.INVISIBLE
            binding!!.ivPic.visibility = View.GONE
            binding!!.ivTakePic.visibility = View.VISIBLE
        }
    }

    private fun startCamera(cameraProvider: ProcessCameraProvider) {
        val previewUseCase = Preview.Builder().build().also {
            it.setSurfaceProvider(binding!!.surface.surfaceProvider)
        }

        // Assigned before binding, so if bindToLifecycle throws this stays non-null while
        // cameraReady remains false; the click handler checks cameraReady first.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()

        try {
            // Clears any use cases already bound to this provider so the new preview and capture
            // pair can be bound without conflict.
            cameraProvider.unbindAll()
            // Binding to the activity lifecycle lets CameraX start and stop the camera with the
            // screen.
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, previewUseCase, imageCapture)
            cameraReady = true
        } catch (ignore: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the capture executor and frees the shutter sound's native resources; the provider
        // lookup is wrapped in runCatching so a failed future cannot throw during teardown.
        cameraExecutor?.shutdown()
        shutterSound.release()

        runCatching {
            cameraProviderFuture?.get()?.unbindAll()
        }
    }
}

/**
 * Hashes the file in 8192-byte chunks on the IO dispatcher, so large files are never read whole
 * into memory. Each of the 16 digest bytes becomes two lowercase hex digits, which gives a
 * 32-character string.
 */
suspend fun File.calcMd5(): String = withContext(Dispatchers.IO) {
    val md = MessageDigest.getInstance("MD5")
    FileInputStream(this@calcMd5).use { fis ->
        val buf = ByteArray(8192)
        var len: Int
        while (fis.read(buf).also { len = it } != -1) {
            md.update(buf, 0, len)
        }
    }
    md.digest().joinToString("") { byte -> String.format(Locale.US, "%02x", byte) }
}
