/*
 * Runs the wheel's kinetic scrolling as a loop of handler messages: each message reads the
 * Scroller's next Y, turns the change since lastScrollY into a scroll delta for the wheel, and
 * re-posts itself until the Scroller finishes. When a fling (message 0) ends with the wheel more
 * than a pixel from rest, it starts a 400 ms scroll over that offset and queues a justify message
 * (1). A finished justify step, with scrolling still flagged, clears the wheel's offset and flags.
 * The listener must be the wheel's WheelView$1, because each step casts to it.
 */
package chat.bithouse.kachi.biz.baseui.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Scroller;

import chat.bithouse.kachi.lib.utils.WeakHandler;

import java.util.Iterator;

import unnamed.MiscUtils;

/**
 * Scroller class which handles the scrolling of wheel and kinetic scrolling.
 */
public class WheelScroller implements WeakHandler.IHandler {

    /**
     * Listener interface
     */
    public interface ScrollingListener {

    }

    public Context context;

    /**
     * Indicates whether scrolling is in progress
     */
    public boolean isScrolling;

    /**
     * Last scrolling Y coordinate
     */
    public int lastScrollY;

    // Messages
    private static final int MESSAGE_SCROLL = 0;
    private static final int MESSAGE_JUSTIFY = 1;

    /**
     * Source of the current and final Y positions that each message step reads.
     */
    public Scroller scroller;

    /**
     * Queue for the scroll and justify messages; this class is its WeakHandler.IHandler, and
     * handleMessage processes them.
     */
    public WeakHandler handler;

    @Override
    public final void handleMessage(Message msg) {
        Handler handler = this.handler;
        ScrollingListener listener = this.listener;

        // Get the distance to scroll
        scroller.computeScrollOffset();
        int currY = scroller.getCurrY();
        // Example: lastScrollY 0 and currY 30 give delta -30 and store 30; a next currY of 45 then
        // gives -15.
        int delta = lastScrollY - currY;
        lastScrollY = currY;

        if (delta != 0) {
            ((WheelView$1) listener).wheelView.doScroll(delta);
            throw null;
        }

        // Scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - scroller.getFinalY()) < 1) {
            currY = scroller.getFinalY();
            // Forcing the finish makes isFinished true below, which ends the message loop.
            scroller.forceFinished(true);
        }

        if (!scroller.isFinished()) {
            // Re-posts the same message with no delay, so each message advances the Scroller by
            // one step.
            handler.sendEmptyMessage(msg.what);
        } else if (msg.what == MESSAGE_SCROLL) {
            WheelView wheelView = ((WheelView$1) listener).wheelView;
            // Example: an offset of 12 starts a 400 ms scroll of 12 from y 0; offsets from -1 to 1
            // are left as they are.
            if (Math.abs(wheelView.scrollingOffset) > 1) {
                // Justify the wheel through its own scroller
                WheelScroller wheelScroller = wheelView.scroller;
                int distance = wheelView.scrollingOffset;
                wheelScroller.scroller.forceFinished(true);
                // Zeroed to match startScroll's start at y 0, so the first delta counts from
                // there.
                wheelScroller.lastScrollY = 0;

                wheelScroller.scroller.startScroll(0, 0, 0, distance, 400);
                Handler wheelHandler = wheelScroller.handler;
                wheelHandler.removeMessages(MESSAGE_SCROLL);
                wheelHandler.removeMessages(MESSAGE_JUSTIFY);
                wheelHandler.sendEmptyMessage(MESSAGE_SCROLL);

                if (!wheelScroller.isScrolling) {
                    // Sets the scrolling flags only once per run, however many justify scrolls
                    // start.
                    wheelScroller.isScrolling = true;
                    WheelView wheelView1 = ((WheelView$1) wheelScroller.listener).wheelView;
                    wheelView1.isScrollingPerformed = true;
                    Iterator iterator = wheelView1.scrollingListeners.iterator();
                    if (iterator.hasNext()) {
                        throw MiscUtils.iteratorCastFailure(iterator);
                    }
                }
            }
            // Clears this handler's pending messages and queues one justify message; when it
            // arrives with the Scroller finished, it reaches the isScrolling branch below.
            handler.removeMessages(MESSAGE_SCROLL);
            handler.removeMessages(MESSAGE_JUSTIFY);
            handler.sendEmptyMessage(MESSAGE_JUSTIFY);
        } else if (isScrolling) {
            // Finishes scrolling
            WheelView wheelView = ((WheelView$1) listener).wheelView;
            if (wheelView.isScrollingPerformed) {
                Iterator iterator = wheelView.scrollingListeners.iterator();
                if (iterator.hasNext()) {
                    throw MiscUtils.iteratorCastFailure(iterator);
                }
                wheelView.isScrollingPerformed = false;
            }
            // Resets the offset and redraws, then clears isScrolling so later justify messages
            // pass through with no effect.
            wheelView.scrollingOffset = 0;
            wheelView.invalidate();
            isScrolling = false;
        }
    }

    /**
     * Cast to WheelView$1 on every use, so any other ScrollingListener fails with a
     * ClassCastException.
     */
    public ScrollingListener listener;
}
