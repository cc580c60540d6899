// Stand-in for CameraX (androidx.camera.core; the served 1.5 ships native code and drags a newer core), with only
// what the app calls. The camera is a device, so this is plain: a preview shows nothing and a capture hands back a
// blank grey frame.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import java.util.concurrent.Executor

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector(0)
    }
}

abstract class UseCase

class Preview private constructor() : UseCase() {
    /** Takes the surface the preview frames go to. */
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: Any)
    }

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) { surfaceProvider = provider }

    class Builder {
        fun build() = Preview()
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)

class ImageInfo(val rotationDegrees: Int)

/** A captured frame; the stand-in's frames are blank. */
class ImageProxy(private val bitmap: Bitmap) : AutoCloseable {
    val imageInfo = ImageInfo(0)
    val width get() = bitmap.width
    val height get() = bitmap.height

    fun toBitmap() = bitmap

    override fun close() {}
}

class ImageCapture private constructor() : UseCase() {
    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) = image.close()
        open fun onError(exception: ImageCaptureException) {}
    }

    /** Delivers one blank 480x640 frame on the executor. */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        executor.execute {
            val frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            callback.onCaptureSuccess(ImageProxy(frame))
        }
    }

    class Builder {
        fun setCaptureMode(mode: Int) = this
        fun build() = ImageCapture()
    }

    companion object {
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
    }
}

/** A bound camera. */
class Camera
