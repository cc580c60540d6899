/*
 * Lets the user drag a ViewGroup by setting its translation while a finger scrolls, and reports
 * taps through a throttled callback. Horizontal movement stays on one side of the resting
 * position, chosen by layout direction, and vertical movement stays within fixed fractions of the
 * screen height.
 */
package chat.bithouse.kachi.biz.base.utils

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup

/**
 * 处理视图拖动与单击的手势监听器
 */
public class DragGestureListener(
    private val view: ViewGroup,
    private val onTapCallback: () -> Unit,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // 调整水平方向计算
        val currentX = e2.x + view.translationX

        // Event x is relative to the view, so adding the current translation and subtracting the
        // down x gives the new offset; a null down event counts as 0.
        var newX = currentX - (e1?.x ?: 0f)
        if (BizUtils.isRtl()) {
            // 限制最大拖动范围
            if (newX <= 0f) {
                newX = 0f
            }
            // RTL keeps translationX in 0..width-100dp; the LTR branch keeps it in
            // -(width-120dp)..0.
            val maxX = view.context.resources.displayMetrics.widthPixels - 100f.dpToPx()
            view.translationX = if (newX < maxX) (newX) else maxX
        } else {
            // 限制最小拖动范围
            if (newX >= 0f) {
                newX = 0f
            }
            val minX = -(view.context.resources.displayMetrics.widthPixels - 120f.dpToPx())
            view.translationX = if (newX > minX) (newX) else minX
        }

        // 调整垂直方向计算
        val screenHeight = view.context.resources.displayMetrics.heightPixels
        val currentY = e2.y + view.translationY
        var newY = currentY - (e1?.y ?: 0f)

        // With a 2000 px tall screen, translationY stays between -1300 and 160.
        val maxY = screenHeight * 0.65f

        // 限制垂直方向的拖动范围
        if (newY >= screenHeight * 0.08f) {
            newY = screenHeight * 0.08f
        }
        view.translationY = if (newY > -maxY) (newY) else -maxY
        return true
    }

    /**
     * Returning true consumes the tap even while the throttle drops the callback.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        this.throttleClick {
            onTapCallback()
        }
        return true
    }
}
