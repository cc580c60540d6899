/*
 * CallbackToFutureAdapter passes its completer here when it builds a future from this resolver.
 * Kind 0 stores the completer in the request's field e, and any other kind stores it in field f,
 * replacing whatever was there.
 */
package unnamed;

import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final byte kind;
    public final RequestWithCallback request;

    public CaptureFutureResolver(RequestWithCallback requestWithCallback, byte kind) {
        this.kind = kind;
        this.request = requestWithCallback;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                this.request.e = completer;
                // The returned string only labels the future for debugging in
                // CallbackToFutureAdapter and does not affect how it completes.
                return "CaptureCompleteFuture";
            default:
                this.request.f = completer;
                return "RequestCompleteFuture";
        }
    }
}
