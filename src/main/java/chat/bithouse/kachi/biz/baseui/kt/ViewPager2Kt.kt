/*
 * Chains three deferrals, a pre-draw callback, a posted message and then a one-shot idle handler,
 * so that building the extra pages waits until the pending drawing work is done.
 */
package chat.bithouse.kachi.biz.baseui.kt

import android.os.Looper
import androidx.core.view.doOnPreDraw
import androidx.viewpager2.widget.ViewPager2

/**
 * 在下一次绘制前、主线程空闲时再设置 ViewPager2 的 offscreenPageLimit
 */
fun ViewPager2.setOffscreenPageLimitWhenIdle(count: Int) {
    // Counts of 1 or less return at once, so this call never sets the limit that low.
    if (count <= 1) return
    val action = {
        if (isAttachedToWindow && offscreenPageLimit != count) {
            offscreenPageLimit = count
        }
    }
    doOnPreDraw {
        post {
            Looper.myQueue().addIdleHandler {
                if (isAttachedToWindow) {
                    action.invoke()
                }
                // Returning false removes the idle handler after its single run.
                false
            }
        }
    }
}
