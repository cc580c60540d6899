// Stands in for LoopViewLayout (com.dalong.library, JCenter era, not served): a carousel that
// places its adapter's views on a ring seen from the front (radius wide, nearer ones larger and
// in front, the ring tilted by loopRotationZ degrees), turns it by horizontal drags, and settles
// on the nearest item, which it reports to the moved listener. A tap on the front item reports it
// as selected.
package com.dalong.library

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import com.dalong.library.listener.OnItemSelectedListener
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class LoopViewLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The item the ring settled on. */
    fun interface OnMovedListener {
        fun onItemSelected(position: Int)
    }

    /** Gives the ring its views; notifyDataSetChanged rebuilds them. */
    abstract class Adapter {
        internal var layout: LoopViewLayout? = null

        abstract fun getCount(): Int

        abstract fun getView(position: Int, parent: ViewGroup): View

        fun notifyDataSetChanged() {
            layout?.reload()
        }
    }

    var radius = 300f
    /** How far the eye is from the ring's centre; nearer eyes enlarge the front more. */
    var distance = 600f
    var loopRotationZ = 0
    private var angle = 0f
    private var adapter: Adapter? = null
    private var selectedListener: OnItemSelectedListener? = null
    private var movedListener: OnMovedListener? = null
    private var lastX = 0f
    private var downX = 0f

    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
        adapter.layout = this
        reload()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        selectedListener = listener
    }

    fun setOnMovedListener(listener: OnMovedListener) {
        movedListener = listener
    }

    internal fun reload() {
        removeAllViews()
        val a = adapter ?: return
        repeat(a.getCount()) { addView(a.getView(it, this), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER)) }
        place()
    }

    private fun step() = if (childCount == 0) 360f else 360f / childCount

    /** The item nearest the front. */
    private fun front() = if (childCount == 0) -1 else Math.floorMod((-angle / step()).roundToInt(), childCount)

    private fun place() {
        val tilt = Math.toRadians(loopRotationZ.toDouble())
        for (i in 0 until childCount) {
            val a = Math.toRadians((angle + i * step()).toDouble())
            val x = (radius * sin(a)).toFloat()
            val z = (radius * cos(a)).toFloat()
            getChildAt(i).apply {
                translationX = x
                translationY = (x * sin(tilt)).toFloat()
                val s = distance / (distance - z).coerceAtLeast(1f)
                scaleX = s
                scaleY = s
                translationZ = z
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                downX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                angle += (event.x - lastX) / width.coerceAtLeast(1) * 180f
                lastX = event.x
                place()
            }
            MotionEvent.ACTION_UP -> if (Math.abs(event.x - downX) < 10) {
                front().takeIf { it >= 0 }?.let { selectedListener?.onItemSelected(it) }
            } else settle()
        }
        return true
    }

    /** Turns to the nearest item, then reports it. */
    private fun settle() {
        val target = -(Math.round(-angle / step()) * step())
        ValueAnimator.ofFloat(angle, target).apply {
            duration = 200
            addUpdateListener { angle = it.animatedValue as Float; place() }
            doOnEnd { front().takeIf { it >= 0 }?.let { movedListener?.onItemSelected(it) } }
            start()
        }
    }
}
