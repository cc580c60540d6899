/*
 * Runnable that delivers one deferred call with a small integer payload, either to a
 * DeviceProfileWriter's field b or to a DRM session event listener. Each constructor fixes the
 * kind, so the target and argument casts in run always match the types that constructor accepted.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final byte value;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(DeviceProfileWriter deviceProfileWriter, int i, Object obj) {
        this.kind = 0;
        this.target = deviceProfileWriter;
        // The int is narrowed to a byte, so only -128 to 127 survive as given; 300, for example,
        // is stored as 44.
        this.value = (byte) i;
        this.argument = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        byte b = this.value;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                DeviceProfileWriter deviceProfileWriter = (DeviceProfileWriter) obj2;
                deviceProfileWriter.b.a(b, obj);
                return;
            default:
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) obj2;
                DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) obj;
                // getClass() throws NullPointerException for a null listener before y is called.
                drmSessionEventListener.getClass();
                // The listener gets the dispatcher's a and b fields along with the stored byte.
                drmSessionEventListener.y(eventDispatcher.a, eventDispatcher.b, b);
                return;
        }
    }

    public DispatchRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
        this.kind = 1;
        this.target = eventDispatcher;
        this.argument = drmSessionEventListener;
        this.value = (byte) i;
    }
}
