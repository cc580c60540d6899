/*
 * Copies a set of registered views into ARGB bitmaps on the main thread and hands them, as one
 * list of entries positioned on an anchor view, to a drawer run by drawOnGlThread. A pre-draw
 * listener on the host view and the public dirty calls post a throttled capture runnable.
 * captureFrame draws each target into a back bitmap, swaps it with the front bitmap under
 * frameLock and publishes the list as latestFrame. drawOnGlThread either releases the drawer when
 * a release was requested or draws latestFrame, then posts queued callbacks to mainHandler. Public
 * setters go through runOnMain, which runs the block at once on the main looper and otherwise
 * posts it to mainHandler.
 */
package com.tencent.qgame.animplayer.surfaceview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.math.roundToInt

/**
 * mainHandler carries every posted block here: capture runs, setter calls from other threads,
 * frame-ready callbacks, GL-release callbacks and memory-failure notices.
 */
internal class UiSnapshotOverlayRenderer(private val mainHandler: Handler) {
    /**
     * Reported through memoryFailureListener when a back bitmap cannot be provided; bytes is width
     * times height times 4, computed as a Long so large sizes do not overflow.
     */
    data class SnapshotMemoryFailure(
        val key: String,
        val width: Int,
        val height: Int,
        val bytes: Long,
        val reason: Reason,
    ) {
        /**
         * TOO_LARGE is chosen before any allocation when bytes exceed MAX_SNAPSHOT_BYTES;
         * OUT_OF_MEMORY is chosen when Bitmap.createBitmap throws OutOfMemoryError.
         */
        enum class Reason {
            TOO_LARGE,
            OUT_OF_MEMORY,
        }
    }

    /**
     * Keys are unique because addTarget first removes any target with the same key, and the list
     * is kept sorted by order, so published frames list entries in ascending order.
     */
    private val targets = ArrayList<SnapshotTarget>()
    /**
     * Alpha that captureTarget applies to a target's snapshot, keyed by target key; entries
     * survive addTarget replacing the same key and are dropped by removeTarget, clearSourceHidden
     * and release.
     */
    private val captureAlphaOverrides = HashMap<String, Float>()

    private var hostView: View? = null
    /**
     * The anchor's window position is the origin of every bounds rectangle in a published frame,
     * and its size is the clip rectangle.
     */
    private var surfaceAnchorProvider: (() -> View?)? = null
    private var requestHostRender: (() -> Unit)? = null

    /**
     * Volatile because drawOnGlThread reads it outside runOnMain.
     */
    @Volatile
    private var active = false
    /**
     * Makes shouldCapture return true even with no dirty view and unchanged bounds; the capture
     * runnable clears it before each pass and sets it again on RETRY.
     */
    private var forceDirty = false
    /**
     * Created lazily inside drawOnGlThread and only dropped (set to null) by context callbacks, a
     * release pass or attaching a different host.
     */
    @Volatile
    private var glDrawer: UiSnapshotGlDrawer? = null
    /**
     * Set by requestGlRelease and consumed by the next drawOnGlThread call or GL context callback,
     * which then dispatches pendingGlReleaseCallbacks.
     */
    @Volatile
    private var releaseGlRequested = false
    private var lastCaptureMs = 0L
    /**
     * Guards against posting captureRunnable twice; cleared when the runnable starts or is
     * cancelled.
     */
    private var capturePosted = false
    private var preDrawListenerAttached = false
    private var memoryFailureListener: ((SnapshotMemoryFailure) -> Unit)? = null
    private var diagnosticContextProvider: (() -> String?)? = null
    /**
     * Once a bitmap cannot be provided, this blocks shouldCapture, requestCapture and captureFrame
     * until setActive(true) or release clears it.
     */
    private var memoryFallbackPending = false

    /**
     * Scratch buffers reused by the capture and bounds checks to avoid allocation; tmpAnchorRect
     * is set to the anchor size just before clipCaptureRegion reads it.
     */
    private val tmpLocationAnchor = IntArray(2)
    private val tmpLocationTarget = IntArray(2)
    private val tmpBounds = Rect()
    private val tmpAnchorRect = Rect()
    private val tmpLocationRoot = IntArray(2)
    private val tmpLocationDescendant = IntArray(2)

    /**
     * Guards latestFrame, the three callback lists and pendingNotifyFrame, and is held while
     * bitmaps are recycled or swapped so drawOnGlThread never draws a half-updated frame.
     */
    private val frameLock = Any()
    /**
     * Null means there is nothing to draw; an empty list is still passed to an existing drawer.
     */
    private var latestFrame: List<UiSnapshotGlDrawer.Entry>? = null
    private val pendingGlReleaseCallbacks = ArrayList<() -> Unit>()
    /**
     * Callbacks waiting for a captured frame that holds at least one entry; captureFrame then
     * moves them to readyFrameCallbacks, which drawOnGlThread posts after drawing.
     */
    private val nextFrameCallbacks = ArrayList<() -> Unit>()
    private val readyFrameCallbacks = ArrayList<() -> Unit>()
    private var pendingNotifyFrame = false

