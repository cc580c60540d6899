/*
 * Reports each RecyclerView item the first time part of it is on screen, but only while the
 * lifecycle owner is resumed. The lifecycle callbacks add and remove the scroll listener.
 * Scrolling, attaching and resuming all lead into scheduleCheck or checkExposure, which walk the
 * laid-out children and pass new positions to onExposed. scheduleCheck queues one check at a time,
 * and while the list is mid-layout it defers that check to the next pre-draw. Keys from
 * keyProvider go into exposedKeys, so a key is reported at most once per tracker.
 */
package chat.bithouse.kachi.dynamic.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ExposureTracker(
    private val recyclerView: RecyclerView,
    private val lifecycleOwner: LifecycleOwner,
    private val keyProvider: (Int) -> String?,
    private val onExposed: (Int) -> Unit
) : DefaultLifecycleObserver {

    /**
     * resumed gates every check. destroyed is set once and never cleared, so after onDestroy,
     * onResume returns early.
     */
    private var resumed = false
    private var destroyed = false
    /**
     * checkPending stays true from the post until that post finishes or the pre-draw listener is
     * removed, so repeated calls collapse into one queued check.
     */
    private var checkPending = false
    private var preDrawRegistered = false
    /**
     * Insertion-ordered keys already reported; nothing here clears it.
     */
    val exposedKeys = LinkedHashSet<String>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkExposure()
            }
        }

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            checkExposure()
        }
    }

    /**
     * Fires once: it unregisters itself before checking, and returns true so the frame still
     * draws.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        removePreDrawListener()
        checkExposure()
        true
    }

    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            TrackInstrument.trackViewOnClick(javaClass, view)
            scheduleCheck()
        }

        override fun onViewDetachedFromWindow(view: View) {
            TrackInstrument.trackViewOnClick(javaClass, view)
        }
    }

    /**
     * If the owner is already resumed, addObserver replays onResume, so tracking can start right
     * away.
     */
    init {
        recyclerView.addOnAttachStateChangeListener(attachStateListener)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (destroyed || resumed) return
        resumed = true
        recyclerView.addOnScrollListener(scrollListener)
        scheduleCheck()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!resumed) return
        resumed = false
        recyclerView.removeOnScrollListener(scrollListener)
        removePreDrawListener()
        checkPending = false
    }

    /**
     * Runs the same teardown as onPause when still resumed, then detaches from the view and the
     * lifecycle for good.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (destroyed) return
        if (resumed) {
            resumed = false
            recyclerView.removeOnScrollListener(scrollListener)
            removePreDrawListener()
            checkPending = false
        }
        destroyed = true
        recyclerView.removeOnAttachStateChangeListener(attachStateListener)
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    fun scheduleCheck() {
        if (!resumed || destroyed || checkPending) return
        checkPending = true
        recyclerView.post {
            // State is checked again inside the post because the owner may pause or be destroyed
            // before it runs.
            if (!resumed || destroyed) {
                removePreDrawListener()
                checkPending = false
                return@post
            }
            if (!recyclerView.isAttachedToWindow || !recyclerView.isShown) {
                checkPending = false
                return@post
            }
            // With layout settled, the check runs now; otherwise a pre-draw listener runs it after
            // the next layout pass, and checkPending stays true until that listener removes
            // itself.
            if (!recyclerView.isComputingLayout && !recyclerView.hasPendingAdapterUpdates()) {
                checkPending = false
                checkExposure()
                return@post
            }
            if (preDrawRegistered) {
                return@post
            }
            preDrawRegistered = true
            recyclerView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
    }

    /**
     * Also clears checkPending, so a later scheduleCheck can queue a check again.
     */
    private fun removePreDrawListener() {
        if (preDrawRegistered && recyclerView.viewTreeObserver.isAlive) {
            recyclerView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
        preDrawRegistered = false
        checkPending = false
    }

    private fun checkExposure() {
        if (!resumed || destroyed) return
        if (!recyclerView.isAttachedToWindow || !recyclerView.isShown) return
        // Child positions are not read mid-layout, so the check is deferred; if one is already
        // pending, this call does nothing.
        if (recyclerView.isComputingLayout || recyclerView.hasPendingAdapterUpdates()) {
            scheduleCheck()
            return
        }

        for (index in 0 until recyclerView.childCount) {
            val itemView = recyclerView.getChildAt(index)
            val position = recyclerView.getChildAdapterPosition(itemView)
            if (position == RecyclerView.NO_POSITION) continue
            // Skipping zero-height children also keeps the ratio below from dividing by zero.
            if (itemView.height <= 0) continue

            val itemRect = Rect()
            val listRect = Rect()
            // intersect clips itemRect to the list's visible rect. For example, an item 200 px
            // tall with 50 px inside the list gives a ratio of 0.25.
            if (itemView.getGlobalVisibleRect(itemRect) &&
                recyclerView.getGlobalVisibleRect(listRect) &&
                itemRect.intersect(listRect)
            ) {
                val visibleRatio = itemRect.height().toFloat() / itemView.height.toFloat()
                // The threshold evaluates to 0, so any child whose clipped rect intersects counts.
                if (visibleRatio >= 0f.coerceIn(0f, 1f)) {
                    val exposureKey = keyProvider(position)
                    // Each key is reported once, and only after the callback succeeded
                    if (!exposureKey.isNullOrBlank() && !exposedKeys.contains(exposureKey)) {
                        // An exception from the callback is swallowed and its key is not recorded,
                        // so that position is tried again on the next check.
                        val exposed = runCatching { onExposed(position) }.isSuccess
                        if (exposed) {
                            exposedKeys.add(exposureKey)
                        }
                    }
                }
            }
        }
    }
}
