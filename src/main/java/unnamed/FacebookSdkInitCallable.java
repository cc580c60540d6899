/*
 * Callable that returns the result of FacebookSdk.a(), so the call can be handed to an executor.
 */
package unnamed;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

public final class FacebookSdkInitCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return FacebookSdk.a();
    }
}
