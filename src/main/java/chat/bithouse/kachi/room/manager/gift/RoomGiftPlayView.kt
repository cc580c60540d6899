/*
 * Plays one small gift entry: an icon, plus an optional "Nx" combo counter with a short shrink
 * animation. setGiftData stores the message and shows the icon. updateComboDisplay then either
 * animates the counter or starts a 250 ms delayed finish, and both paths end by calling
 * onComboFinisEnd, which the caller assigns. Each new request cancels the earlier lateFinishJob or
 * comboAnimator. The view starts GONE, and reset hides it again.
 */
package chat.bithouse.kachi.room.manager.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.utils.DeviceUtils
import chat.bithouse.kachi.biz.base.utils.findLifecycleOwner
import chat.bithouse.kachi.databinding.RoomSmallGiftPlayItemBinding
import coil.load
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomGiftPlayView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    var itemBinding: RoomSmallGiftPlayItemBinding? = null
    var giftData: GiftMsgInfo? = null
        private set

    /**
     * This is the pending delayed finish. It is cancelled whenever an update or a new delay
     * starts, so that a stale job cannot fire during a newer combo.
     */
    var lateFinishJob: Job? = null
    var comboAnimator: AnimatorSet? = null
    /**
     * Its value is replaced in initView, where the combo is kept only on API 24 and up.
     */
    var comboEnabled = true
    /**
     * When this is true, the in-view counter stays hidden and the count goes to onComboShown
     * instead, but the animator still runs on the hidden tvMulti to time onComboFinisEnd.
     */
    var comboOnSurface = false

    /**
     * combo动画完成回调，状态统一处理
     */
    var onComboFinisEnd: () -> Unit = {}

    /**
     * 单个礼物连击区域展示回调
     */
    var onComboShown: (showNum: Int) -> Unit = {}

    private fun initView(context: Context) {
        clipChildren = false
        clipChildren = false
        itemBinding = RoomSmallGiftPlayItemBinding.inflate(LayoutInflater.from(context), this, true)
        // The view stays hidden until a caller makes it visible.
        visibility = View.GONE
        comboEnabled = DeviceUtils.sdkVersion >= Build.VERSION_CODES.N // 7.0+
        itemBinding?.let {
            // This half-size span is applied later to the first character of the counter text.
            it.includeCombo.tvMulti.sizeSpan = RelativeSizeSpan(0.5f)
        }
    }

    fun setGiftData(giftData: GiftMsgInfo) {
        this.giftData = giftData

        itemBinding?.let { binding ->
            binding.includeCombo.root.isVisible = false
            binding.imgGiftIcon.isVisible = true
            binding.imgGiftIcon.load(giftData.giftinfo?.icon)
        }
    }

    fun updateComboDisplay() {
        val itemBinding = itemBinding ?: return
        lateFinishJob?.cancel()
        // 如果当前系统低于7.0，大字礼物动画不做展示
        val giftData = giftData
        val sendGiftReqInfo =
            giftData?.giftinfo ?: return startLateFinishJob()
        if (sendGiftReqInfo.relativeInfo?.property?.isRepeatGift() != true) {
            return startLateFinishJob()
        }
        // For example, giftNum 3 with repeatNum 2 gives 6. If both are null the result is 1, which
        // falls through to the no-combo branch.
        val giftNum = (giftData.giftNum ?: 1) * (giftData.giftinfo?.relativeInfo?.repeatNum
            ?: 1)
        if (comboEnabled && giftNum > 1) {
            if (comboOnSurface) {
                itemBinding.includeCombo.root.isVisible = false
                onComboShown.invoke(giftNum)
                playComboAnimator(itemBinding.includeCombo.tvMulti) {
                    onComboFinisEnd.invoke()
                }
            } else {
                itemBinding.includeCombo.root.isVisible =
                    true
                itemBinding.includeCombo.tvMulti.size = giftNum
                itemBinding.includeCombo.tvMulti.let {
                    val text =
                        "${giftNum}x"
                    // sizeText is a reused buffer, so it is cleared first. For "6x" the span
                    // covers the range [0,1), which is the "6".
                    val sb = it.sizeText.apply {
                        clear()
                        append(text)
                        it.appendSizeImages(this, text)
                        setSpan(
                            it.sizeSpan,
                            0,
                            1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    it.text = sb
                }
                playComboAnimator(itemBinding.includeCombo.tvMulti) {
                    onComboFinisEnd.invoke()
                }
            }

        } else {
            itemBinding.includeCombo.root.isVisible = false
            // A single gift, or a device with combos disabled, ends through the same 250 ms delay
            // that the animation takes.
            return startLateFinishJob()
        }

    }


    /**
     * combo 增长动画
     * @param view combo 跟着动画的view
     * @param onEnd 动画执行完毕时执行的方法
     */
    private fun playComboAnimator(
        view: View,
        onEnd: (() -> Unit)
    ) {
        // Cancelling a running set still calls its onAnimationEnd, so its listeners are removed
        // first and the previous onEnd does not fire.
        comboAnimator?.removeAllListeners()
        comboAnimator?.cancel()
        // The view is reset to 1.2 here because the previous run left it at 0.7. It then shrinks
        // linearly back to 0.7 over 250 ms.
        view.scaleX = 1.2f
        view.scaleY = 1.2f
        val valueAnimator1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.2f, 0.7f)
        val valueAnimator2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.2f, 0.7f)
        val set = AnimatorSet().apply {
            playTogether(
                valueAnimator1,
                valueAnimator2)
            duration = 250
            interpolator = LinearInterpolator()
        }
        // The listener sits on the outer set, so onEnd runs once when the whole sequence ends.
        comboAnimator = AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {

                }
                override fun onAnimationCancel(animation: Animator) {

                }
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            playSequentially(set)
            start()
        }

    }

    /**
     * This does not cancel lateFinishJob or comboAnimator, so an onComboFinisEnd that is already
     * pending can still arrive after reset.
     */
    fun reset() {
        giftData = null
        visibility = View.GONE
    }

    /**
     * 动画延时展示结束
     */
    fun startLateFinishJob() {
        lateFinishJob?.cancel()
        lateFinishJob =
            context.findLifecycleOwner()?.lifecycleScope?.launch {
                try {
                    // A cancellation during this delay throws CancellationException, which the
                    // catch swallows, so a cancelled job skips the callback.
                    delay(250)
                    onComboFinisEnd()
                } catch (e: Exception) {
                    // ignore
                }
            }
    }

}
