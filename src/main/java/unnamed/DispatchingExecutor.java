/*
 * Adapts one of three targets into an Executor, chosen by type: 0 posts the task to a Handler, 1
 * wraps it and posts it as a Choreographer frame callback, and any other value wraps it and passes
 * it to another Executor.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
   public final byte type;

   /**
    * Its runtime class must match what type expects, or execute throws ClassCastException.
    */
   public final Object vel;

   public DispatchingExecutor(Object vel, byte type) {
      this.type = type;
      this.vel = vel;
   }

   @Override
   public final void execute(Runnable vel) {
      switch (this.type) {
      case (byte) 0:
         ((Handler) this.vel).post(vel);
         break;
      case (byte) 1:
         ((Choreographer) this.vel).postFrameCallback(new FrameCallbackRunnable(vel, (byte) 1));
         break;
      default:
         ((Executor) this.vel).execute(new TaggedRunnable2(vel, (byte) 24));
      }

   }
}
