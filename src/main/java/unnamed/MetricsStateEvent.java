/*
 * Carries a reason code to a metrics listener when a ListenerSet dispatches the event. The event
 * time and both position infos passed to the constructor are dropped, and only the reason is kept.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

public final class MetricsStateEvent implements ListenerSet.Event {
    public final int reason;

    public MetricsStateEvent(AnalyticsListener.EventTime eventTime, int reason, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2) {
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener must be a MediaMetricsListener or the cast throws. Reason 1 also sets u,
        // and k takes the reason in every case.
        MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) ((AnalyticsListener) obj);
        int i = this.reason;
        if (i == 1) {
            mediaMetricsListener.u = true;
        }
        mediaMetricsListener.k = i;
    }
}
