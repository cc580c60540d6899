/*
 * Runnable that delivers one stored SurfaceRequest.TransformationInfo to one listener, so the
 * notification can be handed to an executor instead of running inline.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;

public final class TransformationInfoNotifier implements Runnable {
    public final byte mode;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo info;
    public TransformationInfoNotifier(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, byte mode) {
        this.mode = mode;
        this.listener = transformationInfoListener;
        this.info = transformationInfo;
    }
    @Override // java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        SurfaceRequest.TransformationInfo transformationInfo = this.info;
        SurfaceRequest.TransformationInfoListener transformationInfoListener = this.listener;
        // Both branches read SurfaceRequest.o and then call onTransformationInfoUpdate with the
        // stored info, so either mode value produces the same notification.
        switch (mode) {
            case 0: {
                int i = SurfaceRequest.o;
                // The listener runs on whatever thread executes this task.
                transformationInfoListener.onTransformationInfoUpdate(transformationInfo);
                return;
            }
            default: {
                int i = SurfaceRequest.o;
                transformationInfoListener.onTransformationInfoUpdate(transformationInfo);
                return;
            }
        }
    }
}
