/*
 * Reacts to a thread pool rejecting a task by passing the "CameraExecutor" tag to a Logger call;
 * the rejected runnable and the executor are left untouched.
 */
package unnamed;

import androidx.camera.core.CameraExecutor;
import androidx.camera.core.Logger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectedExecutionHandler implements RejectedExecutionHandler {
   @Override
   public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
      ThreadFactory threadFactory = CameraExecutor.c;
      Logger.a("CameraExecutor");
   }
}
