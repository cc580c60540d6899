/*
 * Runnable that forwards six stored objects to one of three static or instance handlers chosen by
 * a mode byte. The field names fit only mode 0, where DualSurfaceProcessorNode.a receives two
 * CameraInternal values, two SurfaceEdges and a map entry. In mode 1 the same slots hold an OkHttp
 * Call, InetSocketAddress, Proxy, Protocol and IOException, and in any other mode they hold the
 * SmAntiFraud-related argument types.
 */
package unnamed;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;

import com.ishumei.smantifraud.SmAntiFraud;
import com.ishumei.smantifraud.l111l1111llIl;
import com.ishumei.smantifraud.l111l11I1IIIl;
import com.ishumei.smantifraud.l11l1111lIIl;
import com.ishumei.smantifraud.l11l11IIII1l;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Protocol;

public final class MultiTaskRunnable2 implements Runnable {

    public final byte mode;

    /**
     * The receiver or first argument, whose type is set by the mode: DualSurfaceProcessorNode, the
     * class d, or l11l11IIII1l.
     */
    public final Object owner;
    public final Object cameraToAdd;
    public final Object cameraToRemove;
    public final Object parentEdgeToAdd;
    public final Object parentEdgeToRemove;
    public final Object entry;

    public MultiTaskRunnable2(Object owner, Object first, Object second, Object third, Object fourth, Object fifth, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.cameraToAdd = first;
        this.cameraToRemove = second;
        this.parentEdgeToAdd = third;
        this.parentEdgeToRemove = fourth;
        this.entry = fifth;
    }

    @Override
    public final void run() {
        // Every field is cast at call time, so objects that do not match the mode throw
        // ClassCastException inside run().
        switch (this.mode) {
            case 0:
                ((DualSurfaceProcessorNode) this.owner).a((CameraInternal) this.cameraToAdd, (CameraInternal) this.cameraToRemove, (SurfaceEdge) this.parentEdgeToAdd, (SurfaceEdge) this.parentEdgeToRemove, (Map.Entry) this.entry);
                return;
            case 1:
                // Calls the static y of the owner's own class, passing the owner as its first
                // argument.
                com.tordenix.rum.android.sdk.a0.d.y((com.tordenix.rum.android.sdk.a0.d) this.owner, (Call) this.cameraToAdd, (InetSocketAddress) this.cameraToRemove, (Proxy) this.parentEdgeToAdd, (Protocol) this.parentEdgeToRemove, (IOException) this.entry);
                return;
            default:
                // Order matters: the sixth slot, entry, must hold an ArrayList here and the fifth
                // a SmAntiFraud.SmOption.
                l111l1111llIl.l1111l111111Il((l11l11IIII1l) this.owner, (HashSet) this.cameraToAdd, (l11l1111lIIl) this.cameraToRemove, (l111l11I1IIIl) this.parentEdgeToAdd, (SmAntiFraud.SmOption) this.parentEdgeToRemove, (ArrayList) this.entry);
                return;
        }
    }
}
