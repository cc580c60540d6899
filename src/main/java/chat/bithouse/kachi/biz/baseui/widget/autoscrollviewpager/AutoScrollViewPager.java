/*
 * Frame layout around an inflated ViewPager that moves forward one page every 5000 ms while
 * autoPlay is on. The ticks are message 1 on a main-looper WeakHandler whose callback is this
 * view. handleMessage moves to the next page, wrapping to the first, and schedules the next tick.
 * The first message must be sent through handler from outside this class. setAutoPlay(false) and
 * detaching cancel pending ticks. While autoPlay is off, horizontal drags of more than 10 px are
 * intercepted by this layout.
 */
package chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.BizBaseActivity;
import chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.adapter.WidgetViewPagerAdapter;
import chat.bithouse.kachi.lib.utils.WeakHandler;

public class AutoScrollViewPager extends FrameLayout implements WeakHandler.IHandler {

    public final ViewPager viewPager;
    public boolean autoPlay = false;
    public final WeakHandler handler = new WeakHandler(this, Looper.getMainLooper());
    public float lastTouchX;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final View rootView = LayoutInflater.from(context).inflate(R.layout.layout_scroll_view_pager, this);
        viewPager = rootView.findViewById(R.id.widget_viewpager);
        final LinearLayout indicatorDot = rootView.findViewById(R.id.widget_indicator_dot);
    }


    @Override
    public final void handleMessage(Message msg) {
        // Clearing pending ticks first means that at most one 5000 ms timer remains after this
        // call.
        handler.removeMessages(1);
        boolean resume = true;
        // Only a BizBaseActivity host is checked for being resumed; in any other context the page
        // always advances.
        if (getContext() instanceof BizBaseActivity) {
            resume = ((BizBaseActivity) getContext()).getResumed();
        }
        if (resume && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
            // For example, a count of 3 and current item 2 give (2+1)%3 = 0, which wraps to the
            // first page.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount());
        }
        // The next tick is scheduled even when no page moved (host paused or adapter empty), so
        // ticking continues until autoPlay is turned off.
        if (autoPlay) {
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            handler.removeMessages(1);
        }
    }

    public void setAdapter(WidgetViewPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public void setDotSize(float size) {
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ticks stop when the view leaves the window; reattaching does not restart them.
        handler.removeMessages(1);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down position is the reference point for measuring a later drag.
            lastTouchX = ev.getX();
        }

        if (!autoPlay && ev.getAction() == MotionEvent.ACTION_MOVE) {
            final float deltaX = ev.getX() - lastTouchX;
            // A move of more than 10 px either way, such as 15, makes this layout take over the
            // gesture, so the inner ViewPager receives none of the rest of it.
            if (deltaX > 10 || deltaX < -10) {
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
