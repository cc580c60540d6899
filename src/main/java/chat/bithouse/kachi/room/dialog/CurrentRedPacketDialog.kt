/*
 * Shows a bottom-anchored dialog with a red packet sender's avatar, nickname, gender and age, plus
 * a countdown clock. The caller sets the public fields before the dialog is shown. Each
 * RedPacketCountDownEvent delivered through EventBus takes one second off countdownSeconds and
 * redraws the go button, its gradient text and the clock. When the count reaches zero, tapping
 * goView closes the dialog and runs dismissCallback. Window styling is written in applyWindowStyle
 * and again in onStart.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.RedPacketCountDownEvent
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.setInvisible
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.biz.baseui.widget.main.SexColorView
import chat.bithouse.kachi.databinding.DialogCurrentRedPacketBinding
import chat.bithouse.kachi.room.data.RoomRedPacketDetailUserInfo
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MiscUtils

class CurrentRedPacketDialog : BaseVBFDialogFragment<DialogCurrentRedPacketBinding>() {

    var redPacketUserInfo: RoomRedPacketDetailUserInfo? = null
    /**
     * Remaining seconds, shown through DateUtils.formatClock; the event handler lowers it by one
     * per event and stops at zero.
     */
    var countdownSeconds: Long = 0L
    var bgStyle: String? = null
    var dismissCallback: (() -> Unit)? = null
    var countdownColors: IntArray? = null // 倒计时状态的渐变色
    var readyColors: IntArray? = null     // 未倒计时/已结束状态的渐变色

    override fun initViews() {
        val binding = binding ?: return

        // Both color arrays stay null when there is no context, and then goTV never gets a
        // gradient.
        context?.let {
            readyColors = intArrayOf(
                it.getColor(R.color.color_yellow_ff8f17),
                it.getColor(R.color.color_red_ff3e03),
                it.getColor(R.color.color_red_ff3e03)
            )
            countdownColors = intArrayOf(
                it.getColor(R.color.color_white_a6ffffff),
                it.getColor(R.color.color_white_a6ffffff),
                it.getColor(R.color.color_white_a6ffffff)
            )
        }

        binding.nicknameTV.text = redPacketUserInfo?.nickname
        binding.avatarIV.loadAvatar(redPacketUserInfo?.avatar, 200f)
        // Every gender other than "F", null included, shows the male style.
        binding.sexView.sex = when (redPacketUserInfo?.gender) {
            "F" -> SexColorView.Sex.Female
            else -> SexColorView.Sex.Male
        }
        binding.sexView.setAge(redPacketUserInfo?.age.toString())
        binding.countdownTV.text = DateUtils.formatClock(countdownSeconds)

        binding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }

        // Only bgStyle "2" picks the like background; null or any other value uses the default
        // one.
        binding.bgIV.setImageResource(when (bgStyle) {
            "2" -> R.drawable.icon_red_packet_current_like_bg
            else -> R.drawable.icon_red_packet_current_bg
        })
    }

    override fun applyWindowStyle() {
        dialog?.window?.apply {
            MiscUtils.setPaddingAndGetParams(this, 0, 0, 0, 0)
                .apply {
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                    windowAnimations = R.style.BottomDialogAnimation
                }
                .also {
                    // onStart later writes dimAmount, width and height again, so whichever of the
                    // two runs last decides those values.
                    it.dimAmount = 1f
                    attributes = it
                }

            // A ColorDrawable built with no color is transparent, so it replaces the dialog's
            // default background.
            setBackgroundDrawable(ColorDrawable())

            ImmersionBar.with(this@CurrentRedPacketDialog, false)
                .run {
                    transparentBar()
                    if (ImmersionBar.hasNavigationBar(this@CurrentRedPacketDialog)) {
                        navigationBarColor(R.color.color_f1f9fc)
                        navigationBarDarkIcon(true)
                    }
                    init()
                }

            dialog?.apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCurrentRedPacketBinding {
        return DialogCurrentRedPacketBinding.inflate(inflater, container, false)
    }

    /**
     * MAIN mode delivers the event on the main thread, which lets the handler touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RedPacketCountDownEvent) {
        val binding = binding ?: return
        // Once the count is zero, later events change nothing, so the counter never goes below
        // zero and the listener below is set only once.
        if (countdownSeconds == 0L) {
            return
        }
        countdownSeconds--

        binding.goBgIV.setImageResource(when {
            countdownSeconds > 0 -> R.drawable.icon_red_packet_current_coins_bg_unenable
            else -> R.drawable.icon_red_packet_current_coins_bg_enable
        })

        (if (countdownSeconds > 0) countdownColors else null)
            ?.let { binding.goTV.setGradient(it, GradientTextView.GradientDirection.Horizontal) }
            ?: readyColors?.let { binding.goTV.setGradient(it, GradientTextView.GradientDirection.Horizontal) }

        binding.countdownTV.setInvisible(countdownSeconds <= 0)
        binding.countdownTV.text = DateUtils.formatClock(countdownSeconds)

        // goView gets its click action only on the step that reaches zero. The dialog is dismissed
        // before the callback runs.
        if (countdownSeconds == 0L) {
            binding.goView.setSingleClickListener {
                dismissAllowingStateLoss()
                dismissCallback?.invoke()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The !! throws NullPointerException if the dialog or its window is null at this point.
        dialog?.window?.attributes!!.apply {
            dimAmount = 0.75f
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = this
        }
    }
}
