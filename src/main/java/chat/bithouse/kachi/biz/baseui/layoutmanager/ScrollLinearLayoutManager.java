/*
 * Gives a list a tunable smooth-scroll speed. smoothScrollToPosition builds a new scroller for
 * each call, and that scroller scales the base speed by scrollSpeedFactor, so a changed factor
 * applies to scrolls started after the change.
 */
package chat.bithouse.kachi.biz.baseui.layoutmanager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager whose smooth scrolls take scrollSpeedFactor times the usual time per
 * pixel, so a factor above 1 scrolls slower.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {
    public float scrollSpeedFactor = 1f;

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // A factor of 2 doubles the milliseconds per pixel, so the same distance takes
                // twice as long.
                return super.calculateSpeedPerPixel(displayMetrics) * scrollSpeedFactor;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
