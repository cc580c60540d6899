/*
 * Shows a static say-hi image and can swap it for a one-shot animation. playAnimation hides the
 * image, then shows the animation view and starts it from the beginning. The shared listener's end
 * callback swaps the two back and then calls playAnimationEnd, so callers learn when the static
 * image is visible again.
 */
package chat.bithouse.kachi.biz.baseui.widget.main

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimatorListener
import chat.bithouse.kachi.biz.baseui.databinding.BizSayHiBinding

class SayHiView : ConstraintLayout {
    /**
     * Only onAnimationEnd changes state; the other callbacks only fetch the app object.
     */
    private val listener = object : SimpleAnimatorListener() {
        override fun onAnimationCancel(animation: Animator) {
            val app = BizUtils.getApp()
        }

        override fun onAnimationEnd(animation: Animator) {
            val app = BizUtils.getApp()
            binding?.animSayHi?.visibility = View.GONE
            binding?.ivSayHi?.visibility = View.VISIBLE

            playAnimationEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animator) {
            val app = BizUtils.getApp()
        }

        override fun onAnimationStart(animation: Animator) {
            val app = BizUtils.getApp()
        }
    }
    var playAnimationEnd: (() -> Unit)? = null

    private val binding: BizSayHiBinding? = BizSayHiBinding.inflate(LayoutInflater.from(context), this, true)

    fun playAnimation() {
        // INVISIBLE keeps the image's space, so the layout does not shift while the animation
        // plays.
        binding?.ivSayHi?.visibility = INVISIBLE
        binding?.animSayHi?.apply {
            visibility = VISIBLE
            addAnimatorListener(listener)
            progress = 0f
            // Zero repeats make it play once, so onAnimationEnd fires and restores the image.
            repeatCount = 0
            playAnimation()
        }
    }

    fun showStaticImage() {
        binding?.ivSayHi?.visibility = VISIBLE
        binding?.animSayHi?.visibility = GONE
    }

    fun setDefaultImage(resId: Int) {
        binding?.ivSayHi?.setImageResource(resId)
    }

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Runs after binding is set, because property initializers and init blocks execute in
     * declaration order; it mirrors the animation for right-to-left layouts.
     */
    init {
        if (BizUtils.isRtl()) {
            binding?.animSayHi?.scaleX = -1f
        }
    }

    /** Function form of the [playAnimationEnd] setter. */
    @JvmName("onPlayAnimationEnd")
    fun setPlayAnimationEnd(action: () -> Unit) { playAnimationEnd = action }
}
