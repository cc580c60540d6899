/*
 * A vertical RecyclerView that stacks from the end and can be paused: while paused, drag moves are
 * swallowed, resuming jumps to the last item, and a safe-tips pause sends every scroll back to
 * position 0. init wires the layout manager, item animator and the scroll listener, which reads
 * the paused and showSafeTips flags on each scroll.
 */
package chat.bithouse.kachi.biz.baseui.views.gradual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.DisplayUtils;
import chat.bithouse.kachi.biz.baseui.widget.CustomLinearManager;
import chat.bithouse.kachi.biz.baseui.widget.ScrollController;

public class GradualRecycleView extends RecyclerView {
    public CustomLinearManager layoutManager;
    public boolean paused = false;
    public boolean showSafeTips = false;

    public void setOnScrollToEndListener(OnScrollToEndListener listener) {
    }

    public interface OnScrollToEndListener {
    }

    public GradualRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public GradualRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {

        layoutManager = new CustomLinearManager(getContext());
        // Stacking from the end lays items out from the bottom, so a short list sits against the
        // lower edge.
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(VERTICAL);
        setLayoutManager(layoutManager);
        DisplayUtils.dpToPx(BizUtils.app, 4.0F);
        setItemAnimator(new NoAlphaItemAnimator());
        // Removing before adding keeps the listener from being registered twice if init runs
        // again.
        removeOnScrollListener(scrollListener);
        addOnScrollListener(scrollListener);
        setAutoScroll(true);
    }

    public void setScrollController(ScrollController controller) {
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        layoutManager.setStackFromEnd(stackFromEnd);
    }

    public void setAutoScroll(boolean autoScroll) {

    }


    /**
     * Always clears showSafeTips; on resume with 10 items it scrolls to position 9, the last one.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        showSafeTips = false;
        if (!paused) {
            setAutoScroll(true);
            Adapter adapter = getAdapter();
            if (adapter != null) {
                scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Like setPaused but sets showSafeTips to the pause flag, which turns on the listener's jump
     * to position 0.
     */
    public void setPausedSafeTips(boolean paused) {
        this.paused = paused;
        showSafeTips = paused;
        if (!paused) {
            setAutoScroll(true);
            Adapter adapter = getAdapter();
            if (adapter != null) {
                scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // A plain pause lets scroll callbacks pass; only safe-tips mode snaps back to the
            // first item.
            if (paused) {
                if (showSafeTips) {
                    scrollToPosition(0);
                }
            } else {
                if (recyclerView == null) {
                    return;
                }
                recyclerView.computeVerticalScrollExtent();
                recyclerView.computeVerticalScrollOffset();
                recyclerView.computeVerticalScrollRange();
            }
        }
    };

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_MOVE is consumed while paused, returning true without dispatching, so down
        // and up still reach the list and its children.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                if (paused) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
