/*
 * Lets the user drag the floating red packet container and tap it to open a red packet. Scroll
 * deltas are added to the container's current translation and clamped to screen-based bounds. A
 * tap is forwarded to RoomRedPacketManager.onRedPacketClick, subject to a shared 500 ms debounce.
 */
package chat.bithouse.kachi.room.manager

import android.view.GestureDetector
import android.view.MotionEvent
import chat.bithouse.kachi.biz.base.utils.SingleClick
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import com.tencent.qcloud.tuicore.util.ScreenUtil

class RoomRedPacketGestureListener(private val manager: RoomRedPacketManager) : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val container = manager.binding.container
        // The offset is measured from the gesture's first event (e1), or from 0 when e1 is null.
        // It is added to the existing translation and clamped to between -(screenWidth - width -
        // 32dp) and 0.
        var tx = container.translationX + e2.x - (e1?.x ?: 0f)
        if (tx >= 0f) { tx = 0f }
        (-(ScreenUtil.getScreenWidth(manager.context).toFloat() - container.width - SizeUtils.dpToPx(32f))).let { limitation ->
            if (tx <= limitation) { tx = limitation }
        }
        container.translationX = tx
        // Vertical range runs from -(screenHeight - height - 350dp) up to 250dp. The upper cap is
        // applied first, so if the lower limit is above 250dp, the lower limit wins.
        var ty = container.translationY + e2.y - (e1?.y ?: 0f)
        (-(ScreenUtil.getScreenHeight(manager.context).toFloat() - container.height - SizeUtils.dpToPx(350f))).let { limitation ->
            if (ty >= SizeUtils.dpToPx(250f)) { ty = SizeUtils.dpToPx(250f).toFloat() }
            if (ty <= limitation) { ty = limitation }
        }
        container.translationY = ty
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // SingleClick.lastClickTime is shared state. A tap within 500 ms of the last recorded
        // click anywhere that updates it is ignored.
        if (System.currentTimeMillis() - SingleClick.lastClickTime > 500) {
            SingleClick.lastClickTime = System.currentTimeMillis()
            manager.onRedPacketClick()
        }
        return true
    }

}