    /**
     * Returns true so the host's drawing pass always proceeds; it only schedules a capture when
     * something changed.
     */
    private val preDrawListener =
        ViewTreeObserver.OnPreDrawListener {
            if (shouldCapture()) {
                requestCapture()
            }
            true
        }

    /**
     * Runs on mainHandler; each guard here matches state that may have changed between posting and
     * running, such as deactivation or a detached host.
     */
    val captureRunnable = Runnable {
        capturePosted = false
        if (!active) return@Runnable
        if (targets.isEmpty()) return@Runnable
        if (hostView == null) return@Runnable
        forceDirty = false
        // Recorded before capturing so requestCapture measures its throttle from the start of this
        // pass.
        lastCaptureMs = SystemClock.elapsedRealtime()
        when (captureFrame()) {
            CaptureResult.SUCCESS -> requestHostRender?.invoke()
            // RETRY means the anchor was missing or had zero size; keeping forceDirty set makes
            // the next pre-draw schedule another attempt.
            CaptureResult.RETRY -> forceDirty = true
            // Nothing to do here: scheduleMemoryFallback has already set memoryFallbackPending,
            // which stops further captures.
            CaptureResult.MEMORY_FAILURE -> {}
        }
    }

    /**
     * Double buffer per target: frontBitmap is the one the last published frame uses, backBitmap
     * receives the next draw, and a successful capture swaps the two under frameLock.
     */
    internal class SnapshotTarget(
        val key: String,
        val view: View,
        val order: Int,
    ) {
        var backBitmap: Bitmap? = null
        var frontBitmap: Bitmap? = null
        /**
         * Region, in the target view's own coordinates, that frontBitmap currently holds; the
         * front is reused only when a new pass computes the same region.
         */
        val frontCaptureBounds: Rect = Rect()
        var hasFrontCaptureBounds: Boolean = false
        /**
         * Visible bounds on the anchor from the last capture pass, emptied when the target was
         * hidden, zero-sized or clipped off; haveTargetBoundsChanged compares against it.
         */
        val lastBounds: Rect = Rect()
        var hasLastBounds: Boolean = false
        /**
         * Starts true so a new target is always drawn on its first pass.
         */
        var forceContentDirty: Boolean = true
        /**
         * Incremented on every successful redraw and passed in each frame entry.
         */
        var contentVersion: Long = 0L
        var lastVisibility: Int = View.GONE
        /**
         * Holds the time of the last accepted capture error; logCaptureError ignores errors closer
         * than 2,000 ms to it.
         */
        var lastErrorLogTime: Long = 0L
    }

    /**
     * Both rectangles describe the same area clipped to the anchor: captureBounds in the target
     * view's coordinates, boundsOnAnchor in anchor coordinates.
     */
    data class CaptureRegion(
        val captureBounds: Rect,
        val boundsOnAnchor: Rect,
    )

    enum class CaptureResult {
        SUCCESS,
        RETRY,
        MEMORY_FAILURE,
    }

    /**
     * Built outside frameLock during a capture pass; replaceFront marks a freshly drawn back
     * bitmap that must be swapped in, and only those entries carry a non-null captureBounds.
     */
    class PendingFrameEntry(
        val target: SnapshotTarget,
        val bitmap: Bitmap,
        val bounds: Rect,
        val captureBounds: Rect?,
        val replaceFront: Boolean,
    )

    /**
     * Replacing an existing key first removes it from latestFrame and then recycles its bitmaps,
     * all under frameLock, so drawOnGlThread cannot be handed a recycled bitmap.
     */
    fun addTarget(
        key: String,
        view: View,
        order: Int,
    ) {
        runOnMain {
            val existing = targets.find { it.key == key }
            targets.removeAll { it.key == key }
            if (existing != null) {
                synchronized(frameLock) {
                    latestFrame = latestFrame?.filterNot { it.key == key }
                    existing.frontBitmap?.recycle()
                    existing.backBitmap?.recycle()
                    existing.frontBitmap = null
                    existing.backBitmap = null
                }
            }
            targets.add(SnapshotTarget(key, view, order))
            // sortBy is stable, so targets with equal order keep their insertion order.
            if (targets.size > 1) {
                targets.sortBy { it.order }
            }
            markDirtyInternal()
            updateRenderState()
        }
    }

