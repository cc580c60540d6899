/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, so each emitted value goes
 * straight to the callback.
 */
package chat.bithouse.kachi.room.view;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RoomEventConsumer implements Consumer {
   public final Function1 callback;
   // Seat view variant that created this consumer; every variant forwards to the callback.
   public final byte type;

   public RoomEventConsumer(Function1 callback, byte type) {
      this.type = type;
      this.callback = callback;
   }

   @Override
   public final void accept(Object value) {
      Function1 callback = this.callback;
      byte variant = this.type;
      // Values of the type byte outside 0 to 2 fall through to default, so no byte value skips the
      // callback.
      switch (variant) {
         case 0:
            callback.invoke(value);
            return;
         case 1:
            callback.invoke(value);
            return;
         case 2:
            callback.invoke(value);
            return;
         default:
            callback.invoke(value);
            return;
      }
   }
}
