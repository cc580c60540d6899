/*
 * Reacts to network type changes by updating a DefaultBandwidthMeter's stored type and, for most
 * new types, resetting its estimate and sample window. Every read and write of the meter happens
 * while holding the meter's own monitor, so it is serialized with other code synchronizing on it.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.SlidingPercentile;

import com.google.common.collect.ImmutableList;

public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter meter;

    public BandwidthNetworkListener(DefaultBandwidthMeter defaultBandwidthMeter) {
        this.meter = defaultBandwidthMeter;
    }

    @Override
    public final void onNetworkTypeChanged(int i3) {
        DefaultBandwidthMeter defaultBandwidthMeter = this.meter;
        ImmutableList immutableList = DefaultBandwidthMeter.n;
        synchronized (defaultBandwidthMeter) {
            int i4 = defaultBandwidthMeter.m;
            // Acts only when no type is recorded yet (m is 0) or flag d is set. Otherwise the
            // first recorded type is kept.
            if (i4 == 0 || defaultBandwidthMeter.d) {
                // A repeated report of the same type changes nothing.
                if (i4 != i3) {
                    defaultBandwidthMeter.m = i3;
                    // Types 0, 1 and 8 update m but leave the estimate and the sample window
                    // untouched.
                    if (i3 != 1 && i3 != 0 && i3 != 8) {
                        // k is what b returns for the new type, and it is passed to c as the
                        // estimate.
                        defaultBandwidthMeter.k = defaultBandwidthMeter.b(i3);
                        defaultBandwidthMeter.c.getClass();
                        long jElapsedRealtime = SystemClock.elapsedRealtime();
                        // Elapsed time since g is passed only when f is positive, otherwise 0;
                        // e.g. g=1000, now=4000, f=1 gives 3000.
                        defaultBandwidthMeter.c(defaultBandwidthMeter.f > 0 ? (int) (jElapsedRealtime - defaultBandwidthMeter.g) : 0, defaultBandwidthMeter.h, defaultBandwidthMeter.k);
                        defaultBandwidthMeter.g = jElapsedRealtime;
                        defaultBandwidthMeter.h = 0L;
                        defaultBandwidthMeter.j = 0L;
                        defaultBandwidthMeter.i = 0L;
                        // Clears the sliding percentile's samples and counters so samples from the
                        // previous network no longer count.
                        SlidingPercentile slidingPercentile = defaultBandwidthMeter.e;
                        slidingPercentile.a.clear();
                        slidingPercentile.c = -1;
                        slidingPercentile.d = 0;
                        slidingPercentile.e = 0;
                    }
                }
            }
        }
    }
}
