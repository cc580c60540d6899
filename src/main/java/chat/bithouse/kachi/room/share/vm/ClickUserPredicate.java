/*
 * Adapts a Kotlin one-argument function into a java.util.function.Predicate by unboxing the
 * Boolean that the function returns.
 */
package chat.bithouse.kachi.room.share.vm;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class ClickUserPredicate implements Predicate {
   public final Function1 function;

   public ClickUserPredicate(Function1 function) {
      this.function = function;
   }

   @Override
   public final boolean test(Object item) {
      return (Boolean)this.function.invoke(item);
   }
}
