package chat.bithouse.kachi.main.my;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Grid decoration that adds no spacing around items
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Every offset is zeroed, so grid items sit edge to edge with no gaps.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
