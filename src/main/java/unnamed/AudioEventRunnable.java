/*
 * Runnable that hands an audio track configuration to the listener held by an audio renderer event
 * dispatcher. The mode byte picks which of the listener's two callbacks, h or j, receives it.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;
    public final byte mode;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, byte b2) {
        this.mode = b2;
        this.dispatcher = eventDispatcher;
        this.config = audioTrackConfig;
    }

    @Override
    public final void run() {
        // Mode 0 goes to h. Any other value goes to j.
        switch (this.mode) {
            case 0:
                // The listener is read from the dispatcher when run executes, not when the
                // runnable is built.
                AudioRendererEventListener audioRendererEventListener = this.dispatcher.b;
                int i3 = Util.a;
                audioRendererEventListener.h(this.config);
                break;
            default:
                AudioRendererEventListener audioRendererEventListener2 = this.dispatcher.b;
                int i4 = Util.a;
                audioRendererEventListener2.j(this.config);
                break;
        }
    }
}
