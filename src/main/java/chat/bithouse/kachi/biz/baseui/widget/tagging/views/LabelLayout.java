package chat.bithouse.kachi.biz.baseui.widget.tagging.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多标签显示
 **/
public class LabelLayout extends ViewGroup {

    /**
     * Both lists are rebuilt on every layout pass. Entry i of mRowHeights is the height of row i
     * in mRows.
     */
    public final ArrayList<List<View>> mRows = new ArrayList<>();
    public final ArrayList<Integer> mRowHeights = new ArrayList<>();

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /*
     * Children are placed horizontally until the next one would pass the right edge,
     * then a new row is started right under the previous one.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Get all the data ready
        mRows.clear();
        mRowHeights.clear();
        int maxWidth = getWidth();

        List<View> row = new ArrayList<>();
        int childCount = getChildCount();

        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children must carry MarginLayoutParams, which generateLayoutParams supplies for
            // inflated children.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // A child wider than the view is placed on the current row when that row is still
            // empty.
            if (rowWidth > 0 && rowWidth + childWidth + lp.leftMargin + lp.rightMargin > maxWidth) {
                // Need a new row
                mRowHeights.add(rowHeight);
                mRows.add(row);
                row = new ArrayList<>();
                rowWidth = 0;
                rowHeight = lp.topMargin + childHeight + lp.bottomMargin;
            }

            // Wrapping counts every child, including GONE ones, at its measured width plus
            // horizontal margins.
            rowWidth += childWidth + lp.leftMargin + lp.rightMargin;
            rowHeight = Math.max(rowHeight, childHeight + lp.topMargin + lp.bottomMargin);
            row.add(child);
        }
        // The last row is always added, so after layout mRows holds at least one row even with no
        // children.
        mRowHeights.add(rowHeight);
        mRows.add(row);

        // Place the visible children of each row, one row below the other
        int top = 0;
        int rowCount = mRows.size();
        for (int i = 0; i < rowCount; i++) {
            row = mRows.get(i);
            rowHeight = mRowHeights.get(i);
            int left = 0;
            int size = row.size();
            for (int j = 0; j < size; j++) {
                View child = row.get(j);
                // GONE children were already counted when splitting rows, but they take no space
                // here.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp =
                        (MarginLayoutParams) child.getLayoutParams();

                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop,
                        childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Rows stack by the tallest child of each row, margins included.
            top += rowHeight;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int childCount = getChildCount();
        int width = 0;
        int childHeight = 0;
        // No children give a height of 0.
        int rowCount = 1;
        int rowWidth = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp =
                    (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same wrap rule as onLayout, but applied against the size given in the measure spec
            // rather than getWidth().
            if (rowWidth > 0 && rowWidth + childWidth > sizeWidth) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowCount++;
                rowWidth = childWidth;
                rowHeight = childHeight;
            } else {
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }
            // The last row's width is only folded into the maximum once the final child has been
            // handled.
            if (i == childCount - 1) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
            }
        }

        // If the user specified the size as parameter, use that instead.
        // Each row is as tall as its tallest child, margins included.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width, height);
    }
}
