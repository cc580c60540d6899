/*
 * Runnable that calls b on a stored SafeCloseImageReaderProxy, with kind deciding only whether a
 * null proxy is tolerated.
 */
package unnamed;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class ImageReaderCloseTask implements Runnable {
    private final SafeCloseImageReaderProxy proxy;

    private final byte kind;

    /**
     * kind = 1 时 proxy 可以为 null
     *
     * @param proxy
     */
    public ImageReaderCloseTask(SafeCloseImageReaderProxy proxy, byte kind) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public void run() {
        // Only kind 1 checks for null; kind 0 and every other value call b directly and throw
        // NullPointerException when the proxy is null.
        switch (kind) {
            case 0: {
                proxy.b();
                return;
            }
            case 1: {
                if (proxy != null) {
                    proxy.b();
                }
                return;
            }
            default: {
                proxy.b();
            }
        }
    }
}
