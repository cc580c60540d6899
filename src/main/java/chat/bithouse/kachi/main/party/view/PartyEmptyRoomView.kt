/*
 * Makes itself exactly as tall as the space its RecyclerView parent has left below the items
 * before it. The listener re-requests layout whenever the parent's layout changes, so the height
 * follows the list as it resizes or its items change. onMeasure adds up the heights of the earlier
 * items that are laid out and subtracts them from the list's inner height. Outside a RecyclerView,
 * or without a layout manager, it measures like a plain ConstraintLayout.
 */
package chat.bithouse.kachi.main.party.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class PartyEmptyRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Fires on every layout change of the parent list so this view's height is worked out again.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? RecyclerView)?.addOnLayoutChangeListener(layoutChangeListener)
        // The parent may already be laid out before attach, so a fresh measure pass is asked for
        // at once.
        requestLayout()
    }

    override fun onDetachedFromWindow() {
        (parent as? RecyclerView)?.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val listView = parent as? RecyclerView
        val layoutManager = listView?.layoutManager
        if (listView == null || layoutManager == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Fill the list height left over below the items before this one.
        var usedHeight = 0
        // Only earlier positions that findViewByPosition returns are counted, so items scrolled
        // out of view add nothing.
        val position = listView.getChildLayoutPosition(this)
        repeat(position) { index ->
            val sibling = layoutManager.findViewByPosition(index) ?: return@repeat
            // The cast holds because RecyclerView.LayoutParams extends MarginLayoutParams.
            val params = sibling.layoutParams as ViewGroup.MarginLayoutParams
            usedHeight += layoutManager.getDecoratedMeasuredHeight(sibling) +
                params.topMargin +
                params.bottomMargin
        }
        // Example: list 1000px, padding 20 top and 20 bottom, earlier items 600px, gives 1000 - 40
        // - 600 = 360px.
        val availableHeight = listView.measuredHeight -
            listView.paddingTop -
            listView.paddingBottom -
            usedHeight

        // The height is forced with EXACTLY and clamped at 0, so the list's padding or earlier
        // items never give a negative spec.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(availableHeight.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
        )
    }
}
