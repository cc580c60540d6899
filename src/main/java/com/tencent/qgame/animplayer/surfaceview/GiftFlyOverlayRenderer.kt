/*
 * Draws gift icons flying across a SurfaceView overlay. Each request becomes a FlyNode in an
 * insertion-ordered map, is animated on the main thread, and is painted at about 60 frames a
 * second by its own render thread. A node pops up in scale, pauses, moves to its target, lands and
 * fires its callback, then stays on screen until it is cancelled, cleared or faded out. The map,
 * guarded by lock, is the state both threads share: animators write node fields on the main thread
 * while the render thread draws a snapshot. The render loop runs only while nodes exist and the
 * surface is available.
 */
package com.tencent.qgame.animplayer.surfaceview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.SurfaceHolder
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import unnamed.MiscHelpers
import unnamed.MiscUtils

/**
 * Public entry points go through runOnMain, so node and animator changes happen on the main thread
 * whichever thread calls them.
 */
internal class GiftFlyOverlayRenderer(
    private val surfaceView: InnerSurfaceView,
    private val mainHandler: Handler,
) : SurfaceHolder.Callback {

    companion object {
        private const val TAG = "GiftFlyOverlayRenderer"
        private const val TARGET_FPS = 60L
        /**
         * Integer division makes this 16 ms, not 16.67.
         */
        private const val FRAME_INTERVAL_MS = 1000L / TARGET_FPS
        /**
         * The move phase waits this long after the scale phase ends, so a flight lasts 500 + 300 +
         * 620 = 1420 ms.
         */
        private const val TRANS_DELAY_MS = 300L
        private const val TRANS_DURATION_MS = 620L
        private const val SCALE_DURATION_MS = 500L
    }

    /**
     * Insertion order is draw order, so a later node is painted over an earlier one. Replaying an
     * id removes it first, which puts it back at the end.
     */
    private val nodes = LinkedHashMap<String, FlyNode>()
    /**
     * Guards nodes only. The render thread reads the map under it while the main thread changes
     * it.
     */
    private val lock = Any()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /**
     * These two are set and cleared together by startLoop and stopLoop. A null renderThread means
     * no loop is running.
     */
    private var renderHandler: Handler? = null
    private var renderThread: HandlerThread? = null
    private var surfaceAvailable = false

    init {
        surfaceView.holder.addCallback(this)
    }

    fun play(request: GiftFlyRequest) {
        runOnMain {
            // Replaying the same id drops the old node silently: its onComplete is cleared before
            // its animators are cancelled.
            cancelInternal(request.id)
            val node = FlyNode(
                id = request.id,
                bitmap = request.bitmap,
                containerWidthPx = request.containerWidthPx,
                containerHeightPx = request.containerHeightPx,
                iconWidthPx = request.iconWidthPx,
                iconHeightPx = request.iconHeightPx,
                iconOffsetXPx = request.iconOffsetXPx,
                iconOffsetYPx = request.iconOffsetYPx,
                x = request.fromX,
                y = request.fromY,
                scale = 0f,
                targetX = request.toX,
                targetY = request.toY,
                endScale = request.endScale,
                onComplete = request.onComplete,
            )
            synchronized(lock) { nodes[request.id] = node }
            // The node is already in the map when its animator starts, so ensureLoop sees a
            // non-empty map and starts drawing.
            startAnimator(node)
            ensureLoop()
        }
    }

    fun cancel(id: String) {
        runOnMain { cancelInternal(id) }
    }

    fun clear() {
        runOnMain {
            synchronized(lock) {
                // Iterate a copy: cancel listeners remove nodes synchronously
                nodes.values.toList().forEach { node ->
                    node.animator?.cancel()
                    node.fadeAnimator?.cancel()
                }
                nodes.clear()
            }
            // With the map now empty, this stops the loop and wipes the last frame from the
            // surface.
            ensureLoop()
        }
    }

    /**
     * Updates an existing node's end target; a node that has already landed moves there at once.
     */
    fun updateTarget(
        id: String,
        toX: Float,
        toY: Float,
        endScale: Float,
    ) {
        runOnMain {
            // Unknown or already removed ids are ignored. A node still flying needs no extra step,
            // because the move update listener reads the target fields on every frame.
            val node = synchronized(lock) { nodes[id] } ?: return@runOnMain
            node.targetX = toX
            node.targetY = toY
            node.endScale = endScale
            // If the node is "landed", immediately update displayed coordinates and target coordinates together
            if (node.isLanded) {
                node.x = toX
                node.y = toY
                node.scale = endScale
            }
        }
    }

    fun fadeOut(ids: Collection<String>, durationMs: Long, onEnd: (() -> Unit)? = null) {
        runOnMain {
            val nodesToFade = ids.mapNotNull { id ->
                synchronized(lock) { nodes[id] }
            }
            // If no requested id is present, onEnd still runs, immediately and on the main thread.
            if (nodesToFade.isEmpty()) {
                onEnd?.invoke()
                return@runOnMain
            }
            // Each node shrinks linearly from the scale it has now, not from endScale. For
            // example, scale 0.8 at fraction 0.25 gives 0.8 × 0.75 = 0.6.
            val startScaleMap = nodesToFade.associate { it.id to it.scale }
            // Cancelling an earlier fade stops that whole shared animator: all of its ids are
            // removed and its own onEnd runs.
            nodesToFade.forEach { it.fadeAnimator?.cancel() }
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = durationMs
                interpolator = LinearInterpolator()
                addUpdateListener { anim ->
                    val fraction = anim.animatedFraction
                    nodesToFade.forEach { node ->
                        val s0 = startScaleMap[node.id] ?: node.endScale
                        node.scale = s0 * (1f - fraction)
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    // An AnimatorSet or ValueAnimator cancel also fires onAnimationEnd. This flag
                    // keeps removal and onEnd to a single run.
                    private var cancelled = false

                    override fun onAnimationEnd(animation: Animator) {
                        if (cancelled) return
                        // Every requested id is removed, including ids that were never found. For
                        // those, removeNode only reruns ensureLoop.
                        ids.forEach { removeNode(it) }
                        onEnd?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                        ids.forEach { removeNode(it) }
                        onEnd?.invoke()
                    }
                })
            }
            // One animator drives the whole group. Cancelling it through any member's fadeAnimator
            // ends the fade for all of them.
            nodesToFade.forEach { it.fadeAnimator = animator }
            animator.start()
        }
    }

    fun release() {
        runOnMain {
            synchronized(lock) {
                // Iterate a copy: cancel listeners remove nodes synchronously
                nodes.values.toList().forEach { node ->
                    node.animator?.cancel()
                    node.fadeAnimator?.cancel()
                }
                nodes.clear()
            }
            stopLoop()
            // After this the renderer no longer reacts to surface events, so it cannot restart.
            // Call it once the overlay is done.
            surfaceView.holder.removeCallback(this)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceAvailable = true
        ensureLoop()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        ensureLoop()
    }

    /**
     * stopLoop only asks the thread to quit. The join waits until any frame in progress has
     * unlocked its canvas before the surface goes away.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceAvailable = false
        val thread = renderThread
        stopLoop()
        thread?.join()
    }

    private fun cancelInternal(id: String) {
        val node = synchronized(lock) { nodes.remove(id) } ?: return
        // Drop the callback first: cancelling also fires onAnimationEnd
        node.onComplete = null
        node.animator?.cancel()
        node.fadeAnimator?.cancel()
        // Rechecks the loop so an empty map stops drawing and clears the surface.
        ensureLoop()
    }

    private fun startAnimator(node: FlyNode) {
        val scaleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SCALE_DURATION_MS
            interpolator = AccelerateInterpolator()
            // The popup rises from 0 to full size, then settles back to 0.7 (see
            // interpolateScale).
            addUpdateListener { anim -> node.scale = interpolateScale(anim.animatedFraction) }
        }

        // The origin is captured once because the move listener overwrites node.x and node.y on
        // every frame.
        val startX = node.x
        val startY = node.y

        val moveAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            startDelay = TRANS_DELAY_MS
            duration = TRANS_DURATION_MS
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                val p = anim.animatedFraction
                // Follow node.targetX/targetY every frame so updateTarget takes effect during the flight.
                node.x = MiscUtils.scaleAndOffset(node.targetX, startX, p, startX)
                node.y = MiscUtils.scaleAndOffset(node.targetY, startY, p, startY)
                // The 0.7 matches the scale the popup phase ends on: interpolateScale(1) = 0.7.
                node.scale = MiscUtils.scaleAndOffset(node.endScale, 0.7f, p, 0.7f)
            }
        }

        val animatorSet = AnimatorSet().apply {
            playSequentially(scaleAnimator, moveAnimator)
            addListener(object : AnimatorListenerAdapter() {
                // A cancel also triggers onAnimationEnd. Without this flag, a cancelled node would
                // be treated as landed.
                private var cancelled = false

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) onFlyAnimEnd(node)
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                    // A node removed here is one that has not landed yet, so it leaves the map
                    // without running onComplete.
                    if (!node.isLanded) removeNode(node.id)
                }
            })
        }
        node.animator = animatorSet
        animatorSet.start()
    }

    private fun onFlyAnimEnd(node: FlyNode) {
        // Snap to the current target on landing.
        node.x = node.targetX
        node.y = node.targetY
        node.scale = node.endScale
        // The landed node keeps being drawn but no longer has a fly animator, so a later cancel
        // only touches its fadeAnimator.
        node.animator = null
        node.isLanded = true
        val callback = node.onComplete
        node.onComplete = null
        // The callback runs last, after the node has fully settled, so it may safely call play,
        // updateTarget or fadeOut on this renderer.
        ensureLoop()
        callback?.invoke()
    }

    private fun ensureLoop() {
        // The loop runs while any node exists, landed ones included, so landed icons keep being
        // redrawn every frame.
        val shouldRun = synchronized(lock) { nodes.isNotEmpty() }
        if (shouldRun && surfaceAvailable) {
            startLoop()
        } else {
            stopLoop()
        }
        if (!shouldRun) {
            // Without this, the last drawn frame would stay on the surface after the final node is
            // gone.
            clearSurface()
        }
    }

    private fun startLoop() {
        // Makes repeated calls idempotent. ensureLoop calls this on every change.
        if (renderThread != null) return
        val thread = MiscHelpers.startHandlerThread("GiftFlySurfaceRender")
        val handler = Handler(thread.looper)
        renderHandler = handler
        renderThread = thread
        handler.post(renderRunnable)
    }

    private fun stopLoop() {
        // Drops the pending frame before quitting, so no further draw is queued on this thread.
        renderHandler?.removeCallbacksAndMessages(null)
        renderThread?.quitSafely()
        renderHandler = null
        renderThread = null
    }

    private fun drawOnce() {
        if (!surfaceAvailable) return
        // Copy to avoid ConcurrentModification and reduce lock holding time
        val snapshot = synchronized(lock) { nodes.values.toList() }
        if (snapshot.isEmpty()) return
        var canvas: Canvas? = null
        try {
            canvas = surfaceView.holder.lockCanvas()
            if (canvas == null) return
            // Clears every pixel to transparent first, so icons from the previous frame don't
            // remain.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            snapshot.forEach { node ->
                drawNode(canvas, node)
            }
        } catch (e: Exception) {
            e.toString()
        } finally {
            canvas?.let { safeUnlock(it) }
        }
    }

    private fun clearSurface() {
        if (!surfaceAvailable) return
        var canvas: Canvas? = null
        try {
            // Returning here still runs finally, with canvas null, so there is nothing to unlock.
            canvas = surfaceView.holder.lockCanvas() ?: return
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        } catch (e: Exception) {
            e.toString()
        } finally {
            canvas?.let { safeUnlock(it) }
        }
    }

    private fun safeUnlock(canvas: Canvas) {
        try {
            surfaceView.holder.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            e.toString()
        }
    }

    private fun removeNode(id: String) {
        synchronized(lock) { nodes.remove(id) }
        ensureLoop()
    }

    private val renderRunnable = object : Runnable {
        override fun run() {
            val startTime = SystemClock.elapsedRealtime()
            drawOnce()
            val cost = SystemClock.elapsedRealtime() - startTime
            // Keeps a steady 16 ms period. A 5 ms draw waits 11 ms, and a 20 ms draw gives −4,
            // which is clamped to 0.
            val delay = (FRAME_INTERVAL_MS - cost).coerceIn(0L, FRAME_INTERVAL_MS)
            // Reschedules only if this runnable's thread still owns renderHandler. After stopLoop
            // the handler is null, and after a restart it belongs to a new thread, so a stale
            // runnable cannot start a second loop.
            renderHandler?.takeIf { it.looper == Looper.myLooper() }?.postDelayed(this, delay)
        }
    }

    /**
     * A rise-then-settle curve. Fraction 0.25 gives 0.5, fraction 0.5 gives the peak of 1, and
     * fraction 1 gives 1 − 0.3 = 0.7.
     */
    fun interpolateScale(fraction: Float): Float = when {
        fraction <= 0.5f -> fraction / 0.5f
        else -> 1f - ((fraction - 0.5f) / 0.5f) * 0.3f
    }

    private fun drawNode(canvas: Canvas, node: FlyNode) {
        val dest = computeIconDestRect(node)
        // A rect with no positive width or height is skipped rather than passed to drawBitmap.
        if (dest.width() <= 0 || dest.height() <= 0) return
        // Draw only bitmap.
        canvas.drawBitmap(node.bitmap, null, dest, bitmapPaint)
    }

    /**
     * Calculate icon's destination rect on canvas from FlyNode.
     */
    private fun computeIconDestRect(node: FlyNode): RectF {
        // The icon rect sits at its offset inside a container-sized box. Its corners are mapped
        // about the container centre using the node's current scale and its x/y shifted by that
        // centre.
        val baseWidth = node.containerWidthPx.toFloat()
        val baseHeight = node.containerHeightPx.toFloat()
        val centerX = baseWidth / 2f
        val centerY = baseHeight / 2f
        val scale = node.scale
        val left = node.iconOffsetXPx.toFloat()
        val top = node.iconOffsetYPx.toFloat()
        val right = left + node.iconWidthPx.toFloat()
        val bottom = top + node.iconHeightPx.toFloat()
        return RectF(
            mapX(node, centerX, scale, left),
            mapY(node, centerY, scale, top),
            mapX(node, centerX, scale, right),
            mapY(node, centerY, scale, bottom),
        )
    }

    private fun mapX(node: FlyNode, centerX: Float, scale: Float, value: Float): Float {
        return MiscUtils.scaleAndOffset(value, centerX, scale, node.x + centerX)
    }

    private fun mapY(node: FlyNode, centerY: Float, scale: Float, value: Float): Float {
        return MiscUtils.scaleAndOffset(value, centerY, scale, node.y + centerY)
    }

    /**
     * The val fields fix the geometry. The var fields are written by animators and updateTarget on
     * the main thread, and read by the render thread while it draws.
     */
    class FlyNode(
        val id: String,
        val bitmap: Bitmap,
        val containerWidthPx: Int,
        val containerHeightPx: Int,
        val iconWidthPx: Int,
        val iconHeightPx: Int,
        val iconOffsetXPx: Int,
        val iconOffsetYPx: Int,
        var x: Float,
        var y: Float,
        var scale: Float,
        var targetX: Float,
        var targetY: Float,
        var endScale: Float,
        var onComplete: (() -> Unit)?,
        var animator: AnimatorSet? = null,
        var fadeAnimator: ValueAnimator? = null,
        var isLanded: Boolean = false,
    )

    private fun runOnMain(block: () -> Unit) {
        /**
         * On the main thread the block runs inline and returns before the caller continues. From
         * any other thread it is posted and runs later.
         */
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
