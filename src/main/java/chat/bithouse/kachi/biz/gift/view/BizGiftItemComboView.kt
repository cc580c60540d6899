/*
 * A combo button overlaid on a gift. It shows a Lottie animation, the gift icon and a multiplier
 * count. When the animation ends, comboAnimatorListener resets the fragment's combo view and
 * reports onComboFinished to the host with the page key. When the view stops being visible, its
 * animator listeners are dropped and the fragment's combo animations are stopped. resetCombo runs
 * on detach, so a detached button is always left idle and invisible.
 */
package chat.bithouse.kachi.biz.gift.view

import android.content.Context
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimatorListener
import chat.bithouse.kachi.biz.baseui.views.ViewVisibleListener
import chat.bithouse.kachi.biz.gift.fragment.GiftContentFragmentGiftComboListener
import chat.bithouse.kachi.biz.gift.fragment.GiftContentFragmentGiftComboVisibilityListener
import chat.bithouse.kachi.biz.gift.smallgift.view.GiftMultiplyView
import coil.load
import com.airbnb.lottie.LottieAnimationView

class BizGiftItemComboView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : CustomConstraint(context, attrs, defStyleAttr) {
    internal var animationView: LottieAnimationView? = null
    internal var iconView: AppCompatImageView? = null
    private var multiplyView: GiftMultiplyView? = null
    var listener: ComboListener? = null
    var visibleListener: ViewVisibleListener? = null

    interface ComboListener {
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_gift_item_combo
    }

    override fun initViews() {
        animationView = findViewById(R.id.lottie_combo_button)
        iconView = findViewById(R.id.image_gift_icon)
        multiplyView = findViewById(R.id.tv_combo_multi)
        multiplyView?.let { view ->
            view.setSizeSpan(RelativeSizeSpan(0.8f))
        }
        val typeface = ResourcesCompat.getFont(context, R.font.display_semibold)
        multiplyView?.setTypeface(typeface)
        // Turning off clipping lets the animation and count draw past this view's bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Reads and writes the multiplier view directly; the getter returns 0 when that view is
     * missing.
     */
    var comboNumber: Int
        get() = multiplyView?.getSize() ?: 0
        set(count) {
            multiplyView?.setSize(count)
        }

    /**
     * Leaves the button invisible with count 0 and repeat count 0. Animator listeners are
     * cleared first, and this also runs on detach.
     */
    fun resetCombo() {
        // Listeners are removed before cancelAnimation because cancelling calls the end callback
        // of attached listeners; otherwise a reset would report a finished combo to the host.
        animationView?.let { view ->
            view.removeAllAnimatorListeners()
            view.cancelAnimation()
            view.setRepeatCount(0)
        }
        visibility = View.INVISIBLE
        comboNumber = 0
    }

    fun setComboIcon(url: String?) {
        iconView?.let { view ->
            view.load(url)
        }
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val isVisible = visibility == View.VISIBLE
        // A hidden button drops its listeners, so a later animation end cannot report a combo that
        // is no longer shown.
        if (!isVisible) {
            animationView?.removeAllAnimatorListeners()
        }
        // The gift panel is told when the combo button goes away
        visibleListener?.let { view ->
            val fragment = (view as GiftContentFragmentGiftComboVisibilityListener).fragment
            if (!isVisible) {
                fragment.stopComboAnimations()
            }
        }
    }

    override fun onDetachedFromWindow() {
        resetCombo()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Never consumes touches, so presses fall through to the views and parents behind the
        // button.
        return false
    }

    /**
     * Callers attach this to animationView; only the end callback does any work.
     */
    internal val comboAnimatorListener = object : SimpleAnimatorListener() {

        override fun onAnimationStart(animation: android.animation.Animator) {

        }

        override fun onAnimationEnd(animation: android.animation.Animator) {
            // Hide the panel's combo button and report the finished combo to the host
            listener?.let { l ->
                val fragment = (l as GiftContentFragmentGiftComboListener).fragment
                // Resets the fragment's own combo view through its binding, which may be a
                // different instance from this one.
                fragment.binding?.giftItemCombo?.resetCombo()
                fragment.findHost()?.onComboFinished(fragment.pageKey)
            }
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {

        }

        override fun onAnimationRepeat(animation: android.animation.Animator) {

        }
    }
}
