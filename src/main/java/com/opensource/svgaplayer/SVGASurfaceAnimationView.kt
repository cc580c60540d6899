/*
 * Draws looping SVGA avatars, one-shot overlays and gift-fly bitmap animations onto a transparent
 * SurfaceView from a dedicated render HandlerThread. Public mutators can be called on any thread:
 * they edit three lock-guarded maps (nodes, overlayNodes, giftFlyNodes) and then call
 * ensureLoopState, which records a redraw request and, on the main thread, starts or wakes the
 * loop only while the surface exists. Each tick copies the maps under the lock and checks whether
 * any item's visible frame changed and when the next change is due. It draws only when needed and
 * asks the main thread to schedule the following tick. Callbacks are gathered under the lock and
 * run after it or posted to the main thread, and repeated failed draws switch the view into a
 * degraded, cleared state until resetRenderFailure.
 */
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.ImageView
import com.opensource.svgaplayer.drawer.SVGACanvasDrawer
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * Registers itself as its own SurfaceHolder callback in init, so surface creation, change and
 * destruction drive the start and stop of the render thread.
 */
class SVGASurfaceAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    companion object {
        /**
         * Loop length used for a Movie whose reported duration is zero or negative, so the elapsed
         * modulo duration step never divides by zero.
         */
        private const val DEFAULT_GIF_DURATION_MS = 1_000L
        /**
         * Number of failed draw passes in a row after which triggerDegrade stops drawing and
         * reports through onRenderFailure; any successful pass resets the count.
         */
        private const val MAX_CONSECUTIVE_FAILURES = 8
        /**
         * Avatar loops are timed from this fixed origin against elapsedRealtime, so avatars with
         * the same frame count and FPS stay in step no matter when they were added.
         */
        private const val AVATAR_TIMELINE_ORIGIN_MS = 0L
        private const val TARGET_FPS = 60L
        /**
         * Integer division gives 16 ms; it is the retry delay after a failed draw or clear, the
         * wake interval for per-frame content, and the step size in bitmap overlay keys.
         */
        private const val FRAME_INTERVAL_MS = 1_000L / TARGET_FPS

