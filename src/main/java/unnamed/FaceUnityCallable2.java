/*
 * Wraps one FaceUnityBeautyAPIImpl task as a Callable, so it can be submitted to an executor and
 * its result read from the returned future. Kinds 0 to 4 select the init, release, process, reset
 * and update tasks, and any other kind runs cleanup. call returns whatever the chosen static task
 * method returns.
 */
package unnamed;

import com.midazo.faceunity.FaceUnityBeautyAPIImpl;

import java.util.concurrent.Callable;

public final class FaceUnityCallable2 implements Callable {
    public final byte kind;
    public final FaceUnityBeautyAPIImpl impl;

    public FaceUnityCallable2(FaceUnityBeautyAPIImpl faceUnityBeautyAPIImpl, byte type) {
        this.kind = type;
        this.impl = faceUnityBeautyAPIImpl;
    }

    @Override
    public final Object call() throws InterruptedException {
        byte type = this.kind;
        FaceUnityBeautyAPIImpl faceUnityBeautyAPIImpl = this.impl;
        switch (type) {
            case 0:
                return FaceUnityBeautyAPIImpl.callInitTask(faceUnityBeautyAPIImpl);
            case 1:
                return FaceUnityBeautyAPIImpl.callReleaseTask(faceUnityBeautyAPIImpl);
            case 2:
                return FaceUnityBeautyAPIImpl.callProcessTask(faceUnityBeautyAPIImpl);
            case 3:
                return FaceUnityBeautyAPIImpl.callResetTask(faceUnityBeautyAPIImpl);
            case 4:
                return FaceUnityBeautyAPIImpl.callUpdateTask(faceUnityBeautyAPIImpl);
            default:
                return FaceUnityBeautyAPIImpl.callCleanupTask(faceUnityBeautyAPIImpl);
        }
    }
}
