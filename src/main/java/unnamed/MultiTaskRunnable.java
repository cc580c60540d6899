/*
 * Holds a target, a position, a secondary value and a Parcelable payload so that a
 * ModelRequestListener error callback can run later.
 */
package unnamed;

import android.os.Parcelable;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.request.ModelRequestListener;

public final class MultiTaskRunnable implements Runnable {
    public final Object target;
    public final int position;
    public final Object secondary;
    public final Object payload;
    public final byte mode;

    public MultiTaskRunnable(Object target, int position, Object secondary, Parcelable payload, byte mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.secondary = secondary;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only mode 1 does work, casting target to ModelRequestListener, secondary to String and
        // payload to BizInfo; for any other mode, run returns without doing anything.
        switch (mode) {
            case 1: {
                ModelRequestListener listener = (ModelRequestListener) target;
                listener.onError(position, (String) secondary, (BizInfo) payload);
                return;
            }
        }
    }
}
