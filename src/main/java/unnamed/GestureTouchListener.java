/*
 * Forwards every touch on the view to a GestureDetector and always returns true, so the view
 * consumes each event and the detector sees the whole gesture sequence.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import chat.bithouse.kachi.dynamic.DynamicDetailsActivity;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final byte kind;

    public GestureTouchListener(GestureDetector detector, byte kind) {
        super();
        this.kind = kind;
    this.detector = detector;
    }

    @Override

    public final boolean onTouch(View v, MotionEvent event) {
        byte kind = this.kind;
        GestureDetector detector = this.detector;
    // Every kind behaves the same here: it passes the event to the detector and reports it as
    // handled, whatever onTouchEvent returns.
    switch (kind) {
    case 0:
       detector.onTouchEvent(event);
       return true;
    case 1:
       int DEFAULT_ID = DynamicDetailsActivity.DEFAULT_ID;
       detector.onTouchEvent(event);
       return true;
    case 2:
       detector.onTouchEvent(event);
       return true;
    case 3:
       detector.onTouchEvent(event);
       return true;
     default:
     detector.onTouchEvent(event);
     return true;
        }
    }
}
