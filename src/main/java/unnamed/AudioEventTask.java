/*
 * Runnable that stores a timestamp, a payload and a mode byte, and on run makes one of three calls
 * chosen by that mode. Modes 0 and 1 pass the timestamp and the payload, cast to String, to
 * ActivityLifecycleTracker. Any other mode treats the payload as an audio EventDispatcher and
 * hands the timestamp to that dispatcher's listener.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

public final class AudioEventTask implements Runnable {
    public final byte mode;
    public final long timestamp;
    public final Object payload;

    public AudioEventTask(long timestamp, String payload, byte mode) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    /**
     * Sets mode to 2, so run takes the default branch and the payload here is always an
     * EventDispatcher.
     */
    public AudioEventTask(AudioRendererEventListener.EventDispatcher payload, long timestamp) {
        this.mode = 2;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        long timestamp = this.timestamp;
        Object payload = this.payload;

        switch (mode) {
            case 0:
                ActivityLifecycleTracker.e(timestamp, (String) payload);
                break;
            case 1:
                ActivityLifecycleTracker.b(timestamp, (String) payload);
                break;
            default:
                AudioRendererEventListener listener = ((AudioRendererEventListener.EventDispatcher) payload).b;
                int ignored = Util.a;
                listener.s(timestamp);
                break;
        }
    }
}