    fun removeTarget(key: String) {
        runOnMain {
            val existing = targets.find { it.key == key }
            targets.removeAll { it.key == key }
            if (existing != null) {
                synchronized(frameLock) {
                    latestFrame = latestFrame?.filterNot { it.key == key }
                    existing.frontBitmap?.recycle()
                    existing.backBitmap?.recycle()
                    existing.frontBitmap = null
                    existing.backBitmap = null
                }
            }
            // Unlike addTarget, removal also forgets the alpha override for this key.
            captureAlphaOverrides.remove(key)
            markDirtyInternal()
            updateRenderState()
        }
    }

    /**
     * Deactivating drops queued frame callbacks and the published frame and asks for a GL release;
     * activating clears the memory fallback and, only on an inactive-to-active change, forces
     * every target to redraw.
     */
    fun setActive(
        active: Boolean,
        onFirstFrameRendered: (() -> Unit)? = null,
    ) {
        runOnMain {
            val wasActive = this.active
            this.active = active
            synchronized(frameLock) {
                if (!active) {
                    nextFrameCallbacks.clear()
                    readyFrameCallbacks.clear()
                    latestFrame = null
                    pendingNotifyFrame = false
                } else if (onFirstFrameRendered != null) {
                    // Queued even when already active, so it fires after the next non-empty frame
                    // is drawn.
                    nextFrameCallbacks.add(onFirstFrameRendered)
                }
            }
            if (!active) {
                forceDirty = false
                requestGlRelease()
            } else {
                memoryFallbackPending = false
                if (!wasActive) {
                    targets.forEach { it.forceContentDirty = true }
                }
                markDirtyInternal()
            }
            updateRenderState()
        }
    }

    /**
     * Forces every target to redraw, not only views reporting isDirty.
     */
    fun markDirty() {
        runOnMain {
            targets.forEach { it.forceContentDirty = true }
            markDirtyInternal()
            if (active) {
                requestCapture()
            }
        }
    }

    /**
     * Ignored while inactive; otherwise the callback waits for the next non-empty captured frame
     * and is posted to mainHandler after drawOnGlThread draws it.
     */
    fun runAfterNextFrame(callback: () -> Unit) {
        runOnMain {
            if (!active) return@runOnMain
            synchronized(frameLock) {
                nextFrameCallbacks.add(callback)
            }
            markDirtyInternal()
            requestCapture()
        }
    }

    fun attachHost(
        host: View,
        surfaceAnchorProvider: () -> View?,
        requestHostRender: (() -> Unit)? = null,
    ) {
        runOnMain {
            // Same host: only the callbacks are swapped and the pre-draw listener stays
            // registered.
            if (hostView === host) {
                this.surfaceAnchorProvider = surfaceAnchorProvider
                this.requestHostRender = requestHostRender
                markDirtyInternal()
                updateRenderState()
                return@runOnMain
            }
            // Must run while hostView still points at the old host, so the listener is removed
            // from that host's observer.
            detachPreDrawListener()
            // The drawer is dropped without calling release, and any pending release request is
            // cancelled.
            glDrawer = null
            releaseGlRequested = false
            hostView = host
            this.surfaceAnchorProvider = surfaceAnchorProvider
            this.requestHostRender = requestHostRender
            targets.forEach { it.forceContentDirty = true }
            markDirtyInternal()
            updateRenderState()
        }
    }

    /**
     * Targets, bitmaps and the active flag are kept, so a later attachHost resumes capturing; the
     * GL drawer is left untouched.
     */
    fun detachHost() {
        runOnMain {
            detachPreDrawListener()
            hostView = null
            surfaceAnchorProvider = null
            requestHostRender = null
            forceDirty = false
            synchronized(frameLock) {
                latestFrame = null
                pendingNotifyFrame = false
            }
        }
    }

    /**
     * A pending release wins over drawing: that call releases the drawer and returns without
     * drawing anything.
     */
    fun drawOnGlThread() {
        if (releaseGlRequested) {
            try {
                glDrawer?.release()
            } catch (t: Throwable) {
                // 釋放失敗時仍繼續重置狀態並派發回調
            } finally {
                glDrawer = null
                releaseGlRequested = false
                dispatchGlReleaseCallbacks()
            }
            return
        }
        if (!active) return
        // Missing anchor or zero-sized anchor skips the draw, leaving latestFrame and queued
        // callbacks for a later call.
        val provider = surfaceAnchorProvider ?: return
        val anchor = provider() ?: return
        val anchorWidth = anchor.width
        val anchorHeight = anchor.height
        if (anchorWidth <= 0 || anchorHeight <= 0) return
        val callbacks: List<() -> Unit>
        // Drawing happens while holding frameLock, so main-thread bitmap swaps and recycling wait
        // until the draw finishes.
        synchronized(frameLock) {
            val frame = latestFrame ?: return
            // An empty frame is passed only to an existing drawer (none is created for it), and
            // ready callbacks stay queued.
            if (frame.isEmpty()) {
                glDrawer?.draw(frame, anchorWidth, anchorHeight)
                return
            }
            callbacks =
                if (pendingNotifyFrame) {
                    pendingNotifyFrame = false
                    readyFrameCallbacks.toList().also { readyFrameCallbacks.clear() }
                } else {
                    emptyList()
                }
            // The drawer is created on the first non-empty frame on the calling thread.
            val drawer = glDrawer ?: UiSnapshotGlDrawer().also { glDrawer = it }
            drawer.draw(frame, anchorWidth, anchorHeight)
        }
        // Posted after the lock is released so callbacks never run under frameLock.
        callbacks.forEach { callback ->
            mainHandler.post(callback)
        }
    }

