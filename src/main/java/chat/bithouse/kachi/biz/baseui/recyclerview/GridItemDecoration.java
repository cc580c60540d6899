/*
 * Gives every item in a RecyclerView the same left, right and bottom offsets and no top offset;
 * the no-argument constructor makes all offsets zero.
 */
package chat.bithouse.kachi.biz.baseui.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public final int bottom;
    public final int left;
    public final int right;

    public GridItemDecoration() {
        this.left = 0;
        this.right = 0;
        this.bottom = 0;
    }

    public GridItemDecoration(int left, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Top is always 0, so vertical gaps come only from each item's bottom offset.
        rect.set(this.left, 0, this.right, this.bottom);
    }
}
