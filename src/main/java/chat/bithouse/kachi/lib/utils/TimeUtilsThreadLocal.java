/*
 * Thread-local value that gives each thread its own empty HashMap.
 */
package chat.bithouse.kachi.lib.utils;

import java.util.HashMap;

class TimeUtilsThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new HashMap();
    }
}
