/*
 * Wraps a Kotlin no-argument function as a Runnable, so posting it runs the function once.
 */
package chat.bithouse.kachi.room.view;

import kotlin.jvm.functions.Function0;

public final class ResumeOnMainRunnable implements Runnable {
   public final Function0 resume;

   public ResumeOnMainRunnable(Function0 resume) {
      this.resume = resume;
   }

   @Override
   public final void run() {
      this.resume.invoke();
   }
}
