/*
 * Supplies threads for an executor, each given the same fixed name and the same daemon flag.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

public final class DaemonThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String name;

    public DaemonThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Touches Util so that its class is initialised
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Thread thread = new Thread(runnable, this.name);
        // Set here, before the caller starts the thread, because setDaemon throws once a thread is
        // running.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
