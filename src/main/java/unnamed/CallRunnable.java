/*
 * Defers one of eight static methods of the dispatcher class, chosen by kind and applied to a
 * captured dispatcher and okhttp Call. The dispatch then runs on whatever thread or executor later
 * runs this Runnable.
 */
package unnamed;

import okhttp3.Call;

public final class CallRunnable implements Runnable {
    public final byte kind;
    public final com.tordenix.rum.android.sdk.a0.d dispatcher;
    public final Call call;

    public CallRunnable(com.tordenix.rum.android.sdk.a0.d dispatcher, Call call, byte kind) {
        super();
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.call = call;
    }

    @Override

    public final void run() {
        byte kind = this.kind;
        Call call = this.call;
        com.tordenix.rum.android.sdk.a0.d dispatcher = this.dispatcher;
        // Kinds 0 through 6 each map to one method. Any other value, including negative bytes,
        // takes the default branch, so a new kind needs its own case placed before default.
        switch (kind) {
            case 0:
                com.tordenix.rum.android.sdk.a0.d.e(dispatcher, call);
                return;
            case 1:
                com.tordenix.rum.android.sdk.a0.d.x(dispatcher, call);
                return;
            case 2:
                com.tordenix.rum.android.sdk.a0.d.m(dispatcher, call);
                return;
            case 3:
                com.tordenix.rum.android.sdk.a0.d.a(dispatcher, call);
                return;
            case 4:
                com.tordenix.rum.android.sdk.a0.d.k(dispatcher, call);
                return;
            case 5:
                com.tordenix.rum.android.sdk.a0.d.d(dispatcher, call);
                return;
            case 6:
                com.tordenix.rum.android.sdk.a0.d.f(dispatcher, call);
                return;
            default:
                com.tordenix.rum.android.sdk.a0.d.j(dispatcher, call);
        }
    }
}
