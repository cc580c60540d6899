/*
 * Draws registered UI views into the animation Surfaces that overlap them. Each overlapping
 * Surface gets a UiSnapshotOverlayRenderer. Once every such Surface has drawn a frame, the source
 * view's alpha is saved and set to 0, and it is restored when no Surface overlaps it any more.
 * Sessions map opaque tokens to Surfaces as those become ready, and activateOverlay creates
 * renderers and attaches a pre-draw listener that rechecks overlaps each frame. Released Surfaces
 * and renderers are queued and flushed on the host's next animation frame. Surface mode hides
 * every target at once and falls back to releaseAll after 3 seconds unless a renderer's activation
 * callback cancels the timeout first.
 */
package chat.bithouse.kachi.room.manager

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qgame.animplayer.AnimSurfaceView
import com.tencent.qgame.animplayer.surfaceview.UiSnapshotOverlayRenderer

internal class RoomAnimSurfaceUiOverlayController {

    /**
     * One in-flight mirror per target key: id tells it apart from later requests for the same key,
     * and surfaces is the exact set of Surfaces that must each report a frame before the view is
     * hidden.
     */
    data class PendingMirrorRequest(
        val id: Long,
        val surfaces: Set<AnimSurfaceView>,
    )

    /**
     * Alpha the view had before it was hidden, kept with that view so it can be restored even
     * after the key is re-registered with another view.
     */
    data class SavedAlpha(
        val view: View,
        val alpha: Float,
    )

    /**
     * A registered UI view; order is passed unchanged to each renderer's addTarget.
     */
    data class TargetEntry(
        val key: String,
        val view: View,
        val order: Int,
    )

    /**
     * Opaque handle returned to callers; as a data class it compares by reason and id, and id
     * comes from an increasing counter, so two tokens from one controller are never equal.
     */
    data class SessionToken(
        val reason: String,
        val id: Long,
    )

    /**
     * Used to post off-thread calls, delayed reveals, the surface-mode timeout and listener
     * callbacks; it is also handed to every new renderer.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private var overlayHost: ConstraintLayout? = null
    /**
     * The requested mode; surfaceModeActive tracks whether the hide-everything state is in effect,
     * and releaseAll clears that while this flag stays set.
     */
    private var surfaceModeEnabled = false
    /**
     * Set when a target is hidden, recomputed by restoreTargetAlpha, cleared by releaseAll;
     * releaseAll also reads it to choose the alpha of released Surfaces.
     */
    var targetsHidden = false
    private var surfaceModeActive = false
    /**
     * Posted for 3 seconds by enterSurfaceMode; a renderer's activation callback removes it,
     * otherwise it drops everything.
     */
    private val surfaceModeTimeout = Runnable {
        if (surfaceModeActive) releaseAll()
    }
    private var releaseCallback: (() -> Unit)? = null

    val renderers = mutableMapOf<AnimSurfaceView, UiSnapshotOverlayRenderer>() // Maps Surfaces to their overlay renderers.
    private val pendingSurfaces = mutableSetOf<AnimSurfaceView>() // Surfaces held transparent until their delayed reveal runs.
    private val pendingReveals = mutableMapOf<AnimSurfaceView, Runnable>() // Delayed reveal runnables per Surface.
    val detachedSurfaces = mutableSetOf<AnimSurfaceView>() // Released Surfaces to hide on the next release flush.
    /**
     * Renderers already taken off their Surface but not yet released; drained by
     * flushReleasedOverlays.
     */
    private val releasedRenderers = mutableListOf<Pair<AnimSurfaceView, UiSnapshotOverlayRenderer>>()
    /**
     * A key is present while that target's view is hidden; the value is what to restore.
     */
    private val savedAlphas = mutableMapOf<String, SavedAlpha>()
    /**
     * Kept in registration order with at most one entry per key.
     */
    private val targets = mutableListOf<TargetEntry>()
    var residentSurface: AnimSurfaceView? = null // Reusable Surface kept while surface mode is enabled.
    val sessionSurfaces = linkedMapOf<Any, AnimSurfaceView?>() // Maps session tokens to their Surfaces; null until the Surface is ready.
    /**
     * Cleared whenever the set of Surfaces changes, so frame callbacks of an old request find no
     * matching id and do nothing.
     */
    private val pendingMirrors = linkedMapOf<String, PendingMirrorRequest>()
    private var mirrorRequestCounter = 0L
    private var sessionCounter = 0L
    /**
     * Incremented by every releaseAll; frame and activation callbacks capture it and ignore
     * themselves if it moved.
     */
    private var generation = 0
    /**
     * Incremented by scheduleRelease and startSession; a posted flush runs only if it still
     * matches.
     */
    private var frameToken = 0
    private var preDrawAttached = false
    /**
     * Rechecks overlaps before each draw of the host's view tree; returning true lets the draw
     * proceed.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        refreshTargets()
        true
    }
    /**
     * Latched by the first snapshot memory failure, after which further failures return early.
     */
    private var memoryFailed = false
    @JvmField var memoryFailureListener: ((UiSnapshotOverlayRenderer.SnapshotMemoryFailure) -> Unit)? = null

