/*
 * Hosts a ViewPager2 in a FrameLayout and sets its height to fit the page currently shown. The
 * page-change callback stores the selected position in currentPage and posts a relayout. onMeasure
 * then finds that page's item view in ViewPager2's inner RecyclerView, measures it with unbounded
 * height and uses that height. When no view holder is found, the size from the normal measure pass
 * stays.
 */
package chat.bithouse.kachi.main.my.task.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class WrapContentViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The inner pager receives the same attrs and defStyleAttr as this container.
     */
    val viewPager2 = ViewPager2(context, attrs, defStyleAttr)

    /**
     * Adapter position of the selected page. It starts at 0 and is changed only by onPageSelected.
     */
    var currentPage = 0

    init {
        addView(
            viewPager2,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
        )

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                // Posting delays the relayout until the page change has been handled, so onMeasure
                // can find the new page's holder.
                viewPager2.post { requestLayout() }
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Wrap the height to the currently selected page's item view.
        var height = 0
        (viewPager2.getChildAt(0) as? RecyclerView)
            ?.findViewHolderForAdapterPosition(currentPage)
            ?.itemView
            ?.apply {
                // With an UNSPECIFIED height the item reports its full content height. A 500 px
                // page measured against a 300 px parent still yields 500.
                measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )

                height = measuredHeight

            }

        // height stays 0 when no holder was found, and in that case the size set by
        // super.onMeasure is kept.
        if (height > 0) {
            setMeasuredDimension(measuredWidth, height)
        }

    }

}
