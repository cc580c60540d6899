/*
 * Gesture listener that lets the user drag a Lottie animation entry around the chat screen and
 * open the intimate space page with a tap. On each scroll event, the finger's offset from the
 * gesture's start point is added to the current translation. The result is clamped horizontally to
 * the screen width and vertically to the chat container height. A single tap navigates only when
 * restricted mode is off and intimacy reaches 100.
 */
package chat.bithouse.kachi.biz.im

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPx
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tuicore.util.ScreenUtil

class BizImChatViewIntimateSpaceDragListener(
    private val animationView: LottieAnimationView,
    private val context: Context,
    private val chatView: BizImChatView
) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {

        // Keep the entry within the screen width, mirrored for right-to-left layouts
        var posX = animationView.translationX + e2.x - (e1?.x ?: 0f)
        // In RTL layouts translationX stays between 0 and a positive limit. Otherwise it stays
        // between the negated limit and 0, so travel distance is the same in both directions.
        if (BizUtils.isRtl()) {
            if (posX <= 0f) {
                posX = 0f
            }
            // The limit is the screen width minus 86 dp (42 + 16, plus 28). For example, on a 1080
            // px screen at 3x density it is 1080 - 258 = 822 px.
            val maxX = ScreenUtil.getScreenWidth(context) - dpToPx(42 + 16) - dpToPx(28)
            if (posX >= maxX) {
                posX = maxX.toFloat()
            }
            animationView.translationX = posX
        } else {
            if (posX >= 0f) posX = 0f
            val minX = -(ScreenUtil.getScreenWidth(context) - dpToPx(42 + 16) - dpToPx(28))
            if (posX <= minX) {
                posX = minX.toFloat()
            }
            animationView.translationX = posX
        }

        // Keep the entry within the chat container height
        var posY = chatView.binding.mainContainer.height.toFloat()
        // maxY keeps 300 dp of the container height clear in three bands of 70, 140 and 90 dp.
        // minY lets the entry rise at most 116 dp above its start.
        val maxY =
            posY - dpToPx(56 + 14) - dpToPx(56 + 72 + 12) - dpToPx(28 + 44 + 18)
        val minY = -dpToPx(56 + 22 + 38)
        // When e1 is null, the raw e2 coordinate is used as the offset.
        posY = animationView.translationY + e2.y - (e1?.y ?: 0f)
        if (posY >= maxY) {
            posY = maxY
        }
        if (posY <= minY) {
            posY = minY
        }
        animationView.translationY = posY
        // Returning true marks the scroll as consumed.
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // If either condition fails, the tap is still consumed but does nothing.
        if (!AppConfig.isRestrictedMode() && chatView.intimacyData.intimacy >= 100) {
            // The tab extra falls back to 0 when intimateEnterInfo is null.
            ARouter.getInstance()
                .build("/app/app/intimateSpace")
                .withString("/app/app/key_intimate_partner_uid", chatView.userInfo.userId)
                .withInt("/app/app/key_intimate_tab", chatView.intimateEnterInfo?.isLovePartner ?: 0)
                .navigation(context)
        }
        return true
    }
}
