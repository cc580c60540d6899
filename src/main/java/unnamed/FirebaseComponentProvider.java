/*
 * Supplies a value on demand through Firebase's Provider interface, chosen by type. 0 returns the
 * shared immutable empty set, 1 to 4 return results of static ExecutorsRegistrar calls, and 5 and
 * every other value return results of static FirebaseMessaging calls. Each get call makes its call
 * again; nothing is cached here.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

public final class FirebaseComponentProvider implements Provider {
    public final byte type;

    public FirebaseComponentProvider(byte type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case (byte) 0:
                return Collections.emptySet();
            case (byte) 1:
                return ExecutorsRegistrar.f();
            case (byte) 2:
                return ExecutorsRegistrar.c();
            case (byte) 3:
                return ExecutorsRegistrar.h();
            case (byte) 4:
                return ExecutorsRegistrar.b();
            case (byte) 5:
                return FirebaseMessaging.k();
            default:
                return FirebaseMessaging.h();
        }
    }
}
