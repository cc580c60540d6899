/*
 * Supplies millisecond timestamps: wall-clock time until setBaseTime is called, and afterwards the
 * given base advanced by SystemClock.elapsedRealtime, which wall-clock changes do not move.
 */
package com.tordenix.rum.android.sdk.clock;

import android.os.SystemClock;

public class ClockUtil {

    public static long baseTimeMicros;
    public static long baseElapsedNanos;

    public static long nanoTime() {
        return System.nanoTime();
    }

    public static void setBaseTime(long localBaseTimeMillis) {
        baseTimeMicros = localBaseTimeMillis * 1000;
        baseElapsedNanos = SystemClock.elapsedRealtime() * 1000000;
    }

    /**
     * A zero base means unset. Example: setBaseTime(1000) at elapsedRealtime 5000 ms, then at 5250
     * ms the result is (5250e6 − 5000e6 + 1000e6) / 1e6 = 1250.
     */
    public static long now() {
        if(baseTimeMicros == 0){
            return System.currentTimeMillis();
        }
        return (SystemClock.elapsedRealtime() * 1000000 - baseElapsedNanos + baseTimeMicros * 1000) / 1000000;
    }
}