    /**
     * The drawer is dropped without release, and release callbacks are dispatched only if a
     * release was pending, so release() callers still get onGlReleased.
     */
    fun onGlContextDestroyed() {
        val shouldDispatchReleaseCallbacks = releaseGlRequested
        glDrawer = null
        releaseGlRequested = false
        if (shouldDispatchReleaseCallbacks) {
            dispatchGlReleaseCallbacks()
        }
    }

    /**
     * Handled the same way as a destroyed context.
     */
    fun onGlContextChanged() {
        val shouldDispatchReleaseCallbacks = releaseGlRequested
        glDrawer = null
        releaseGlRequested = false
        if (shouldDispatchReleaseCallbacks) {
            dispatchGlReleaseCallbacks()
        }
    }

    /**
     * Records the alpha the target should have in its snapshot; below 1 captureTarget draws
     * through an alpha layer, and the target is redrawn on the next pass.
     */
    fun setSourceHidden(
        key: String,
        originalAlpha: Float,
    ) {
        runOnMain {
            captureAlphaOverrides[key] = originalAlpha
            targets.find { it.key == key }?.forceContentDirty = true
            markDirtyInternal()
            if (active) {
                requestCapture()
            }
        }
    }

    fun clearSourceHidden(key: String) {
        runOnMain {
            captureAlphaOverrides.remove(key)
            targets.find { it.key == key }?.forceContentDirty = true
            markDirtyInternal()
            if (active) {
                requestCapture()
            }
        }
    }

    fun setDiagnosticContextProvider(provider: (() -> String?)?) {
        runOnMain {
            diagnosticContextProvider = provider
        }
    }

    /**
     * Invoked on mainHandler at most once per fallback episode, as scheduleMemoryFallback returns
     * early while memoryFallbackPending is set.
     */
    fun setOnSnapshotMemoryFailureListener(listener: ((SnapshotMemoryFailure) -> Unit)?) {
        runOnMain {
            memoryFailureListener = listener
        }
    }

    /**
     * Clears everything under frameLock, then queues a callback that detaches the host and calls
     * onGlReleased once the GL drawer is gone.
     */
    fun release(onGlReleased: (() -> Unit)? = null) {
        runOnMain {
            active = false
            forceDirty = false
            detachPreDrawListener()
            synchronized(frameLock) {
                targets.forEach {
                    it.frontBitmap?.recycle()
                    it.backBitmap?.recycle()
                    it.frontBitmap = null
                    it.backBitmap = null
                    it.frontCaptureBounds.setEmpty()
                    it.hasFrontCaptureBounds = false
                }
                targets.clear()
                latestFrame = null
                pendingNotifyFrame = false
                nextFrameCallbacks.clear()
                readyFrameCallbacks.clear()
                // Added before requestGlRelease so the dispatch triggered there, or by the later
                // GL-thread release, includes this callback.
                pendingGlReleaseCallbacks.add {
                    detachHost()
                    onGlReleased?.invoke()
                }
            }
            captureAlphaOverrides.clear()
            memoryFallbackPending = false
            requestGlRelease()
        }
    }

