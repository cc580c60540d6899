// Stands in for Tencent Mars xlog's Xlog (mars-xlog, not served, native marsxlog): writes each
// record to android.util.Log.
package com.tencent.mars.xlog;

public class Xlog {
    /** xlog levels 0 (verbose) to 5 (fatal) map to android.util.Log's 2 to 7. */
    public static void logWrite2(int level, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        android.util.Log.println(Math.min(Math.max(level, 0) + 2, 7), tag, log);
    }
}
