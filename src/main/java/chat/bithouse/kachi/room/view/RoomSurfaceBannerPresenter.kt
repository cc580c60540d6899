/*
 * Helpers that snapshot views into SVGA surface layers: they wait for Coil to load images into
 * ImageViews and for views to be laid out, then draw a view into a bitmap placed relative to a
 * reference view. awaitImageLoads starts one load per ImageView in parallel under one shared time
 * limit, and each load suspends until Coil reports success or error and resumeOnMain resumes it.
 * captureLayer relies on getRelativeRect for both its position and its size check, so a view
 * captured before it has a size yields null.
 */
package chat.bithouse.kachi.room.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.opensource.svgaplayer.SurfaceBitmapGroupItem
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class RoomSurfaceBannerPresenter {

    private suspend fun ImageView.awaitImageLoad(model: Any?) {
        // A null or blank model starts no request and counts as already loaded.
        if (model == null || model.toString().isBlank()) {
            return
        }
        suspendCancellableCoroutine<Unit> { cont ->
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(model)
                    .target(this)
                    .allowHardware(false)
                    .listener(
                        object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) = Unit

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                resumeOnMain(cont)
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                // Errors resume the caller just as success does, so one failed
                                // image does not hold up the rest.
                                resumeOnMain(cont)
                            }

                            override fun onCancel(request: ImageRequest) = Unit
                        }
                    )
                    .build()
            )
        }
    }

    // Waits for every image to finish loading (successfully or not), limited to 2.5 seconds.
    suspend fun awaitImageLoads(binds: List<Pair<ImageView, Any?>>) {
        // Past 2500 ms this throws TimeoutCancellationException and cancels any loads still
        // waiting; an empty list returns at once.
        withTimeout(2500L) {
            coroutineScope {
                binds.map { (imageView, model) ->
                    async { imageView.awaitImageLoad(model) }
                }.awaitAll()
            }
        }
    }

    suspend fun View.awaitLaidOut() {
        if (width > 0 && height > 0) {
            return
        }
        // Otherwise suspends until the next pre-draw pass, after which the one-shot listener
        // removes itself.
        suspendCancellableCoroutine<Unit> { cont ->
            OneShotPreDrawListener.add(this) {
                // Skips the resume when the waiting coroutine was already cancelled.
                if (cont.isActive) {
                    cont.resume(Unit)
                }
            }
        }
    }

    fun getRelativeRect(
            container: View?,
            reference: View?,
    ): RectF? {
        // Only the container's size is checked; the reference is used just for its window
        // position.
        if (container == null ||
                        reference == null ||
                        container.width <= 0 ||
                        container.height <= 0
        ) {
            return null
        }
        val boardLocation = IntArray(2)
        val layerLocation = IntArray(2)
        reference.getLocationInWindow(boardLocation)
        container.getLocationInWindow(layerLocation)
        // Example: container at window (100, 300), reference at (20, 50), size 200x80 gives
        // RectF(80, 250, 280, 330).
        val left = (layerLocation[0] - boardLocation[0]).toFloat()
        val top = (layerLocation[1] - boardLocation[1]).toFloat()
        return RectF(left, top, left + container.width, top + container.height)
    }

    fun resumeOnMain(cont: CancellableContinuation<Unit>) {
        val resumeRunnable = {
            if (cont.isActive) {
                cont.resume(Unit)
            }
        }
        // On the main thread the continuation resumes inline; any other thread posts the resume to
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resumeRunnable.invoke()
            return
        }
        mainHandler.post(Runnable(resumeRunnable))
    }

    fun captureLayer(
            source: View?,
            reference: View?,
    ): SurfaceBitmapGroupItem.Layer? {
        if (source == null || reference == null) {
            return null
        }
        val layerRect = getRelativeRect(source, reference) ?: return null
        // The size check in getRelativeRect has already ruled out a zero-sized bitmap, and any
        // Exception while creating or drawing it gives null.
        val layerBitmap = try {
            Bitmap.createBitmap(
                    source.width,
                    source.height,
                    Bitmap.Config.ARGB_8888
            ).also { bitmap ->
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.TRANSPARENT)
                source.draw(canvas)
            }
        } catch (e: Exception) {
            null
        } ?: return null
        return SurfaceBitmapGroupItem.Layer(layerBitmap, layerRect)
    }

    companion object {
        /**
         * One handler on the main looper, shared by every presenter instance.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
