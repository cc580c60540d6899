/*
 * Plays a status animation inside a view that is clipped to the lower part of a circle as wide as
 * the view, with a mask overlay that can be hidden. Init inflates the layout, reads styled
 * attributes for the mask, bar color and bottom margin, then attaches a composition-loaded
 * listener to the animation. Attach and visibility callbacks all lead into s(), and the bar color reaches the
 * animation through r().
 */
package chat.bithouse.kachi.biz.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dpToPxInt

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback


class AvatarLiveStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Views may still be null while the super constructor triggers visibility callbacks
    private val maskView: View?
    private val animationView: LottieAnimationView?

    private val clipPath = Path()

    /**
     * Null until first set, so the first setBarColor call always runs r().
     */
    private var barColor: Int? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_avatar_live_status, this, true)
        maskView = findViewById(R.id.avatar_live_status_mask)
        animationView = findViewById(R.id.avatar_live_status_animation)
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        // Attribute 2 sets mask visibility (default true), 1 sets the bar color, and 0 sets the
        // animation's bottom margin; recycle runs even if reading throws.
        context.obtainStyledAttributes(attrs, R.styleable.AvatarLiveStatusView, defStyleAttr, 0)
            .run {
                try {
                    setMaskVisible(getBoolean(2, true))
                    val defaultColor = context.getColor(R.color.color_white_ffffff)
                    setBarColor(
                        getColor(
                            1,
                            defaultColor
                        )
                    )
                    // Throws unless the layout holds the animation view with ConstraintLayout
                    // params.
                    val animation = animationView!!
                    animation.layoutParams = (animation.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomMargin = getDimensionPixelSize(
                            0,
                            3.dpToPxInt()
                        )
                    }
                } finally {
                    recycle()
                }
            }

        val listener = LottieOnCompositionLoadedListener { r() }
        // Notify at once when the composition is already loaded
        if (animationView!!.composition != null) {
            r()
        }
        // Added after the manual call so that later composition loads also reach the listener.
        animationView.addLottieOnCompositionLoadedListener(listener)
    }

    override fun onDetachedFromWindow() {
        animationView?.pauseAnimation()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after super so that isAttachedToWindow already reads true.
        s()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        s()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        s()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //画一个随宽度变化的圆形度，多余的部分切了
        val radius = w / 2f
        // Example: w=40, h=60 gives a radius-20 circle centred at (20, 40), so the top 20 px and
        // the lower corners are cut away.
        val y = h - radius
        clipPath.reset()
        clipPath.addCircle(radius, y, radius, Path.Direction.CW)
    }

    /**
     * Only children are clipped; before the first onSizeChanged the path is empty, so they draw
     * nothing. The save and restore pair keeps the clip local to this draw.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    fun setBarColor(newColor: Int) {
        val currentColor = barColor
        if (currentColor == null || currentColor != newColor) {
            barColor = newColor
            r()
            return
        }
    }

    /**
     * Does nothing while the animation, color or composition is missing, so a color set before
     * loading needs another r() call to take effect.
     */
    fun r() {
        val animation = animationView
        val color = barColor
        if (animation != null && color != null && animation.composition != null) {
            animation.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(color)),
            )
        }
    }

    fun setMaskVisible(visible: Boolean) {
        maskView?.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Calls pauseAnimation() unless the view is attached, shown and its window is visible;
     * otherwise calls resumeAnimation() only when isAnimating is false.
     */
    fun s() {
        val animation = animationView ?: return
        if (!isAttachedToWindow || !isShown || windowVisibility != VISIBLE) {
            animation.pauseAnimation()
        } else if (!animation.isAnimating) {
            animation.resumeAnimation()
        }
    }

    companion object {
        const val ZERO = 0
    }
}
