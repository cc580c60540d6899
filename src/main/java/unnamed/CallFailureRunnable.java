/*
 * Captures an okhttp3 Call, the IOException it failed with and a listener object. On run it hands
 * all three to one static method of the listener's class: type 0 and type 1 each pick their own
 * method, and every other type picks a third.
 */
package unnamed;

import java.io.IOException;

import com.tordenix.rum.android.sdk.eventlistener.d;

import okhttp3.Call;

public final class CallFailureRunnable implements Runnable {
    public final byte type;
    public final d listener;
    public final Call call;
    public final IOException exception;

    public CallFailureRunnable(d listener, Call call, IOException iOException, byte type) {
        this.type = type;
        this.listener = listener;
        this.call = call;
        this.exception = iOException;
    }

    @Override
    public final void run() {
        // The fields are passed on unchanged; nothing here checks them for null.
        switch (this.type) {
            case 0:
                d.u(this.listener, this.call, this.exception);
                return;
            case 1:
                d.b(this.listener, this.call, this.exception);
                return;
            default:
                d.n(this.listener, this.call, this.exception);
                return;
        }
    }
}
