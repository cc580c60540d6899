/*
 * Animates a TextView counting from one integer to another while it briefly grows and fades in.
 * The count, both scale pulses and the fade run together in one AnimatorSet.
 */
package chat.bithouse.kachi.biz.base.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.TextView

object NumberAnimator {
    fun animateNumber(textView: TextView, from: Int, to: Int, duration: Long = 1000L) {
        val animator = ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener { animation -> updateText(textView, animation) }
        }

        // 添加动画效果
        val scaleX = ObjectAnimator.ofFloat(textView, "scaleX", 1f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(textView, "scaleY", 1f, 1.2f, 1f)
        val alpha = ObjectAnimator.ofFloat(textView, "alpha", 0.7f, 1f)

        AnimatorSet().apply {
            playTogether(animator, scaleX, scaleY, alpha)
            // Setting the set's duration also sets it on every child animation, so the pulse and
            // fade last exactly as long as the count.
            this.duration = duration
            start()
        }
    }

    private fun updateText(textView: TextView, animation: ValueAnimator) {
        // The cast holds because ofInt produces Int values, so the view shows only whole numbers.
        val value = animation.animatedValue as Int
        textView.text = value.toString()
    }
}
