/*
 * Forwards a media3 renderer event made of a MIME string and two time values to the listener held
 * by an audio or a video event dispatcher. Kind 0 casts dispatcher to the audio dispatcher and any
 * other kind to the video one, then passes timestampMs, elapsedMs and mimeType in that order.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class EventDispatchRunnable implements Runnable {
    public final long elapsedMs;
    public final Object dispatcher;
    public final String mimeType;
    public final long timestampMs;
    public final byte kind;

    public EventDispatchRunnable(Object dispatcher, String mimeType, long timestampMs, long elapsedMs, byte kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.mimeType = mimeType;
        this.timestampMs = timestampMs;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // dispatcher must match kind; a mismatch throws ClassCastException when run.
                AudioRendererEventListener audioListener = ((AudioRendererEventListener.EventDispatcher) this.dispatcher).b;
                audioListener.A(timestampMs, elapsedMs, mimeType);
                return;
            default:
                VideoRendererEventListener videoListener = ((VideoRendererEventListener.EventDispatcher) this.dispatcher).b;
                videoListener.x(timestampMs, elapsedMs, mimeType);
        }
    }
}
