/*
 * Handler that forwards each message to an IHandler held only through a WeakReference, so a queued
 * message does not keep the receiver alive. Messages that arrive after the receiver has been
 * collected are dropped.
 */
package chat.bithouse.kachi.lib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public final WeakReference<IHandler> handlerRef;

    public interface IHandler {
        void handleMessage(Message message);
    }

    public WeakHandler(IHandler handler, Looper looper) {
        super(looper);
        this.handlerRef = new WeakReference(handler);
    }

    public WeakHandler(IHandler handler) {
        this.handlerRef = new WeakReference(handler);
    }

    @Override
    public final void handleMessage(Message msg) {
        // Exceptions from the receiver are logged with the message's what code and are not
        // rethrown. This keeps the looper running.
        if (this.handlerRef.get() != null) {
            try {
                this.handlerRef.get().handleMessage(msg);
            } catch (Exception e) {
                Log.e("WeakHandler", "handleMessage failed for what=" + msg.what, e);
            }
        }
    }
}
