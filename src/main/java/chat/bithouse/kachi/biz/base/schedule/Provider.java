/*
 * Holds a first-in, first-out queue of items converted from raw input. pushItem runs each non-null
 * item through the subclass's convert, appends the result and notifies the listener. A consumer
 * then uses pollNext to take the head or peekNext to inspect it. Disabling empties the queue, asks
 * the listener to clear and refuses pushes until re-enabled. release clears in the same way and
 * then drops the listener, so later pushes notify no one.
 */
package chat.bithouse.kachi.biz.base.schedule;

import android.util.Log;

import java.util.LinkedList;

/**
 * to be a queue, push item to cache, and poll item out.
 */
public abstract class Provider<T, S> {
    public static final String TAG = "Provider";
    public static final boolean LOG_ENABLED = true;

    public LinkedList<S> queue = new LinkedList<>();
    public boolean enabled = true;

    /**
     * Returning null rejects the item: pushItem then adds nothing and skips the listener.
     */
    public abstract S convert(T item);

    public S pollNext() {
        if (LOG_ENABLED) {
            Log.d(TAG, "provider-notice, before getNext, size:" + queue.size());
        }
        // Removes and returns the head, or returns null when the queue is empty, as
        // LinkedList.poll does.
        return queue.poll();
    }

    public S peekNext() {
        return queue.peek();
    }


    public boolean pushItem(T item) {
        if (LOG_ENABLED) {
            Log.d(TAG, "push: push new item enable:" + enabled);
        }
        if (LOG_ENABLED) {
            Log.d(TAG, "provider-notice, before push, size:" + queue.size() + ", enable:" + enabled);
        }
        // A rejected push returns false and never reaches the listener.
        if (!enabled || item == null) {
            return false;
        }

        S s = convert(item);
        if (s == null) {
            return false;
        }
        queue.add(s);
        // The listener is called after the item is queued, so onPush already sees it in the queue.
        if (listener != null) {
            listener.onPush(this);
        }
        return true;
    }


    public ProviderListener listener;

    public interface ProviderListener {
        void onPush(Provider provider);

        void clear();
    }

    public void setListener(ProviderListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        if (listener != null) {
            listener.clear();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            clearAll();
        }
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (S s : queue) {
            sb.append(s);
        }
        return sb.toString();
    }

    public void clearAll() {
        if (queue != null) {
            queue.clear();
        }
        if (listener != null) {
            listener.clear();
        }
    }

    public void release() {
        clearAll();
        listener = null;
    }
}
