/*
 * Shows queued streamer entries one at a time in a banner. Each entry fills the avatar, nickname,
 * tip text and an optional button, then slides the container in with the enter animation. Once the
 * nested listeners are attached to the two animations, they chain the steps. After the enter
 * animation, the banner waits 3 s and plays the exit animation. After the exit animation, the
 * animating flag is cleared and, 100 ms later, the container is hidden and the next queued entry
 * is shown. Release empties the queue and disposes the subscriptions.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimationListener
import chat.bithouse.kachi.biz.baseui.kt.loadRounded
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils
import chat.bithouse.kachi.room.data.RoomSimpleStreamerInfo
import chat.bithouse.kachi.widget.shapeview.layout.ShapeRelativeLayout

import io.reactivex.disposables.CompositeDisposable

import java.util.LinkedList

import unnamed.ClickHandler

/**
 * 房间低等主播跑马灯
 *
 */
class RoomLowStreamerManager(context: Context) : RoomBaseManager(context) {

    var container: RelativeLayout? = null
    var glowLayout: ShapeRelativeLayout? = null
    var avatarView: CircleImageView? = null
    var nicknameView: TextView? = null
    var tipView: TextView? = null
    var actionButton: AppCompatButton? = null

    var enterAnimation: TranslateAnimation? = null
    var exitAnimation: TranslateAnimation? = null

    /**
     * After release this disposable is disposed, and RxJava disposes anything added to a disposed
     * CompositeDisposable right away, so the manager cannot take new subscriptions after release.
     */
    var disposables = CompositeDisposable()

    val streamerQueue = LinkedList<RoomSimpleStreamerInfo>()
    /**
     * Set when an entry is polled and cleared only when the exit animation ends, so at most one
     * entry is on screen.
     */
    var animating = false

    override fun onRoomDestroy() {
        release()
    }

    override fun release() {
        super.release()
        streamerQueue.clear()
        disposables.dispose()
    }

    fun showNextStreamer() {
        // A call made mid-animation returns here and leaves the entry queued; the exit listener
        // calls this again later and picks it up.
        if (streamerQueue.isEmpty() || animating) return
        val item = streamerQueue.poll()
        if (item != null) {
            animating = true
            // Four stops of one hue with falling alpha (#AARRGGBB, the last at alpha 00), so the
            // glow fades to transparent.
            val colors = IntArray(4)
            colors[0] = Color.parseColor("#EFA6FF")
            colors[1] = Color.parseColor("#eeEFA6FF")
            colors[2] = Color.parseColor("#bbEFA6FF")
            colors[3] = Color.parseColor("#00EFA6FF")
            glowLayout?.shapeDrawableBuilder?.let {
                it.gradientColors = colors
                it.applyBackground()
            }
            avatarView?.loadRounded(item.userInfo?.avatar, 200f, null)
            nicknameView?.text = item.userInfo?.nickname ?: ""
            tipView?.text = item.tipMsg
            tipView?.typeface = BizFontUtils.getDisplayMediumTypeface()
            // The button is hidden when btnText is null or empty, and shown otherwise.
            actionButton?.visibility = if (TextUtils.isEmpty(item.btnText)) View.GONE else View.VISIBLE
            actionButton?.text = item.btnText
            actionButton?.typeface = BizFontUtils.displayBoldTypeface
            actionButton?.setOnClickListener(ClickHandler(this, item))
            container?.visibility = View.VISIBLE
            container?.startAnimation(enterAnimation)
        }
    }

    class EnterAnimationListener(private val manager: RoomLowStreamerManager) : SimpleAnimationListener() {
        override fun onAnimationEnd(animation: Animation) {
            val container = manager.container
            // Keeps the banner on screen for 3000 ms before the exit animation starts.
            container?.postDelayed(Runnable {
                container?.startAnimation(manager.exitAnimation)
            }, 3000L)
        }
    }

    class ExitAnimationListener(private val manager: RoomLowStreamerManager) : SimpleAnimationListener() {
        override fun onAnimationEnd(animation: Animation) {
            val container = manager.container
            // Cleared before the delayed runnable runs, so the showNextStreamer call inside it is
            // not blocked by its own guard.
            manager.animating = false
            container?.postDelayed(Runnable {
                container?.visibility = View.GONE
                manager.showNextStreamer()
            }, 100L)
        }
    }

}
