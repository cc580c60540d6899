/*
 * ThreadFactory that forwards thread creation to one of five SDK factory methods chosen by the
 * mode byte. The runnable is passed through, and the Thread that method builds is returned.
 */
package unnamed;

import com.tordenix.rum.android.sdk.AlibabaCloudRum;
import com.tordenix.rum.capture.nativecrash.CaptureNativeCrashService;
import com.ishumei.smantifraud.l1l11I1l1l;
import com.opensource.svgaplayer.SVGAParser;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryDispatcher implements ThreadFactory {
    public final byte mode;

    public ThreadFactoryDispatcher(byte b2) {
        this.mode = b2;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Modes 0 to 3 each have their own method. Mode 4 and any other value use the last one.
        switch (this.mode) {
            case 0:
                return AlibabaCloudRum.a(runnable);
            case 1:
                return AlibabaCloudRum.d(runnable);
            case 2:
                return CaptureNativeCrashService.a(runnable);
            case 3:
                return SVGAParser.b(runnable);
            default:
                return l1l11I1l1l.l1111l111111Il(runnable);
        }
    }
}
