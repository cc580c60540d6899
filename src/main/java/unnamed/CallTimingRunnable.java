/*
 * Carries an okhttp3 Call, a long value and a listener object. On run it passes all three to one
 * of two static methods of the listener's class: type 0 picks the first, and any other type picks
 * the second.
 */
package unnamed;

import com.tordenix.rum.android.sdk.eventlistener.d;

import okhttp3.Call;

public final class CallTimingRunnable implements Runnable {
    public final byte type;
    public final d listener;
    public final Call call;
    public final long value;

    public CallTimingRunnable(d listener, Call call, long value, byte type) {
        this.type = type;
        this.listener = listener;
        this.call = call;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                d.t(this.listener, this.call, this.value);
                return;
            default:
                d.w(this.listener, this.call, this.value);
                return;
        }
    }
}
