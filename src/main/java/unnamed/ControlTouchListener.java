package unnamed;

import android.view.MotionEvent;
import android.view.View;

import chat.bithouse.kachi.main.my.task.adapter.TaskListAdapter;

import com.facebook.internal.WebDialog;
import com.faceunity.ui.control.BgSegGreenControlView;
import com.faceunity.ui.control.BodyBeautyControlView;
import com.faceunity.ui.control.FaceBeautyControlView;
import com.faceunity.ui.control.HairBeautyControlView;
import com.faceunity.ui.control.LightMakeupControlView;
import com.faceunity.ui.control.MakeupControlView;
import com.faceunity.ui.control.StyleControlView;

/**
 * One touch listener whose behaviour is picked by a type tag. Tags above 11 delegate to WebDialog.
 */
public final class ControlTouchListener implements View.OnTouchListener {
    public final byte type;

    public ControlTouchListener(byte b) {
        this.type = b;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                // Returning true consumes every touch, so nothing beneath these views receives it.
                // The static field reads have no effect.
                int i = BgSegGreenControlView.i;
                return true;
            case 1:
                int i2 = BodyBeautyControlView.g;
                return true;
            case 2:
                int i3 = FaceBeautyControlView.x;
                return true;
            case 3:
                int i4 = HairBeautyControlView.f;
                return true;
            case 4:
                int i5 = LightMakeupControlView.f;
                return true;
            case 5:
                int i6 = MakeupControlView.k;
                return true;
            case 6:
                int i7 = MakeupControlView.k;
                return true;
            case 7:
                // The parent may not intercept for any event, and interception is restored only on
                // ACTION_UP (1). Returning false lets the view handle the touch as well.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            case 8:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            case 9:
                int i8 = StyleControlView.l;
                return true;
            case 10:
                int i9 = StyleControlView.l;
                return true;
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
                return WebDialog.b(view, motionEvent);
        }
    }
}
