/*
 * Runs one of two static operations on a Firebase heartbeat controller as a Callable, so it can be
 * submitted to an executor and its result read from the Future; kind 0 calls a() and any other
 * kind calls d().
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {
    public final byte kind;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController controller, byte i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return DefaultHeartBeatController.a(this.controller);
            default:
                return DefaultHeartBeatController.d(this.controller);
        }
    }
}
