/*
 * Serves as an uncaught-exception handler that forwards the thread and its throwable to a static
 * method of CaptureNativeCrashService.
 */
package unnamed;

import com.tordenix.rum.capture.nativecrash.CaptureNativeCrashService;

public final class NativeCrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        CaptureNativeCrashService.a(thread, th);
    }
}
