/*
 * Delivers a decoder-counters event to the listener held in the dispatcher's b field. Kind 0 calls
 * n with the counters, and any other kind calls r.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final byte kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, byte kind) {
        super();
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override

    public final void run() {
        byte kind = this.kind;
        VideoRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
        VideoRendererEventListener listener;
        switch (kind) {
            case 0:
                listener = dispatcher.b;
                int i = Util.a;
                listener.n(this.counters);
                return;
            default:
                DecoderCounters counters = this.counters;
                // Entering and leaving the counters' monitor makes writes done by another thread
                // while holding that same lock visible here before the counters are handed on.
                synchronized (counters) {
                }

                listener = dispatcher.b;
                int sdk = Util.a;
                listener.r(counters);
        }
    }

}
