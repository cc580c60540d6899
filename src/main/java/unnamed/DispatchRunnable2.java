/*
 * Packages a target, an int and one extra object so a call can run later as a Runnable. The
 * constructor used fixes the mode, and run casts target and extra back to the types that mode
 * expects. The first constructor takes its mode from the caller, 0 for a capture failure or 1 for
 * a capture result; the other two set modes 2 and 3 themselves.
 */
package unnamed;

import android.app.Activity;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.room.manager.RoomAnimSurfaceUiOverlayController;

import com.tordenix.rum.capture.action.CaptureActionService;

/**
 * Runs one of several deferred calls, chosen by mode: camera capture callbacks,
 * a capture action service call, or posting an overlay animation step.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Passed as the int argument of every call; in mode 3 it is the frame token compared with the
     * controller's frameToken.
     */
    public final int value;
    public final Object extra;
    public final Object target;
    public final byte mode;

    /**
     * param must be a CameraCaptureFailure with mode 0 or a CameraCaptureResult with mode 1, or
     * the cast in run throws ClassCastException.
     */
    public DispatchRunnable2(CameraCaptureCallback cameraCaptureCallback, int value, Object param, byte mode) {
        this.mode = mode;
        target = cameraCaptureCallback;
        this.value = value;
        extra = param;
    }

    public DispatchRunnable2(CaptureActionService apiServiceTask, Activity param, int value) {
        this.mode = 2;
        target = apiServiceTask;
        extra = param;
        this.value = value;
    }

    public DispatchRunnable2(int value, RoomAnimSurfaceUiOverlayController ctrl, ConstraintLayout param) {
        this.mode = 3;
        this.value = value;
        target = ctrl;
        extra = param;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((CameraCaptureCallback) target).c(value, (CameraCaptureFailure) extra);
                break;

            case 1:
                ((CameraCaptureCallback) target).b(value, (CameraCaptureResult) extra);
                break;

            case 2:
                CaptureActionService.b((CaptureActionService) target, ((Activity) extra), value);
                break;

            default:
                RoomAnimSurfaceUiOverlayController ctrl = (RoomAnimSurfaceUiOverlayController) target;
                ConstraintLayout cl = (ConstraintLayout) extra;
                // Only continue while this token is still the current one
                if (value == ctrl.frameToken) {
                    // On a match, a TaskRunnable carrying the same token is posted for the
                    // layout's next animation frame; a mismatch, such as token 5 against
                    // frameToken 6, drops the step.
                    cl.postOnAnimation(new TaskRunnable(value, ctrl));
                    break;
                }
                break;
        }
    }
}
