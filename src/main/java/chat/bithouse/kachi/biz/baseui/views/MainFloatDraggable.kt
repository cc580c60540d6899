/*
 * Drags a floating window within the screen less the given margins. On release after a drag, it
 * animates the window to the left or right margin, whichever side its center is on. ACTION_DOWN
 * records the bounds from the screen and view sizes, plus the start positions that later moves are
 * measured from. A movement of no more than 10px on both axes leaves the gesture a click, which
 * reaches listener on ACTION_UP but not on cancel.
 */
package chat.bithouse.kachi.biz.baseui.views

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.hjq.xtoast.OnClickListener
import com.hjq.xtoast.draggable.BaseDraggable
import unnamed.FloatDragAnimatorListener
import kotlin.math.abs

/**
 * Drags the floating window inside the screen less the given margins (px); on release it slides
 * to the nearer side. A touch that does not move counts as a click for [listener].
 */
class MainFloatDraggable(
    private val marginLeft: Int,
    private val marginTop: Int,
    private val marginRight: Int,
    private val marginBottom: Int,
) : BaseDraggable() {
    var listener: OnClickListener? = null
    @JvmField var minX = 0f
    @JvmField var maxX = 0f
    @JvmField var minY = 0f
    @JvmField var maxY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0
    private var downY = 0
    private var moved = false

    /** Places the window at (x, y), clamped to the top margin. */
    fun moveTo(x: Float, y: Float) {
        // Does nothing until the draggable has a window. y is kept at least minY, while x is used
        // as given.
        val toast = xToast ?: return
        toast.windowParams.x = x.toInt()
        toast.windowParams.y = maxOf(y, minY).toInt()
        toast.update()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val toast = xToast ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val metrics = v.resources.displayMetrics
                minX = marginLeft.toFloat()
                // The bounds are recomputed on each press, so they follow the current view and
                // screen size. A 1080px screen, a 150px view and a 20px right margin give maxX
                // 910.
                maxX = (metrics.widthPixels - v.width - marginRight).toFloat()
                minY = marginTop.toFloat()
                maxY = (metrics.heightPixels - v.height - marginBottom).toFloat()
                downRawX = event.rawX
                downRawY = event.rawY
                downX = toast.windowParams.x
                downY = toast.windowParams.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Once either axis passes 10px the gesture stays a drag, even if the finger
                // returns to where it started.
                if (abs(dx) > 10 || abs(dy) > 10) moved = true
                // maxOf keeps the range non-empty when maxX is below minX, which would otherwise
                // make coerceIn throw. y is capped at maxY here and floored at minY in moveTo.
                if (moved) moveTo((downX + dx).coerceIn(minX, maxOf(minX, maxX)), minOf(downY + dy, maxY))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!moved) {
                    if (event.action == MotionEvent.ACTION_UP) listener?.onClick(toast, v)
                } else {
                    val x = toast.windowParams.x.toFloat()
                    // Compares the window's horizontal center with the screen's center to pick the
                    // nearer side.
                    val target = if (x + v.width / 2f < v.resources.displayMetrics.widthPixels / 2f) minX else maxX
                    ValueAnimator.ofFloat(x, target).apply {
                        duration = 200
                        addUpdateListener(FloatDragAnimatorListener(this@MainFloatDraggable, toast.windowParams.y.toFloat()))
                        start()
                    }
                }
            }
        }
        // Consumes every event so the whole gesture stays with this draggable.
        return true
    }
}
