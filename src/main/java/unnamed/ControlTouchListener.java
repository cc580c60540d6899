package unnamed;

import android.view.MotionEvent;
import android.view.View;

import chat.bithouse.kachi.main.my.task.adapter.TaskListAdapter;


/**
 * One touch listener whose behaviour is picked by a type tag. Other tags leave the touch unhandled.
 */
public final class ControlTouchListener implements View.OnTouchListener {
    public final byte type;

    public ControlTouchListener(byte type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 7:
                // The parent may not intercept for any event, and interception is restored only on
                // ACTION_UP. Returning false lets the view handle the touch as well.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            case 8:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            case 11:
                int i10 = TaskListAdapter.defaultPosition;
                // DOWN (0) and MOVE (2) block parent interception; UP (1) and CANCEL (3) release
                // it. Other actions leave the parent unchanged, and false always lets the view
                // keep handling the event.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            if (action != 3) {
                                return false;
                            }
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            default:
                return false;
        }
    }
}
