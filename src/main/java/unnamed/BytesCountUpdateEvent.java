/*
 * Adds one event's byte and count figures into running totals kept by a MediaMetricsListener when
 * a ListenerSet dispatches it. invoke casts the listener, builds a key from the event time's b and
 * d fields through the listener's b.c, and adds bytes into map h and count into map g under that
 * key. Events whose d is null change nothing.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;

public final class BytesCountUpdateEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int count;
    public final long bytes;

    public BytesCountUpdateEvent(AnalyticsListener.EventTime eventTime, int count, long bytes, long otherValue) {
        this.eventTime = eventTime;
        this.count = count;
        this.bytes = bytes;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The listener passed in must be a MediaMetricsListener, otherwise the cast throws
        // ClassCastException.
        MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) ((AnalyticsListener) obj);
        HashMap countMap = mediaMetricsListener.g;
        HashMap bytesMap = mediaMetricsListener.h;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        MediaSource.MediaPeriodId mediaPeriodId = eventTime.d;
        if (mediaPeriodId != null) {
            String sessionId = mediaMetricsListener.b.c(eventTime.b, mediaPeriodId);
            Long previousBytes = (Long) bytesMap.get(sessionId);
            Long previousCount = (Long) countMap.get(sessionId);
            // A missing entry counts as zero, so the first event for a key stores its own values;
            // e.g. 1000 then 500 bytes leave 1500. The int count is widened to long before adding.
            bytesMap.put(sessionId, Long.valueOf((previousBytes == null ? 0L : previousBytes.longValue()) + this.bytes));
            countMap.put(sessionId, Long.valueOf((previousCount != null ? previousCount.longValue() : 0L) + this.count));
        }
    }
}
