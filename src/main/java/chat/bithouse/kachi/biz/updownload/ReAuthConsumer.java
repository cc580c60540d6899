/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted value is passed to
 * the function and its result is dropped.
 */
package chat.bithouse.kachi.biz.updownload;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ReAuthConsumer implements Consumer {
   public final Function1 action;

   public ReAuthConsumer(Function1 action) {
      this.action = action;
   }

   @Override public void accept(Object value) {
      action.invoke(value);
   }
}
