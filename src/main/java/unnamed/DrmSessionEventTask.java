/*
 * Runnable that delivers one DRM session event to a listener. The mode byte chooses which of the
 * listener's methods x, m or r is called. Each call passes the same two values, taken from the
 * dispatcher fields a and b. Those fields are read when run executes, not when the task is built.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmSessionEventTask implements Runnable {
    public final byte mode;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmSessionEventTask(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, byte mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        DrmSessionEventListener listener = this.listener;
        DrmSessionEventListener.EventDispatcher dispatcher = this.dispatcher;

        switch (mode) {

            case 0: {
                listener.x(dispatcher.a, dispatcher.b);
                break;
            }

            case 1: {
                listener.m(dispatcher.a, dispatcher.b);
                break;
            }

            default: {
                listener.r(dispatcher.a, dispatcher.b);
                break;
            }
        }
    }
}
