/*
 * Static logging front end that drops every message until config is set, then hands each message
 * to Xlog with the process id, the calling thread id and the main thread id. Every level-named
 * method goes through write with the same fixed level argument, so the methods differ only in
 * name.
 */
package chat.bithouse.kachi.lib.log;

import android.os.Looper;
import android.os.Process;

import com.tencent.mars.xlog.Xlog;

public abstract class Zlog {
    public static ZlogConfig config;

    public static void write(String tag, String msg) {
        if (config == null) {
            return;
        }
        Xlog.logWrite2(2, tag, "", "", 0, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), msg);
    }

    public static void d(String tag, String msg) {
        write(tag, msg);
    }

    public static void i(String tag, String msg) {
        write(tag, msg);
    }

    public static void info(String tag, String msg) {
        write(tag, msg);
    }

    public static void w(String tag, String msg) {
        write(tag, msg);
    }

    public static void e(String tag, String msg) {
        write(tag, msg);
    }

    public static ZlogConfig getConfig() {
        return config;
    }

    public static void log(String tag, String msg) {
        write(tag, msg);
    }
}
