/*
 * Composes hybrid scenes on a private GL thread into an EGL window surface, mixing image draws
 * with regions recorded through a hardware Canvas. The producer records frames with lockCanvas and
 * postCanvas into a Surface backed by a SurfaceTexture. That texture's frame-available callback
 * runs consumeInput on the GL thread, which latches the frame, may promote the input to active and
 * schedules compose. publishScene hands the newest scene to the GL thread through one coalesced
 * post, and compose draws it and swaps at most once per 16 ms unless a translation keeps it
 * moving. At most two inputs are live; replaced inputs are torn down by their retirement object,
 * and release detaches the window, drains every input and then tears down EGL, while any error
 * goes once through reportFailure to onFailure.
 */
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.os.Build
import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.os.Trace
import android.view.Surface
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * generation names the GL thread and tags stats. producerHandler receives the producer-side steps
 * of input retirement. onReady runs after initialization and again whenever a retired input has
 * been deleted outside of release, so the producer can retry lockCanvas. onFailure runs at most
 * once.
 */
internal class CanvasGlSurfaceRenderer(
    private val window: Surface,
    private val width: Int,
    private val height: Int,
    val generation: Long,
    private val producerHandler: Handler,
    private val giftFlyBatchEnabled: Boolean = false,
    private val onReady: () -> Unit,
    private val onFailure: (Throwable) -> Unit
) {

    /**
     * The message shows the code in hex, for example GL_INVALID_OPERATION as 0x502. recoverable
     * decides whether compose and initialize may drop the fly batch drawer and carry on instead of
     * failing the renderer.
     */
    class GlFailure(operation: String, val code: Int) :
        IllegalStateException("$operation GL error: 0x${Integer.toHexString(code)}") {
        val recoverable: Boolean
            get() = recoverableGlError(code)
    }

    /**
     * One producer Surface drawn by Canvas, backed by a SurfaceTexture that feeds the external OES
     * texture named texture. epoch ties the input to the mailbox epoch it was created for.
     */
    class CanvasInput(
        val surface: Surface,
        val textureSurface: SurfaceTexture,
        val texture: Int,
        val epoch: Long,
        frame: HybridCanvasFrame
    ) {
        /**
         * lockCanvas must acquire this before locking and gets null if it cannot. It is marked
         * consumed when the frame is latched or when a lock or post throws, so a failed frame does
         * not hold it.
         */
        val flight = SurfaceContentMailbox()
        /**
         * Filled by getTransformMatrix on each consumed frame and passed to the drawer whenever
         * this input's texture is sampled.
         */
        val transform = FloatArray(16)
        /**
         * Gates recording (acceptsRecording) and latching (canConsume), and runs the teardown
         * steps that retireInput hands it.
         */
        val retirement = SurfaceInputRetirement()
        /**
         * Written by the producer thread in postCanvas and read on the GL thread in consumeInput,
         * hence volatile.
         */
        @Volatile var frame = frame
    }

    /**
     * Every EGL and GL call runs on this looper through handler, because initialize makes the
     * context current on this thread.
     */
    private val thread = HandlerThread("SVGA-GL-$generation").apply(HandlerThread::start)
    private val handler = Handler(thread.looper)
    /**
     * Epoch gate shared by both threads: content and scenes are drawn only while isCurrent accepts
     * their epoch. setPaused invalidates it, and stopAccepting and reportFailure close it.
     */
    private val mailbox = SurfaceContentMailbox()
    /**
     * Opened once by release after the window surface is destroyed; awaitWindowDetached blocks on
     * it.
     */
    private val windowDetached = CountDownLatch(1)
    /**
     * Makes the release teardown post only once, however often release is called.
     */
    private val releaseQueued = AtomicBoolean(false)
    @Volatile private var accepting = true
    /**
     * Every input created and not yet deleted, on the GL thread only. createInput keeps the count
     * at two or fewer.
     */
    private val inputs = linkedSetOf<CanvasInput>()
    private var display: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var context: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE
    /**
     * A 1x1 pbuffer made current in place of the window surface during release, so the context
     * stays current while inputs drain.
     */
    private var drainSurface: EGLSurface = EGL14.EGL_NO_SURFACE
    private var drawer: HybridGlDrawer? = null
    @Volatile
    var failed = false
        private set
    @Volatile
    var ready = false
        private set
    private var flyBatch: HybridGiftFlyBatchDrawer? = null
    @Volatile private var canvasFrames = 0L
    @Volatile private var canvasMaxTimeNs = 0L
    @Volatile private var canvasTimeNs = 0L
    @Volatile private var consumedFrames = 0L
    @Volatile private var glFrames = 0L
    @Volatile private var retiringConsumedFrames = 0L
    @Volatile private var reusedContentFrames = 0L
    @Volatile private var swapMaxTimeNs = 0L
    @Volatile private var swapTimeNs = 0L
    @Volatile private var textureBytes = 0L
    @Volatile private var textureCount = 0
    @Volatile private var textureUploadedBytes = 0L
    @Volatile private var textureUploads = 0L
    private val flyFrame = HybridFlyFrameMetrics()
    @Volatile private var flyStats = SurfaceGiftFlyBatchStats()
    private val scenes = HybridSceneMailbox()
    private val scenePosted = AtomicBoolean(false)
    /**
     * The input whose texture compose samples. It differs from producerInput during a handoff
     * until the new producer's first frame is consumed.
     */
    @Volatile private var activeInput: CanvasInput? = null
    private var atlas: HybridCanvasFrame? = null
    @Volatile private var canvasRegions = 0
    private var canvasStartNs = 0L
    /**
     * Epoch of the last consumed frame, or null when no content is shown.
     */
    private var contentEpoch: Long? = null
    private var desiredScene: HybridScene? = null
    private var destroyed = false
    private var destroying = false
    /**
     * Set by every change that should reach the screen. compose returns early when it is false and
     * no translation is running.
     */
    private var dirty = true
    @Volatile private var inputCount = 0
    @Volatile private var inputCreations = 0L
    /**
     * Each input replacement or retirement request increments this. Posted work compares its own
     * serial, so superseded requests do nothing and only the newest clears reconfiguring.
     */
    @Volatile private var inputRequestSerial = 0L
    @Volatile private var inputRetirements = 0L
    private var hasContent = false
    private var lastComposeNs = 0L
    /**
     * consumedFrames at the last swap. It starts at -1 so the first swap is never counted as
     * reused content.
     */
    private var lastPresentedContent = -1L
    @Volatile private var lastSubmittedScene: HybridScene? = null
    private var lockedInput: CanvasInput? = null
    /**
     * Earliest elapsedRealtime for the next compose, set 16 ms after each swap.
     */
    private var nextComposeAtMs = 0L
    private var onReleased: (() -> Unit)? = null
    private var paused = false
    @Volatile private var producerInput: CanvasInput? = null
    /**
     * True while a replacement or retirement is pending; lockCanvas returns null until the GL
     * thread finishes it.
     */
    @Volatile private var reconfiguring = false
    @Volatile private var retiringInputs = false
    private var scene: HybridScene? = null
    private var translation: SurfaceTranslation? = null

    /**
     * Runs on the GL thread only through requestCompose. It clears the target, draws the current
     * scene if one is live, swaps and records metrics. When nothing is animated the swap still
     * presents a cleared, transparent frame.
     */
    private val compose = Runnable {
        guarded {
            if (!accepting || !ready || failed) return@guarded
            val now = SystemClock.elapsedRealtime()
            // The scene is drawn only when not paused and when its epoch is still current.
            val animated = scene?.takeIf { paused.not() && mailbox.isCurrent(it.epoch) }
            val hasVisual = animated != null
            // With endMs = 1000 and now = 990 the frame is moving, so compose queues itself again
            // after this frame.
            val moving = hasVisual && now < (translation?.endMs ?: 0L)
            if (!dirty && !moving) return@guarded
            val composeStarted = System.nanoTime()
            Trace.beginSection("SVGA GL compose")
            try {
                resetTarget()
                flyFrame.reset()
                animated?.let { scene ->
                    val gl = checkNotNull(drawer)
                    Trace.beginSection("SVGA scene prepare")
                    try {
                        gl.prepare(
                            scene.commands.filterIsInstance<HybridCommand.Image>()
                                .map { command -> command.image }
                                .toSet()
                        )
                    } finally {
                        Trace.endSection()
                    }
                    // The drawer's counters are copied into volatile fields so stats() can read
                    // them from other threads.
                    textureBytes = gl.bytes
                    textureUploads = gl.uploads
                    textureUploadedBytes = gl.uploadedBytes
                    textureCount = gl.textureCount
                    checkGl("scene prepare")
                    val offset = translation?.offsetAt(now) ?: 0f
                    // Canvas slots are used only when consumed content exists under a current
                    // epoch. Otherwise slotMap is null and drawScene skips every CanvasRun and
                    // CanvasTile command.
                    val slotMap = if (hasContent && mailbox.isCurrent(contentEpoch)) {
                        atlas?.slots?.associateBy { slot -> slot.key }
                    } else {
                        null
                    }
                    try {
                        drawScene(scene, slotMap, offset)
                        checkGl("compose")
                    } catch (error: GlFailure) {
                        // Records the failed attempt's metrics before flyFrame is reset for the
                        // replay.
                        recordFlyAttempt()
                        if (flyBatch == null || flyFrame.blocks == 0L || !error.recoverable) {
                            throw error
                        }
                        flyBatch?.release()
                        flyBatch = null
                        checkGl("retire failed fly batch")
                        flyStats = flyStats.copy(
                            batchEnabled = false,
                            runtimeFallbacks = flyStats.runtimeFallbacks + 1
                        )
                        resetTarget()
                        flyFrame.reset()
                        drawScene(scene, slotMap, offset)
                        checkGl("legacy replay")
                    }
                }
                // Recorded for every composed frame, so frameAttempts exceeds renderedFrames by
                // the number of replays.
                recordFlyAttempt()
                val swapStarted = System.nanoTime()
                Trace.beginSection("SVGA GL swap")
                try {
                    eglCheck(EGL14.eglSwapBuffers(display, eglSurface), "eglSwapBuffers")
                } finally {
                    Trace.endSection()
                }
                val swapElapsed = System.nanoTime() - swapStarted
                swapTimeNs += swapElapsed
                swapMaxTimeNs = max(swapMaxTimeNs, swapElapsed)
                glFrames++
                recordFlyFrame(animated, composeStarted)
                // Counts swaps that show canvas content with no new frame consumed since the last
                // swap. For example, consumedFrames was 5 at the last swap and is still 5.
                if (hasVisual && hasContent && mailbox.isCurrent(contentEpoch) &&
                    animated?.hasCanvasContent() == true && lastPresentedContent == consumedFrames
                ) {
                    reusedContentFrames++
                }
                lastPresentedContent = consumedFrames
                dirty = false
                // With a swap at 1000 ms, a request at 1005 ms waits 11 ms.
                nextComposeAtMs = now + 16L
                traceCounter("SVGA GL texture bytes", textureBytes)
                traceCounter("SVGA GL texture uploads", textureUploads)
                traceCounter("SVGA GL composed", glFrames)
                traceCounter("SVGA GL reused content", reusedContentFrames)
            } finally {
                Trace.endSection()
            }
            // Keeps redrawing each frame until the translation's endMs passes.
            if (moving) {
                dirty = true
                requestCompose()
            }
        }
    }

    /**
     * Initialization runs on the GL thread, and any exception reaches onFailure through guarded.
     * ready is set only after initialize succeeds, then onReady runs and the first frame is
     * requested.
     */
    init {
        handler.post {
            guarded {
                check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    "Hardware Canvas requires API 28"
                }
                HybridAtlasLayout.requireDimensions(width, height)
                initialize()
                ready = true
                onReady()
                requestCompose()
            }
        }
    }

    /**
     * The producer passes this value back as expectedEpoch to lockCanvas.
     */
    fun captureContentEpoch(): Long = mailbox.captureEpoch()

    /**
     * Returns a hardware Canvas only when the current producer input already matches expectedEpoch
     * and the frame layout. Otherwise it posts a replacement to the GL thread and returns null, so
     * the caller retries later. lockedInput and canvasStartNs are plain fields shared with
     * postCanvas, so both calls must come from one thread, in pairs.
     */
    fun lockCanvas(expectedEpoch: Long, frame: HybridCanvasFrame? = null): Canvas? {
        if (!accepting || !ready || failed || !mailbox.isCurrent(expectedEpoch) || reconfiguring) return null
        val current = producerInput
        // With no explicit frame and no producer input there is nothing to build from, so it
        // returns null without reconfiguring.
        val requested = frame ?: current?.frame ?: return null
        if (current != null && current.epoch == expectedEpoch && current.frame.sameLayout(requested)) {
            // Returns null while the input is retiring or the previous frame is still in flight.
            if (!current.retirement.acceptsRecording ||
                !current.flight.acquire()
            ) return null
            canvasStartNs = System.nanoTime()
            Trace.beginSection("SVGA hybrid Canvas lock")
            return try {
                // lockedInput is set only once the lock succeeds.
                current.surface.lockHardwareCanvas().also { lockedInput = current }
            } catch (error: Exception) {
                // Releases the flight claim so the failure does not leave it held.
                current.flight.consumed()
                reportFailure(error)
                null
            } finally {
                Trace.endSection()
            }
        }
        // The producer input is missing or has another epoch or layout: replace it on the GL thread.
        reconfiguring = true
        // Read, incremented and written without atomics; each earlier request becomes stale.
        val serial = inputRequestSerial + 1
        inputRequestSerial = serial
        handler.post {
            try {
                guarded {
                    // Skips the request if the renderer stopped, a newer request superseded it, or
                    // the epoch went stale.
                    if (!accepting || serial != inputRequestSerial ||
                        !mailbox.isCurrent(expectedEpoch)
                    ) return@guarded
                    val previous = producerInput
                    // The old producer input is retired only if compose is not sampling it. An
                    // active one stays until consumeInput promotes its successor.
                    if (previous != null && previous !== activeInput) {
                        retireInput(previous)
                    }
                    producerInput = null
                    // With two inputs already live, producerInput stays null. The next lockCanvas
                    // retries after a retirement frees a slot and onReady fires.
                    if (inputs.size < 2) {
                        producerInput = createInput(expectedEpoch, requested)
                    }
                }
            } finally {
                // Only the newest request may clear the flag, so an older task cannot reopen
                // lockCanvas while a newer replacement is pending.
                if (serial == inputRequestSerial) {
                    reconfiguring = false
                }
            }
        }
        return null
    }

    /**
     * Must follow a successful lockCanvas. Without one, checkNotNull throws before the try, so the
     * failure is not reported through reportFailure.
     */
    fun postCanvas(canvas: Canvas, frame: HybridCanvasFrame): Boolean {
        val input = checkNotNull(lockedInput)
        lockedInput = null
        Trace.beginSection("SVGA hybrid Canvas post")
        try {
            // A frame with no slots keeps the input's existing layout. A frame with slots must
            // have the same layout, and the check throwing sends the error to reportFailure.
            if (frame.slots.isNotEmpty()) {
                check(input.frame.sameLayout(frame)) { "Canvas layout changed without input handoff" }
                input.frame = frame
            }
            // Queues the buffer to the SurfaceTexture, whose listener then runs consumeInput on
            // the GL thread.
            input.surface.unlockCanvasAndPost(canvas)
            // Time from lock to post, summed into canvasTimeNs and kept as a maximum.
            val elapsed = System.nanoTime() - canvasStartNs
            canvasFrames++
            canvasTimeNs += elapsed
            canvasMaxTimeNs = max(canvasMaxTimeNs, elapsed)
            traceCounter("SVGA Canvas produced", canvasFrames)
            return true
        } catch (error: Exception) {
            input.flight.consumed()
            reportFailure(error)
            return false
        } finally {
            Trace.endSection()
        }
    }

    fun publishScene(value: HybridScene) {
        if (!accepting || failed) return
        // A scene without canvas content retires all inputs, even when it equals the last one
        // submitted.
        if (!value.hasCanvasContent()) requestInputRetirement()
        // Equal scenes are dropped before reaching the GL thread.
        if (value == lastSubmittedScene) return
        lastSubmittedScene = value
        scenes.publish(value)
        // At most one GL task is pending, and it takes whatever scene was published last.
        if (scenePosted.compareAndSet(false, true)) {
            handler.post {
                // Cleared before take, so a publish racing with this task posts a new one instead
                // of being lost.
                scenePosted.set(false)
                guarded {
                    scenes.take()?.let { scheduled ->
                        desiredScene = scheduled
                        // A scene that does not match the current atlas waits as desiredScene
                        // until consumeInput latches a frame that fits it.
                        if (scheduled.matches(atlas)) {
                            scene = scheduled
                        }
                        dirty = true
                        requestCompose()
                    }
                }
            }
        }
    }

    fun setPaused(value: Boolean) {
        // The mailbox is invalidated on the calling thread before the GL-thread reset is posted.
        mailbox.invalidate()
        handler.post {
            if (!accepting || failed) return@post
            paused = value
            // Drop the presented content and all scenes, so nothing produced before or
            // during the pause is shown afterwards.
            hasContent = false
            contentEpoch = null
            scene = null
            desiredScene = null
            scenes.clear()
            dirty = true
            requestCompose()
        }
    }

    /**
     * A null translation makes the offset 0 and stops the moving redraws.
     */
    fun setTranslation(value: SurfaceTranslation?) {
        handler.post {
            if (!accepting || failed) return@post
            translation = value
            dirty = true
            requestCompose()
        }
    }

    /**
     * Reads volatile counters without a lock, so fields may come from different frames. The input
     * budget is inputCount * width * height * 12. For example, 2 inputs at 720x1280 give
     * 22,118,400.
     */
    fun stats(): SurfaceRenderStats =
        SurfaceRenderStats(
            SurfaceRenderBackend.HYBRID_GL_CANVAS,
            generation,
            canvasFrames,
            canvasTimeNs,
            canvasMaxTimeNs,
            glFrames,
            reusedContentFrames,
            consumedFrames,
            swapTimeNs,
            swapMaxTimeNs,
            inputCount,
            inputCount.toLong() * width * height * 12L,
            textureCount,
            textureBytes,
            textureUploads,
            textureUploadedBytes,
            canvasRegions,
            flyStats,
            inputCreations = inputCreations,
            inputRetirements = inputRetirements,
            retiringInputConsumed = retiringConsumedFrames
        )

    /**
     * Waits in 2-second slices until release has destroyed the window surface. An interrupt does
     * not end the wait; it is remembered and re-asserted on return.
     */
    fun awaitWindowDetached() {
        var interrupted = false
        while (true) {
            try {
                if (windowDetached.await(2, TimeUnit.SECONDS)) break
            } catch (_: InterruptedException) {
                interrupted = true
            }
        }
        if (interrupted) Thread.currentThread().interrupt()
    }

    /**
     * Makes public entry points and posted tasks return early, and closes the mailbox. GL
     * resources stay until release.
     */
    fun stopAccepting() {
        accepting = false
        mailbox.close()
    }

    fun fail(error: Throwable) {
        reportFailure(error)
    }

    /**
     * onComplete is stored and later invoked on the GL thread by finishDestroyIfDrained, once
     * every input is deleted.
     */
    fun release(onComplete: () -> Unit) {
        stopAccepting()
        if (!releaseQueued.compareAndSet(false, true)) return
        handler.post {
            onReleased = onComplete
            destroying = true
            ready = false
            handler.removeCallbacks(compose)
            try {
                // The window surface is destroyed before the latch opens, so awaitWindowDetached
                // returns only after EGL stops using the window.
                detachWindow()
                windowDetached.countDown()
                producerInput = null
                activeInput = null
                // Iterates a copy, because each retirement's delete step removes its input from
                // inputs.
                inputs.toList().forEach(::retireInput)
                // Finishes at once when no input is live; otherwise the last input's delete step
                // calls it.
                finishDestroyIfDrained()
            } catch (error: Exception) {
                reportFailure(error)
            }
        }
    }

    /**
     * The window and the pbuffer are created from the same RGBA8 config, which supports both, so
     * the context can move between them in detachWindow. The window surface is made current before
     * any GL query.
     */
    private fun initialize() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        check(display != EGL14.EGL_NO_DISPLAY) { "eglGetDisplay failed" }
        val version = IntArray(2)
        eglCheck(EGL14.eglInitialize(display, version, 0, version, 1), "eglInitialize")
        val configs = arrayOfNulls<EGLConfig>(1)
        val configCount = IntArray(1)
        eglCheck(
            EGL14.eglChooseConfig(
                display,
                intArrayOf(
                    EGL14.EGL_RED_SIZE, 8,
                    EGL14.EGL_GREEN_SIZE, 8,
                    EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT or EGL14.EGL_PBUFFER_BIT,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_NONE
                ),
                0,
                configs,
                0,
                1,
                configCount,
                0
            ) && configCount[0] > 0,
            "eglChooseConfig"
        )
        context = EGL14.eglCreateContext(
            display,
            configs[0],
            EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE),
            0
        )
        check(context != EGL14.EGL_NO_CONTEXT) { "eglCreateContext failed" }
        drainSurface = EGL14.eglCreatePbufferSurface(
            display,
            configs[0],
            intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE),
            0
        )
        check(drainSurface != EGL14.EGL_NO_SURFACE) { "eglCreatePbufferSurface failed" }
        eglSurface = EGL14.eglCreateWindowSurface(
            display,
            configs[0],
            window,
            intArrayOf(EGL14.EGL_NONE),
            0
        )
        check(eglSurface != EGL14.EGL_NO_SURFACE) { "eglCreateWindowSurface failed" }
        eglCheck(EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context), "eglMakeCurrent")
        val maxTextureSize = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
        // Each Canvas input is width by height. For example, a 4096 limit rejects a width of 4100.
        require(width <= maxTextureSize[0] && height <= maxTextureSize[0]) {
            "Canvas input ${width}x$height exceeds GL texture limit ${maxTextureSize[0]}"
        }
        // With an interval of 1, eglSwapBuffers waits for vertical sync.
        eglCheck(EGL14.eglSwapInterval(display, 1), "eglSwapInterval")
        drawer = HybridGlDrawer(width, height)
        checkGl("initialize")
        // The fly batch drawer is optional. A recoverable failure leaves batching off, with
        // unavailableReason 1. A failure that is not recoverable, or a pending GL error that is
        // not recoverable, fails initialization.
        if (giftFlyBatchEnabled) {
            try {
                flyBatch = HybridGiftFlyBatchDrawer(width, height)
                checkGl("initialize fly batch")
                flyStats = flyStats.copy(
                    batchEnabled = true
                )
            } catch (error: Exception) {
                // Reading the error flag also clears it before the next checkGl.
                val pendingError = GLES20.glGetError()
                if (error is GlFailure && !error.recoverable ||
                    pendingError != GLES20.GL_NO_ERROR && !recoverableGlError(pendingError)
                ) {
                    throw error
                }
                flyBatch?.release()
                flyBatch = null
                checkGl("release unsupported fly batch")
                flyStats = flyStats.copy(
                    batchEnabled = false,
                    unavailableReason = 1L
                )
            }
        }
    }

    /**
     * Walks the commands by index. batch.draw and drawCanvasTiles each consume a run and return
     * the index to continue from, which must be past the one passed in or the loop does not
     * advance.
     */
    private fun drawScene(
        activeScene: HybridScene,
        slots: Map<HybridCanvasKey, HybridAtlasSlot>?,
        offset: Float
    ) {
        val gl = checkNotNull(drawer)
        var index = 0
        while (index < activeScene.commands.size) {
            when (val command = activeScene.commands[index]) {
                is HybridCommand.Image -> {
                    if (command.batchDomain == HybridBatchDomain.GIFT_FLY) {
                        val batch = flyBatch
                        if (batch != null) {
                            index = batch.draw(
                                activeScene.commands,
                                index,
                                offset,
                                gl,
                                flyFrame
                            )
                        } else {
                            // Without a batch drawer, draw the run of fly images one by one
                            // and skip those that fall outside the surface.
                            Trace.beginSection("SVGA fly draw")
                            val wallStarted = System.nanoTime()
                            val cpuStarted = Debug.threadCpuTimeNanos()
                            try {
                                // Consumes the whole run of consecutive GIFT_FLY images, stopping
                                // at the first other command.
                                while (index < activeScene.commands.size) {
                                    val image = activeScene.commands[index] as? HybridCommand.Image
                                    if (image == null || image.batchDomain != HybridBatchDomain.GIFT_FLY) break
                                    // A missing background makes the scale 1, so only the image
                                    // itself is tested against the surface.
                                    val visible = HybridGiftFlyBatchGeometry.visible(
                                        image.dst,
                                        image.alpha,
                                        if (image.image.background == null) 1f else image.image.backgroundScale,
                                        image.clip,
                                        offset,
                                        width,
                                        height
                                    )
                                    if (visible) {
                                        flyFrame.visible++
                                        if (gl.drawImage(image, offset)) {
                                            flyFrame.flyDraws++
                                            flyFrame.totalDraws++
                                        }
                                    } else {
                                        flyFrame.culled++
                                    }
                                    index++
                                }
                            } finally {
                                // Slot 2 holds the draw phase; recordFlyAttempt reads slots 0, 1
                                // and 2 as pack, upload and draw.
                                flyFrame.cpuNs[2] += Debug.threadCpuTimeNanos() - cpuStarted
                                flyFrame.wallNs[2] += System.nanoTime() - wallStarted
                                Trace.endSection()
                            }
                        }
                    } else {
                        if (gl.drawImage(command, offset)) {
                            flyFrame.totalDraws++
                        }
                        index++
                    }
                }
                is HybridCommand.CanvasRun -> {
                    Trace.beginSection("SVGA CanvasRun draw")
                    try {
                        val active = activeInput
                        // A CanvasRun is drawn only when an active input exists and its key has a
                        // slot in the current atlas.
                        val slot = slots?.get(command.key)
                        if (active != null && slot != null &&
                            gl.drawCanvas(slot, active.texture, active.transform, offset)
                        ) {
                            flyFrame.totalDraws++
                        }
                    } finally {
                        Trace.endSection()
                    }
                    index++
                }
                is HybridCommand.CanvasTile -> {
                    val active = activeInput
                    index = if (slots != null && active != null) {
                        gl.drawCanvasTiles(
                            activeScene.commands,
                            index,
                            slots,
                            active.texture,
                            active.transform,
                            offset,
                            flyFrame
                        )
                    } else {
                        index + 1
                    }
                }
            }
        }
        // Leaves scissor and blend off after the frame.
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    /**
     * Runs on the GL thread from the frame-available listener. Each frame is latched, even from a
     * retiring or stale input, to drain its queue, but it is shown only from the producer or
     * active input under a current epoch.
     */
    private fun consumeInput(input: CanvasInput) {
        if (!input.retirement.canConsume) return
        try {
            Trace.beginSection("SVGA Canvas consume")
            try {
                input.textureSurface.updateTexImage()
                input.textureSurface.getTransformMatrix(input.transform)
                consumedFrames++
                if (!input.retirement.acceptsRecording) retiringConsumedFrames++
            } finally {
                // Releases the flight claim even when updateTexImage throws, so the producer is
                // not left blocked.
                input.flight.consumed()
                Trace.endSection()
            }
            if (!input.retirement.acceptsRecording || !accepting || paused ||
                !mailbox.isCurrent(input.epoch) ||
                (input !== producerInput && input !== activeInput)
            ) {
                return
            }
            // The first frame from a new producer input promotes it and retires the input compose
            // was sampling.
            if (input === producerInput && input !== activeInput) {
                val retired = activeInput
                activeInput = input
                if (retired != null) retireInput(retired)
            }
            atlas = input.frame
            canvasRegions = input.frame.slots.size
            contentEpoch = input.epoch
            hasContent = true
            // Scene priority is the desired scene, then the current one, then the frame's own.
            // Each must carry this input's epoch and match its atlas. If none fits, the scene is
            // null and compose presents a cleared frame.
            scene = desiredScene?.takeIf { scheduled ->
                scheduled.epoch == input.epoch && scheduled.matches(atlas)
            } ?: scene?.takeIf { active ->
                active.epoch == input.epoch && active.matches(atlas)
            } ?: input.frame.scene?.takeIf { active ->
                active.epoch == input.epoch && active.matches(atlas)
            }
            dirty = true
            requestCompose()
        } catch (error: Exception) {
            reportFailure(error)
        } catch (error: OutOfMemoryError) {
            reportFailure(error)
        }
    }

    /**
     * Must run on the GL thread with the context current. The texture uses linear filtering and
     * edge clamping, and its SurfaceTexture is sized to the renderer. If any step throws, the
     * Surface, SurfaceTexture and texture name made so far are released before rethrowing.
     */
    private fun createInput(epoch: Long, frame: HybridCanvasFrame): CanvasInput {
        check(inputs.size < 2) { "Canvas input handoff exceeds two-buffer-queue budget" }
        val texture = IntArray(1)
        GLES20.glGenTextures(1, texture, 0)
        check(texture[0] != 0) { "glGenTextures failed" }
        var textureSurface: SurfaceTexture? = null
        var inputSurface: Surface? = null
        return try {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0])
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE
            )
            GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE
            )
            textureSurface = SurfaceTexture(texture[0]).apply {
                setDefaultBufferSize(width, height)
            }
            inputSurface = Surface(textureSurface)
            CanvasInput(inputSurface, textureSurface, texture[0], epoch, frame).also { input ->
                textureSurface.setOnFrameAvailableListener({ consumeInput(input) }, handler)
                checkGl("create Canvas input")
                inputs += input
                inputCreations++
                traceCounter("SVGA Canvas input creations", inputCreations)
                updateInputBudget()
            }
        } catch (error: Throwable) {
            inputSurface?.release()
            textureSurface?.release()
            GLES20.glDeleteTextures(1, texture, 0)
            throw error
        }
    }

    /**
     * Returns immediately for inputs whose retirement no longer accepts recording. Closing flight
     * stops new locks before begin receives the callbacks that run steps on the producer handler
     * or the GL handler.
     */
    private fun retireInput(input: CanvasInput) {
        if (!input.retirement.acceptsRecording) return
        input.flight.close()
        val now = SystemClock.elapsedRealtime()
        input.texture
        input.epoch
        // deleteGl removes the frame listener before releasing the SurfaceTexture, so no late
        // consumeInput runs. After deleting the texture it either finishes a pending destroy or
        // calls onReady to signal a free slot.
        input.retirement.begin(
            postOld = { action -> producerHandler.post { action() } },
            postGl = { action -> handler.post { action() } },
            closeProducer = { input.surface.release() },
            deleteGl = {
                input.textureSurface.setOnFrameAvailableListener(null)
                input.textureSurface.release()
                GLES20.glDeleteTextures(1, intArrayOf(input.texture), 0)
                inputs -= input
                inputRetirements++
                updateInputBudget()
                val elapsed = SystemClock.elapsedRealtime() - now
                generation
                input.texture
                elapsed
                if (destroying) finishDestroyIfDrained() else onReady()
            },
            onFault = { error ->
                generation
                input.texture
                reportFailure(error)
            }
        )
    }

    /**
     * Returns early when a retirement is already pending or there is no input and no pending
     * replacement. Otherwise it sets reconfiguring so lockCanvas refuses until the GL task has
     * retired every input and cleared the content.
     */
    private fun requestInputRetirement() {
        if (retiringInputs || (
                producerInput == null &&
                    activeInput == null &&
                    !reconfiguring
                )
        ) {
            return
        }
        retiringInputs = true
        reconfiguring = true
        val serial = inputRequestSerial + 1
        inputRequestSerial = serial
        handler.post {
            try {
                guarded {
                    if (serial != inputRequestSerial) return@guarded
                    inputs.toList().forEach(::retireInput)
                    producerInput = null
                    activeInput = null
                    atlas = null
                    hasContent = false
                    contentEpoch = null
                    canvasRegions = 0
                    dirty = true
                    requestCompose()
                }
            } finally {
                // Always cleared, but only the newest request clears reconfiguring.
                retiringInputs = false
                if (serial == inputRequestSerial) reconfiguring = false
            }
        }
    }

    /**
     * The context is moved to the drain pbuffer before the window surface is destroyed, so later
     * texture deletions still have a current context.
     */
    private fun detachWindow() {
        if (display != EGL14.EGL_NO_DISPLAY && eglSurface != EGL14.EGL_NO_SURFACE) {
            eglCheck(
                EGL14.eglMakeCurrent(display, drainSurface, drainSurface, context),
                "bind drain surface"
            )
            eglCheck(EGL14.eglDestroySurface(display, eglSurface), "destroy window surface")
            eglSurface = EGL14.EGL_NO_SURFACE
            inputs.size
        }
    }

    /**
     * Blending uses ONE and ONE_MINUS_SRC_ALPHA, the source-over rule for premultiplied alpha,
     * over a transparent clear.
     */
    private fun resetTarget() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0)
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glViewport(0, 0, width, height)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    private fun updateInputBudget() {
        // Kept in a volatile field for stats(). The traced bytes use the same formula as stats().
        inputCount = inputs.size
        traceCounter(
            "SVGA Canvas input budget bytes",
            inputCount.toLong() * width * height * 12L
        )
    }

    private fun traceCounter(name: String, value: Long) {
        // Trace.setCounter exists only from API 29, so lower versions record nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.setCounter(name, value)
        }
    }

    private fun finishDestroyIfDrained() {
        // Runs once, only during release and only after every input is deleted.
        if (!destroying || destroyed || inputs.isNotEmpty()) return
        destroyed = true
        ready = false
        scenes.clear()
        scene = null
        desiredScene = null
        lastSubmittedScene = null
        atlas = null
        canvasRegions = 0
        // Drops every pending task, including compose and stale input requests.
        handler.removeCallbacksAndMessages(null)
        producerInput = null
        activeInput = null
        // Drawers are released only if a context was created, while it is still current.
        if (context != EGL14.EGL_NO_CONTEXT) {
            flyBatch?.release()
            flyBatch = null
            drawer?.release()
            drawer = null
            textureBytes = 0L
            textureCount = 0
        }
        if (display != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound before the drain surface and the context are destroyed.
            EGL14.eglMakeCurrent(
                display,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT
            )
            if (drainSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(display, drainSurface)
            }
            if (context != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(display, context)
            }
            EGL14.eglTerminate(display)
            EGL14.eglReleaseThread()
        }
        traceCounter("SVGA Canvas input budget bytes", 0L)
        onReleased?.invoke()
        onReleased = null
        // Quits after onReleased, so messages already queued still run first.
        thread.quitSafely()
    }

    /**
     * Adds this attempt's flyFrame counts and phase timings to the running totals, and is called
     * again for the failed attempt before a legacy replay.
     */
    private fun recordFlyAttempt() {
        flyStats = flyStats.copy(
            frameAttempts = flyStats.frameAttempts + 1,
            attemptedFlyDrawCalls =
                flyStats.attemptedFlyDrawCalls + flyFrame.flyDraws,
            packWallNs = flyStats.packWallNs + flyFrame.wallNs[0],
            uploadWallNs = flyStats.uploadWallNs + flyFrame.wallNs[1],
            drawWallNs = flyStats.drawWallNs + flyFrame.wallNs[2],
            packCpuNs = flyStats.packCpuNs + flyFrame.cpuNs[0],
            uploadCpuNs = flyStats.uploadCpuNs + flyFrame.cpuNs[1],
            drawCpuNs = flyStats.drawCpuNs + flyFrame.cpuNs[2],
            vertexUploads = flyStats.vertexUploads + flyFrame.vertexUploads,
            vertexUploadedBytes =
                flyStats.vertexUploadedBytes + flyFrame.vertexBytes
        )
    }

    /**
     * Scene age is compose start minus the scene's producedAtNs, clamped at 0. Cadence is the gap
     * between compose starts, for example 116,700,000 - 100,000,000 = 16,700,000 ns, and is 0 on
     * the first frame.
     */
    private fun recordFlyFrame(value: HybridScene?, startedNs: Long) {
        val age = if (value == null) 0L else
            (startedNs - value.producedAtNs).coerceAtLeast(0L)
        val previous = lastComposeNs
        flyStats = flyStats.copy(
            renderedFrames = flyStats.renderedFrames + 1,
            visibleQuads = flyStats.visibleQuads + flyFrame.visible,
            culledQuads = flyStats.culledQuads + flyFrame.culled,
            flyDrawCalls = flyStats.flyDrawCalls + flyFrame.flyDraws,
            totalDrawCalls = flyStats.totalDrawCalls + flyFrame.totalDraws,
            blocks = flyStats.blocks + flyFrame.blocks,
            maxRunQuads = max(flyStats.maxRunQuads, flyFrame.maxRunQuads),
            textureSplits = flyStats.textureSplits + flyFrame.textureSplits,
            clipSplits = flyStats.clipSplits + flyFrame.clipSplits,
            barrierSplits = flyStats.barrierSplits + flyFrame.barrierSplits,
            capacitySplits = flyStats.capacitySplits + flyFrame.capacitySplits,
            frameVisibleQuads = flyFrame.visible,
            frameCulledQuads = flyFrame.culled,
            frameFlyDrawCalls = flyFrame.flyDraws,
            frameTotalDrawCalls = flyFrame.totalDraws,
            framePackWallNs = flyFrame.wallNs[0],
            frameUploadWallNs = flyFrame.wallNs[1],
            frameDrawWallNs = flyFrame.wallNs[2],
            sceneAgeNs = age,
            maxSceneAgeNs = max(flyStats.maxSceneAgeNs, age),
            lastCadenceNs = if (previous == 0L) 0L else startedNs - previous
        )
        lastComposeNs = startedNs
        traceCounter("SVGA fly visible quads", flyFrame.visible)
        traceCounter("SVGA fly culled quads", flyFrame.culled)
        traceCounter("SVGA fly draw calls", flyFrame.flyDraws)
        traceCounter("SVGA total GL draw calls", flyFrame.totalDraws)
        traceCounter("SVGA fly batch blocks", flyFrame.blocks)
        traceCounter("SVGA fly vertex bytes", flyFrame.vertexBytes)
        traceCounter("SVGA scene age ns", age)
    }

    /**
     * Replaces any pending compose, so repeated requests collapse into one, delayed until
     * nextComposeAtMs.
     */
    private fun requestCompose() {
        if (!accepting || destroying || failed) return
        handler.removeCallbacks(compose)
        handler.postDelayed(compose, max(0L, nextComposeAtMs - SystemClock.elapsedRealtime()))
    }

    private fun checkGl(operation: String) {
        // Reads and clears a single error flag.
        val code = GLES20.glGetError()
        if (code != GLES20.GL_NO_ERROR) {
            throw GlFailure(operation, code)
        }
    }

    /**
     * Includes the EGL error code in hex in the message.
     */
    private fun eglCheck(success: Boolean, operation: String) {
        if (!success) {
            throw IllegalStateException("$operation failed: 0x${Integer.toHexString(EGL14.eglGetError())}")
        }
    }

    /**
     * Skips the block once failed. It catches Exception and OutOfMemoryError; other Errors
     * propagate.
     */
    private inline fun guarded(block: () -> Unit) {
        if (failed) return
        try {
            block()
        } catch (error: Exception) {
            reportFailure(error)
        } catch (error: OutOfMemoryError) {
            reportFailure(error)
        }
    }

    /**
     * Synchronized because both the producer and GL threads call it. Only the first call marks the
     * failure and stops composing, and onFailure runs on that caller's thread.
     */
    @Synchronized
    private fun reportFailure(error: Throwable) {
        if (failed) return
        failed = true
        ready = false
        mailbox.close()
        handler.removeCallbacks(compose)
        onFailure(error)
    }

    companion object {
        private const val TAG = "SVGA-InputLifecycle"

        /**
         * Any other code, such as GL_OUT_OF_MEMORY, counts as not recoverable.
         */
        private fun recoverableGlError(error: Int): Boolean =
            error == GLES20.GL_INVALID_ENUM ||
                error == GLES20.GL_INVALID_VALUE ||
                error == GLES20.GL_INVALID_OPERATION
    }
}
