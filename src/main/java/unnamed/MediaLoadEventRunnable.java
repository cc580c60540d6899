/*
 * Runnable that delivers one media load event to a MediaSourceEventListener. It passes the
 * dispatcher's a and b fields together with the captured LoadEventInfo and MediaLoadData. The mode
 * byte picks which of three listener methods receives them.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaLoadEventRunnable implements Runnable {
    public final byte mode;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo info;
    public final MediaLoadData data;

    public MediaLoadEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, byte b) {
        this.mode = b;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.info = loadEventInfo;
        this.data = mediaLoadData;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        MediaLoadData mediaLoadData = this.data;
        LoadEventInfo loadEventInfo = this.info;
        MediaSourceEventListener mediaSourceEventListener = this.listener;
        // The dispatcher's a and b are read when run executes, not captured in the constructor.
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Mode 1 calls k, mode 0 falls out of the switch to o, and every other value uses E.
        switch (b) {
            default: {
                mediaSourceEventListener.E(eventDispatcher.a, eventDispatcher.b, loadEventInfo, mediaLoadData);
                return;
            }
            case 1: {
                mediaSourceEventListener.k(eventDispatcher.a, eventDispatcher.b, loadEventInfo, mediaLoadData);
                return;
            }
            case 0: 
        }
        mediaSourceEventListener.o(eventDispatcher.a, eventDispatcher.b, loadEventInfo, mediaLoadData);
    }
}
