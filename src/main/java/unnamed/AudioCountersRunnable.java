/*
 * Runs one of two deferred audio-renderer callbacks, chosen by the action byte, on the
 * dispatcher's listener with the captured decoder counters.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioCountersRunnable implements Runnable {
    public final byte action;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioCountersRunnable(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, byte action) {
        this.action = action;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 passes the counters to the listener's l callback. Every other action value
        // falls to the default branch, which calls z instead.
        switch (this.action) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                ((AudioRendererEventListener) eventDispatcher.b).l(this.counters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                synchronized (this.counters) {
                }
                ((AudioRendererEventListener) eventDispatcher2.b).z(this.counters);
                return;
        }
    }
}
