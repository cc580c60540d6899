/*
 * Defers one of two calls, chosen by which constructor built the object. Tag 0 forwards the time,
 * name and context to ActivityLifecycleTracker.a. Tag 1 forwards the time and a payload to the w
 * method of the dispatcher's b field.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

public final class DispatchRunnable4 implements Runnable {
    public final byte type;
    public final long time;
    public final Object first;
    public final Object second;

    public DispatchRunnable4(long time, String name, Context context) {
        this.type = 0;
        this.time = time;
        this.first = name;
        this.second = context;
    }

    /**
     * The time is the last argument here but the first in the other constructor.
     */
    public DispatchRunnable4(VideoRendererEventListener.EventDispatcher eventDispatcher, Object obj, long time) {
        this.type = 1;
        this.first = eventDispatcher;
        this.second = obj;
        this.time = time;
    }

    @Override
    public final void run() {
        byte type = this.type;
        long time = this.time;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                // These casts hold because only the tag 0 constructor stores a String and a
                // Context in these fields.
                ActivityLifecycleTracker.a(time, (String) first, (Context) second);
                return;
            default:
                VideoRendererEventListener listener = ((VideoRendererEventListener.EventDispatcher) first).b;
                int i = Util.a;
                listener.w(time, second);
                return;
        }
    }
}
