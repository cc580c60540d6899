/*
 * Implements a reusable top bar that names R.layout.top_bar as its layout, finds the back arrow,
 * title, right text and right icon in initViews, and offers setters that forward to those child
 * views. Every setter uses a safe call, so it does nothing while its view is still null. The back
 * arrow starts wired to onClick, which finishes the hosting Activity until a caller replaces that
 * listener. The trailing properties mirror some setters and keep their own copy of the last value
 * assigned.
 */
package chat.bithouse.kachi.biz.baseui.views

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import com.tordenix.rum.android.sdk.track.TrackInstrument

class TopBarView : CustomConstraint, View.OnClickListener {

    var titleView: TextView? = null
    private var rightTextView: TextView? = null
    var rightIconView: ImageView? = null
    private var containerLayout: ConstraintLayout? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    )

    override fun getLayoutId(): Int {
        return R.layout.top_bar
    }

    fun getRightIconTag(): Any? {
        // Yields null while the icon view has not been found, otherwise whatever tag was last
        // stored on it.
        return rightIconView?.let { rightIconView?.tag }
    }

    fun getRightText(): TextView? {
        return rightTextView
    }

    override fun onClick(v: View) {
        TrackInstrument.trackViewOnClick(v)
        // Only a context that is itself an Activity is finished; a view whose context merely wraps
        // an Activity gets the click tracked and nothing more.
        if (v.id == R.id.img_topbar_back && context is Activity) {
            (context as Activity).finish()
        }
    }

    override fun initViews() {
        containerLayout = findViewById(R.id.container)
        backImageView = findViewById(R.id.img_topbar_back)
        // This default listener is replaced, not joined, by setBackClickListener or the
        // backClickListener property, so after either of them the arrow no longer runs onClick.
        backImageView?.setOnClickListener(this)
        titleView = findViewById(R.id.tv_topbar_title)
        rightTextView = findViewById(R.id.tv_topbar_righttext)
        rightIconView = findViewById(R.id.rightIV)
    }

    private var backImageView: ImageView? = null

    /** The back arrow at the start of the bar. */
    val imageLeft: ImageView? get() = backImageView
    fun setBackClickListener(clickListener: View.OnClickListener?) {
        backImageView?.setOnClickListener(clickListener)
    }

    fun setBackImageResource(resId: Int) {
        backImageView?.setImageResource(resId)
    }

    fun setBackTintColor(color: Int) {
        // SRC_IN keeps the image's alpha shape and replaces all of its colour with the given one.
        backImageView?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setBgColorRes(colorRes: Int) {
        containerLayout?.setBackgroundResource(colorRes)
    }

    fun setRightClickListener(clickListener: View.OnClickListener?) {
        rightTextView?.setOnClickListener(clickListener)
    }

    fun setRightIcon(id: Int) {
        rightIconView?.setImageResource(id)
        // Setting an image also shows the icon, so callers need not change its visibility
        // separately.
        rightIconView?.visibility = VISIBLE
    }

    fun setRightIconClickListener(listener: View.OnClickListener?) {
        rightIconView?.setOnClickListener(listener)
    }

    fun setRightIconTag(tag: Any) {
        rightIconView?.tag = tag
    }

    fun setRightIconTint(color: Int) {
        // One empty state set matches every view state, so the tint applies whether the icon is
        // pressed, disabled or otherwise.
        val colorStatus = ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
        rightIconView?.imageTintList = colorStatus
    }

    fun setRightText(id: Int) {
        rightTextView?.setText(id)
    }

    fun setRightText(text: String?) {
        rightTextView?.text = text
    }

    fun setRightTextColor(color: Int) {
        rightTextView?.setTextColor(color)
    }

    fun setTitle(id: Int) {
        titleView?.setText(id)
    }

    fun setTitle(title: String?) {
        titleView?.text = title
    }

    fun setTitleTextColor(color: Int) {
        titleView?.setTextColor(color)
    }

    fun setTitleTextSize(size: Float) {
        // size is read as dp: BizUtils.dpToPx turns it into pixels and it is applied in raw pixel
        // units, so the user's font scale does not enlarge it.
        titleView?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            BizUtils.dpToPx(size).toFloat()
        )
    }

    // Property forms of the setters, for Kotlin callers (JVM names differ from the functions').
    var title: String? = null
        /**
         * The backing field records only what was assigned here; reading title after setTitle(id)
         * or setTitle(String) still returns the older assigned value.
         */
        @JvmName("assignTitle") set(v) { field = v; setTitle(v) }
    var titleTextColor: Int = 0
        @JvmName("assignTitleTextColor") set(v) { field = v; setTitleTextColor(v) }
    var rightTextColor: Int = 0
        @JvmName("assignRightTextColor") set(v) { field = v; setRightTextColor(v) }
    var backTintColor: Int = 0
        @JvmName("assignBackTintColor") set(v) { field = v; setBackTintColor(v) }
    var backClickListener: View.OnClickListener? = null
        @JvmName("assignBackClickListener") set(v) { field = v; setBackClickListener(v) }
    var rightIconTag: Any?
        @JvmName("readRightIconTag") get() = getRightIconTag()
        /**
         * Assigning null is ignored and leaves the icon's current tag in place; reading goes to
         * the view rather than to a stored field.
         */
        @JvmName("assignRightIconTag") set(v) { v?.let { setRightIconTag(it) } }
}
