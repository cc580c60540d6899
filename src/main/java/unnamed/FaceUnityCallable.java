/*
 * Callable that runs one of two jobs, chosen by mode: processing a video texture buffer through
 * FaceUnityBeautyAPIImpl, or building a Lottie composition from a context and two strings.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;
import com.midazo.faceunity.FaceUnityBeautyAPIImpl;

import io.agora.base.VideoFrame;

import java.util.concurrent.Callable;

public final class FaceUnityCallable implements Callable {
    public final byte mode;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * The arguments are stored untyped; their types must match the mode, because call casts them
     * without checking.
     */
    public FaceUnityCallable(Object cb_param, Object buffer_param, Object texMatrix_param, byte mode_param) {
        mode = mode_param;
        target = cb_param;
        arg1 = buffer_param;
        arg2 = texMatrix_param;
    }

    @Override
    public final Object call() throws InterruptedException {
        // Mode 0 expects a FaceUnityBeautyAPIImpl, a TextureBuffer and a VideoFrame in that order;
        // any other mode expects a Context and two Strings.
        switch (mode) {
            case 0:
                return FaceUnityBeautyAPIImpl.processTextureBuffer((FaceUnityBeautyAPIImpl) target, (VideoFrame.TextureBuffer) arg1, (VideoFrame) arg2);
            default:
                return LottieCompositionFactory.b((Context) target, (String) arg1, (String) arg2);
        }
    }
}