    /**
     * Runs inline on the main thread, otherwise posts, so from another thread the caller returns
     * before the action has run.
     */
    private inline fun runOnMain(crossinline action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post { action() }
        }
    }

    fun attach(overlayHost: ConstraintLayout) {
        runOnMain {
            // removePreDrawListener reads overlayHost, so it must run before the field is
            // replaced; the next activateOverlay attaches the listener to the new host.
            if (this.overlayHost !== overlayHost) removePreDrawListener()
            this.overlayHost = overlayHost
        }
    }

    fun setOnReleaseCallback(callback: (() -> Unit)?) {
        // Posted even on the main thread, so the assignment happens after work already queued.
        mainHandler.post { releaseCallback = callback }
    }

    /**
     * Passing the current value does nothing. Enabling hides every target and reactivates the
     * resident Surface. Disabling forgets the resident and all session Surfaces and releases
     * everything.
     */
    fun setSurfaceModeEnabled(enabled: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (surfaceModeEnabled == enabled) return
            surfaceModeEnabled = enabled
            if (enabled) {
                enterSurfaceMode()
                residentSurface?.let(::activateOverlay)
            } else {
                residentSurface = null
                detachedSurfaces += sessionSurfaces.values.filterNotNull()
                sessionSurfaces.clear()
                releaseAll()
            }
        } else {
            mainHandler.post { setSurfaceModeEnabled(enabled) }
        }
    }

    fun setOnSnapshotMemoryFailureListener(listener: ((UiSnapshotOverlayRenderer.SnapshotMemoryFailure) -> Unit)?) {
        runOnMain { memoryFailureListener = listener }
    }

    fun bindResidentSurface(surface: AnimSurfaceView) {
        runOnMain {
            // Ignored outside surface mode.
            if (!surfaceModeEnabled) return@runOnMain
            val surfaceChanged = residentSurface !== surface
            val missingRenderer = !renderers.containsKey(surface)
            residentSurface = surface
            // Taken out of the detached set so a pending flush does not set it GONE.
            detachedSurfaces -= surface
            if (surface.visibility != View.VISIBLE) surface.visibility = View.VISIBLE
            // A new Surface or one without a renderer needs full activation; otherwise only
            // overlaps are rechecked.
            if (surfaceChanged || missingRenderer) {
                activateOverlay(surface)
            } else {
                refreshTargets()
            }
        }
    }

    /**
     * A null argument unbinds whatever is resident, and a Surface that is not the resident one is
     * ignored.
     */
    fun unbindResidentSurface(surface: AnimSurfaceView?) {
        runOnMain {
            if (surface != null && residentSurface !== surface) return@runOnMain
            // With nothing bound, rendered or hidden, it returns instead of running a release and
            // scheduling a flush.
            if (residentSurface == null &&
                renderers.isEmpty() &&
                !targetsHidden
            ) {
                return@runOnMain
            }
            residentSurface = null
            detachedSurfaces += sessionSurfaces.values.filterNotNull()
            sessionSurfaces.clear()
            releaseAll()
        }
    }

    fun beginSession(reason: String): Any {
        // Off the main thread the token is returned at once and the session is started later on
        // the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val token = SessionToken(reason, nextSessionId())
            mainHandler.post { startSession(null, token) }
            return token
        }
        return beginChainedSession(null, reason)
    }

    fun beginChainedSession(previousToken: Any?, reason: String): Any {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val token = SessionToken(reason, nextSessionId())
            mainHandler.post { startSession(previousToken, token) }
            return token
        }
        val token = SessionToken(reason, nextSessionId())
        startSession(previousToken, token)
        return token
    }

    /**
     * Synchronized because tokens are also created off the main thread.
     */
    private fun nextSessionId(): Long = synchronized(this) { ++sessionCounter }

    private fun startSession(previousToken: Any?, token: SessionToken) {
        // Done even with surface mode off: bumping frameToken stops any flush already posted by
        // scheduleRelease from running.
        frameToken += 1
        clearPendingMirrors() // Starting a new resource invalidates captures prepared for the old Surface.
        // Tokens are tracked only in surface mode, so with it off, onVapRenderSurfaceReady and
        // endSession ignore this session.
        if (!surfaceModeEnabled) return
        // Placeholder until the session's Surface is ready.
        sessionSurfaces[token] = null
        // The chained previous session's Surface is queued for hiding unless it is the resident
        // one.
        if (previousToken is SessionToken) {
            sessionSurfaces.remove(previousToken)?.let { surface ->
                if (!isResidentSurface(surface)) detachedSurfaces += surface
            }
        }
    }

    /**
     * Accepted only for a token still tracked, so a Surface arriving after endSession or after
     * surface mode was turned off is ignored. The first ready Surface becomes resident when none
     * is.
     */
    fun onVapRenderSurfaceReady(
        token: Any,
        surface: AnimSurfaceView,
    ) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (token is SessionToken && sessionSurfaces.containsKey(token)) {
                sessionSurfaces[token] = surface
                detachedSurfaces.remove(surface)
                if (residentSurface == null) residentSurface = surface
                activateOverlay(surface)
            }
            return
        }
        mainHandler.post {
            if (token is SessionToken && sessionSurfaces.containsKey(token)) {
                sessionSurfaces[token] = surface
                detachedSurfaces.remove(surface)
                if (residentSurface == null) residentSurface = surface
                activateOverlay(surface)
            }
        }
    }

    fun endSession(token: Any) {
        runOnMain {
            // Any token that is not a SessionToken ends every session.
            if (token !is SessionToken) {
                endAllSessions()
                return@runOnMain
            }
            if (!sessionSurfaces.containsKey(token)) return@runOnMain
            val surface = sessionSurfaces.remove(token)
            clearPendingMirrors()
            // The resident Surface keeps its renderer; any other is hidden and released.
            if (surface != null && !isResidentSurface(surface)) {
                releaseSessionSurface(surface)
            }
            refreshTargets()
        }
    }

    fun endAllSessions() {
        runOnMain {
            if (sessionSurfaces.isEmpty()) return@runOnMain
            clearPendingMirrors()
            // Resident Surfaces are filtered out before the map is cleared so they keep their
            // renderer and stay visible.
            val surfaces = sessionSurfaces.values.filterNotNull().filter { !isResidentSurface(it) }
            sessionSurfaces.clear()
            surfaces.forEach { releaseSessionSurface(it) }
            refreshTargets()
        }
    }

    /**
     * Replaces any entry with the same key, restoring the old view first if the view changed so it
     * is not left at alpha 0. Each existing renderer gets the target and, if it is already hidden,
     * its saved alpha. In surface mode the view is hidden at once; otherwise only after the
     * overlapping Surfaces draw a frame.
     */
    fun registerTarget(
        key: String,
        view: View,
        order: Int,
    ) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { registerTarget(key, view, order) }
            return
        }
        val previousTarget = targets.firstOrNull { it.key == key }
        if (previousTarget != null && previousTarget.view !== view) {
            restoreTargetAlpha(key)
        }
        val entry = TargetEntry(key, view, order)
        targets.removeAll { it.key == key }
        targets += entry
        if (surfaceModeActive) {
            revealTarget(entry)
        }
        renderers.values.forEach { renderer ->
            renderer.addTarget(key, view, order)
            savedAlphas[key]?.let { renderer.setSourceHidden(key, it.alpha) }
        }
        if (!surfaceModeActive) mirrorThenHideNewTarget(entry)
    }

    /**
     * Full teardown that also flushes released overlays right away instead of waiting for the next
     * animation frame.
     */
    fun release() {
        runOnMain {
            surfaceModeEnabled = false
            releaseCallback = null
            memoryFailureListener = null
            residentSurface = null
            detachedSurfaces += sessionSurfaces.values.filterNotNull()
            sessionSurfaces.clear()
            releaseAll()
            flushReleasedOverlays()
            removePreDrawListener()
            overlayHost = null
            targets.clear()
            savedAlphas.clear()
            // Cleared after the flush, so Surfaces queued again by releaseAll are not carried into
            // a later attach.
            detachedSurfaces.clear()
        }
    }

    /**
     * Ends surface mode, invalidates pending callbacks, restores every hidden view and moves all
     * renderers to the release queue. Surfaces still in sessionSurfaces are not hidden by the
     * flush, so callers that drop everything clear sessions first.
     */
    fun releaseAll() {
        mainHandler.removeCallbacks(surfaceModeTimeout)
        surfaceModeActive = false
        generation += 1
        clearPendingMirrors() // Prevents delayed source captures from resurrecting released state.
        removePreDrawListener()
        val surfaces = LinkedHashSet<AnimSurfaceView>().apply {
            addAll(detachedSurfaces)
            addAll(renderers.keys)
            addAll(sessionSurfaces.values.filterNotNull())
        }
        // Read before targetsHidden is reset below. With one target hidden, every Surface goes to
        // alpha 0 while the view gets its saved alpha back; with none hidden, Surfaces are set to
        // 1.
        val allowRevealAfterRelease = targetsHidden
        pendingSurfaces.toList().forEach { view ->
            cancelPendingReveal(view)
            // A waiting Surface outside the release set is made opaque, since its delayed reveal
            // was just cancelled.
            if (view !in surfaces) view.setRenderSurfaceAlpha(1f)
        }
        surfaces.forEach { view ->
            view.setRenderSurfaceAlpha(if (allowRevealAfterRelease) 0f else 1f)
        }
        val alphas = savedAlphas.toMap()
        alphas.forEach { (key, saved) ->
            renderers.values.forEach { it.clearSourceHidden(key) }
            saved.view.alpha = saved.alpha
        }

        savedAlphas.clear()
        targetsHidden = false
        releasedRenderers += renderers.map { it.key to it.value }
        renderers.clear()
        detachedSurfaces.addAll(surfaces)
        scheduleRelease()
    }

    private fun clearPendingMirrors() {
        pendingMirrors.clear()
    }

    /**
     * Counts the resident Surface even outside surface mode, unlike isResidentSurface.
     */
    private fun isSessionSurface(surface: AnimSurfaceView): Boolean =
        surface === residentSurface || sessionSurfaces.values.any { it === surface }

    private fun isResidentSurface(surface: AnimSurfaceView): Boolean =
        surfaceModeEnabled && surface === residentSurface

    /**
     * Surfaces that keep their renderer and visibility: session Surfaces, plus the resident one
     * only in surface mode.
     */
    private fun collectActiveSurfaces(): LinkedHashSet<AnimSurfaceView> = LinkedHashSet<AnimSurfaceView>().apply {
        addAll(sessionSurfaces.values.filterNotNull())
        if (surfaceModeEnabled) residentSurface?.let(::add)
    }

    /**
     * Returns only Surfaces with a renderer, the resident one first.
     */
    private fun collectVisibleSurfaces(): List<AnimSurfaceView> = buildList {
        val visibleSurfaces = linkedSetOf<AnimSurfaceView>().apply {
            residentSurface?.let { add(it) } // Includes the resident Surface even without a session.
            addAll(sessionSurfaces.values.filterNotNull())
        }
        visibleSurfaces.forEach { surface ->
            if (renderers.containsKey(surface)) add(surface)
        }
    }

    /**
     * Waits for the next frame on every overlapping Surface before hiding the target's source view;
     * retries if the overlapping Surfaces changed in the meantime.
     */
    private fun mirrorThenHideNewTarget(entry: TargetEntry) {
        val key = entry.key
        if (savedAlphas.containsKey(key)) return
        if (pendingMirrors.containsKey(key)) return
        // A session still waiting for its Surface blocks new mirrors.
        if (sessionSurfaces.values.any { it == null }) return
        val surfaces = collectVisibleSurfaces()
        val overlappingSurfaces = surfaces.filter { surface ->
            surface.overlapsTarget(entry.view)
        }
        if (overlappingSurfaces.isEmpty()) return

        // Captured so frame callbacks that arrive after a releaseAll do nothing.
        val requestGeneration = generation
        val requestId = ++mirrorRequestCounter
        val surfaceSet = overlappingSurfaces.toSet()
        pendingMirrors[key] = PendingMirrorRequest(requestId, surfaceSet)
        // Counts down as Surfaces report a frame. A stale callback (other id, newer generation,
        // Surface no longer used) stops the && chain before --remaining, so it never counts.
        // Example: with two Surfaces the first callback leaves 1 and the second reaches 0 and
        // proceeds.
        var remaining = overlappingSurfaces.size

        overlappingSurfaces.forEach { surface ->
            renderers[surface]?.runAfterNextFrame {
                val request = pendingMirrors[key]
                if (request != null &&
                    request.id == requestId &&
                    requestGeneration == generation &&
                    isSessionSurface(surface) &&
                    --remaining == 0
                ) {
                    pendingMirrors.remove(key)
                    // Overlap is checked again. If a Surface overlaps that was not waited on, the
                    // wait restarts; the request was removed just above, so the guard lets it
                    // through. If nothing overlaps now, the view stays visible.
                    val currentSurfaces = collectVisibleSurfaces().filter { it.overlapsTarget(entry.view) }
                    if (currentSurfaces.isNotEmpty()) {
                        if (currentSurfaces.any { it !in surfaceSet }) {
                            mirrorThenHideNewTarget(entry)
                        } else {
                            revealTarget(entry)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the source view: each renderer is told to draw the target with the saved alpha, and
     * the view itself goes to 0.
     */
    private fun revealTarget(entry: TargetEntry) {
        val key = entry.key
        val view = entry.view
        // The alpha is saved only once, because on a repeat call the view is already at 0.
        if (!savedAlphas.containsKey(key)) {
            savedAlphas[key] = SavedAlpha(view, view.alpha)
        }
        val hiddenAlpha = savedAlphas[key]?.alpha ?: view.alpha
        renderers.values.forEach { renderer ->
            renderer.setSourceHidden(key, hiddenAlpha)
        }
        view.alpha = 0f
        targetsHidden = true
        // Outside surface mode, hiding a target shows at once every Surface still waiting for its
        // delayed reveal.
        if (!surfaceModeActive) {
            pendingSurfaces.toList().forEach { surface ->
                cancelPendingReveal(surface)
                surface.setRenderSurfaceAlpha(1f)
            }
        }
    }

    private fun refreshTargets() {
        // In surface mode every target stays hidden, so there is nothing to recheck.
        if (surfaceModeActive) return
        val surfaces = collectVisibleSurfaces()
        // With no rendered Surface and no resident one, hidden targets are left as they are; a
        // resident Surface without a renderer gets past this and restores them all.
        if (surfaces.isEmpty() && residentSurface == null) return
        savedAlphas.keys.toList().forEach { key ->
            val visibleTarget = targets.firstOrNull { it.key == key } ?: return@forEach
            val stillOverlapped = surfaces.any { surface ->
                surface.overlapsTarget(visibleTarget.view)
            }
            if (!stillOverlapped) {
                pendingMirrors.remove(key)
                restoreTargetAlpha(key)
            }
        }
        targets.forEach { entry ->
            if (entry.key !in savedAlphas) {
                val requiredSurfaces = surfaces.filter { surface ->
                    surface.overlapsTarget(entry.view)
                }.toSet()
                val request = pendingMirrors[entry.key]
                // Example: a request waits on {A} and now A and B overlap, so {A,B} differs, the
                // request is dropped and a new one waits on both. A request for the same set is
                // kept, and mirrorThenHideNewTarget then returns early.
                if (requiredSurfaces.isEmpty() || request?.surfaces != requiredSurfaces) {
                    pendingMirrors.remove(entry.key)
                }
                if (requiredSurfaces.isNotEmpty()) mirrorThenHideNewTarget(entry)
            }
        }
    }

    /**
     * Compares window-space bounds of the Surface's snapshot anchor (or the Surface itself) with
     * the view. Rect.intersects is strict: anchor (0,0,100,100) overlaps a 20x20 view at (90,90),
     * but not one at (100,0) that only touches the edge.
     */
    private fun AnimSurfaceView.overlapsTarget(view: View): Boolean {
        val anchor = uiSnapshotAnchor ?: this
        // An anchor not laid out yet counts as overlapping everything.
        if (anchor.width <= 0 || anchor.height <= 0) {
            return true
        }
        if (view.width <= 0 || view.height <= 0) {
            return false
        }
        val first = IntArray(2).also { anchor.getLocationInWindow(it) }
        val second = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect.intersects(
            Rect(
                first[0],
                first[1],
                first[0] + anchor.width,
                first[1] + anchor.height,
            ),
            Rect(
                second[0],
                second[1],
                second[0] + view.width,
                second[1] + view.height,
            ),
        )
    }

    /**
     * Runs whenever a Surface becomes ready or resident. It makes sure that Surface has a bound
     * renderer, releases renderers of Surfaces no longer active, activates the renderer and
     * rechecks overlaps.
     */
    private fun activateOverlay(surface: AnimSurfaceView) {
        // The set of Surfaces is changing, so waits counted against the old set are void.
        clearPendingMirrors()
        if (surfaceModeEnabled) enterSurfaceMode()
        attachPreDraw()
        if (surfaceModeActive) {
            cancelPendingReveal(surface)
            surface.setRenderSurfaceAlpha(1f)
        } else if (!targetsHidden && surface !in renderers) {
            if (surface !in pendingSurfaces) {
                val overlaps = targets.any { entry ->
                    surface.overlapsTarget(entry.view)
                }

                if (overlaps) {
                    val reveal = Runnable {
                        cancelPendingReveal(surface)
                        surface.setRenderSurfaceAlpha(1f)
                    }
                    pendingSurfaces += surface
                    pendingReveals[surface] = reveal
                    mainHandler.postDelayed(reveal, 150L)
                    surface.setRenderSurfaceAlpha(0f)
                } else {
                    surface.setRenderSurfaceAlpha(1f)
                }
            }
        }
        // A new renderer is seeded with every target and the saved alpha of hidden ones, so it
        // matches the existing renderers.
        val renderer = renderers[surface] ?: UiSnapshotOverlayRenderer(mainHandler).apply {
            setDiagnosticContextProvider {
                "renderers=${renderers.size} sessions=${sessionSurfaces.size} resident=${residentSurface != null}"
            }
            setOnSnapshotMemoryFailureListener(this@RoomAnimSurfaceUiOverlayController::handleSnapshotMemoryFailure)
            targets.forEach { entry ->
                addTarget(entry.key, entry.view, entry.order)
                savedAlphas[entry.key]?.let { setSourceHidden(entry.key, it.alpha) }
            }
        }.also { newRenderer ->
            renderers[surface] = newRenderer
            surface.bindUiSnapshotOverlay(newRenderer)
        }

        // Renderers of Surfaces that left every session are queued for release.
        val activeSurfaces = collectActiveSurfaces()
        renderers.keys.filter { it !in activeSurfaces }.forEach { allocatedSurface ->
            if (isResidentSurface(allocatedSurface)) return@forEach
            renderers.remove(allocatedSurface)?.let {
                releasedRenderers += allocatedSurface to it
            }
        }

        val capturedGeneration = generation
        val capturedSurface = surface
        // The callback acts only if no releaseAll happened and the Surface is still in use; it
        // then cancels the surface-mode timeout.
        renderer.setActive(true) {
            if (capturedGeneration == generation && isSessionSurface(capturedSurface)) {
                mainHandler.removeCallbacks(surfaceModeTimeout)
                refreshTargets()
            }
        }

        refreshTargets()
        if (detachedSurfaces.isNotEmpty() || releasedRenderers.isNotEmpty()) {
            scheduleRelease()
        }
    }

    /**
     * Drops every Surface and renderer once; the listener is posted, so it runs after the release
     * and is not called if release() cleared it first.
     */
    private fun handleSnapshotMemoryFailure(failure: UiSnapshotOverlayRenderer.SnapshotMemoryFailure) {
        if (memoryFailed) return
        memoryFailed = true
        residentSurface = null // Stops all further snapshot allocation after the first memory failure.
        detachedSurfaces.addAll(sessionSurfaces.values.filterNotNull())
        sessionSurfaces.clear()
        releaseAll()
        mainHandler.post { memoryFailureListener?.invoke(failure) }
    }

    /**
     * Hides every target at once instead of waiting for frames, shows all waiting Surfaces and
     * starts the 3-second timeout.
     */
    private fun enterSurfaceMode() {
        if (surfaceModeActive) return
        surfaceModeActive = true
        mainHandler.postDelayed(surfaceModeTimeout, 3_000L)
        clearPendingMirrors()

        targets.forEach { revealTarget(it) }
        pendingSurfaces.toList().forEach { surface ->
            cancelPendingReveal(surface)
            surface.setRenderSurfaceAlpha(1f)
        }
    }

    private fun restoreTargetAlpha(key: String) {
        val saved = savedAlphas.remove(key) ?: return
        renderers.values.forEach { renderer ->
            renderer.clearSourceHidden(key)
        }
        saved.view.alpha = saved.alpha
        // Stays true while any other target is still hidden.
        targetsHidden = savedAlphas.isNotEmpty()
    }

    /**
     * Queues the Surface for hiding. A Surface another session still uses stays in sessionSurfaces
     * and keeps its renderer; the flush skips active Surfaces, so it stays visible.
     */
    private fun releaseSessionSurface(surface: AnimSurfaceView) {
        detachedSurfaces += surface
        if (sessionSurfaces.values.any { it === surface }) return
        if (!isResidentSurface(surface)) {
            renderers.remove(surface)?.let {
                releasedRenderers += surface to it
            }
        }
        cancelPendingReveal(surface)
        surface.setRenderSurfaceAlpha(0f)
        if (!surfaceModeActive) {
            // A session still waiting for its Surface keeps the hidden targets as they are.
            if (sessionSurfaces.values.any { it == null }) {
                scheduleRelease()
                return
            }
            // Outside surface mode, hidden views that no remaining Surface overlaps are restored.
            val surfaces = collectVisibleSurfaces()
            savedAlphas.keys.toList().forEach { key ->
                val entry = targets.firstOrNull { it.key == key } ?: return@forEach
                val stillOverlapped = surfaces.any { it.overlapsTarget(entry.view) }
                if (!stillOverlapped) restoreTargetAlpha(key)
            }
        }
        scheduleRelease()
    }

    /**
     * Without a host or with a dead observer nothing is attached; a later activateOverlay tries
     * again.
     */
    private fun attachPreDraw() {
        if (preDrawAttached) return
        val observer = overlayHost?.viewTreeObserver
        if (observer == null || !observer.isAlive) return
        observer.addOnPreDrawListener(preDrawListener)
        preDrawAttached = true
    }

    private fun removePreDrawListener() {
        if (!preDrawAttached) return
        val observer = overlayHost?.viewTreeObserver
        if (observer != null && observer.isAlive) observer.removeOnPreDrawListener(preDrawListener)
        // Cleared either way, so attachPreDraw can add the listener again.
        preDrawAttached = false
    }

    /**
     * Each call bumps frameToken, so of several posted flushes only the newest runs. With no host
     * attached to a window it flushes at once.
     */
    private fun scheduleRelease() {
        val token = ++frameToken
        val host = overlayHost
        if (host != null && host.isAttachedToWindow) {
            host.postOnAnimation { if (token == frameToken) flushReleasedOverlays() }
        } else {
            flushReleasedOverlays()
        }
    }

    private fun flushReleasedOverlays() {
        val activeSurfaces = collectActiveSurfaces()
        val iterator = detachedSurfaces.iterator()
        while (iterator.hasNext()) {
            val surface = iterator.next()
            // Surfaces still active are only taken out of the set, not hidden.
            if (surface !in activeSurfaces) surface.visibility = View.GONE
            iterator.remove()
        }

        if (releasedRenderers.isNotEmpty()) {
            // The list is copied and cleared before the loop, so it is not changed while being
            // iterated.
            val released = releasedRenderers.toList()
            releasedRenderers.clear()
            released.forEach { (surface, renderer) ->
                surface.releaseUiSnapshotOverlay(renderer)
            }
        }
    }

    /**
     * Removes both the delayed runnable and the waiting mark; callers choose the Surface's alpha
     * afterwards.
     */
    private fun cancelPendingReveal(surface: AnimSurfaceView) {
        pendingReveals.remove(surface)?.let(mainHandler::removeCallbacks)
        pendingSurfaces.remove(surface)
    }
}
