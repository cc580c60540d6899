/*
 * Reacts to a ForwardingImageProxy being closed. With kinds 0 and 1 it closes the second
 * ImageProxy given at construction, so closing one proxy closes another; the first constructor
 * argument is not kept. The reader-proxy constructor fixes kind 2, which lowers the reader's count
 * under its lock, may close the reader, and then passes the closed proxy to the reader's
 * TakePictureManager if one is set.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.imagecapture.TakePictureManager;

public final class ImageProxyCloseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final byte kind;
    public final Object target;

    public ImageProxyCloseListener(ImageProxy imageProxy, ImageProxy proxyToClose, byte kind) {
        this.kind = kind;
        this.target = proxyToClose;
    }

    public ImageProxyCloseListener(SafeCloseImageReaderProxy readerProxy) {
        this.kind = 2;
        this.target = readerProxy;
    }

    @Override // androidx.camera.core.ForwardingImageProxy.OnImageCloseListener
    public final void b(ForwardingImageProxy forwardingImageProxy) {
        byte kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((ImageProxy) obj).close();
                return;
            case 1:
                ((ImageProxy) obj).close();
                return;
            default:
                SafeCloseImageReaderProxy safeCloseImageReaderProxy = (SafeCloseImageReaderProxy) obj;
                TakePictureManager takePictureManager = null;
                synchronized (safeCloseImageReaderProxy.a) {
                    // b drops by one per call, for example from 1 to 0, which is when the check
                    // below can pass. The read and write both happen under the lock on a, so
                    // concurrent closes cannot lose a decrement.
                    int remaining = safeCloseImageReaderProxy.b - 1;
                    safeCloseImageReaderProxy.b = remaining;
                    // Closes the reader once it is marked closing and no image is outstanding.
                    if (safeCloseImageReaderProxy.c && remaining == 0) {
                        safeCloseImageReaderProxy.close();
                    }
                    // f is read while the lock is held, but TakePictureManager.b is called after
                    // the block ends, so that call runs without the reader's lock.
                    takePictureManager = safeCloseImageReaderProxy.f;
                }
                if (takePictureManager != null) {
                    takePictureManager.b(forwardingImageProxy);
                    return;
                }
                return;
        }
    }
}
