/*
 * Session config error listener for CameraX use cases, with the target type chosen by mode: 0 for
 * ImageCapture, 1 for Preview, any other value for a SessionConfig.ValidatingBuilder. The
 * ImageCapture and Preview branches act only while b() is non-null, rebuild the session config
 * from the current config and StreamSpec, and then call n. The builder branch relays the error to
 * each listener in its l list. For ImageCapture, an unfinished picture request is cancelled and
 * put back at the head of the queue before the rebuild.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Logger;
import androidx.camera.core.Preview;
import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.utils.Threads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Future;

public final class SessionErrorHandler implements SessionConfig.ErrorListener {
    public final byte mode;
    public final Object target;

    public SessionErrorHandler(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void a(SessionConfig sessionConfig) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ImageCapture imageCapture = (ImageCapture) target;
                ImageCapture.Defaults defaults = ImageCapture.z;
                // When b() returns null the error is ignored and nothing changes.
                if (imageCapture.b() != null) {
                    TakePictureManager takePictureManager = imageCapture.w;
                    takePictureManager.getClass();
                    Threads.a();
                    // f is set to true before the request is touched and back to false only after
                    // the new session is attached, bracketing the whole rebuild.
                    takePictureManager.f = true;
                    RequestWithCallback requestWithCallback = takePictureManager.d;
                    if (requestWithCallback != null) {
                        Threads.a();
                        // A request whose d future is already done is left alone; only an
                        // unfinished one is aborted and re-queued.
                        if (!requestWithCallback.d.isDone()) {
                            ImageCaptureException imageCaptureException = new ImageCaptureException("The request is aborted silently and retried.", null);
                            Threads.a();
                            // g is set before cancelling, then the i future is cancelled with
                            // interruption; requireNonNull throws if i was never set.
                            requestWithCallback.g = true;
                            Future future = requestWithCallback.i;
                            Objects.requireNonNull(future);
                            future.cancel(true);
                            // The abort exception goes to e and f is completed with null before
                            // the request is re-added.
                            requestWithCallback.e.c(imageCaptureException);
                            requestWithCallback.f.a(null);
                            TakePictureManager takePictureManager2 = requestWithCallback.b;
                            TakePictureRequest takePictureRequest = requestWithCallback.a;
                            Threads.a();
                            Logger.c(3, "TakePictureManager");
                            // addFirst puts the same TakePictureRequest at the head of the
                            // manager's a deque, ahead of anything queued later, and c is then
                            // called on the manager.
                            takePictureManager2.a.addFirst(takePictureRequest);
                            takePictureManager2.c();
                        }
                    }
                    // B(true) runs first, then a new SessionConfig.Builder is made from the camera
                    // id, current ImageCaptureConfig and StreamSpec; getClass throws
                    // NullPointerException if g is null.
                    imageCapture.B(true);
                    String cameraId = imageCapture.d();
                    ImageCaptureConfig captureConfig = (ImageCaptureConfig) imageCapture.f;
                    StreamSpec streamSpec = imageCapture.g;
                    streamSpec.getClass();
                    SessionConfig.Builder sessionBuilder = imageCapture.C(cameraId, captureConfig, streamSpec);
                    // The builder is kept in u as well as built once here.
                    imageCapture.u = sessionBuilder;
                    Object builtConfig = sessionBuilder.k();
                    // The built config is wrapped in a one-element unmodifiable list for A; a null
                    // build result throws before it is added.
                    ArrayList list = new ArrayList<>(1);
                    Objects.requireNonNull(builtConfig);
                    list.add(builtConfig);
                    imageCapture.A(Collections.unmodifiableList(list));
                    imageCapture.n();
                    TakePictureManager takePictureManager3 = imageCapture.w;
                    takePictureManager3.getClass();
                    Threads.a();
                    // Only after the session is swapped is f cleared and c called on the manager
                    // again.
                    takePictureManager3.f = false;
                    takePictureManager3.c();
                    return;
                }
                return;
            case 1:
                Preview preview = (Preview) target;
                Preview.Defaults defaults2 = Preview.v;
                // Preview is rebuilt only while b() is non-null; otherwise the error is ignored.
                if (preview.b() != null) {
                    preview.D((PreviewConfig) preview.f, preview.g);
                    preview.n();
                    return;
                }
                return;
            default:
                // Each listener in the builder's l list gets the same SessionConfig, in list
                // order; an empty list does nothing.
                for (SessionConfig.ErrorListener listener : (ArrayList<SessionConfig.ErrorListener>) ((SessionConfig.ValidatingBuilder) target).l) {
                    listener.a(sessionConfig);
                }
                return;
        }
    }
}
