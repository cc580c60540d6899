package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.view.animation.DecelerateInterpolator
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.login.view.OnlineRollingDigitView
import chat.bithouse.kachi.login.view.ScrollToDigitAnimatorListener
import chat.bithouse.kachi.payment.FirstChargeManager
import chat.bithouse.kachi.room.manager.RoomAnimSurfaceUiOverlayController
import chat.bithouse.kachi.video.VideoCallActivity
import com.blankj.utilcode.util.ActivityUtils
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * 按 mode 执行不同任务的 Runnable。
 *  mode 0：通知 CameraCaptureCallback
 *  mode 1：OnlineRollingDigitView 滚动到指定数字
 *  mode 2：token 未变化时通知 RoomAnimSurfaceUiOverlayController
 *  mode 3：显示首充弹窗
 */
class TaskRunnable(val ctx: Any?, val arg: Int, val mode: Byte) :
    Runnable {

    // mode 3：构造器
    constructor(audioCall: BizUserInfo?, callCode: Int, activity: VideoCallActivity) :
        this(audioCall, callCode, 3.toByte())

    // mode 2 构造器
    constructor(frameToken: Int, manager: RoomAnimSurfaceUiOverlayController) :
        this(manager, frameToken, 2.toByte())

    override fun run() {
        // The type of ctx depends on mode. Any mode other than 0..2 runs the mode 3 branch.
        when (mode.toInt()) {
            0 -> (ctx as CameraCaptureCallback).a(arg)
            1 -> {
                val view = ctx as OnlineRollingDigitView
                // A digitHeight of zero or less skips the scroll completely.
                if (!(view.digitHeight <= 0f)) {
                    // The previous animation is cancelled so that two animators never write
                    // offsetY at the same time.
                    view.scrollAnimator?.cancel()
                    // 0 滚动到第 10 格，结束后回到起点
                    var digit = arg
                    if (digit == 0) {
                        digit = 10
                    }
                    // For example, with digitHeight 40, digit 3 gives a target of -120. Digit 0
                    // gives -400 with an end of 0.
                    val target = -digit * view.digitHeight
                    val end = if (digit != 10) target else 0f
                    val current = view.offsetY
                    // If the view already sits at the target, it jumps to end without animating.
                    if (current == target) {
                        view.offsetY = end
                        view.invalidate()
                    } else {
                        val ref = BooleanRef()
                        val animator = ValueAnimator.ofFloat(current, target)
                        animator.duration = 800L
                        animator.interpolator = DecelerateInterpolator()
                        animator.addUpdateListener(AnimUpdateListener(view, 4.toByte()))
                        // The listener receives end, so the offset can be moved to end once
                        // scrolling finishes.
                        animator.addListener(ScrollToDigitAnimatorListener(ref, target, end, view))
                        animator.start()
                        // The animator is kept so that the next call can cancel it.
                        view.scrollAnimator = animator
                    }
                }
            }
            2 -> {
                val controller = ctx as RoomAnimSurfaceUiOverlayController
                // A token that is no longer current makes this run do nothing, so a stale task
                // never hides newer content.
                if (arg == controller.currentToken) {
                    controller.hide()
                }
            }
            else -> {
                val info = ctx as BizUserInfo?
                val activity: Activity? = ActivityUtils.getTopActivity()
                // 签名为空白时按通话类型使用默认文案
                val signature: String = info?.signature?.takeIf { !it.isBlank() }
                    ?: if (VideoCallActivity.isVoiceCall(arg)) {
                        StringUtils.getString(R.string.yuyin_jinbi_buzu)
                    } else {
                        StringUtils.getString(R.string.shiping_chognzh_shiping)
                    }
                // Without a top activity, no dialog is shown. The cast throws if the top activity
                // is not a FragmentActivity.
                if (activity != null) {
                    // A null avatar is passed as an empty string.
                    val avatar = info?.avatar ?: ""
                    val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
                    FirstChargeManager.showDialog(
                        3, 0, avatar, signature, supportFragmentManager,
                        VideoCallActivity.chargeSourceOf(arg), null, 160
                    )
                }
            }
        }
    }
}
