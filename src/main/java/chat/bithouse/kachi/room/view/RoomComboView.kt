/*
 * A combo button overlay that inflates its layout into itself and starts hidden.
 * resetComboAnimation replays the Lottie button once from the start, and the root is hidden again
 * when that run ends. sendGiftParams, comboCount and onClickCombo hold the gift and callback for a
 * combo click.
 */
package chat.bithouse.kachi.room.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimatorListener
import chat.bithouse.kachi.databinding.RoomComboViewBinding
import chat.bithouse.kachi.room.vm.SendGiftParams

class RoomComboView : ConstraintLayout {
    /**
     * Inflated with attachToRoot true in the property initializer, which runs after the super
     * call, so the constructor body can already use it.
     */
    val binding: RoomComboViewBinding? =
        RoomComboViewBinding.inflate(LayoutInflater.from(context), this, true)
    var sendGiftParams: SendGiftParams? = null
    var comboCount: Int = 1
    /**
     * Defaults to a no-op so callers need not set it.
     */
    var onClickCombo: (sendGiftParams: SendGiftParams, comboCount: Int) -> Unit =
        { _, _ -> }
    private val comboAnimatorListener: SimpleAnimatorListener = object : SimpleAnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            BizUtils.app
        }

        override fun onAnimationEnd(animation: Animator) {
            BizUtils.app
            // Hides the combo root once the single animation run finishes.
            binding?.root?.visibility = View.INVISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
            BizUtils.app
        }

        override fun onAnimationRepeat(animation: Animator) {
            BizUtils.app
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (binding != null) {
            binding.root.visibility = View.INVISIBLE
            binding.clRoomComboRoot.setOnClickListener {
            }
        }
    }

    fun resetComboAnimation() {
        val binding = binding ?: return
        binding.lottieComboButton.addAnimatorListener(comboAnimatorListener)
        // Progress 0 with repeatCount 0 restarts the animation from the beginning and plays it
        // once, so onAnimationEnd fires after one run.
        binding.lottieComboButton.progress = 0f
        binding.lottieComboButton.repeatCount = 0
        binding.lottieComboButton.playAnimation()
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
