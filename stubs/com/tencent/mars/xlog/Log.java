// Stands in for Tencent Mars xlog's Log (mars-xlog, not served, native marsxlog).
package com.tencent.mars.xlog;

public class Log {
    /** Xlog writes each record straight to android.util.Log, so there is no buffer to flush. */
    public static void appenderFlush() {
    }
}
