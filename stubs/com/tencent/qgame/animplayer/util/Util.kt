// Stand-in for the VAP player core's helpers (com.tencent.qgame.animplayer.util, not served): logging, scale types,
// tasks and the media/GL helpers the in-tree composite renderer calls. Plain: no GL or codec work happens here.
package com.tencent.qgame.animplayer.util

import android.media.MediaExtractor
import android.media.MediaFormat
import android.view.View
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.file.AssetsFileContainer
import com.tencent.qgame.animplayer.file.FileContainer
import com.tencent.qgame.animplayer.file.IFileContainer
import java.util.concurrent.CountDownLatch

interface IALog {
    fun onException(tag: String, msg: String, e: Throwable) {}
}

object ALog {
    @JvmField var log: IALog? = null

    fun setLog(log: IALog?) { this.log = log }

    fun reportException(tag: String, e: Throwable, msg: () -> String) { log?.onException(tag, msg(), e) }
}

enum class ScaleType { FIT_XY, FIT_CENTER, CENTER_CROP }

interface IScaleType {
    fun getLayoutParam(layoutWidth: Int, layoutHeight: Int, videoWidth: Int, videoHeight: Int, layoutParams: FrameLayout.LayoutParams): FrameLayout.LayoutParams
}

/** Sizes the render view inside its parent for the video's size and the scale type. */
class ScaleTypeUtil {
    var scaleTypeImpl: IScaleType? = null
    var currentScaleType = ScaleType.FIT_XY
    var videoWidth = 0
    var videoHeight = 0
    var layoutWidth = 0
    var layoutHeight = 0
    private var realSize = 0 to 0

    fun getRealSize() = realSize

    fun getLayoutParam(view: View): FrameLayout.LayoutParams {
        val lp = (view.layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(0, 0)
        val pw = layoutWidth
        val ph = layoutHeight
        scaleTypeImpl?.let { return it.getLayoutParam(pw, ph, videoWidth, videoHeight, lp) }
        val (w, h) = when (currentScaleType) {
            ScaleType.FIT_XY -> pw to ph
            ScaleType.FIT_CENTER -> calcFitCenterSize(pw, ph, videoWidth, videoHeight)
            ScaleType.CENTER_CROP -> calcCenterCropSize(pw, ph, videoWidth, videoHeight)
        }
        realSize = w to h
        lp.width = if (w > 0) w else FrameLayout.LayoutParams.MATCH_PARENT
        lp.height = if (h > 0) h else FrameLayout.LayoutParams.MATCH_PARENT
        lp.gravity = android.view.Gravity.CENTER
        return lp
    }

    companion object {
        fun calcFitCenterSize(layoutWidth: Int, layoutHeight: Int, videoWidth: Int, videoHeight: Int): Pair<Int, Int> {
            if (layoutWidth <= 0 || layoutHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) return 0 to 0
            val ratio = minOf(layoutWidth.toFloat() / videoWidth, layoutHeight.toFloat() / videoHeight)
            return (videoWidth * ratio).toInt() to (videoHeight * ratio).toInt()
        }

        private fun calcCenterCropSize(layoutWidth: Int, layoutHeight: Int, videoWidth: Int, videoHeight: Int): Pair<Int, Int> {
            if (layoutWidth <= 0 || layoutHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) return 0 to 0
            val ratio = maxOf(layoutWidth.toFloat() / videoWidth, layoutHeight.toFloat() / videoHeight)
            return (videoWidth * ratio).toInt() to (videoHeight * ratio).toInt()
        }
    }
}

/** A runnable whose caller can wait for it to have run. */
class ThreadTask(private val block: () -> Unit) : Runnable {
    private val done = CountDownLatch(1)

    override fun run() {
        try { block() } finally { done.countDown() }
    }

    fun await() = done.await()
}

object MediaUtil {
    fun getExtractor(file: IFileContainer) = MediaExtractor().apply {
        when (file) {
            is FileContainer -> setDataSource(file.file.path)
            is AssetsFileContainer -> file.assetManager.openFd(file.assetsPath).use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        }
    }

    fun selectVideoTrack(extractor: MediaExtractor) =
        (0 until extractor.trackCount).firstOrNull { extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true } ?: -1

    fun checkIsHevc(format: MediaFormat) = format.getString(MediaFormat.KEY_MIME)?.contains("hevc") == true

    /**
     * Always false in this stub, whereas VAP looks through the device's decoders for one that
     * handles HEVC.
     */
    fun isDeviceSupportHevc() = false
}

object ShaderUtil {
    /**
     * Returns 0 and compiles nothing in this stub, whereas VAP compiles and links both shaders
     * into a GL program and returns its id.
     */
    fun createProgram(vertexSource: String, fragmentSource: String) = 0
}

class GlFloatArray {
    private var array = FloatArray(0)
    fun setArray(array: FloatArray) { this.array = array }
    /**
     * Does nothing here; in VAP it points the GL vertex attribute at the stored floats.
     */
    fun setVertexAttribPointer(attrIndex: Int) {}
}
