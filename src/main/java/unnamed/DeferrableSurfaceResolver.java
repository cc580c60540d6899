/*
 * Supplies the attach step for a CallbackToFutureAdapter future tied to a DeferrableSurface. It
 * stores the future's Completer in the surface so code holding the surface can complete that
 * future later, and returns a label for the future.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DeferrableSurfaceResolver implements CallbackToFutureAdapter.Resolver {
    public final byte kind;
    public final DeferrableSurface surface;

    public DeferrableSurfaceResolver(DeferrableSurface deferrableSurface, byte kind) {
        this.kind = kind;
        this.surface = deferrableSurface;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object e(CallbackToFutureAdapter.Completer completer) {
        byte kind = this.kind;
        DeferrableSurface deferrableSurface = this.surface;
        // Kind 0 stores the completer in field d and labels the future as termination. Any other
        // kind stores it in f and labels it as close. The returned string becomes the future's
        // tag, for example "DeferrableSurface-close(" plus the surface's toString plus ")".
        switch (kind) {
            case 0:
                Size size = DeferrableSurface.k;
                // The write happens while holding the surface's lock object a, so it is ordered
                // with other code that locks a. Building the label needs no lock.
                synchronized (deferrableSurface.a) {
                    deferrableSurface.d = completer;
                }
                StringBuilder sb = new StringBuilder("DeferrableSurface-termination(");
                sb.append(deferrableSurface);
                sb.append(")");
                return sb.toString();
            default:
                Size size2 = DeferrableSurface.k;
                synchronized (deferrableSurface.a) {
                    deferrableSurface.f = completer;
                }
                StringBuilder sb2 = new StringBuilder("DeferrableSurface-close(");
                sb2.append(deferrableSurface);
                sb2.append(")");
                return sb2.toString();
        }
    }
}