    /**
     * On the main looper the block runs immediately and in order; from other threads it is posted
     * and runs later.
     */
    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
            return
        }
        mainHandler.post(block)
    }

    /**
     * Without a drawer the release callbacks are posted at once; otherwise the flag is set and the
     * host is asked to render so drawOnGlThread performs the release.
     */
    private fun requestGlRelease() {
        if (glDrawer == null) {
            releaseGlRequested = false
            dispatchGlReleaseCallbacks()
            return
        }
        releaseGlRequested = true
        requestHostRender?.invoke()
    }

    /**
     * Copied and cleared under frameLock, then posted outside it, so each callback is dispatched
     * once.
     */
    private fun dispatchGlReleaseCallbacks() {
        val callbacks =
            synchronized(frameLock) {
                pendingGlReleaseCallbacks.toList().also { pendingGlReleaseCallbacks.clear() }
            }
        callbacks.forEach { callback ->
            mainHandler.post(callback)
        }
    }

    private fun markDirtyInternal() {
        forceDirty = true
    }

    /**
     * With no active state, no targets or no host, the listener is removed, the frame cleared and
     * the host asked to render again so a draw call sees no frame.
     */
    private fun updateRenderState() {
        if (!active || targets.isEmpty() || hostView == null) {
            detachPreDrawListener()
            synchronized(frameLock) {
                latestFrame = null
                pendingNotifyFrame = false
            }
            requestHostRender?.invoke()
            return
        }
        attachPreDrawListener()
        if (shouldCapture()) {
            requestCapture()
        }
    }

    private fun shouldCapture(): Boolean {
        if (memoryFallbackPending || !active || targets.isEmpty() || hostView == null) return false
        // Content is checked first for its side effect of latching dirty flags; the bounds check
        // runs only when nothing is dirty.
        return hasDirtyTargetContent() || forceDirty || haveTargetBoundsChanged()
    }

    /**
     * Does not stop at the first hit, so every dirty target gets forceContentDirty latched and is
     * redrawn by the next pass even if its isDirty state clears before then.
     */
    private fun hasDirtyTargetContent(): Boolean {
        var dirty = false
        for (target in targets) {
            if (target.forceContentDirty || isViewTreeDirty(target.view)) {
                target.forceContentDirty = true
                dirty = true
            }
        }
        return dirty
    }

    /**
     * Recomputes the bounds captureFrame would use, without drawing, and returns true at the first
     * difference; with no anchor it falls back to forceDirty, and a zero-sized anchor gives false.
     */
    private fun haveTargetBoundsChanged(): Boolean {
        val provider = surfaceAnchorProvider ?: return forceDirty
        val anchor = provider() ?: return forceDirty
        val anchorWidth = anchor.width
        val anchorHeight = anchor.height
        if (anchorWidth <= 0 || anchorHeight <= 0) return false
        anchor.getLocationInWindow(tmpLocationAnchor)
        val anchorX = tmpLocationAnchor[0]
        val anchorY = tmpLocationAnchor[1]
        tmpAnchorRect.set(0, 0, anchorWidth, anchorHeight)
        for (target in targets) {
            val view = target.view
            // A visibility change since the last capture pass counts as changed.
            if (view.visibility != target.lastVisibility && target.hasLastBounds) return true
            if (view.visibility != View.VISIBLE || view.width <= 0 || view.height <= 0) {
                if (target.hasLastBounds && !target.lastBounds.isEmpty && view.visibility != target.lastVisibility) {
                    return true
                }
                continue
            }
            // Example: view at window (100,200), anchor at (40,50), captureBounds (-10,0,110,60)
            // gives tmpBounds (50,150,170,210) before clipping.
            val captureBounds = computeCaptureBounds(view)
            if (captureBounds.width() <= 0 || captureBounds.height() <= 0) continue
            view.getLocationInWindow(tmpLocationTarget)
            tmpBounds.set(
                tmpLocationTarget[0] - anchorX + captureBounds.left,
                tmpLocationTarget[1] - anchorY + captureBounds.top,
                tmpLocationTarget[0] - anchorX + captureBounds.left + captureBounds.width(),
                tmpLocationTarget[1] - anchorY + captureBounds.top + captureBounds.height(),
            )
            val region = clipCaptureRegion(captureBounds, tmpBounds)
            if (region == null) {
                tmpBounds.setEmpty()
            } else {
                tmpBounds.set(region.boundsOnAnchor)
            }
            // Changed when never captured, when the visible rectangle on the anchor moved or
            // resized, or when the clipped region in view coordinates differs from the front
            // bitmap's.
            if (!target.hasLastBounds ||
                tmpBounds != target.lastBounds ||
                (
                    region != null &&
                        (
                            !target.hasFrontCaptureBounds ||
                                target.frontCaptureBounds != region.captureBounds
                        )
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The flag ensures a single registration; a dead observer is skipped and a later call retries.
     */
    private fun attachPreDrawListener() {
        if (preDrawListenerAttached) return
        val observer = hostView?.viewTreeObserver ?: return
        if (!observer.isAlive) return
        observer.addOnPreDrawListener(preDrawListener)
        preDrawListenerAttached = true
    }

    /**
     * Detaching also cancels any posted capture.
     */
    private fun detachPreDrawListener() {
        if (preDrawListenerAttached) {
            val observer = hostView?.viewTreeObserver
            if (observer != null && observer.isAlive) {
                observer.removeOnPreDrawListener(preDrawListener)
            }
            preDrawListenerAttached = false
        }
        cancelPendingCapture()
    }

    /**
     * Example with MIN_CAPTURE_INTERVAL_MS of 16: last capture at 1000 ms and now 1010 ms gives a
     * 6 ms delay; at 1030 ms the delay is clamped to 0.
     */
    private fun requestCapture() {
        if (memoryFallbackPending || !active || targets.isEmpty() || hostView == null) return
        if (capturePosted) return
        capturePosted = true
        val now = SystemClock.elapsedRealtime()
        val delay = (MIN_CAPTURE_INTERVAL_MS - (now - lastCaptureMs)).coerceAtLeast(0L)
        mainHandler.postDelayed(captureRunnable, delay)
    }

    private fun cancelPendingCapture() {
        if (!capturePosted) return
        mainHandler.removeCallbacks(captureRunnable)
        capturePosted = false
    }

    /**
     * Walks targets in order, building pending entries without the lock, then swaps bitmaps and
     * publishes the frame under frameLock in one step.
     */
    private fun captureFrame(): CaptureResult {
        if (!active) return CaptureResult.SUCCESS
        if (memoryFallbackPending) return CaptureResult.MEMORY_FAILURE
        val provider = surfaceAnchorProvider ?: return CaptureResult.RETRY
        val anchor = provider() ?: return CaptureResult.RETRY
        val anchorWidth = anchor.width
        val anchorHeight = anchor.height
        if (anchorWidth <= 0 || anchorHeight <= 0) return CaptureResult.RETRY

        anchor.getLocationInWindow(tmpLocationAnchor)
        val anchorX = tmpLocationAnchor[0]
        val anchorY = tmpLocationAnchor[1]
        tmpAnchorRect.set(0, 0, anchorWidth, anchorHeight)

        val pendingFrame = ArrayList<PendingFrameEntry>()

        for (target in targets) {
            val view = target.view
            // Recorded before any skip so the next bounds check compares against this pass.
            target.lastVisibility = view.visibility
            // Hidden or zero-sized targets are left out of the frame and marked dirty so they are
            // redrawn when shown again.
            if (view.visibility != android.view.View.VISIBLE || view.width <= 0 || view.height <= 0) {
                target.hasLastBounds = true
                target.lastBounds.setEmpty()
                target.forceContentDirty = true
                continue
            }
            val captureBounds = computeCaptureBounds(view)
            if (captureBounds.width() <= 0 || captureBounds.height() <= 0) {
                target.hasLastBounds = true
                target.lastBounds.setEmpty()
                continue
            }
            view.getLocationInWindow(tmpLocationTarget)
            val boundsOnAnchor =
                clipCaptureRegion(
                    captureBounds,
                    Rect(
                        tmpLocationTarget[0] - anchorX + captureBounds.left,
                        tmpLocationTarget[1] - anchorY + captureBounds.top,
                        tmpLocationTarget[0] - anchorX + captureBounds.right,
                        tmpLocationTarget[1] - anchorY + captureBounds.bottom,
                    ),
                )
            // Entirely outside the anchor: left out of the frame, and marked dirty only if its
            // view tree is dirty.
            if (boundsOnAnchor == null) {
                target.hasLastBounds = true
                target.lastBounds.setEmpty()
                if (isViewTreeDirty(view)) {
                    target.forceContentDirty = true
                }
                continue
            }
            val captureRegion = boundsOnAnchor.captureBounds
            val visibleBoundsOnAnchor = boundsOnAnchor.boundsOnAnchor
            target.hasLastBounds = true
            target.lastBounds.set(visibleBoundsOnAnchor)
            val front = target.frontBitmap
            // The front bitmap is reused without drawing when the target is not dirty, the bitmap
            // is alive and its size and region match this pass.
            if (!target.forceContentDirty &&
                front != null &&
                !front.isRecycled &&
                front.width == captureRegion.width() &&
                front.height == captureRegion.height() &&
                target.hasFrontCaptureBounds &&
                target.frontCaptureBounds == captureRegion &&
                !isViewTreeDirty(view)
            ) {
                pendingFrame.add(
                    PendingFrameEntry(
                        target = target,
                        bitmap = front,
                        bounds = visibleBoundsOnAnchor,
                        captureBounds = null,
                        replaceFront = false,
                    ),
                )
                continue
            }
            // A failed allocation abandons the pass before the locked section, so latestFrame
            // keeps the previous frame.
            val back =
                ensureBackBitmap(target, captureRegion.width(), captureRegion.height())
                    ?: return CaptureResult.MEMORY_FAILURE
            val drawSucceeded = captureTarget(target, view, captureRegion, back)
            if (drawSucceeded) {
                target.forceContentDirty = false
                target.contentVersion += 1
                pendingFrame.add(
                    PendingFrameEntry(
                        target = target,
                        bitmap = back,
                        bounds = visibleBoundsOnAnchor,
                        captureBounds = Rect(captureRegion),
                        replaceFront = true,
                    ),
                )
            } else {
                // On a failed draw the old front is shown only if it covers the same region;
                // otherwise the target is left out of this frame.
                target.forceContentDirty = true
                val fallback = target.frontBitmap
                if (fallback != null && !fallback.isRecycled &&
                    target.hasFrontCaptureBounds &&
                    target.frontCaptureBounds == captureRegion
                ) {
                    pendingFrame.add(
                        PendingFrameEntry(
                            target = target,
                            bitmap = fallback,
                            bounds = visibleBoundsOnAnchor,
                            captureBounds = null,
                            replaceFront = false,
                        ),
                    )
                }
            }
        }

        // Previous front becomes the back for the next draw, so each target alternates between two
        // bitmaps.
        synchronized(frameLock) {
            val frame =
                ArrayList<UiSnapshotGlDrawer.Entry>(pendingFrame.size).apply {
                    pendingFrame.forEach { pending ->
                        if (pending.replaceFront) {
                            val previousFront = pending.target.frontBitmap
                            pending.target.frontBitmap = pending.bitmap
                            pending.target.backBitmap = previousFront
                            // Never null here, since only replaceFront entries are built with
                            // captureBounds.
                            pending.target.frontCaptureBounds.set(requireNotNull(pending.captureBounds))
                            pending.target.hasFrontCaptureBounds = true
                        }
                        add(
                            UiSnapshotGlDrawer.Entry(
                                pending.target.key,
                                pending.bitmap,
                                pending.bounds,
                                pending.target.contentVersion,
                            ),
                        )
                    }
                }
            latestFrame = frame
            // Waiting callbacks move only when the frame has at least one entry.
            if (frame.isNotEmpty() && nextFrameCallbacks.isNotEmpty()) {
                readyFrameCallbacks.addAll(nextFrameCallbacks)
                nextFrameCallbacks.clear()
            }
            pendingNotifyFrame = readyFrameCallbacks.isNotEmpty()
        }
        return CaptureResult.SUCCESS
    }

    private fun ensureBackBitmap(
        target: SnapshotTarget,
        width: Int,
        height: Int,
    ): Bitmap? {
        val current = target.backBitmap
        if (current != null && !current.isRecycled && current.width == width && current.height == height) {
            return current
        }
        // Example: 1024 x 2048 x 4 = 8,388,608 bytes equals MAX_SNAPSHOT_BYTES and is allowed;
        // 1024 x 2049 exceeds it and gives TOO_LARGE.
        val bytes = width.toLong() * height.toLong() * ARGB_8888_BYTES_PER_PIXEL
        if (bytes > MAX_SNAPSHOT_BYTES) {
            val failure =
                SnapshotMemoryFailure(
                    key = target.key,
                    width = width,
                    height = height,
                    bytes = bytes,
                    reason = SnapshotMemoryFailure.Reason.TOO_LARGE,
                )
            snapshotMemoryDescription(failure)
            scheduleMemoryFallback(failure)
            return null
        }
        // The old back bitmap is recycled before allocating so its memory is freed first; on
        // failure backBitmap stays null.
        current?.recycle()
        target.backBitmap = null
        val failure =
            SnapshotMemoryFailure(
                key = target.key,
                width = width,
                height = height,
                bytes = bytes,
                reason = SnapshotMemoryFailure.Reason.OUT_OF_MEMORY,
            )
        snapshotMemoryDescription(failure)
        return try {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { created ->
                target.backBitmap = created
            }
        } catch (oom: OutOfMemoryError) {
            snapshotMemoryDescription(failure)
            scheduleMemoryFallback(failure)
            null
        }
    }

    /**
     * Clears the bitmap, optionally wraps drawing in an alpha layer, shifts the canvas so the
     * region's top-left lands at (0,0), draws the view, and restores the canvas.
     */
    private fun captureTarget(
        target: SnapshotTarget,
        view: View,
        captureBounds: Rect,
        bitmap: Bitmap,
    ): Boolean {
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val originalAlpha = captureAlphaOverrides[target.key]
        val saveCount =
            if (originalAlpha == null || originalAlpha >= 1f) {
                canvas.save()
            } else {
                // Example: an override of 0.5 gives 127.5, rounded to 128.
                val alpha = (originalAlpha.coerceIn(0f, 1f) * 255f).roundToInt()
                canvas.saveLayerAlpha(
                    0f,
                    0f,
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat(),
                    alpha,
                )
            }
        return try {
            // 從目標 view 開始截圖，平移使截圖區域左上角對齊位圖原點。
            canvas.translate(-captureBounds.left.toFloat(), -captureBounds.top.toFloat())
            view.draw(canvas)
            true
        } catch (t: RuntimeException) {
            logCaptureError(target, t)
            false
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * 將完整內容邊界裁切到錨點可見範圍。
     */
    private fun clipCaptureRegion(
        captureBounds: Rect,
        fullBoundsOnAnchor: Rect,
    ): CaptureRegion? {
        // intersect returns false when the rectangles do not overlap, and the return inside apply
        // then leaves clipCaptureRegion with null.
        val visibleBoundsOnAnchor =
            Rect(fullBoundsOnAnchor).apply {
                if (!intersect(tmpAnchorRect)) return null
            }
        // Example: captureBounds (-10,0,110,60), full bounds (-20,150,100,210), anchor wider than
        // 100 → visible (0,150,100,210) and captureBounds (10,0,110,60), both 100 wide.
        return CaptureRegion(
            captureBounds = Rect(
                captureBounds.left + visibleBoundsOnAnchor.left - fullBoundsOnAnchor.left,
                captureBounds.top + visibleBoundsOnAnchor.top - fullBoundsOnAnchor.top,
                captureBounds.left + visibleBoundsOnAnchor.right - fullBoundsOnAnchor.left,
                captureBounds.top + visibleBoundsOnAnchor.bottom - fullBoundsOnAnchor.top,
            ),
            boundsOnAnchor = visibleBoundsOnAnchor,
        )
    }

    /** 收集所有可見後代相對於根 view 的邊界並合併到 output。 */
    private fun collectDescendantBounds(
        view: View,
        root: View,
        rootLeft: Int,
        rootTop: Int,
        output: Rect,
    ) {
        // The root is skipped because the output already starts as its own rectangle; recursion
        // still visits children of non-visible groups, testing each child on its own.
        if (view !== root && view.visibility == View.VISIBLE && view.width > 0 && view.height > 0) {
            view.getLocationInWindow(tmpLocationDescendant)
            val left = tmpLocationDescendant[0] - rootLeft
            val top = tmpLocationDescendant[1] - rootTop
            output.union(left, top, left + view.width, top + view.height)
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                collectDescendantBounds(view.getChildAt(index), root, rootLeft, rootTop, output)
            }
        }
    }

    /**
     * The result can extend past the view's own size, including negative left or top, when
     * children are drawn outside it; e.g. a child 10 px left of a 100-wide root gives left -10.
     */
    private fun computeCaptureBounds(root: View): Rect {
        val output = Rect(0, 0, root.width, root.height)
        root.getLocationInWindow(tmpLocationRoot)
        collectDescendantBounds(root, root, tmpLocationRoot[0], tmpLocationRoot[1], output)
        return output
    }

    /**
     * Depth-first, stopping at the first dirty view.
     */
    private fun isViewTreeDirty(view: View): Boolean {
        if (view.isDirty) return true
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                if (isViewTreeDirty(view.getChildAt(index))) return true
            }
        }
        return false
    }

    private fun logCaptureError(
        target: SnapshotTarget,
        throwable: RuntimeException,
    ) {
        val now = SystemClock.elapsedRealtime()
        // Errors within 2,000 ms of the last accepted one for this target return early.
        if (now - target.lastErrorLogTime < 2_000L) return
        target.lastErrorLogTime = now
    }

    private fun scheduleMemoryFallback(failure: SnapshotMemoryFailure) {
        // Only the first failure of an episode posts to the listener; later failures are dropped
        // until the flag is cleared.
        if (memoryFallbackPending) return
        memoryFallbackPending = true
        mainHandler.post {
            memoryFailureListener?.invoke(failure)
        }
    }

    private fun snapshotMemoryDescription(failure: SnapshotMemoryFailure): String {
        // A null or blank diagnostic context contributes nothing.
        val context =
            diagnosticContextProvider?.invoke()
                ?.takeIf { it.isNotBlank() }
                .orEmpty()
        return "target=${failure.key} size=${failure.width}x${failure.height} bytes=${failure.bytes} " +
            "targets=${targets.size} nativeHeap=${Debug.getNativeHeapAllocatedSize()}/${Debug.getNativeHeapSize()} " +
            "nativeFree=${Debug.getNativeHeapFreeSize()} $context".trim()
    }

    companion object {
        private const val TAG = "UiSnapshotRenderer"
        private const val MAX_CAPTURE_FPS = 60
        /**
         * Integer division: 1000 / 60 gives 16 ms between capture starts.
         */
        private const val MIN_CAPTURE_INTERVAL_MS = 1_000L / MAX_CAPTURE_FPS
        private const val ARGB_8888_BYTES_PER_PIXEL = 4L
        /**
         * 8 MiB, i.e. 8,388,608 bytes per back bitmap.
         */
        private const val MAX_SNAPSHOT_BYTES = 8L * 1024L * 1024L
    }
}
