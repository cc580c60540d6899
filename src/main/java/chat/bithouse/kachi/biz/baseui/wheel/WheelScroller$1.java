/*
 * Turns a fling gesture into kinetic wheel scrolling by starting the owning WheelScroller's
 * Scroller and its message loop; ordinary finger scrolls are consumed without any effect.
 */
package chat.bithouse.kachi.biz.baseui.wheel;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelScroller$1 extends GestureDetector.SimpleOnGestureListener {
    public final WheelScroller scroller;

    public WheelScroller$1(WheelScroller wheelScroller) {
        super();
        scroller = wheelScroller;
    }

    /**
     * Starts kinetic scrolling on fling.
     */
    @Override
    public final boolean onFling(
            MotionEvent motionEvent,
            MotionEvent motionEvent1,
            float v,
            float velocityY) {
        WheelScroller wheelScroller = scroller;
        // Zeroed because the fling below starts at y 0, so the first step's delta is measured from
        // that start.
        wheelScroller.lastScrollY = 0;
        // Uses the inverted vertical speed, with Y limits spanning nearly the whole int range so
        // that no edge stops the fling early.
        wheelScroller.scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -2147483647, Integer.MAX_VALUE);
        Handler handler = wheelScroller.handler;
        // Drops any queued scroll and justify messages before sending one scroll message, so only
        // one step loop runs.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessage(0);
        return true;
    }

    /**
     * Scrolling using user's finger.
     */
    @Override
    public final boolean onScroll(
            MotionEvent motionEvent,
            MotionEvent motionEvent1,
            float v,
            float v1) {
        // Returns true without moving the wheel, so the gesture counts as handled.
        return true;
    }
}
