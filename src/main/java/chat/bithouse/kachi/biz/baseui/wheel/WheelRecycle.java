package chat.bithouse.kachi.biz.baseui.wheel;

import android.widget.LinearLayout;

/**
 * Recycle stores wheel items to reuse.
 */
public class WheelRecycle {
    public WheelView wheel;

    /**
     * Recycles items from specified layout.
     *
     * @param layout     the layout containing items to be cached
     * @param firstItem  the number of first item in layout
     * @param range      the range of current wheel items
     */
    public final void recycleItems(LinearLayout layout, int firstItem, ItemsRange range) {
        int index = firstItem;
        for (int i = 0; i < layout.getChildCount();) {
            // An item is outside the range when its index is below first or above first + count -
            // 1. For example, first 3 and count 4 keeps indices 3 to 6.
            if (index < range.first || index > range.first + range.count - 1) {
                layout.getChildAt(i);
                wheel.getViewAdapter();
                throw null;
            } else {
                i++;
            }
            index++;
        }
    }

}
