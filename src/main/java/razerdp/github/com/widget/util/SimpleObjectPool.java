/*
 * Exposes a single public Object array, items, as the pool's storage.
 */
package razerdp.github.com.widget.util;

public class SimpleObjectPool<T> {
    public Object[] items;

}
