/*
 * Delivers the outcome of a wrapped call to its Retrofit Callback when this task runs. The kind
 * byte picks the path: 0 treats the payload as a Response and reports it through the wrapped
 * ExecutorCallbackCall, and any other value treats the payload as a Throwable and reports a
 * failure.
 */
package retrofit2;

import java.io.IOException;

public final class CallbackTask implements Runnable {
  public final byte kind;
  public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
  public final Callback callback;
  public final Object payload;

  public CallbackTask(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object payload, byte kind) {
    this.kind = kind;
      this.call = call;
      this.callback = callback;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (this.kind) {

        case 0: {
          Response response = (Response) payload;
          DefaultCallAdapterFactory.ExecutorCallbackCall executorCall = call.b;
          // When executorCall.b.P() returns true, the response that arrived is dropped and the
          // callback gets an IOException with message Canceled instead.
          if (executorCall.b.P()) {
            callback.onFailure(executorCall, new IOException("Canceled"));
          } else {
            callback.onResponse(executorCall, response);
          }
          break;
        }
        default: {
          // Any kind other than 0 lands here, and the payload must then be a Throwable or the cast
          // throws ClassCastException.
          Throwable throwable = (Throwable) payload;
          callback.onFailure(call.b, throwable);
        }
    }
  }
}
