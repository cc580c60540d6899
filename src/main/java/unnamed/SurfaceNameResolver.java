/*
 * Resolver for CallbackToFutureAdapter. It stores the future's Completer in a shared
 * AtomicReference so other code can complete it later, and returns a tag built from the name.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceNameResolver implements CallbackToFutureAdapter.Resolver {
    public final byte mode;
    public final AtomicReference reference;
    public final String name;

    public SurfaceNameResolver(AtomicReference reference, String str, byte mode) {
        this.mode = mode;
        this.reference = reference;
        // name must not be null, since every branch calls concat on it.
        name = str;
    }

    @Override
    public final Object e(CallbackToFutureAdapter.Completer completer) {
        // The mode picks the suffix: 0 gives -cancellation, 1 gives -status, and other values give
        // -Surface; for example, name cam-1 with mode 1 gives cam-1-status.
        switch (mode) {
            case 0: {
                int ignored = SurfaceRequest.o;
                // The completer is published before returning, so whoever holds the reference can
                // complete the future.
                reference.set(completer);
                return name.concat("-cancellation");
            }
            case 1: {
                int ignored = SurfaceRequest.o;
                reference.set(completer);
                return name.concat("-status");
            }
            default: {
                int ignored = SurfaceRequest.o;
                reference.set(completer);
                return name.concat("-Surface");
            }
        }
    }
}
