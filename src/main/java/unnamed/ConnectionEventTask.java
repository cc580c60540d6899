/*
 * Runnable that passes one OkHttp connection event to the recorder later. It hands the stored
 * recorder, call and connection, unchanged, to one of two static methods on the recorder's class,
 * chosen by kind.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.Connection;

public final class ConnectionEventTask implements Runnable {

    private final Call call;

    private final Connection connection;

    private final com.tordenix.rum.android.sdk.a0.d recorder;

    private final byte kind;

    /**
     * @param recorder   the receiving event recorder
     * @param call       the call
     * @param connection the connection
     * @param kind       given type
     */
    public ConnectionEventTask(
            com.tordenix.rum.android.sdk.a0.d recorder, Call call, Connection connection, byte kind
    ) {
        this.kind = kind;
        this.recorder = recorder;
        this.call = call;
        this.connection = connection;
    }

    @Override
    public void run() {
        // Kind 0 calls l; any other value, not only 1, calls h.
        switch (kind) {
            case 0:
                com.tordenix.rum.android.sdk.a0.d.l(recorder, call, connection);
                return;
            default:
                com.tordenix.rum.android.sdk.a0.d.h(recorder, call, connection);
        }
    }
}
