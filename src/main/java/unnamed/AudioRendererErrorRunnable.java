/*
 * Defers the delivery of an exception to an audio renderer event dispatcher, using one of two
 * calls on the dispatcher's b field. A kind byte fixed at construction picks the call. Because it
 * is a Runnable, the call happens on whichever thread or handler later runs it.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioRendererErrorRunnable implements Runnable {
    public final byte kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;

    public AudioRendererErrorRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, byte b) {
        this.kind = b;
        this.dispatcher = eventDispatcher;
        this.exception = exc;
    }

    @Override
    public final void run() {
        // Kind 0 passes the exception to u. Every other kind value, not only 1, sends it to q.
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                int i = Util.a;
                eventDispatcher.b.u(this.exception);
                return;
            default:
                AudioRendererEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                int i2 = Util.a;
                eventDispatcher2.b.q(this.exception);
                return;
        }
    }
}
