/*
 * Runnable that delivers one count-and-time event through the b field of a video EventDispatcher.
 * The constructor used decides whether k or g receives it.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Forwards an (int, long) event to the listener of a {@link
 * VideoRendererEventListener.EventDispatcher}.
 */
public final class VideoEventDispatchTask implements Runnable {

    private final int count;

    private final long timeMs;

    private final VideoRendererEventListener.EventDispatcher dispatcher;

    private final byte kind;

    /**
     * This constructor is chosen when the int comes before the long. Two int arguments match both
     * constructors, which is ambiguous and does not compile, so the long must be explicit, as in
     * 5, 10L.
     */
    public VideoEventDispatchTask(
            VideoRendererEventListener.EventDispatcher dispatcher,
            int skippedOutputBufferCount,
            long skippedOutputBuffersAtVideoMs){
        this.kind = 0;
        this.count = skippedOutputBufferCount;
        this.timeMs = skippedOutputBuffersAtVideoMs;
        this.dispatcher = dispatcher;
    }

    public VideoEventDispatchTask(
            VideoRendererEventListener.EventDispatcher dispatcher,
            long frameTime,
            int droppedFrames){
        // Both constructors fill the same fields, so run passes droppedFrames first and frameTime
        // second to g.
        this.kind = 1;
        this.count = droppedFrames;
        this.timeMs = frameTime;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0: {
                dispatcher.b.k(count, timeMs);
                return;
            }
            default: {
                dispatcher.b.g(count, timeMs);
            }
        }
    }
}
