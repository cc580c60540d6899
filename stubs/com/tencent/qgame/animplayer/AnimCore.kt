// Stand-in for the VAP player core (com.tencent.qgame.animplayer, io.github.tencent:vap, not served): the view
// interface, config, plugin and decoder types that AnimPlayer, AnimView and the in-tree AnimSurfaceView and
// Composite* classes use. Plain: nothing is decoded or rendered.
package com.tencent.qgame.animplayer

import android.content.res.AssetManager
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.view.MotionEvent
import android.view.Surface
import com.tencent.qgame.animplayer.file.IFileContainer
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.inter.OnResourceClickListener
import com.tencent.qgame.animplayer.mask.MaskConfig
import com.tencent.qgame.animplayer.mix.MixAnimPlugin
import com.tencent.qgame.animplayer.util.IScaleType
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

/** A video's play config; the stand-in reads none from the file, so a play is 20 frames at 20 fps. */
class AnimConfig {
    var width = 0
    var height = 0
    var videoWidth = 0
    var videoHeight = 0
    var fps = 20
    var totalFrames = 20
}

class AnimConfigManager {
    private var config: AnimConfig? = null

    fun getConfig() = config

    fun defaultConfig(videoWidth: Int, videoHeight: Int) {
        config = AnimConfig().apply {
            width = videoWidth
            height = videoHeight
            this.videoWidth = videoWidth
            this.videoHeight = videoHeight
        }
    }
}

class AnimPluginManager {
    val mixAnimPlugin: MixAnimPlugin? = MixAnimPlugin()

    fun onRenderCreate() {}
    fun onDecoding(decodeIndex: Int) {}
    fun onRendering() {}
    fun onRenderingCurrent() {}
    fun onRelease() {}
    fun onDispatchTouchEvent(ev: MotionEvent) = false
}

/** The video's sound track; the stand-in plays none. */
class AudioPlayer {
    fun stop() {}
    fun destroy() {}
}

class HandlerHolder(var thread: HandlerThread?, var handler: Handler?)

/** Paces decoded frames to the fps; the stand-in decodes none. */
class SpeedControlUtil {
    fun preRender(presentationTimeUs: Long, isStopped: () -> Boolean) {}
    fun reset() {}
}

/** The EGL window surface of the composite renderer; the stand-in has no EGL, so start fails. */
class EGLUtil {
    fun start(surface: Surface) = false
    fun swapBuffers() {}
    fun release() {}
}

interface IRenderListener {
    var animConfig: AnimConfig?
    val externalTexture: Int
    fun initRender()
    fun renderFrame()
    fun drawVideoFrame(clear: Boolean)
    fun clearFrame()
    fun clearFrameBuffer()
    fun swapBuffers()
    fun updateViewPort(width: Int, height: Int)
    fun setYUVData(width: Int, height: Int, y: ByteArray?, u: ByteArray?, v: ByteArray?)
    fun destroyRender()
}

/**
 * A decoder run of an AnimPlayer: its threads, state flags and the listener events it reports through the player.
 */
abstract class Decoder(val player: AnimPlayer) : IAnimListener {
    var render: IRenderListener? = null
    val renderThread = HandlerHolder(null, null)
    val decodeThread = HandlerHolder(null, null)
    val speedControlUtil = SpeedControlUtil()

    @Volatile var isRunning = false
    @Volatile var isStopReq = false

    abstract fun start(fileContainer: IFileContainer)
    abstract fun destroy()

    open fun stop() { isStopReq = true }

    /** Starts the render and decode threads if they are not running. */
    fun prepareThread() {
        for ((holder, name) in listOf(renderThread to "anim_render_thread", decodeThread to "anim_decode_thread")) {
            if (holder.thread == null) {
                val thread = HandlerThread(name).apply { start() }
                holder.thread = thread
                holder.handler = Handler(thread.looper)
            }
        }
    }

    fun destroyThread() {
        for (holder in listOf(renderThread, decodeThread)) {
            holder.thread?.quitSafely()
            holder.thread = null
            holder.handler = null
        }
    }

    override fun onVideoStart() { player.animListener?.onVideoStart() }
    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) { player.animListener?.onVideoRender(frameIndex, config) }
    override fun onVideoComplete() { player.animListener?.onVideoComplete() }
    override fun onVideoDestroy() { player.animListener?.onVideoDestroy() }
    override fun onFailed(errorType: Int, errorMsg: String?) { player.animListener?.onFailed(errorType, errorMsg) }
}

interface IAnimView {
    val realSize: Pair<Int, Int>
    val isDimMaskEnabled: Boolean get() = false

    fun prepareTextureView()
    fun getSurfaceTexture(): SurfaceTexture?
    fun getRenderSurface(): Surface? = null
    fun setAnimListener(animListener: IAnimListener?)
    fun setFetchResource(fetchResource: IFetchResource?)
    fun setOnResourceClickListener(resourceClickListener: OnResourceClickListener?)
    fun setLoop(playLoop: Int)
    fun supportMask(isSupport: Boolean, isEdgeBlur: Boolean)
    fun updateMaskConfig(maskConfig: MaskConfig?)
    fun setFps(fps: Int)
    fun setVolume(volume: Float)
    fun setScaleType(type: ScaleType)
    fun setScaleType(scaleType: IScaleType)
    fun startPlay(file: File)
    fun startPlay(assetManager: AssetManager, assetsPath: String)
    fun startPlay(fileContainer: IFileContainer)
    fun stopPlay()
    fun isRunning(): Boolean
    fun drawDimMaskOverlay() {}
    fun drawUiSnapshotOverlay() {}
    fun onRenderContextCreated() {}
}
