/*
 * Creates threads named with the stored string. Type 0 also raises the priority to 10, which is
 * Thread.MAX_PRIORITY. Other types keep the priority the new thread inherits from the thread that
 * creates it.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final byte type;
    public final String name;

    public NamedThreadFactory(String str, byte type) {
        this.type = type;
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        byte type = this.type;
        String str = this.name;
        switch (type) {
            case 0:
                Thread thread = new Thread(runnable, str);
                thread.setPriority(10);
                return thread;
            default:
                int ignored = Util.a;
                return new Thread(runnable, str);
        }
    }
}
