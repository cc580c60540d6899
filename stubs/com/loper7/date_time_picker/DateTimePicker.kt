// Stands in for DateTimePicker (com.github.loper7:DateTimePicker, JitPack, not served): a row of
// number wheels for the chosen fields of a date and time (0 year, 1 month, 2 day, 3 hour,
// 4 minute, 5 second, shown in the given order), kept between a minimum and maximum, reporting
// each change in epoch milliseconds.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.loper7.date_time_picker.number_picker.NumberPicker
import java.util.Calendar

class DateTimePicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val pickers = fields.map { NumberPicker(context) }
    private val time = Calendar.getInstance()
    private var min = Long.MIN_VALUE
    private var max = Long.MAX_VALUE
    private var global = 0
    private var listener: ((Long) -> Unit)? = null

    init {
        gravity = Gravity.CENTER
        pickers.forEachIndexed { i, p ->
            p.setOnValueChangedListener(NumberPicker.OnValueChangeListener { _, _, value ->
                // On a new year or month, a day past the end of the month becomes its last day.
                val day = time.get(Calendar.DAY_OF_MONTH)
                if (i < 2) time.set(Calendar.DAY_OF_MONTH, 1)
                time.set(fields[i], if (i == 1) value - 1 else value)
                if (i < 2) time.set(Calendar.DAY_OF_MONTH, minOf(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)))
                refresh()
                listener?.invoke(time.timeInMillis)
            })
        }
        setDisplayType(intArrayOf(0, 1, 2, 3, 4, 5))
    }

    fun setDisplayType(types: IntArray) {
        removeAllViews()
        types.forEach { addView(pickers[it], LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    /** 2 (global) names months with DateTimeConfig.globalMonthFormatter. */
    fun setGlobal(global: Int) {
        this.global = global
        refresh()
    }

    fun setWrapSelectorWheel(wrap: Boolean) = pickers.forEach { it.wrapSelectorWheel = wrap }

    fun setMinMillisecond(millis: Long) {
        min = millis
        refresh()
    }

    fun setMaxMillisecond(millis: Long) {
        max = millis
        refresh()
    }

    fun setDefaultMillisecond(millis: Long) {
        time.timeInMillis = millis
        refresh()
    }

    fun setOnDateTimeChangedListener(callback: ((Long) -> Unit)?) {
        listener = callback
    }

    /**
     * Clamps the time into range, then gives each wheel the values the range allows: a field is
     * bounded by min and max only while every larger field equals theirs.
     */
    private fun refresh() {
        time.timeInMillis = time.timeInMillis.coerceIn(min, max)
        val lo = Calendar.getInstance().apply { timeInMillis = min.coerceAtLeast(-62135596800000L) }
        val hi = Calendar.getInstance().apply { timeInMillis = max.coerceAtMost(253402300799000L) }
        var atLo = true
        var atHi = true
        pickers.forEachIndexed { i, p ->
            val f = fields[i]
            val shift = if (i == 1) 1 else 0
            val from = if (atLo) lo.get(f) else time.getActualMinimum(f)
            val to = if (atHi) hi.get(f) else time.getActualMaximum(f)
            p.setFormatter(if (i == 1 && global == 2) DateTimeConfig.globalMonthFormatter else null)
            p.minValue = 0
            p.maxValue = to + shift
            p.minValue = from + shift
            p.value = time.get(f) + shift
            atLo = atLo && time.get(f) == lo.get(f)
            atHi = atHi && time.get(f) == hi.get(f)
        }
    }
}
