/*
 * A bottom-tab item that sets its icon and an optional Lottie animation from XML attributes, then
 * sends every touch through a GestureDetector. Single taps reach onClick by way of performClick,
 * and double taps reach onDoubleClick. The badge views start hidden. setRedDotNum shows a count,
 * and playLivingAnimation swaps the icon for the animation until the animation ends.
 */
package chat.bithouse.kachi.main

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimatorListener

import com.airbnb.lottie.LottieAnimationView

class MainTabItemView : CustomConstraint {

    val attrs: AttributeSet?
    val defStyleAttr: Int

    /**
     * Both callbacks default to no-ops, so taps made before the owner assigns them do nothing.
     */
    var onClick: () -> Unit = {}
    var onDoubleClick: () -> Unit = {}

    private var iconView: ImageView? = null
    private var redDotNumView: TextView? = null
    private var unreadDotView: View? = null
    internal var redDotView: View? = null
    private var livingAnimView: LottieAnimationView? = null
    /**
     * Sorts each touch sequence into a single or a double tap; onTouchEvent feeds every event to
     * it.
     */
    private val gestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            // Single taps are not held back to wait for a possible second tap. A double tap
            // therefore runs onClick for the first tap and then onDoubleClick.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                performClick()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                onDoubleClick()
                return true
            }
        })

    private val animatorListener = object : SimpleAnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
        }

        // The animation plays once; when it finishes, this hides the animation view and restores
        // the icon, undoing playLivingAnimation.
        override fun onAnimationEnd(animation: Animator) {
            livingAnimView?.visibility = View.GONE
            iconView?.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        val tabAttrs = context.obtainStyledAttributes(attrs, R.styleable.MainTabItemView, defStyleAttr, 0)
        val livingAttrs = context.obtainStyledAttributes(attrs, R.styleable.LivingAnimation, defStyleAttr, 0)
        // Returns -1 when the attribute is missing.
        val iconRes = tabAttrs.getResourceId(1, -1)
        // The text attribute is read but not displayed
        tabAttrs.getString(5)
        // A value of 0 means no animation resource. The check below then leaves livingAnimView
        // null, which makes playLivingAnimation do nothing.
        val livingJsonRes = livingAttrs.getResourceId(11, 0)
        val livingImageFolder = livingAttrs.getString(8)
        // Both arrays are read before recycling because a TypedArray must not be used afterwards.
        tabAttrs.recycle()
        livingAttrs.recycle()
        iconView = findViewById(R.id.img_tab_icon)
        iconView?.setImageResource(iconRes)
        redDotNumView = findViewById(R.id.tv_reddot_num)
        redDotNumView?.visibility = View.GONE
        unreadDotView = findViewById(R.id.v_unread_dot)
        unreadDotView?.visibility = View.GONE
        redDotView = findViewById(R.id.v_red_dot)
        redDotView?.visibility = View.GONE
        if (livingJsonRes != 0) {
            livingAnimView = findViewById(R.id.anim_living)
            livingAnimView?.setAnimation(livingJsonRes)
            // The image folder is set only when one is given.
            if (!TextUtils.isEmpty(livingImageFolder)) {
                livingAnimView?.setImageAssetsFolder(livingImageFolder)
            }
        }
    }

    override fun initViews() {
    }

    /**
     * Zero or negative values hide the count. Values from 1 to 99 show as digits, and larger
     * values show the main_tab_reddot_num_max string. For example, 5 shows "5" and 150 shows the
     * capped text.
     */
    fun setRedDotNum(num: Int) {
        if (num <= 0) {
            // INVISIBLE keeps the badge's space in the layout, unlike the GONE set in the
            // constructor.
            redDotNumView?.visibility = View.INVISIBLE
        } else {
            redDotNumView?.visibility = View.VISIBLE
            if (num <= 99) {
                redDotNumView?.text = num.toString()
            } else {
                redDotNumView?.text = StringUtils.getString(R.string.main_tab_reddot_num_max)
            }
        }
    }

    fun playLivingAnimation() {
        // The icon is hidden only when an animation view exists, so a tab without one keeps its
        // icon visible.
        if (livingAnimView != null) iconView?.visibility = View.INVISIBLE
        livingAnimView?.let { lav ->
            lav.visibility = View.VISIBLE
            lav.addAnimatorListener(animatorListener)
            // Rewinds to the start and plays once, so onAnimationEnd fires and brings the icon
            // back.
            lav.progress = 0f
            lav.repeatCount = 0
            lav.playAnimation()
        }
    }

    /**
     * The super call still runs any click listener and sends the accessibility event. The method
     * returns true whatever super returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        onClick()
        return true
    }

    override fun getLayoutId(): Int = R.layout.main_bottom_tab_item

    /**
     * Consumes every event so that the whole gesture reaches the detector. Taps are handled only
     * through the detector.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