        /**
         * Default timeline: scale phase from 0 to 500 ms, hold until 500 + 300 = 800 ms, then
         * translation for 620 ms, landing at 1420 ms; overlay-combo flies use the 200 ms delay and
         * land at 1320 ms.
         */
        private const val GIFT_FLY_SCALE_DURATION_MS = 500L
        private const val GIFT_FLY_TRANS_DELAY_MS = 300L
        private const val GIFT_FLY_TRANS_DURATION_MS = 620L
        /**
         * Scale reached at the end of the scale phase and held until translation for non-overlay
         * styles; overlay-combo flies use GIFT_FLY_OVERLAY_HOLD_SCALE instead.
         */
        private const val GIFT_FLY_TRANSLATION_START_SCALE = 0.7f
        /**
         * Overlays with zIndex below this value are drawn under the gift flies, overlays at or
         * above it over them.
         */
        private const val GIFT_FLY_DRAW_Z = 46
        private const val GIFT_FLY_OVERLAY_PEAK_SCALE = 0.6f
        private const val GIFT_FLY_OVERLAY_HOLD_SCALE = 0.48f
        /**
         * In overlayFlyProgress the first 58% of the translation time covers the first 80% of the
         * distance, and the remaining time covers the last 20%.
         */
        private const val GIFT_FLY_OVERLAY_OPAQUE_TIME_FRACTION = 0.58f
        private const val GIFT_FLY_OVERLAY_TRANS_DELAY_MS = 200L
        /**
         * Used twice: as the share of distance covered during the opaque time fraction, and as the
         * time fraction after which overlayFlyAlpha starts falling from 255 to 0.
         */
        private const val GIFT_FLY_OVERLAY_FADE_START_FRACTION = 0.8f
    }

    /**
     * Replaces the whole avatar set in the given order. A node whose id already exists with the
     * same videoItem instance keeps its drawer and only swaps its item; any other item gets a new
     * drawer, and ids not in the list are dropped. With duplicate ids the later item wins while
     * keeping the first one's position.
     */
    fun setItems(items: List<SVGASurfaceItem>) {
        synchronized(lock) {
            // A fresh map is built and copied in, so the draw order follows the new list rather
            // than the old insertion order.
            val next = linkedMapOf<String, RenderNode>()
            items.forEach { item ->
                val existing = nodes[item.id]
                val node = if (existing != null && existing.item.videoItem === item.videoItem) {
                    existing.item = item
                    existing
                } else {
                    RenderNode(
                        item = item,
                        drawer = createDrawer(item.videoItem)
                    )
                }
                next[item.id] = node
            }
            nodes.clear()
            nodes.putAll(next)
        }
        // Called after the lock is released, so loop control never runs while holding it.
        ensureLoopState()
    }

    /**
     * Removing the last avatar lets the next tick find an empty snapshot, clear the surface and
     * let the loop go idle if nothing else is shown.
     */
    fun clearItems() {
        synchronized(lock) {
            nodes.clear()
        }
        ensureLoopState()
    }

    fun removeItem(id: String) {
        synchronized(lock) {
            nodes.remove(id)
        }
        ensureLoopState()
    }

    /**
     * Records a redraw request through redrawState and wakes the loop; the overlay drawable
     * callback also uses this for invalidations.
     */
    fun requestRedraw() {
        ensureLoopState()
    }

    /**
     * An unchanged value still wakes the loop. While inactive, each tick clears the surface
     * instead of drawing and then idles.
     */
    fun setActive(active: Boolean) {
        if (this.active == active) {
            ensureLoopState()
            return
        }
        this.active = active
        ensureLoopState()
    }

    /**
     * Adds or replaces the overlay with the same id and restarts its timeline at the current
     * elapsedRealtime. A replaced drawable item has its animation stopped and its callback
     * detached unless the new item reuses the same drawable instance. SVGA-once items get their
     * own drawer, and since a new OverlayNode is created, callbackFired starts false again.
     */
    fun putOverlay(item: SurfaceOverlayItem) {
        synchronized(lock) {
            val prev = overlayNodes[item.id]?.item
            if (prev is SurfaceDrawableItem && (item !is SurfaceDrawableItem || prev.drawable !== item.drawable)) {
                releaseDrawable(prev.drawable)
            }
            if (item is SurfaceDrawableItem) {
                // Drawable invalidations then request a redraw, and runnables the drawable
                // schedules run on the render thread's handler.
                item.drawable.callback = overlayDrawableCallback
            }
            val avatarDrawer = when (item) {
                is SurfaceSvgaOnceItem -> createDrawer(item.videoItem)
                else -> null
            }
            overlayNodes[item.id] = OverlayNode(
                item = item,
                startMs = SystemClock.elapsedRealtime(),
                drawer = avatarDrawer
            )
        }
        ensureLoopState()
    }

    /**
     * Releases a drawable item's animation and callback; no onExpire or onFinished callback is
     * fired for an overlay removed this way.
     */
    fun removeOverlay(id: String) {
        synchronized(lock) {
            overlayNodes.remove(id)?.let { releaseIfDrawable(it.item) }
        }
        ensureLoopState()
    }

    /**
     * Same as removeOverlay for every overlay, with no finish callbacks fired.
     */
    fun clearOverlays() {
        synchronized(lock) {
            overlayNodes.values.forEach { releaseIfDrawable(it.item) }
            overlayNodes.clear()
        }
        ensureLoopState()
    }

    /**
     * Always runs on the main thread, re-posting itself if called elsewhere. Non-overlay styles
     * first cancel every fly whose id or uid equals the request id, dropping their onComplete.
     * Overlay-combo requests can stack with other flies of the same uid but still replace an entry
     * with the same id.
     */
    internal fun playGiftFly(request: SurfaceGiftFlyRequest) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnMain { playGiftFly(request) }
            return
        }
        if (request.style != SurfaceGiftFlyStyle.OVERLAY_COMBO) {
            cancelGiftFlyInternal(request.id)
        }
        val isOverlayFly = request.style == SurfaceGiftFlyStyle.OVERLAY_COMBO
        // The node starts at scale 0 at the from position; its progress is computed from
        // startTimeMs on each draw pass.
        val node = GiftFlyNode(
            id = request.id,
            uid = request.uid,
            style = request.style,
            bitmap = request.bitmap,
            containerWidthPx = request.containerWidthPx,
            containerHeightPx = request.containerHeightPx,
            iconWidthPx = request.iconWidthPx,
            iconHeightPx = request.iconHeightPx,
            iconOffsetXPx = request.iconOffsetXPx,
            iconOffsetYPx = request.iconOffsetYPx,
            fromX = request.fromX,
            fromY = request.fromY,
            targetX = request.toX,
            targetY = request.toY,
            endScale = request.endScale,
            transDelayMs = if (isOverlayFly) GIFT_FLY_OVERLAY_TRANS_DELAY_MS else GIFT_FLY_TRANS_DELAY_MS,
            transDurationMs = GIFT_FLY_TRANS_DURATION_MS,
            startTimeMs = SystemClock.elapsedRealtime(),
            onComplete = request.onComplete
        )
        // Fade completion callbacks are gathered under the lock and run after it is released, so
        // they can call back into this view.
        val deferredCallbacks = mutableListOf<() -> Unit>()
        synchronized(lock) {
            // An equal id replaces the earlier node in the map and settles its fade batch.
            giftFlyNodes.put(request.id, node)?.let { completeFadeForNodeLocked(it, deferredCallbacks) }
        }
        deferredCallbacks.forEach { it.invoke() }
        ensureLoopState()
    }

    /**
     * Cancellation drops the matching flies' onComplete; only fade batch callbacks can still run.
     */
    fun cancelGiftFly(id: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cancelGiftFlyInternal(id)
        } else {
            runOnMain { cancelGiftFlyInternal(id) }
        }
    }

    /**
     * Starts one shared fade for every fly matching any given id or uid, and calls onEnd once
     * after all of them finish fading or are removed. Flies already in an earlier fade batch end
     * that whole batch first: its nodes are removed at once and its callback runs. If nothing
     * matches, onEnd runs right away. Example: ids [a] matching two nodes gives remaining = 2, and
     * onEnd fires when the second node is done.
     */
    fun fadeOutGiftFlies(
        ids: Collection<String>,
        durationMs: Long = 320L,
        onEnd: (() -> Unit)? = null
    ) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnMain { fadeOutGiftFlies(ids, durationMs, onEnd) }
            return
        }
        val deferredCallbacks = mutableListOf<() -> Unit>()
        val started = synchronized(lock) {
            // Duplicate ids are dropped here; a node matched by several ids is deduplicated by the
            // toSet below.
            val flyIds = ids.toSet().toList()
            // Must run before collecting nodesToFade, because it removes the nodes of earlier
            // batches from giftFlyNodes, so those flies are not faded again.
            cancelExistingFadeBatchesLocked(flyIds, deferredCallbacks)
            val nodesToFade = flyIds.flatMap { id ->
                giftFlyNodes.values.filter { it.matchesFlyId(id) }
            }.toSet().toList()
            if (nodesToFade.isEmpty()) {
                false
            } else {
                val now = SystemClock.elapsedRealtime()
                val completion = GiftFlyFadeCompletion(
                    remaining = nodesToFade.size,
                    onComplete = onEnd
                )
                nodesToFade.forEach { node ->
                    node.fadeStartTimeMs = now
                    // A zero or negative duration gives a fade fraction of 1 on the next draw
                    // pass, which removes the node at once.
                    node.fadeDurationMs = durationMs.coerceAtLeast(0L)
                    // Non-overlay flies shrink from this scale to 0 during the fade; overlay-combo
                    // flies lower their alpha instead.
                    node.fadeStartScale = node.scale
                    node.fadeCompletion = completion
                }
                true
            }
        }
        deferredCallbacks.forEach { it.invoke() }
        if (!started) {
            onEnd?.invoke()
            return
        }
        ensureLoopState()
    }

    /**
     * Removes every fly without calling its onComplete; each removed node settles its fade batch,
     * whose onEnd runs once its remaining count reaches zero.
     */
    fun clearGiftFlies() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnMain { clearGiftFlies() }
            return
        }
        val deferredCallbacks = mutableListOf<() -> Unit>()
        synchronized(lock) {
            giftFlyNodes.values.forEach { node ->
                node.onComplete = null
                completeFadeForNodeLocked(node, deferredCallbacks)
            }
            giftFlyNodes.clear()
        }
        deferredCallbacks.forEach { it.invoke() }
        ensureLoopState()
    }

    /**
     * Retargets every matching fly. In-flight flies pick up the new target on their next
     * translation step. Landed flies jump there directly, since updateGiftFlyProgressLocked no
     * longer moves them.
     */
    fun updateGiftFlyTarget(id: String, toX: Float, toY: Float, endScale: Float) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnMain { updateGiftFlyTarget(id, toX, toY, endScale) }
            return
        }
        synchronized(lock) {
            giftFlyNodes.values.forEach { node ->
                if (node.matchesFlyId(id)) {
                    node.targetX = toX
                    node.targetY = toY
                    node.endScale = endScale
                    if (node.isLanded) {
                        node.x = toX
                        node.y = toY
                        node.scale = endScale
                    }
                }
            }
        }
        ensureLoopState()
    }

    /**
     * Read when degradation triggers and invoked on the main thread.
     */
    var onRenderFailure: (() -> Unit)? = null

    /**
     * Leaves degraded mode but does not wake the loop, so drawing resumes with the next mutation
     * or ensureLoopState call; the software-canvas fallback, once chosen, stays in effect.
     */
    fun resetRenderFailure() {
        degraded = false
        consecutiveFailures = 0
    }

    /**
     * Guards the three node maps and the mutable fields of gift fly nodes; drawing works from
     * snapshots and frame lists taken under it.
     */
    internal val lock = Any()
    /**
     * tickOnce captures a token from it before snapshotting, passes that token to needsDraw, and
     * reports presented with the same token only after a successful draw or clear.
     */
    private val redrawState = SurfaceRedrawState()
    private val nodes = linkedMapOf<String, RenderNode>()
    private val overlayNodes = linkedMapOf<String, OverlayNode>()
    internal val giftFlyNodes = linkedMapOf<String, GiftFlyNode>()
    /**
     * Frame keys last presented per item id, used only from tickOnce on the render thread;
     * evaluation compares the current key with these to decide whether to redraw.
     */
    private val lastAvatarFrameIndex = HashMap<String, Int>()
    private val lastOverlayFrameIndex = HashMap<String, Long>()
    /**
     * Bitmap group draw offsets as last presented, so a changed drawOffsetX or drawOffsetY
     * triggers a redraw even when no bounce or slide is running.
     */
    private val lastBitmapOffset = HashMap<String, Pair<Float, Float>>()
    /**
     * Shared by all bitmap, movie and fly draws; drawGiftFly changes its alpha and restores it
     * afterwards.
     */
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true }

    private val overlayDrawableCallback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            requestRedraw()
        }

        // Scheduled drawable frames run on the render thread; while the loop is stopped there is
        // no handler and the request is dropped.
        override fun scheduleDrawable(who: Drawable, what: Runnable, whenMs: Long) {
            renderHandler?.postAtTime(what, whenMs)
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            renderHandler?.removeCallbacks(what)
        }
    }

    @Volatile
    private var active = false

    @Volatile
    private var surfaceAvailable = false

    /**
     * While set, every tick clears the surface and idles instead of drawing.
     */
    @Volatile
    private var degraded = false
    /**
     * Counts failed draw passes in a row; handleDrawResult compares it with
     * MAX_CONSECUTIVE_FAILURES.
     */
    private var consecutiveFailures = 0

    /**
     * False until a draw succeeds on the current surface; surfaceChanged and clearSurface reset it
     * so the next tick draws even if no frame key changed.
     */
    @Volatile
    private var hasPresentedFrame = false

    /**
     * Incremented on every wake and stop, both on the main thread. A tick's scheduling post is
     * ignored once the generation has moved on, so a stale tick cannot re-arm a loop that was
     * restarted or stopped.
     */
    @Volatile
    private var loopGeneration = 0

    /**
     * Starts true only on API 28 and later; switched off for the view's lifetime after a failed
     * hardware lock or a draw exception on a hardware canvas.
     */
    @Volatile
    private var hardwareCanvasEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Non-null only while the render thread exists; it is set and cleared on the main thread.
     */
    @Volatile
    private var renderHandler: Handler? = null
    private var renderThread: HandlerThread? = null
    /**
     * Runs one tick on the render thread, then hands scheduling to the main thread, where
     * renderHandler and loopGeneration are changed. The next run waits the requested delay minus
     * the tick's own cost, e.g. a 16 ms request after a 5 ms tick waits 11 ms. A null delay leaves
     * the loop idle until woken.
     */
    private val renderRunnable = object : Runnable {
        override fun run() {
            val generation = loopGeneration
            val renderStart = SystemClock.elapsedRealtime()
            val result = tickOnce()
            val renderCost = SystemClock.elapsedRealtime() - renderStart
            mainHandler.post {
                val handler = renderHandler ?: return@post
                if (generation != loopGeneration) return@post
                val nextDelay = result.nextDelayMs ?: return@post
                // Keeps at most one pending run of this runnable.
                handler.removeCallbacks(this)
                handler.postDelayed(this, (nextDelay - renderCost).coerceAtLeast(0L))
            }
        }
    }

    /**
     * setZOrderOnTop puts the surface above the window, and the transparent format together with a
     * CLEAR fill on every frame lets content beneath show through.
     */
    init {
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSPARENT)
        holder.addCallback(this)
        isClickable = false
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceAvailable = true
        ensureLoopState()
    }

    /**
     * A size or format change means the previous frame no longer counts as shown, so the next tick
     * draws in full.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        hasPresentedFrame = false
        ensureLoopState()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The loop stops with the surface, and surfaceCreated starts it again. A frame still
        // being drawn is waited for, so nothing touches the surface after this returns.
        surfaceAvailable = false
        // The thread is read before stopLoop clears the field, so it can still be joined.
        val thread = renderThread
        stopLoop()
        thread?.join()
    }

    /**
     * Callable from any thread: records a redraw request at once, then on the main thread either
     * wakes the loop, creating the render thread if needed, or stops it when there is no surface.
     */
    internal fun ensureLoopState() {
        redrawState.request()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (surfaceAvailable) wakeLoop() else stopLoop()
        } else {
            mainHandler.post { if (surfaceAvailable) wakeLoop() else stopLoop() }
        }
    }

    /**
     * Bumps the generation so any scheduling post from a tick already running is ignored, then
     * runs a tick as soon as possible.
     */
    private fun wakeLoop() {
        loopGeneration++
        val handler = renderHandler
        if (handler == null) {
            val thread = HandlerThread("SVGASurfaceRender").apply { start() }
            val renderHandler = Handler(thread.looper)
            this.renderThread = thread
            this.renderHandler = renderHandler
            renderHandler.post(renderRunnable)
            return
        }
        handler.removeCallbacks(renderRunnable)
        handler.post(renderRunnable)
    }

    /**
     * Drops pending ticks and drawable runnables, then lets the looper finish the message it is
     * handling before quitting; surfaceDestroyed joins the thread afterwards.
     */
    private fun stopLoop() {
        loopGeneration++
        renderHandler?.removeCallbacksAndMessages(null)
        renderThread?.quitSafely()
        renderHandler = null
        renderThread = null
    }

    /**
     * The drawer is kept across setItems calls as long as the videoItem instance stays the same,
     * and only item is replaced in place.
     */
    class RenderNode(
        var item: SVGASurfaceItem,
        val drawer: SVGACanvasDrawer
    )

    /**
     * startMs is the origin for every time-based effect of the overlay; drawer is set only for
     * SVGA-once items.
     */
    class OverlayNode(
        val item: SurfaceOverlayItem,
        val startMs: Long,
        val drawer: SVGACanvasDrawer?
    ) {
        /**
         * Ensures the finish or expire callback is queued at most once per node, even while a held
         * last frame keeps being drawn or a node is drawn again before its removal.
         */
        var callbackFired: Boolean = false
    }

    /**
     * Shared by all flies of one fadeOutGiftFlies call: remaining counts nodes not yet finished or
     * removed, and callbackFired keeps onComplete from being queued twice.
     */
    class GiftFlyFadeCompletion(
        var remaining: Int,
        var onComplete: (() -> Unit)?,
        var callbackFired: Boolean = false
    )

    /**
     * Position x and y offset the container in computeGiftFlyIconRect, and the icon is scaled
     * around the container center.
     */
    internal class GiftFlyNode(
        val id: String,
        val uid: String,
        val style: SurfaceGiftFlyStyle,
        val bitmap: Bitmap,
        val containerWidthPx: Int,
        val containerHeightPx: Int,
        val iconWidthPx: Int,
        val iconHeightPx: Int,
        val iconOffsetXPx: Int,
        val iconOffsetYPx: Int,
        val fromX: Float,
        val fromY: Float,
        var targetX: Float,
        var targetY: Float,
        var endScale: Float,
        val transDelayMs: Long,
        val transDurationMs: Long,
        val startTimeMs: Long,
        var onComplete: (() -> Unit)?
    ) {
        val peakScale = if (style == SurfaceGiftFlyStyle.OVERLAY_COMBO) {
            GIFT_FLY_OVERLAY_PEAK_SCALE
        } else {
            1f
        }
        val holdScale = if (style == SurfaceGiftFlyStyle.OVERLAY_COMBO) {
            GIFT_FLY_OVERLAY_HOLD_SCALE
        } else {
            GIFT_FLY_TRANSLATION_START_SCALE
        }
        var x: Float = fromX
        var y: Float = fromY
        var scale: Float = 0f
        var isLanded: Boolean = false
        /**
         * A positive fadeStartTimeMs marks the node as fading; zero means no fade has started.
         */
        var fadeStartTimeMs: Long = 0L
        var fadeDurationMs: Long = 0L
        var fadeStartScale: Float = 0f
        var fadeCompletion: GiftFlyFadeCompletion? = null
        var alpha: Int = 255

        /**
         * Default style: 300 + 500 = 800 ms before translation begins, and totalDurationMs adds
         * 620 ms for 1420 ms in all.
         */
        fun transStartMs(): Long = transDelayMs + GIFT_FLY_SCALE_DURATION_MS

        fun totalDurationMs(): Long = transStartMs() + transDurationMs
    }

    /**
     * Each node gets its own drawer with a fresh dynamic entity and audio turned off.
     */
    private fun createDrawer(videoItem: SVGAVideoEntity): SVGACanvasDrawer {
        return SVGACanvasDrawer(videoItem, SVGADynamicEntity()).apply {
            setAudioEnabled(false)
        }
    }

    /** Result of one render tick. */
    class TickResult(
        /** Delay until the next tick; null stops the loop until it is woken again. */
        val nextDelayMs: Long?
    )

    /**
     * Everything one tick needs, copied under the lock; the overlay node objects themselves are
     * shared with the map.
     */
    data class FrameSnapshot(
        val avatars: List<RenderFrame>,
        val overlays: List<OverlayNode>,
        val hasFlies: Boolean,
        /** Ids captured under the lock, used to prune frame records after a successful draw. */
        val avatarIds: Set<String>,
        val overlayIds: Set<String>,
    ) {
        val isEmpty: Boolean
            get() = avatars.isEmpty() && overlays.isEmpty() && !hasFlies
    }

    /** Collects whether anything changed and the shortest delay until the next expected change. */
    class EvalAccumulator {
        var anyChanged: Boolean = false
            private set
        /**
         * Null means no timed change is expected, which lets tickOnce leave the loop idle.
         */
        var minDelay: Long? = null
            private set

        fun markChanged() {
            anyChanged = true
        }

        fun mergeDelay(candidate: Long) {
            minDelay = minDelay?.let { minOf(it, candidate) } ?: candidate
        }
    }

    /**
     * removedFlyNodes tells tickOnce to request a follow-up tick because giftFlyNodes changed
     * during the pass.
     */
    class DrawPassResult(
        val success: Boolean,
        val removedFlyNodes: Boolean,
    )

    class RenderFrame(
        val drawer: SVGACanvasDrawer,
        val item: SVGASurfaceItem
    )

    /**
     * Builds the lists under the lock so drawing can run without it. Each RenderFrame pairs the
     * drawer with the item as it is now, because setItems may swap the item later.
     */
    private fun captureFrameSnapshot(): FrameSnapshot {
        return synchronized(lock) {
            val avatars = nodes.values.map { RenderFrame(drawer = it.drawer, item = it.item) }
            // Overlays ordered by zIndex; equal zIndex keeps insertion order.
            val overlays = overlayNodes.values.withIndex()
                .sortedWith(compareBy<IndexedValue<OverlayNode>> { it.value.item.zIndex }.thenBy { it.index })
                .map { it.value }
            FrameSnapshot(
                avatars = avatars,
                overlays = overlays,
                hasFlies = giftFlyNodes.isNotEmpty(),
                avatarIds = nodes.keys.toSet(),
                overlayIds = overlayNodes.keys.toSet(),
            )
        }
    }

    /**
     * Avatars, overlays and gift flies each may mark a change and merge their next due delay into
     * one accumulator.
     */
    private fun evaluateSnapshot(snapshot: FrameSnapshot, now: Long): EvalAccumulator {
        val eval = EvalAccumulator()
        snapshot.avatars.forEach { evaluateAvatarFrame(it.item, now, eval) }
        snapshot.overlays.forEach { evaluateOverlay(it, now, eval) }
        evaluateGiftFlies(snapshot.hasFlies, eval)
        return eval
    }

    /**
     * Draws one frame. Gift fly progress is updated under the lock; collected callbacks are posted
     * to the main thread and finished overlays are removed even if drawing fails.
     */
    private fun executeDrawPass(snapshot: FrameSnapshot, now: Long): DrawPassResult {
        val removedOverlays = mutableListOf<OverlayNode>()
        val callbacks = ArrayList<() -> Unit>()
        // Fly progress, landing callbacks and finished fades are settled under the lock before the
        // canvas is locked.
        val flyRender = synchronized(lock) { updateGiftFlyFramesLocked(now, callbacks) }

        var canvas: Canvas? = null
        var drawn = false
        try {
            val drawCanvas = lockRenderCanvas()
            canvas = drawCanvas
            if (drawCanvas != null) {
                // Cleared first because the surface buffer may still hold an older frame.
                drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                // Draw order: avatars, overlays below GIFT_FLY_DRAW_Z, gift flies, overlays at or above GIFT_FLY_DRAW_Z.
                snapshot.avatars.forEach { drawFrame(drawCanvas, it, now) }
                snapshot.overlays.forEach { overlay ->
                    if (overlay.item.zIndex < GIFT_FLY_DRAW_Z && drawOverlay(drawCanvas, overlay, now, callbacks)) {
                        removedOverlays.add(overlay)
                    }
                }
                flyRender.frames.forEach { drawGiftFly(drawCanvas, it) }
                snapshot.overlays
                    .forEach { overlay ->
                        if (overlay.item.zIndex >= GIFT_FLY_DRAW_Z && drawOverlay(drawCanvas, overlay, now, callbacks)) {
                            removedOverlays.add(overlay)
                        }
                    }
                drawn = true
            }
        } catch (_: Exception) {
            // A draw exception on a hardware canvas moves later ticks to software canvases; the
            // canvas is still unlocked below and the pass counts as failed.
            val failedCanvas = canvas
            if (failedCanvas != null && failedCanvas.isHardwareAccelerated) {
                hardwareCanvasEnabled = false
            }
        } catch (e: Throwable) {
            // Errors are rethrown only after the canvas is released, so the surface is not left
            // locked.
            canvas?.let { safeUnlock(it) }
            throw e
        }
        val lockedCanvas = canvas
        // Success needs a locked canvas, a successful post and a completed draw.
        val success = lockedCanvas != null && safeUnlock(lockedCanvas) && drawn

        if (callbacks.isNotEmpty()) {
            // Callbacks are posted to the main thread even when the draw failed, since fly landing
            // and overlay finish were already recorded.
            mainHandler.post { callbacks.forEach { it.invoke() } }
        }
        // Finished overlays are removed regardless of the draw outcome.
        if (removedOverlays.isNotEmpty()) removeOverlayNodes(removedOverlays)
        return DrawPassResult(success, flyRender.removedNodes)
    }

    /** Clears the surface; returns true when there is no surface or the cleared frame was posted. */
    private fun clearSurface(): Boolean {
        if (!surfaceAvailable) return true
        var canvas: Canvas? = null
        var cleared = false
        try {
            // No canvas available: report failure so tickOnce retries after FRAME_INTERVAL_MS.
            val drawCanvas = lockRenderCanvas() ?: return false
            canvas = drawCanvas
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            cleared = true
        } catch (_: Exception) {
            val failedCanvas = canvas
            if (failedCanvas != null && failedCanvas.isHardwareAccelerated) {
                hardwareCanvasEnabled = false
            }
        } catch (e: Throwable) {
            canvas?.let { safeUnlock(it) }
            throw e
        }
        val lockedCanvas = canvas
        val result = lockedCanvas != null && safeUnlock(lockedCanvas) && cleared
        // Forces a full draw once content returns.
        hasPresentedFrame = false
        return result
    }

    private fun tickOnce(): TickResult {
        // Without a surface the loop idles; surfaceCreated wakes it again.
        if (!surfaceAvailable) return TickResult(nextDelayMs = null)
        // The token is captured before the snapshot and reused for needsDraw and presented in this
        // tick.
        val snapshotGeneration = redrawState.capture()
        val snapshot = captureFrameSnapshot()
        // Inactive, degraded or empty: clear once and idle, or retry every frame interval if the
        // clear could not be posted.
        if (!active || degraded || snapshot.isEmpty) {
            val cleared = clearSurface()
            if (cleared) redrawState.presented(snapshotGeneration)
            return TickResult(
                nextDelayMs = if (cleared) null else FRAME_INTERVAL_MS
            )
        }

        val now = SystemClock.elapsedRealtime()
        val eval = evaluateSnapshot(snapshot, now)
        // Draws when a redraw was requested, when nothing has been shown on this surface yet, or
        // when any item's frame key changed.
        val needsDraw = redrawState.needsDraw(snapshotGeneration) || !hasPresentedFrame || eval.anyChanged
        if (!needsDraw) {
            // Nothing changed: wait until the next expected change, or stop when none is expected.
            return TickResult(nextDelayMs = eval.minDelay)
        }

        val result = executeDrawPass(snapshot, now)
        if (result.success) {
            // Frame keys are recorded only after a successful draw so a failed draw is retried next tick.
            recordPresentedFrameKeys(snapshot, now)
            redrawState.presented(snapshotGeneration)
            hasPresentedFrame = true
            // Drop records of items that are no longer present.
            pruneFrameRecords(snapshot.avatarIds, snapshot.overlayIds)
        }
        // Counts the outcome toward degradation; a failed pass also skips recording keys so the
        // same change is seen again.
        handleDrawResult(result.success)
        if (result.removedFlyNodes) {
            // Removed fly nodes change what the next snapshot holds, so another tick is requested.
            ensureLoopState()
        }
        // A successful draw waits for the next expected change; a failed one retries in one frame
        // interval.
        return TickResult(
            nextDelayMs = if (result.success) eval.minDelay else FRAME_INTERVAL_MS
        )
    }

    /** Prefers a hardware canvas and falls back to a software canvas if it cannot be locked. */
    private fun lockRenderCanvas(): Canvas? {
        if (!hardwareCanvasEnabled) return holder.lockCanvas()
        return try {
            // Only reached while hardwareCanvasEnabled is set, which starts true only on API 28
            // and later.
            holder.lockHardwareCanvas()
        } catch (_: IllegalStateException) {
            // Once hardware locking fails, every later lock uses the software canvas.
            hardwareCanvasEnabled = false
            holder.lockCanvas()
        }
    }

    /**
     * Returns false instead of throwing when posting fails, so the pass is counted as a failure.
     */
    private fun safeUnlock(canvas: Canvas): Boolean {
        return try {
            holder.unlockCanvasAndPost(canvas)
            true
        } catch (_: Exception) {
            false
        }
    }

    /** Degrades rendering after too many consecutive failed draws. */
    private fun handleDrawResult(success: Boolean) {
        // Once degraded, counting stops until resetRenderFailure.
        if (degraded) return
        if (success) {
            consecutiveFailures = 0
            return
        }
        // Example: eight failed passes in a row trigger degradation; a single success in between
        // resets the count to zero.
        consecutiveFailures++
        if (consecutiveFailures >= MAX_CONSECUTIVE_FAILURES) {
            triggerDegrade()
        }
    }

    /**
     * The next tick sees degraded, clears the surface and idles. The callback is read now and
     * invoked on the main thread.
     */
    private fun triggerDegrade() {
        if (degraded) return
        degraded = true
        ensureLoopState()
        val callback = onRenderFailure
        mainHandler.post { callback?.invoke() }
    }

    /**
     * Runs inline on the main thread, otherwise posts to it.
     */
    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    /**
     * Avatars loop on the shared fixed origin, with elapsedMs being the tick's elapsedRealtime.
     * Example: 20 frames at 10 fps at 2350 ms gives raw frame 23 and drawn index 3.
     */
    private fun drawFrame(canvas: Canvas, frame: RenderFrame, elapsedMs: Long) {
        val item = frame.item
        if (!item.visible) return
        val videoItem = item.videoItem
        val totalFrames = videoItem.frames
        if (totalFrames <= 0) return
        val fps = videoItem.FPS.coerceAtLeast(1)

        val loopFrame = resolveLoopSvgaIndex(totalFrames, fps, AVATAR_TIMELINE_ORIGIN_MS, elapsedMs)
        frame.drawer.drawFrameOnRect(canvas, loopFrame, item.scaleType, item.bounds)
    }

    /**
     * Advances each fly, applies fades, removes fully faded ones and builds draw frames whose rect
     * and alpha are captured now, so drawing needs no lock.
     */
    private fun updateGiftFlyFramesLocked(
        now: Long,
        callbacks: MutableList<() -> Unit>
    ): GiftFlyRenderResult {
        if (giftFlyNodes.isEmpty()) return GiftFlyRenderResult(emptyList(), false)
        val frames = ArrayList<GiftFlyFrame>(giftFlyNodes.size)
        var removed = false
        val iterator = giftFlyNodes.entries.iterator()
        while (iterator.hasNext()) {
            val node = iterator.next().value
            updateGiftFlyProgressLocked(node, now, callbacks)
            // The fade is applied after progress, so it overrides the scale or alpha the progress
            // step just set.
            if (node.fadeStartTimeMs > 0L) {
                val fadeElapsed = (now - node.fadeStartTimeMs).coerceAtLeast(0L)
                // A zero duration finishes the fade on this same pass.
                val fadeFraction = if (node.fadeDurationMs <= 0L) {
                    1f
                } else {
                    (fadeElapsed.toFloat() / node.fadeDurationMs).coerceIn(0f, 1f)
                }
                applyGiftFlyFadeLocked(node, fadeFraction)
                if (fadeFraction >= 1f) {
                    // A faded-out node never calls its onComplete; only its batch completion is
                    // settled.
                    node.onComplete = null
                    iterator.remove()
                    removed = true
                    completeFadeForNodeLocked(node, callbacks)
                    continue
                }
            }
            frames += GiftFlyFrame(node.bitmap, computeGiftFlyIconRect(node), node.alpha)
        }
        return GiftFlyRenderResult(frames, removed)
    }

    /**
     * Example: fadeFraction 0.25 gives alpha 191 for overlay-combo, or 75% of fadeStartScale for
     * other styles.
     */
    private fun applyGiftFlyFadeLocked(node: GiftFlyNode, fadeFraction: Float) {
        if (node.style == SurfaceGiftFlyStyle.OVERLAY_COMBO) {
            node.alpha = ((1f - fadeFraction) * 255f).toInt().coerceIn(0, 255)
        } else {
            node.scale = node.fadeStartScale * (1f - fadeFraction)
        }
    }

    /**
     * Landed nodes are no longer advanced; only updateGiftFlyTarget moves them. Otherwise elapsed
     * time picks the scale, hold, translation or landing step.
     */
    private fun updateGiftFlyProgressLocked(
        node: GiftFlyNode,
        now: Long,
        callbacks: MutableList<() -> Unit>
    ) {
        if (node.isLanded) return
        // Clamped so a clock reading before startTimeMs counts as zero.
        val elapsed = (now - node.startTimeMs).coerceAtLeast(0L)
        val transStartMs = node.transStartMs()
        when {
            elapsed < GIFT_FLY_SCALE_DURATION_MS ->
                applyGiftFlyScalePhase(node, elapsed)

            elapsed < transStartMs -> applyGiftFlyHoldPhase(node)

            elapsed < node.totalDurationMs() -> applyGiftFlyTranslationPhase(node, elapsed)

            else -> landGiftFlyLocked(node, now, callbacks)
        }
    }

    /**
     * Eases the scale with t squared. Example: elapsed 250 ms gives t 0.5 and t² 0.25, so the
     * scale is half of peakScale, 0.5 for the default style.
     */
    private fun applyGiftFlyScalePhase(node: GiftFlyNode, elapsed: Long) {
        val t = (elapsed / GIFT_FLY_SCALE_DURATION_MS.toFloat()).coerceIn(0f, 1f)
        node.scale = interpolateGiftFlyScale(t * t, node.peakScale, node.holdScale)
        node.x = node.fromX
        node.y = node.fromY
    }

    /** Scales up to peakScale during the first half, then down to holdScale during the second half. */
    private fun interpolateGiftFlyScale(
        timeFraction: Float,
        peakScale: Float,
        holdScale: Float
    ): Float {
        // Example: default style at fraction 0.75 gives 1 - (1 - 0.7) × 0.5 = 0.85.
        return if (timeFraction <= 0.5f) {
            peakScale * (timeFraction / 0.5f)
        } else {
            peakScale - (peakScale - holdScale) * ((timeFraction - 0.5f) / 0.5f)
        }
    }

    private fun applyGiftFlyHoldPhase(node: GiftFlyNode) {
        node.scale = node.holdScale
        node.x = node.fromX
        node.y = node.fromY
    }

    /**
     * Moves linearly from the from point at holdScale to the target at endScale. Example, default
     * style: elapsed 1110 ms gives transElapsed 310 and fraction 0.5, halfway in position and
     * scale.
     */
    private fun applyGiftFlyTranslationPhase(node: GiftFlyNode, elapsed: Long) {
        val transElapsed = elapsed - node.transStartMs()
        val rawFraction = (transElapsed.toFloat() / node.transDurationMs).coerceIn(0f, 1f)
        // Overlay-combo flies cover distance unevenly and fade out near the end; other styles move
        // linearly at full alpha.
        val fraction = if (node.style == SurfaceGiftFlyStyle.OVERLAY_COMBO) {
            overlayFlyProgress(rawFraction)
        } else {
            rawFraction
        }
        node.x = (node.targetX - node.fromX) * fraction + node.fromX
        node.y = (node.targetY - node.fromY) * fraction + node.fromY
        node.scale = (node.endScale - node.holdScale) * fraction + node.holdScale
        if (node.style == SurfaceGiftFlyStyle.OVERLAY_COMBO) {
            node.alpha = overlayFlyAlpha(rawFraction)
        }
    }

    /**
     * Piecewise linear. Example: time 0.29 gives 0.29 / 0.58 × 0.8 = 0.4; time 0.79 gives 0.8 +
     * 0.2 × (0.21 / 0.42) = 0.9.
     */
    private fun overlayFlyProgress(timeFraction: Float): Float {
        if (timeFraction <= GIFT_FLY_OVERLAY_OPAQUE_TIME_FRACTION) {
            return timeFraction / GIFT_FLY_OVERLAY_OPAQUE_TIME_FRACTION *
                GIFT_FLY_OVERLAY_FADE_START_FRACTION
        }
        val tailProgress = (timeFraction - GIFT_FLY_OVERLAY_OPAQUE_TIME_FRACTION) /
            (1f - GIFT_FLY_OVERLAY_OPAQUE_TIME_FRACTION)
        return GIFT_FLY_OVERLAY_FADE_START_FRACTION +
            (1f - GIFT_FLY_OVERLAY_FADE_START_FRACTION) * tailProgress
    }

    /**
     * Full alpha until 80% of translation time, then linear down to 0. Example: time 0.9 gives
     * fadeProgress 0.5 and alpha 127.
     */
    private fun overlayFlyAlpha(timeFraction: Float): Int {
        if (timeFraction <= GIFT_FLY_OVERLAY_FADE_START_FRACTION) {
            return 255
        }
        val fadeProgress = ((timeFraction - GIFT_FLY_OVERLAY_FADE_START_FRACTION) /
            (1f - GIFT_FLY_OVERLAY_FADE_START_FRACTION)).coerceIn(0f, 1f)
        return ((1f - fadeProgress) * 255f).toInt().coerceIn(0, 255)
    }

    /**
     * Snaps to the target and queues onComplete once, clearing it afterwards. Overlay-combo flies
     * also start a zero-length fade, so updateGiftFlyFramesLocked removes them on this same pass;
     * other styles stay at the target until faded, cancelled or cleared.
     */
    private fun landGiftFlyLocked(
        node: GiftFlyNode,
        now: Long,
        callbacks: MutableList<() -> Unit>
    ) {
        node.isLanded = true
        node.x = node.targetX
        node.y = node.targetY
        node.scale = node.endScale
        node.onComplete?.let(callbacks::add)
        node.onComplete = null
        if (node.style == SurfaceGiftFlyStyle.OVERLAY_COMBO) {
            node.alpha = 0
            node.fadeStartTimeMs = now
            node.fadeDurationMs = 0L
            node.fadeStartScale = node.scale
        }
    }

    /**
     * Skips empty rects and fully transparent frames; the shared paint alpha is restored so later
     * bitmaps draw opaque.
     */
    private fun drawGiftFly(canvas: Canvas, frame: GiftFlyFrame) {
        if (frame.dst.width() <= 0f || frame.dst.height() <= 0f || frame.alpha <= 0) {
            return
        }
        val previousAlpha = bitmapPaint.alpha
        bitmapPaint.alpha = frame.alpha
        canvas.drawBitmap(frame.bitmap, null, frame.dst, bitmapPaint)
        bitmapPaint.alpha = previousAlpha
    }

    class GiftFlyFrame(
        val bitmap: Bitmap,
        val dst: RectF,
        val alpha: Int
    )

    class GiftFlyRenderResult(
        val frames: List<GiftFlyFrame>,
        val removedNodes: Boolean
    )

    /**
     * Example: container 200x100, icon 40x40 at offset (80, 30), scale 0.5, position (10, 0): left
     * = (80 - 100) × 0.5 + 110 = 100, top = (30 - 50) × 0.5 + 50 = 40, right 120, bottom 60.
     */
    private fun computeGiftFlyIconRect(node: GiftFlyNode): RectF {
        val containerWidth = node.containerWidthPx.toFloat()
        val containerHeight = node.containerHeightPx.toFloat()
        val centerX = containerWidth / 2f
        val centerY = containerHeight / 2f
        val scale = node.scale

        // Scales around the container center, then moves by the node position.
        fun mapX(value: Float): Float = (value - centerX) * scale + (node.x + centerX)

        fun mapY(value: Float): Float = (value - centerY) * scale + (node.y + centerY)

        val localLeft = node.iconOffsetXPx.toFloat()
        val localTop = node.iconOffsetYPx.toFloat()
        val localRight = localLeft + node.iconWidthPx.toFloat()
        val localBottom = localTop + node.iconHeightPx.toFloat()

        return RectF(
            mapX(localLeft),
            mapY(localTop),
            mapX(localRight),
            mapY(localBottom)
        )
    }

    /**
     * Returns true when the overlay is finished and should be removed, with any finish or expire
     * callback queued into callbacks.
     */
    private fun drawOverlay(
        canvas: Canvas,
        node: OverlayNode,
        now: Long,
        callbacks: MutableList<() -> Unit>
    ): Boolean {
        return when (val item = node.item) {
            is SurfaceSvgaOnceItem -> drawOverlaySvgaOnce(canvas, node, item, now, callbacks)
            is SurfaceBitmapGroupItem -> drawOverlayBitmaps(canvas, node, item, now, callbacks)
            is SurfaceFrameAnimationItem -> drawOverlayFrameAnimation(
                canvas,
                node,
                item,
                now,
                callbacks
            )

            is SurfaceMovieItem -> drawOverlayMovie(canvas, node, item, now, callbacks)
            is SurfaceDrawableItem -> drawOverlayDrawable(canvas, node, item, now, callbacks)
            // A canvas item draws itself and stays until removed.
            is SurfaceCanvasItem -> { item.draw.draw(canvas); false }
        }
    }

    /**
     * Expiry is checked before drawing, so an expired drawable is not drawn on that pass.
     */
    private fun drawOverlayDrawable(
        canvas: Canvas,
        node: OverlayNode,
        item: SurfaceDrawableItem,
        now: Long,
        callbacks: MutableList<() -> Unit>
    ): Boolean {
        val elapsed = now - node.startMs
        if (item.autoExpireMs > 0L && elapsed >= item.autoExpireMs) {
            fireOverlayCallback(node, item.onExpire, callbacks)
            return true
        }
        // Zero-size bounds or a drawable without an intrinsic size is skipped but kept until it
        // expires or is removed.
        if (item.bounds.width() <= 0f || item.bounds.height() <= 0f) return false
        val drawable = item.drawable
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return false
        // Attached again on each draw so invalidations and scheduling keep reaching this view.
        drawable.callback = overlayDrawableCallback
        startDrawableAnimation(drawable)
        drawDrawableOnRect(canvas, drawable, item.scaleType, item.bounds)
        return false
    }

    /**
     * Only Animatable drawables are started, and only when not already running.
     */
    private fun startDrawableAnimation(drawable: Drawable) {
        val animatable = drawable as? Animatable ?: return
        if (!animatable.isRunning) animatable.start()
    }

    private fun releaseIfDrawable(item: SurfaceOverlayItem) {
        if (item is SurfaceDrawableItem) {
            releaseDrawable(item.drawable)
        }
    }

    /**
     * Stops the animation and detaches the callback so the drawable no longer schedules work on
     * the render thread.
     */
    private fun releaseDrawable(drawable: Drawable) {
        (drawable as? Animatable)?.stop()
        drawable.callback = null
    }

    /**
     * FIT_XY stretches, CENTER_CROP fills and is clipped, and every other scale type fits inside;
     * the result is centered in the bounds. Example: a 100x50 source into 200x200 bounds with fit
     * gives scale 2, size 200x100, y offset 50.
     */
    private fun drawDrawableOnRect(
        canvas: Canvas,
        drawable: Drawable,
        scaleType: ImageView.ScaleType,
        bounds: RectF
    ) {
        val sourceWidth = drawable.intrinsicWidth.toFloat()
        val sourceHeight = drawable.intrinsicHeight.toFloat()
        val (scaleX, scaleY) = when (scaleType) {
            ImageView.ScaleType.FIT_XY ->
                (bounds.width() / sourceWidth) to (bounds.height() / sourceHeight)

            ImageView.ScaleType.CENTER_CROP -> {
                val uniform = max(bounds.width() / sourceWidth, bounds.height() / sourceHeight)
                uniform to uniform
            }

            else -> {
                val uniform = min(bounds.width() / sourceWidth, bounds.height() / sourceHeight)
                uniform to uniform
            }
        }

        val scaledWidth = sourceWidth * scaleX
        val scaledHeight = sourceHeight * scaleY
        val offsetX = bounds.left + (bounds.width() - scaledWidth) / 2f
        val offsetY = bounds.top + (bounds.height() - scaledHeight) / 2f

        val checkpoint = canvas.save()
        canvas.clipRect(bounds)
        // Drawable bounds are truncated to whole pixels.
        drawable.bounds = Rect(
            offsetX.toInt(),
            offsetY.toInt(),
            (offsetX + scaledWidth).toInt(),
            (offsetY + scaledHeight).toInt()
        )
        drawable.draw(canvas)
        canvas.restoreToCount(checkpoint)
    }

    /**
     * Plays once from startMs. From the last frame on, it keeps drawing that frame and fires
     * onFinished once; whether the node is removed depends on holdOnLastFrame. Example: 10 frames
     * at 20 fps last 50 ms each, finishing at elapsed 500 ms.
     */
    private fun drawOverlaySvgaOnce(
        canvas: Canvas,
        node: OverlayNode,
        item: SurfaceSvgaOnceItem,
        now: Long,
        callbacks: MutableList<() -> Unit>
    ): Boolean {
        val videoItem = item.videoItem
        val totalFrames = videoItem.frames
        // An empty animation finishes at once without drawing.
        if (totalFrames <= 0) {
            fireOverlayCallback(node, item.onFinished, callbacks)
            return !item.holdOnLastFrame
        }
        val fps = videoItem.FPS.coerceAtLeast(1)
        val frameDuration = 1_000.0 / fps
        val elapsed = now - node.startMs
        val rawFrame = (elapsed / frameDuration).toLong()
        val finished = rawFrame >= totalFrames
        val drawFrameIndex = if (finished) totalFrames - 1 else rawFrame.toInt()
        node.drawer?.drawFrameOnRect(canvas, drawFrameIndex, item.scaleType, item.bounds)
        if (finished) fireOverlayCallback(node, item.onFinished, callbacks)
        return finished && !item.holdOnLastFrame
    }

    /**
     * Bounce scale and slide offset move linearly over their durations and then keep their end
     * values; the scale pivots on pivotX and pivotY after the translation. Example: bounceFrom 0.5
     * to 1 over 200 ms gives 0.75 at elapsed 100.
     */
    private fun drawOverlayBitmaps(
        canvas: Canvas,
        node: OverlayNode,
        item: SurfaceBitmapGroupItem,
        now: Long,
        callbacks: MutableList<() -> Unit>
    ): Boolean {
        val elapsed = now - node.startMs
        val bounce = if (item.bounceDurationMs > 0L) {
            val t = (elapsed.toFloat() / item.bounceDurationMs).coerceIn(0f, 1f)
            item.bounceFrom + (item.bounceTo - item.bounceFrom) * t
        } else {
            item.bounceTo
        }
        val slideXOffset = if (item.slideDurationMs > 0L) {
            val t = (elapsed.toFloat() / item.slideDurationMs).coerceIn(0f, 1f)
            item.slideFromX + (item.slideToX - item.slideFromX) * t
        } else {
            item.slideToX
        }

        val checkpoint = canvas.save()
        val offsetX = slideXOffset + item.drawOffsetX
        val offsetY = item.drawOffsetY
        if (offsetX != 0f || offsetY != 0f) {
            canvas.translate(offsetX, offsetY)
        }
        if (bounce != 1f) {
            canvas.scale(bounce, bounce, item.pivotX, item.pivotY)
        }
        for (layer in item.layers) {
            canvas.drawBitmap(layer.bitmap, null, layer.dst, bitmapPaint)
        }
        canvas.restoreToCount(checkpoint)

        // Unlike the other expiring overlays, the layers are still drawn on the pass that expires.
        val expired = item.autoExpireMs > 0L && elapsed >= item.autoExpireMs
        if (expired) fireOverlayCallback(node, item.onExpire, callbacks)
        return expired
    }

    /**
     * Example: 4 frames of 100 ms each: elapsed 250 shows index 2; elapsed 400 draws the last
     * frame, fires onFinished and removes the node.
     */
    private fun drawOverlayFrameAnimation(
        canvas: Canvas,
        node: OverlayNode,
        item: SurfaceFrameAnimationItem,
        now: Long,
        callbacks: MutableList<() -> Unit>
    ): Boolean {
        if (item.frames.isEmpty()) {
            fireOverlayCallback(node, item.onFinished, callbacks)
            return true
        }
        val elapsed = now - node.startMs
        // A non-positive frame duration is treated as 1 ms.
        val frameDuration = item.frameDurationMs.coerceAtLeast(1L)
        val displayDuration = frameDuration * item.frames.size
        val finished = elapsed >= displayDuration
        val index = if (finished) {
            item.frames.lastIndex
        } else {
            (elapsed / frameDuration).toInt().coerceIn(0, item.frames.lastIndex)
        }
        canvas.drawBitmap(item.frames[index], null, item.bounds, bitmapPaint)
        if (finished) fireOverlayCallback(node, item.onFinished, callbacks)
        return finished
    }

    /**
     * Loops the movie by elapsed time modulo its duration until autoExpireMs, when one is set.
     */
    private fun drawOverlayMovie(
        canvas: Canvas,
        node: OverlayNode,
        item: SurfaceMovieItem,
        now: Long,
        callbacks: MutableList<() -> Unit>
    ): Boolean {
        val elapsed = now - node.startMs
        if (item.autoExpireMs > 0L && elapsed >= item.autoExpireMs) {
            fireOverlayCallback(node, item.onExpire, callbacks)
            return true
        }
        val movie = item.movie
        val movieWidth = movie.width()
        val movieHeight = movie.height()
        // An unusable movie or empty bounds fires onExpire once; the node is removed only if it
        // has an expiry, otherwise it stays without being drawn.
        if (movieWidth <= 0 || movieHeight <= 0 || item.bounds.width() <= 0f || item.bounds.height() <= 0f) {
            fireOverlayCallback(node, item.onExpire, callbacks)
            return item.autoExpireMs > 0L
        }
        val duration = movie.duration().takeIf { it > 0 }?.toLong() ?: DEFAULT_GIF_DURATION_MS
        // Example: duration 800 ms at elapsed 2100 sets the movie time to 500.
        movie.setTime((elapsed % duration).toInt())
        drawMovieOnRect(canvas, movie, item.scaleType, item.bounds, movieWidth.toFloat(), movieHeight.toFloat())
        return false
    }

    /**
     * Same fit rules as drawDrawableOnRect, applied through canvas translate and scale because the
     * movie draws at its own size from the origin.
     */
    private fun drawMovieOnRect(
        canvas: Canvas,
        movie: Movie,
        scaleType: ImageView.ScaleType,
        bounds: RectF,
        sourceWidth: Float,
        sourceHeight: Float
    ) {
        val (scaleX, scaleY) = when (scaleType) {
            ImageView.ScaleType.FIT_XY ->
                (bounds.width() / sourceWidth) to (bounds.height() / sourceHeight)

            ImageView.ScaleType.CENTER_CROP -> {
                val uniform = max(bounds.width() / sourceWidth, bounds.height() / sourceHeight)
                uniform to uniform
            }

            else -> {
                val uniform = min(bounds.width() / sourceWidth, bounds.height() / sourceHeight)
                uniform to uniform
            }
        }

        val scaledWidth = sourceWidth * scaleX
        val scaledHeight = sourceHeight * scaleY
        val offsetX = bounds.left + (bounds.width() - scaledWidth) / 2f
        val offsetY = bounds.top + (bounds.height() - scaledHeight) / 2f

        val checkpoint = canvas.save()
        canvas.clipRect(bounds)
        canvas.translate(offsetX, offsetY)
        canvas.scale(scaleX, scaleY)
        movie.draw(canvas, 0f, 0f, bitmapPaint)
        canvas.restoreToCount(checkpoint)
    }

    /**
     * Marks the node even when the callback is null, so nothing is queued for it later.
     */
    private fun fireOverlayCallback(
        node: OverlayNode,
        callback: (() -> Unit)?,
        callbacks: MutableList<() -> Unit>
    ) {
        if (node.callbackFired) return
        node.callbackFired = true
        callback?.let(callbacks::add)
    }

    /**
     * Removes a node only if the map still holds that exact instance, so an overlay replaced by
     * putOverlay during the draw is kept.
     */
    private fun removeOverlayNodes(done: List<OverlayNode>) {
        synchronized(lock) {
            done.forEach { node ->
                val key = node.item.id
                if (overlayNodes[key] === node) {
                    overlayNodes.remove(key)
                    releaseIfDrawable(node.item)
                }
            }
        }
        ensureLoopState()
    }

    /**
     * Drops records for ids absent from the snapshot, which was taken before this draw.
     */
    private fun pruneFrameRecords(avatarIds: Set<String>, overlayIds: Set<String>) {
        lastAvatarFrameIndex.keys.retainAll(avatarIds)
        lastOverlayFrameIndex.keys.retainAll(overlayIds)
        lastBitmapOffset.keys.retainAll(overlayIds)
    }

    /** Packs the bounce frame step into the high 32 bits and the slide frame step into the low bits. */
    private fun encodeBitmapOverlayKey(elapsed: Long, bounceActive: Boolean, slideActive: Boolean): Long {
        var key = 0L
        // Example: elapsed 100 with both active gives step 6 (100 / 16) in both halves, (6 shl 32)
        // or 6; with neither active the key is 0.
        if (bounceActive) key = (elapsed / FRAME_INTERVAL_MS) shl 32
        if (slideActive) key = key or (elapsed / FRAME_INTERVAL_MS)
        return key
    }

    /**
     * Uses the same index math as the draw, so evaluation compares like with like.
     */
    private fun recordSvgaOnceFrameKey(item: SurfaceSvgaOnceItem, startMs: Long, now: Long) {
        val totalFrames = item.videoItem.frames
        if (totalFrames <= 0) return
        val fps = item.videoItem.FPS.coerceAtLeast(1)
        val frame = resolveOnceSvgaIndex(totalFrames, fps, startMs, now).first
        lastOverlayFrameIndex[item.id] = frame.toLong()
    }

    /**
     * Also stores the draw offset, which evaluateBitmapGroupOverlay compares to detect a moved
     * group.
     */
    private fun recordBitmapGroupFrameKeys(item: SurfaceBitmapGroupItem, startMs: Long, now: Long) {
        val elapsed = now - startMs
        val bounceActive = item.bounceDurationMs > 0L && elapsed < item.bounceDurationMs
        val slideActive = item.slideDurationMs > 0L && elapsed < item.slideDurationMs
        lastOverlayFrameIndex[item.id] = encodeBitmapOverlayKey(elapsed, bounceActive, slideActive)
        lastBitmapOffset[item.id] = item.drawOffsetX to item.drawOffsetY
    }

    private fun recordFrameAnimationKey(item: SurfaceFrameAnimationItem, startMs: Long, now: Long) {
        if (item.frames.isEmpty()) return
        val elapsed = now - startMs
        val frameDuration = item.frameDurationMs.coerceAtLeast(1L)
        val displayDuration = frameDuration * item.frames.size
        val frame = if (elapsed >= displayDuration) {
            item.frames.lastIndex
        } else {
            (elapsed / frameDuration).toInt().coerceIn(0, item.frames.lastIndex)
        }
        lastOverlayFrameIndex[item.id] = frame.toLong()
    }

    private fun recordMovieFrameKey(item: SurfaceMovieItem, startMs: Long, now: Long) {
        val elapsed = now - startMs
        val duration = item.movie.duration().takeIf { it > 0 }?.toLong() ?: DEFAULT_GIF_DURATION_MS
        lastOverlayFrameIndex[item.id] = elapsed % duration
    }

    /**
     * Stores elapsed time; drawable overlays are marked changed on every evaluation anyway.
     */
    private fun recordDrawableFrameKey(item: SurfaceDrawableItem, startMs: Long, now: Long) {
        lastOverlayFrameIndex[item.id] = now - startMs
    }

    /** Records the frame keys that were just presented so the next evaluation can detect changes. */
    private fun recordPresentedFrameKeys(snapshot: FrameSnapshot, now: Long) {
        snapshot.avatars.forEach { frame ->
            val item = frame.item
            // Hidden or empty avatars get no record.
            if (!item.visible || item.videoItem.frames <= 0) return@forEach
            val fps = item.videoItem.FPS.coerceAtLeast(1)
            lastAvatarFrameIndex[item.id] = resolveLoopSvgaIndex(item.videoItem.frames, fps, AVATAR_TIMELINE_ORIGIN_MS, now)
        }
        snapshot.overlays.forEach { node ->
            when (val item = node.item) {
                is SurfaceSvgaOnceItem -> recordSvgaOnceFrameKey(item, node.startMs, now)
                is SurfaceBitmapGroupItem -> recordBitmapGroupFrameKeys(item, node.startMs, now)
                is SurfaceFrameAnimationItem -> recordFrameAnimationKey(item, node.startMs, now)
                is SurfaceMovieItem -> recordMovieFrameKey(item, node.startMs, now)
                is SurfaceDrawableItem -> recordDrawableFrameKey(item, node.startMs, now)
                is SurfaceCanvasItem -> lastOverlayFrameIndex[item.id] = item.contentVersion
            }
        }
    }

    /**
     * Marks a change when the looping index differs from the last presented one, and always asks
     * to wake at the next frame boundary, so a visible avatar keeps the loop ticking.
     */
    private fun evaluateAvatarFrame(item: SVGASurfaceItem, now: Long, eval: EvalAccumulator) {
        if (!item.visible) return
        val totalFrames = item.videoItem.frames
        if (totalFrames <= 0) return
        val fps = item.videoItem.FPS.coerceAtLeast(1)
        val frameDuration = 1_000.0 / fps
        val frame = resolveLoopSvgaIndex(totalFrames, fps, AVATAR_TIMELINE_ORIGIN_MS, now)
        if (lastAvatarFrameIndex[item.id] != frame) eval.markChanged()
        eval.mergeDelay(remainingMsUntilFrameBoundary(AVATAR_TIMELINE_ORIGIN_MS, now, frameDuration))
    }

    /**
     * Finished and not held: asks for an immediate tick with delay 0 so the draw pass can remove
     * it. Held: redraws only until the last frame and its callback have been presented.
     */
    private fun evaluateSvgaOnceOverlay(item: SurfaceSvgaOnceItem, node: OverlayNode, now: Long, eval: EvalAccumulator) {
        val startMs = node.startMs
        val totalFrames = item.videoItem.frames
        if (totalFrames <= 0) {
            // An empty animation is redrawn until its callback fires, and always if it is not
            // held.
            if (!item.holdOnLastFrame || !node.callbackFired) eval.markChanged()
            return
        }
        val fps = item.videoItem.FPS.coerceAtLeast(1)
        val frameDuration = 1_000.0 / fps
        val (frame, finished) = resolveOnceSvgaIndex(totalFrames, fps, startMs, now)
        if (finished) {
            if (!node.callbackFired) eval.markChanged()
            if (!item.holdOnLastFrame) {
                eval.markChanged()
                eval.mergeDelay(0L)
            } else if (lastOverlayFrameIndex[item.id] != frame.toLong()) {
                eval.markChanged()
            }
            return
        }
        if (lastOverlayFrameIndex[item.id] != frame.toLong()) eval.markChanged()
        eval.mergeDelay(remainingMsUntilFrameBoundary(startMs, now, frameDuration))
    }

    /**
     * While bounce or slide runs, redraws every frame interval; afterwards only when the offset or
     * encoded key changed. An expiry schedules a wake at autoExpireMs minus elapsed, e.g. 1800 ms
     * for an expiry of 3000 at elapsed 1200.
     */
    private fun evaluateBitmapGroupOverlay(item: SurfaceBitmapGroupItem, startMs: Long, now: Long, eval: EvalAccumulator) {
        val elapsed = now - startMs
        val bounceActive = item.bounceDurationMs > 0L && elapsed < item.bounceDurationMs
        val slideActive = item.slideDurationMs > 0L && elapsed < item.slideDurationMs
        // A changed draw offset also requires a redraw.
        val currentOffset = item.drawOffsetX to item.drawOffsetY
        val lastOffset = lastBitmapOffset[item.id]
        if (bounceActive || slideActive) {
            eval.markChanged()
            eval.mergeDelay(FRAME_INTERVAL_MS)
        }
        // A missing offset record is not counted as a change here.
        if (lastOffset != null && lastOffset != currentOffset) {
            eval.markChanged()
            eval.mergeDelay(FRAME_INTERVAL_MS)
        }
        if (item.autoExpireMs > 0L) {
            if (elapsed >= item.autoExpireMs) eval.markChanged() else eval.mergeDelay(item.autoExpireMs - elapsed)
        }
        // Once idle the key is 0, so a differing key stored during the animated phase marks one
        // last change to draw the settled state.
        if (!bounceActive && !slideActive) {
            val currentKey = encodeBitmapOverlayKey(elapsed, bounceActive, slideActive)
            if (lastOverlayFrameIndex[item.id]?.let { it != currentKey } == true) eval.markChanged()
        }
    }

    /**
     * An empty or finished animation marks a change with no delay, so the draw pass removes it.
     */
    private fun evaluateFrameAnimationOverlay(item: SurfaceFrameAnimationItem, startMs: Long, now: Long, eval: EvalAccumulator) {
        if (item.frames.isEmpty()) {
            eval.markChanged()
            return
        }
        val elapsed = now - startMs
        val frameDuration = item.frameDurationMs.coerceAtLeast(1L)
        val displayDuration = frameDuration * item.frames.size
        val finished = elapsed >= displayDuration
        val frame = if (finished) item.frames.lastIndex else (elapsed / frameDuration).toInt().coerceIn(0, item.frames.lastIndex)
        if (finished) {
            eval.markChanged()
            return
        }
        // A missing record counts as a change, unlike the bitmap group key check.
        if (lastOverlayFrameIndex[item.id]?.let { it != frame.toLong() } != false) eval.markChanged()
        eval.mergeDelay(remainingMsUntilFrameBoundary(startMs, now, frameDuration.toDouble()))
    }

    /**
     * Past expiry only marks a change so the draw pass can remove the node.
     */
    private fun evaluateMovieOverlay(item: SurfaceMovieItem, startMs: Long, now: Long, eval: EvalAccumulator) {
        val elapsed = now - startMs
        if (item.autoExpireMs > 0L && elapsed >= item.autoExpireMs) {
            eval.markChanged()
            return
        }
        // Movies are redrawn every frame interval.
        eval.markChanged()
        eval.mergeDelay(FRAME_INTERVAL_MS)
        if (item.autoExpireMs > 0L) eval.mergeDelay(item.autoExpireMs - elapsed)
    }

    /**
     * Past expiry only marks a change so the draw pass can remove the node.
     */
    private fun evaluateDrawableOverlay(item: SurfaceDrawableItem, startMs: Long, now: Long, eval: EvalAccumulator) {
        val elapsed = now - startMs
        if (item.autoExpireMs > 0L && elapsed >= item.autoExpireMs) {
            eval.markChanged()
            return
        }
        // Drawables may animate on their own, so they are redrawn every frame interval.
        eval.markChanged()
        eval.mergeDelay(FRAME_INTERVAL_MS)
        if (item.autoExpireMs > 0L) eval.mergeDelay(item.autoExpireMs - elapsed)
    }

    private fun evaluateGiftFlies(hasFlies: Boolean, eval: EvalAccumulator) {
        // Gift flies change every frame while present.
        if (!hasFlies) return
        eval.markChanged()
        eval.mergeDelay(FRAME_INTERVAL_MS)
    }

    /**
     * Dispatches on the item type, mirroring drawOverlay and recordPresentedFrameKeys so each type
     * is judged by the same key it records.
     */
    private fun evaluateOverlay(node: OverlayNode, now: Long, eval: EvalAccumulator) {
        when (val item = node.item) {
            is SurfaceSvgaOnceItem -> evaluateSvgaOnceOverlay(item, node, now, eval)
            is SurfaceBitmapGroupItem -> evaluateBitmapGroupOverlay(item, node.startMs, now, eval)
            is SurfaceFrameAnimationItem -> evaluateFrameAnimationOverlay(
                item,
                node.startMs,
                now,
                eval
            )
            is SurfaceMovieItem -> evaluateMovieOverlay(item, node.startMs, now, eval)
            is SurfaceDrawableItem -> evaluateDrawableOverlay(item, node.startMs, now, eval)
            // A canvas item is redrawn when its contentVersion changes.
            is SurfaceCanvasItem -> if (lastOverlayFrameIndex[item.id] != item.contentVersion) eval.markChanged()
        }
    }

    /** Milliseconds until the next frame boundary, never negative. */
    private fun remainingMsUntilFrameBoundary(startMs: Long, now: Long, frameDuration: Double): Long {
        val elapsed = (now - startMs).toDouble()
        // Example: start 0, now 130, frame duration 50 ms: current frame 2, next boundary 150,
        // result 20.
        val currentFrame = floor(elapsed / frameDuration)
        val nextBoundary = (currentFrame + 1.0) * frameDuration
        return max(0L, (nextBoundary - elapsed).toLong())
    }

    /**
     * A fly matches by its own id or its uid, so one string can address every fly of a uid.
     */
    internal fun GiftFlyNode.matchesFlyId(id: String): Boolean {
        return this.id == id || this.uid == id
    }

    /**
     * Removes every match without calling its onComplete; batch callbacks run and the loop is
     * woken only if something was removed.
     */
    internal fun cancelGiftFlyInternal(id: String) {
        val deferredCallbacks = mutableListOf<() -> Unit>()
        val removed = synchronized(lock) {
            var anyRemoved = false
            val iterator = giftFlyNodes.entries.iterator()
            while (iterator.hasNext()) {
                val node = iterator.next().value
                if (node.matchesFlyId(id)) {
                    node.onComplete = null
                    iterator.remove()
                    completeFadeForNodeLocked(node, deferredCallbacks)
                    anyRemoved = true
                }
            }
            anyRemoved
        }
        if (!removed) return
        deferredCallbacks.forEach { it.invoke() }
        ensureLoopState()
    }

    /** Finishes fade batches that already contain any of the given flies, removing all their nodes. */
    internal fun cancelExistingFadeBatchesLocked(ids: Collection<String>, callbacks: MutableList<() -> Unit>) {
        // Must be called with the lock held, like the other helpers ending in Locked.
        val previousCompletions = ids
            .flatMap { id -> giftFlyNodes.values.filter { it.matchesFlyId(id) } }
            .mapNotNull { it.fadeCompletion }
            .toSet()
        if (previousCompletions.isEmpty()) return
        val iterator = giftFlyNodes.iterator()
        while (iterator.hasNext()) {
            val node = iterator.next().value
            if (node.fadeCompletion !in previousCompletions) continue
            node.onComplete = null
            iterator.remove()
            completeFadeForNodeLocked(node, callbacks)
        }
    }

    /**
     * Detaches the node from its batch so it is counted at most once; the batch's onComplete is
     * queued when the count reaches zero.
     */
    private fun completeFadeForNodeLocked(node: GiftFlyNode, callbacks: MutableList<() -> Unit>) {
        val completion = node.fadeCompletion ?: return
        node.fadeCompletion = null
        completion.remaining -= 1
        if (completion.remaining <= 0 && !completion.callbackFired) {
            completion.callbackFired = true
            completion.onComplete?.let(callbacks::add)
            completion.onComplete = null
        }
    }

    /**
     * Example: 24 frames at 30 fps with elapsed 1000 ms: frame duration 33.3 ms, raw frame 30,
     * index 6.
     */
    private fun resolveLoopSvgaIndex(totalFrames: Int, fps: Int, activatedAt: Long, now: Long): Int {
        val frameDuration = 1_000.0 / fps.coerceAtLeast(1)
        val rawFrame = ((now - activatedAt) / frameDuration).toLong()
        return (rawFrame % totalFrames).toInt()
    }

    /**
     * Returns the index clamped to the last frame and whether playback has passed it; at 10 frames
     * and raw frame 12 this gives 9 and true.
     */
    private fun resolveOnceSvgaIndex(totalFrames: Int, fps: Int, activatedAt: Long, now: Long): Pair<Int, Boolean> {
        val frameDuration = 1_000.0 / fps.coerceAtLeast(1)
        val rawFrame = ((now - activatedAt) / frameDuration).toLong()
        val finished = rawFrame >= totalFrames
        val index = if (finished) totalFrames - 1 else rawFrame.toInt()
        return index to finished
    }
}
