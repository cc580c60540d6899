/*
 * A WebView whose look and touch handling are driven by state set from outside. draw reads the
 * round flag and the two top radii to clip each frame, dispatchTouchEvent reads the hot rectangles
 * at the start of each gesture, and callJs runs page script on the main thread apart from both.
 */
package chat.bithouse.kachi.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.view.MotionEvent
import android.webkit.WebView
import org.json.JSONObject

/**
 * H5 页面的 WebView：可圆角裁剪顶部两角，可只在热区内接收触摸（热区外的触摸交给下层视图），
 * 并通过 [callJs] 调用页面的 JS 函数（JS Bridge 的回调或 onBack 等事件）。
 */
@SuppressLint("ViewConstructor")
class RoundCornerWebView(context: Context) : WebView(context) {
    private var round = false
    private var leftTopRadius = 0f
    private var rightTopRadius = 0f
    private val clipPath = Path()

    /** H5 设置的热区；为空时整个 WebView 接收触摸 */
    private var hotList: List<Rect>? = null

    fun setHotList(list: List<Rect>?) {
        // This takes effect from the next ACTION_DOWN, and a gesture already under way is not
        // checked again.
        hotList = list
    }

    fun setIsRoundWebView(isRound: Boolean) {
        round = isRound
        invalidate()
    }

    /** 未设置时传入 -1，按 0 处理 */
    fun setLeftTopRadius(radius: Float) {
        leftTopRadius = radius.coerceAtLeast(0f)
        invalidate()
    }

    fun setRightTopRadius(radius: Float) {
        rightTopRadius = radius.coerceAtLeast(0f)
        invalidate()
    }

    /**
     * 调用页面的全局函数 [name]，参数为 [data]（null 时不传参）。可在任意线程调用，在主线程执行。
     */
    fun callJs(name: String, data: JSONObject?) {
        if (name.isEmpty()) return
        // With data {"a":1} the script becomes name({"a":1}), and with null data it becomes
        // name().
        post { evaluateJavascript("$name(${data ?: ""})", null) }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val hot = hotList
        if (!hot.isNullOrEmpty() && event.actionMasked == MotionEvent.ACTION_DOWN &&
            hot.none { it.contains(event.x.toInt(), event.y.toInt()) }
        ) {
            // Returning false on ACTION_DOWN keeps this view out of the whole gesture, so its
            // later events are not sent here. Rect.contains excludes the right and bottom edges:
            // with a hot rect (0,0,100,100), a down at (50,50) is kept and one at (100,50) is not.
            return false
        }
        return super.dispatchTouchEvent(event)
    }

    override fun draw(canvas: Canvas) {
        if (!round) {
            super.draw(canvas)
            return
        }
        clipPath.reset()
        // The rect is offset by scrollX and scrollY so the clip stays on the visible area while
        // the content scrolls. The radii are x,y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so the bottom corners stay square.
        clipPath.addRoundRect(
            scrollX.toFloat(), scrollY.toFloat(), (scrollX + width).toFloat(), (scrollY + height).toFloat(),
            floatArrayOf(leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, 0f, 0f, 0f, 0f),
            Path.Direction.CW
        )
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(count)
    }
}
