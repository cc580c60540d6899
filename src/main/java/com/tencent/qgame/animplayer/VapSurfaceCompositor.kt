/*
 * Composites up to two decoded video tracks, keyed by CompositeVapLayer, onto one output Surface
 * through an EGL context that lives on a dedicated handler thread. PRIMARY is drawn first and
 * ENTRY is drawn over it, between a host dim mask and a host UI overlay. Most public methods only
 * post work to that thread, so the node map, pending preparations, EGL and surface size are
 * touched from it alone; surfaceReady and releaseTask are volatile because callers read them
 * first. The expected order is: attach a Surface, prepare tracks, feed frame, EOS and stop
 * callbacks (each filtered by decoder generation), then detach or release. Redraws are coalesced
 * into a single queued renderRunnable.
 */
package com.tencent.qgame.animplayer

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.Surface
import com.tencent.qgame.animplayer.util.ScaleTypeUtil
import com.tencent.qgame.animplayer.util.ThreadTask
import java.util.EnumMap
import unnamed.MiscHelpers
import unnamed.MiscUtils

/**
 * 统一 compositor 线程中的最小单 Surface 合成器。
 */
internal class VapSurfaceCompositor(
    private val host: AnimSurfaceView
) {

    companion object {
        private const val TAG = "AnimPlayer.VapCompositor"
        /**
         * Re-render delay used while an ENTRY slide is animating, so its offset advances about
         * every 16 ms even when no new frame arrives.
         */
        private const val FRAME_INTERVAL_MS = 16L
    }

    /**
     * Handed to the prepareTrack callback; outputSurface is null for YUV tracks, which push data
     * through onYuvFrame. A null PreparedTrack means the preparation was rejected or failed.
     */
    data class PreparedTrack(
        val outputSurface: Surface?
    )

    /**
     * Per-layer state. generation ties callbacks to one decoder run, framePending marks an
     * unlatched frame, hasFrame turns true after the first successful latch, and playStartMs stays
     * 0 until the first frame is drawn.
     */
    data class TrackNode(
        val layer: CompositeVapLayer,
        val generation: Long,
        val request: CompositeVapRequest,
        val player: AnimPlayer,
        val decoder: CompositeTrackDecoder,
        val render: CompositeTrackRender,
        val surfaceTexture: SurfaceTexture?,
        val decoderSurface: Surface?,
        var framePending: Boolean = false,
        var hasFrame: Boolean = false,
        var playStartMs: Long = 0L,
        var decodeEos: Boolean = false,
        var stopRequested: Boolean = false
    )

    private val thread = MiscHelpers.startHandlerThread("vap_surface_compositor")
    private val handler = Handler(thread.looper)

    private var egl: EGLUtil? = null
    private var outputSurface: Surface? = null
    private var surfaceWidth: Int = 0
    private var surfaceHeight: Int = 0
    /**
     * Written on caller threads in detachSurface and release, so isSurfaceReady can turn false
     * before the teardown itself runs.
     */
    @Volatile private var surfaceReady = false
    /**
     * True while renderRunnable is queued; it keeps at most one render pending and is cleared in
     * renderOnce and on detach.
     */
    private var renderScheduled = false
    private val nodes = EnumMap<CompositeVapLayer, TrackNode>(CompositeVapLayer::class.java)
    /**
     * Reused by drawNode for each track's rectangle, so no Rect is allocated per frame.
     */
    private val tmpRect = Rect()
    private val renderRunnable = Runnable { renderOnce() }
    /**
     * Non-null once release has started; every entry point checks it and refuses new work from
     * then on.
     */
    @Volatile
    private var releaseTask: ThreadTask? = null

    val isSurfaceReady: Boolean
        get() = surfaceReady

    /**
     * A width or height of 0 makes renderOnce skip drawing until a later resize.
     */
    fun resizeSurface(width: Int, height: Int) {
        handler.post {
            surfaceWidth = width
            surfaceHeight = height
            requestRenderInternal()
        }
    }

    /**
     * releaseTask is checked here and again on the thread, because release may be requested after
     * the post but before it runs.
     */
    fun attachSurface(surface: Surface, width: Int, height: Int, onReady: (() -> Unit)? = null) {
        if (releaseTask != null) return
        handler.post {
            if (releaseTask != null) return@post
            // Tracks built on a previous EGL context are stopped and released before a new context
            // is created.
            detachSurfaceInternal(notifyTracks = true)
            try {
                outputSurface = surface
                surfaceWidth = width
                surfaceHeight = height
                val newEgl = EGLUtil()
                // A failed EGL start throws into the catch block, which tears everything down
                // again so surfaceReady stays false.
                check(newEgl.start(surface)) { "create EGL window surface failed" }
                egl = newEgl
                surfaceReady = true
                host.onCompositeRenderContextCreated()
                requestRenderInternal()
            } catch (t: Throwable) {
                detachSurfaceInternal(notifyTracks = true)
            } finally {
                // Runs on the compositor thread whether the attach succeeded or failed, so the
                // caller has to check isSurfaceReady.
                onReady?.invoke()
            }
        }
    }

    /**
     * Blocks until teardown finishes. If release is underway it awaits that task instead. On the
     * compositor thread it runs inline, because posting and then awaiting from there would never
     * return.
     */
    fun detachSurface() {
        surfaceReady = false
        releaseTask?.let {
            it.await()
            return
        }
        if (Looper.myLooper() == thread.looper) {
            detachSurfaceInternal(notifyTracks = true)
            return
        }
        val task = ThreadTask { detachSurfaceInternal(notifyTracks = true) }
        // post returns false once the looper has quit, so nothing would ever run the task.
        if (!handler.post(task)) {
            throw IllegalStateException("Compositor thread exited before Surface teardown")
        }
        task.await()
    }

    /**
     * Allowed once; a second call throws. The posted runnable tears everything down, then calls
     * onReleased, then quits the looper, and entries queued later find releaseTask set and do
     * nothing.
     */
    fun release(onReleased: () -> Unit) {
        if (releaseTask != null) {
            throw IllegalStateException("Compositor release already requested")
        }
        surfaceReady = false
        val task = ThreadTask { detachSurfaceInternal(notifyTracks = true) }
        // Set before posting, so calls made from now on are rejected and detachSurface waits on
        // this same task.
        releaseTask = task
        if (!handler.post(Runnable {
                task.run()
                task.await()
                onReleased()
                thread.quitSafely()
            })) {
            throw IllegalStateException("Compositor thread exited before release")
        }
    }

    /**
     * The callback runs on the caller thread when the request is rejected up front, otherwise on
     * the compositor thread. The request is parked per layer; a layer still held by a node gets
     * that node stopped first, and finishNode prepares the parked request afterwards.
     */
    fun prepareTrack(
        decoder: CompositeTrackDecoder,
        request: CompositeVapRequest,
        videoWidth: Int,
        videoHeight: Int,
        needYuv: Boolean,
        callback: (PreparedTrack?) -> Unit
    ) {
        if (releaseTask != null) {
            callback(null)
            return
        }
        val posted = handler.post {
            if (releaseTask != null || !surfaceReady || egl == null || decoder.isStopReq) {
                callback(null)
                return@post
            }
            val pending = PendingTrackPreparation(
                decoder = decoder,
                request = request,
                videoWidth = videoWidth,
                videoHeight = videoHeight,
                needYuv = needYuv,
                callback = callback
            )
            // A newer request for the same layer replaces the older one, whose callback receives
            // null.
            val previous = pendingPreparations.put(request.layer, pending)
            previous?.callback?.invoke(null)

            val existing = nodes[request.layer]
            if (existing != null) {
                requestNodeStop(existing)
            } else {
                preparePendingTrack(request.layer)
            }
        }
        if (!posted) {
            callback(null)
        }
    }

    /**
     * Stale data from an older decoder generation, or for a stopping node, is dropped; otherwise
     * the planes go to the render and a redraw is requested.
     */
    fun onYuvFrame(
        layer: CompositeVapLayer,
        generation: Long,
        width: Int,
        height: Int,
        y: ByteArray,
        u: ByteArray,
        v: ByteArray
    ) {
        handler.post {
            val node = nodes[layer] ?: return@post
            if (node.generation != generation || node.stopRequested) return@post
            node.render.setYUVData(width, height, y, u, v)
            node.framePending = true
            requestRenderInternal()
        }
    }

    /**
     * PRIMARY is finished at end of stream. An ENTRY node with a slide and a shown frame keeps
     * showing its last frame until renderOnce sees the slide duration elapse.
     */
    fun onDecodeEos(layer: CompositeVapLayer, generation: Long) {
        handler.post {
            val node = nodes[layer] ?: return@post
            if (node.generation != generation) return@post
            node.decodeEos = true
            // Any of these conditions means there is nothing left to hold on screen, so the node
            // is released right away.
            if (node.stopRequested || layer == CompositeVapLayer.PRIMARY || !node.hasFrame || node.request.slide == null) {
                finishNode(node)
            } else {
                requestRenderInternal()
            }
        }
    }

    fun onDecoderStopped(layer: CompositeVapLayer, generation: Long) {
        handler.post {
            val node = nodes[layer] ?: return@post
            if (node.generation != generation) return@post
            finishNode(node)
        }
    }

    /**
     * A pending preparation from the same generation is cancelled before any live node is
     * considered, and its callback gets null.
     */
    fun stopTrack(layer: CompositeVapLayer, generation: Long) {
        handler.post {
            val pending = pendingPreparations[layer]
            if (pending != null && pending.decoder.generation == generation) {
                pendingPreparations.remove(layer)
                pending.callback.invoke(null)
                return@post
            }
            val node = nodes[layer] ?: return@post
            if (node.generation != generation) return@post
            requestNodeStop(node)
        }
    }

    fun requestRender() {
        handler.post { requestRenderInternal() }
    }

    /**
     * The identity check ignores nodes that were already replaced or finished. At end of stream no
     * decoder stop is needed, so the node is finished at once; otherwise finishNode waits for
     * onDecoderStopped.
     */
    private fun requestNodeStop(node: TrackNode) {
        if (nodes[node.layer] !== node || node.stopRequested) return
        node.stopRequested = true
        node.player.audioPlayer?.stop()
        if (node.decodeEos) {
            finishNode(node, renderAfter = true)
            return
        }
        node.decoder.stop()
        requestRenderInternal()
    }

    /**
     * A request made while one is already queued is dropped, including its delay.
     */
    private fun requestRenderInternal(delayMs: Long = 0L) {
        if (releaseTask != null || !surfaceReady || egl == null || renderScheduled) return
        renderScheduled = true
        if (delayMs <= 0L) {
            handler.post(renderRunnable)
        } else {
            handler.postDelayed(renderRunnable, delayMs)
        }
    }

    private fun renderOnce() {
        renderScheduled = false
        if (releaseTask != null || !surfaceReady || egl == null || surfaceWidth <= 0 || surfaceHeight <= 0) return
        val now = SystemClock.elapsedRealtime()
        // Example: with totalDurationMs 3000 and playStartMs 1000, the ENTRY node is stopped on
        // the first render at or after time 4000.
        nodes[CompositeVapLayer.ENTRY]?.let { entryNode ->
            val slide = entryNode.request.slide
            if (slide != null && entryNode.playStartMs > 0L && now - entryNode.playStartMs >= slide.totalDurationMs) {
                requestNodeStop(entryNode)
            }
        }

        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight)
        // The clear colour is transparent black, so areas not covered by a track stay see-through.
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (host.isDimMaskEnabled) {
            host.drawDimMaskOverlay()
        }

        // PRIMARY first so that ENTRY covers it; the dim mask was drawn beneath both.
        drawNode(nodes[CompositeVapLayer.PRIMARY], now)
        drawNode(nodes[CompositeVapLayer.ENTRY], now)

        // drawNode narrowed the viewport to each track's rectangle, so the full surface viewport
        // is restored for the host overlay.
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight)
        host.drawUiSnapshotOverlay()

        egl?.swapBuffers()
        // While an ENTRY slide is active, the next frame is scheduled so the slide keeps moving
        // without decoder frames.
        nodes[CompositeVapLayer.ENTRY]?.let { entryNode ->
            if (entryNode.hasFrame && !entryNode.stopRequested && entryNode.request.slide != null) {
                requestRenderInternal(FRAME_INTERVAL_MS)
            }
        }
    }

    /**
     * Stopping nodes are not drawn. If updateTexImage throws, framePending stays true and the last
     * latched frame is drawn. YUV nodes have no SurfaceTexture and only update the flags.
     */
    private fun drawNode(node: TrackNode?, now: Long) {
        if (node == null || node.stopRequested) return
        var drawn = false
        if (node.framePending) {
            try {
                node.surfaceTexture?.updateTexImage()
                node.framePending = false
                node.hasFrame = true
                drawn = true
                if (node.playStartMs == 0L) {
                    node.playStartMs = now
                }
            } catch (t: Throwable) {
                // texture update failed; fall back to the last drawn frame
            }
        }
        if (!node.hasFrame) return
        resolveTrackRect(node, now, tmpRect)
        if (tmpRect.width() <= 0 || tmpRect.height() <= 0) return
        // GL's viewport origin is bottom-left while Rect is top-down; with surfaceHeight 1920 and
        // bottom 1000, glY is 920.
        val glY = surfaceHeight - tmpRect.bottom
        GLES20.glViewport(tmpRect.left, glY, tmpRect.width(), tmpRect.height())
        node.render.drawVideoFrame(true)
        // Plugins get onRendering for a newly latched frame and onRenderingCurrent when the
        // previous frame is redrawn.
        if (drawn) {
            node.player.pluginManager.onRendering()
        } else {
            node.player.pluginManager.onRenderingCurrent()
        }
    }

    /**
     * Places the layout's target box by gravity and margins, then sizes the drawn area from the
     * config's video size through calcFitCenterSize, keeping the target size when a result is not
     * positive. ENTRY nodes with a slide also get a horizontal offset.
     */
    private fun resolveTrackRect(node: TrackNode, now: Long, out: Rect) {
        val layout = node.request.layout
        val targetW = layout.widthPx.coerceAtLeast(1)
        val targetH = layout.heightPx.coerceAtLeast(1)
        var left = when (layout.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            // Example: surfaceWidth 1080, targetW 600 and leftMarginPx 20 give (1080 - 600) / 2 +
            // 20 = 260. Any gravity that is neither centre nor right falls to the left margin.
            Gravity.CENTER_HORIZONTAL -> (surfaceWidth - targetW) / 2 + layout.leftMarginPx - layout.rightMarginPx
            Gravity.RIGHT -> surfaceWidth - targetW - layout.rightMarginPx
            else -> layout.leftMarginPx
        }
        val top = when (layout.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> (surfaceHeight - targetH) / 2 + layout.topMarginPx - layout.bottomMarginPx
            Gravity.BOTTOM -> surfaceHeight - targetH - layout.bottomMarginPx
            else -> layout.topMarginPx
        }
        val config = node.player.configManager.getConfig()
        val fit = ScaleTypeUtil.calcFitCenterSize(targetW, targetH, config?.width ?: 0, config?.height ?: 0)
        val drawW = if (fit.first > 0) fit.first else targetW
        val drawH = if (fit.second > 0) fit.second else targetH
        left = MiscUtils.divideAndOffset(targetW, drawW, 2, left)
        val topFinal = MiscUtils.divideAndOffset(targetH, drawH, 2, top)

        val slide = node.request.slide
        // Slides in from one side, holds, then slides out to the other. Example: total 3000, enter
        // 500, exit 500 gives exitStart 2500; at elapsed 250 with fromRight and width 1080, the
        // offset is 1080 * (1 - 0.5) = 540.
        if (node.layer == CompositeVapLayer.ENTRY && slide != null && node.playStartMs > 0L) {
            val elapsed = (now - node.playStartMs).coerceAtLeast(0L)
            val direction = if (slide.fromRight) 1f else -1f
            val total = slide.totalDurationMs.coerceAtLeast(1L)
            val enter = slide.enterDurationMs.coerceIn(1L, total)
            // Exit is clamped into what remains after enter, and exitStart never comes before
            // enter ends.
            val exit = slide.exitDurationMs.coerceIn(1L, (total - enter).coerceAtLeast(1L))
            val exitStart = (total - exit).coerceAtLeast(enter)
            val offsetX = when {
                elapsed < enter -> direction * surfaceWidth * (1f - accelerateDecelerate(elapsed.toFloat() / enter.toFloat()))
                elapsed < exitStart -> 0f
                else -> -direction * surfaceWidth * accelerateDecelerate(((elapsed - exitStart).toFloat() / exit.toFloat()))
            }
            left += offsetX.toInt()
        }

        out.set(left, topFinal, left + drawW, topFinal + drawH)
    }

    /**
     * Maps 0 to 0, 0.5 to 0.5 and 1 to 1 along a cosine curve, slow at both ends; inputs outside
     * 0..1 are clamped first.
     */
    private fun accelerateDecelerate(input: Float): Float {
        val clamped = input.coerceIn(0f, 1f)
        return (Math.cos((clamped + 1) * Math.PI) / 2.0f + 0.5f).toFloat()
    }

    /**
     * Pending callbacks get null, every decoder is stopped and awaited, and the GL objects are
     * released before the EGL context itself. The host is told the context is gone even if
     * egl.release throws.
     */
    private fun detachSurfaceInternal(notifyTracks: Boolean) {
        surfaceReady = false
        handler.removeCallbacks(renderRunnable)
        renderScheduled = false
        pendingPreparations.values.toList().forEach { it.callback.invoke(null) }
        pendingPreparations.clear()
        val currentNodes = nodes.values.toList()
        // Every decoder is told to stop before any one is awaited, so the stop signal reaches all
        // of them without waiting on a slow codec.
        currentNodes.forEach { it.decoder.stop() }
        currentNodes.forEach { it.decoder.stopAndAwaitCodec() }
        currentNodes.forEach { releaseNode(it, notifyTracks) }
        nodes.clear()
        try {
            egl?.release()
        } finally {
            egl = null
            host.onCompositeRenderContextDestroyed()
        }
        outputSurface = null
        surfaceWidth = 0
        surfaceHeight = 0
        surfaceReady = false
    }

    /**
     * The identity guard turns repeated EOS or stop callbacks for the same node into no-ops. A
     * request parked for the freed layer is prepared in its place.
     */
    private fun finishNode(node: TrackNode, renderAfter: Boolean = true) {
        if (nodes[node.layer] !== node) return
        nodes.remove(node.layer)
        releaseNode(node, notifyDecoder = true)
        preparePendingTrack(node.layer)
        if (renderAfter) {
            requestRenderInternal()
        }
    }

    /**
     * Holds prepareTrack's arguments until the layer's current node has finished.
     */
    data class PendingTrackPreparation(
        val decoder: CompositeTrackDecoder,
        val request: CompositeVapRequest,
        val videoWidth: Int,
        val videoHeight: Int,
        val needYuv: Boolean,
        val callback: (PreparedTrack?) -> Unit
    )

    /**
     * At most one waiting preparation per layer.
     */
    private val pendingPreparations = EnumMap<CompositeVapLayer, PendingTrackPreparation>(CompositeVapLayer::class.java)

    /**
     * The surface may have been lost since the request was parked, so readiness is checked again.
     * OES tracks get a SurfaceTexture on the render's external texture, sized to the video, which
     * the decoder renders into.
     */
    private fun preparePendingTrack(layer: CompositeVapLayer) {
        val pending = pendingPreparations.remove(layer) ?: return
        val decoder = pending.decoder
        val request = pending.request
        if (!surfaceReady || egl == null || decoder.isStopReq) {
            pending.callback(null)
            return
        }
        var createdRender: CompositeTrackRender? = null
        var createdTexture: SurfaceTexture? = null
        var createdSurface: Surface? = null
        var createdNode: TrackNode? = null
        try {
            val render = if (pending.needYuv) {
                CompositeYuvTrackRender(request.layout.mirrorX)
            } else {
                CompositeOesTrackRender(request.layout.mirrorX)
            }
            createdRender = render
            render.initRender()
            decoder.render = render
            decoder.player.renderMirrorX = request.layout.mirrorX
            decoder.player.configManager.defaultConfig(pending.videoWidth, pending.videoHeight)
            // defaultConfig is expected to leave a config in place; if none exists, this throws
            // into the catch block.
            render.animConfig = checkNotNull(decoder.player.configManager.getConfig()) { "missing anim config" }
            val surfaceTexture = if (pending.needYuv) {
                null
            } else {
                SurfaceTexture(render.externalTexture).apply {
                    setDefaultBufferSize(pending.videoWidth, pending.videoHeight)
                }
            }
            createdTexture = surfaceTexture
            val decoderSurface = surfaceTexture?.let { Surface(it) }
            createdSurface = decoderSurface
            val generation = decoder.generation
            val player = decoder.player
            val node = TrackNode(
                layer = layer,
                generation = generation,
                request = request,
                player = player,
                decoder = decoder,
                render = render,
                surfaceTexture = surfaceTexture,
                decoderSurface = decoderSurface
            )
            // The listener runs on the compositor handler and ignores frames once its node has
            // been replaced or is stopping.
            surfaceTexture?.setOnFrameAvailableListener({
                val current = nodes[layer]
                if (current !== node || node.stopRequested) return@setOnFrameAvailableListener
                node.framePending = true
                requestRenderInternal()
            }, handler)
            nodes[layer] = node
            createdNode = node
            decoder.player.pluginManager.onRenderCreate()
            pending.callback(PreparedTrack(decoderSurface))
            requestRenderInternal()
        } catch (t: Throwable) {
            // Everything created before the failure is undone, and the caller always receives
            // null.
            if (createdNode != null && nodes[layer] === createdNode) {
                nodes.remove(layer)
            }
            try {
                createdTexture?.setOnFrameAvailableListener(null)
                createdSurface?.release()
                createdTexture?.release()
                createdRender?.destroyRender()
            } catch (e: Throwable) {
                // release failures are ignored so the caller is still told
            }
            pending.callback(null)
        }
    }

    /**
     * The frame listener is detached before the GL objects are freed, so no late frame reaches a
     * released node. With notifyDecoder, the decoder is told the compositor is done even if a
     * release step threw.
     */
    private fun releaseNode(node: TrackNode, notifyDecoder: Boolean) {
        try {
            node.surfaceTexture?.setOnFrameAvailableListener(null)
            node.player.pluginManager.onRelease()
            node.decoderSurface?.release()
            node.surfaceTexture?.release()
            node.render.destroyRender()
        } catch (t: Throwable) {
            // release failures are ignored so the decoder still gets notified
        }
        if (notifyDecoder) {
            node.decoder.onCompositorComplete()
        }
    }
}
