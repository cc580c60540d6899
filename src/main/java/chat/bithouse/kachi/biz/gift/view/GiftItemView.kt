/*
 * A gift cell whose long press drives a CountDownWorker. Normally the worker ticks every 1000 ms.
 * A long press restarts it with a 200 ms interval and an unbounded count. Releasing or cancelling
 * the touch pauses it again, and detaching also pauses it and clears pending message 111.
 */
package chat.bithouse.kachi.biz.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.gift.databinding.BizGiftItemBinding
import chat.bithouse.kachi.lib.utils.CountDownWorker
import chat.bithouse.kachi.lib.utils.WeakHandler
import java.util.concurrent.atomic.AtomicBoolean

class GiftItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : CustomConstraint(context, attrs, defStyleAttr), View.OnLongClickListener {

    interface GiftItemListener {

    }

    var binding: BizGiftItemBinding? = null

    private val longPressed = AtomicBoolean(false)

    /**
     * Inside apply, this is the worker, so the WeakHandler wraps the worker, and owner is the view
     * itself.
     */
    private val countDownWorker = CountDownWorker().apply {
        handler = WeakHandler(this)
        interval = 1000
        isPaused = false
        owner = this@GiftItemView
    }

    fun getClRootHeight(): Int {
        return binding?.clGiftRoot?.height ?: 0
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_gift_item
    }

    override fun inflateLayout() {
        val from = LayoutInflater.from(context)
        binding = BizGiftItemBinding.inflate(from, this, true)
    }

    override fun initViews() {
    }

    fun getListener(): GiftItemListener? {
        return null
    }

    fun setListener(listener: GiftItemListener?) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pausing and dropping pending message 111 stops ticks from reaching a detached view.
        countDownWorker.apply {
            isPaused = true
            handler.removeMessages(111)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // Restart the countdown with a fast, unbounded tick while the item is held
        countDownWorker.isPaused = true
        countDownWorker.handler.removeMessages(111)
        countDownWorker.isPaused = false
        countDownWorker.count = Integer.MAX_VALUE
        countDownWorker.interval = 200
        countDownWorker.handler.removeMessages(111)
        // The first fast tick comes 200 ms after the long press fires, not at once.
        countDownWorker.handler.sendEmptyMessageDelayed(111, 200)
        longPressed.set(true)
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Stop the fast tick once the held item is released
        if (ev != null && longPressed.get() &&
            (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL)
        ) {
            // Checked before super, so release is seen even when a child consumes the event. The
            // interval stays at 200 ms and the count at its maximum until changed.
            longPressed.set(false)
            countDownWorker.isPaused = true
            countDownWorker.handler.removeMessages(111)
        }
        return super.dispatchTouchEvent(ev)
    }
}
