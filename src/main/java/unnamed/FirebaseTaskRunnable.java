/*
 * Defers one of three static FirebaseMessaging methods, chosen by kind. It passes the messaging
 * instance and a TaskCompletionSource so the called method can set the result of the source's
 * Task. Kinds 0 and 1 each have their own method, and every other value takes the default.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTaskRunnable implements Runnable {
    public final byte kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    public FirebaseTaskRunnable(FirebaseMessaging messaging, TaskCompletionSource source, byte kind) {
        super();
        this.kind = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override

    public final void run() {
        byte kind = this.kind;
        TaskCompletionSource source = this.source;
        FirebaseMessaging messaging = this.messaging;
        switch (kind) {
            case 0:
                FirebaseMessaging.o(messaging, source);
                return;
            case 1:
                FirebaseMessaging.e(messaging, source);
                return;
            default:
                FirebaseMessaging.f(messaging, source);
                return;
        }
    }

}
