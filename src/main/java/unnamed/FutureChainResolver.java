/*
 * Links CameraX futures: as a CallbackToFutureAdapter.Resolver it wires the wrapped
 * ListenableFuture to a completer, and as an AsyncFunction it waits on that future for a
 * CameraCapturePipeline and returns one of its follow-up futures. The kind byte picks the variant
 * in both methods, so one instance answers both calls with its own kind.
 */
package unnamed;

import androidx.camera.core.imagecapture.CameraCapturePipeline;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class FutureChainResolver implements CallbackToFutureAdapter.Resolver, AsyncFunction {
    public final byte kind;
    public final ListenableFuture future;

    public FutureChainResolver(ListenableFuture listenableFuture, byte b) {
        this.kind = b;
        this.future = listenableFuture;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        byte i = this.kind;
        ListenableFuture listenableFuture = this.future;
        switch (i) {
            case 2:
                CameraCapturePipeline cameraCapturePipeline = (CameraCapturePipeline) obj;
                // get() blocks until the wrapped future is done and rethrows its failure as
                // ExecutionException; the argument passed to apply plays no part in the result.
                // Kind 2 returns the pipeline's a(), every other kind its b().
                return ((CameraCapturePipeline) listenableFuture.get()).a();
            default:
                Void v = (Void) obj;
                return ((CameraCapturePipeline) listenableFuture.get()).b();
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object e(CallbackToFutureAdapter.Completer completer) {
        byte i = this.kind;
        ListenableFuture listenableFuture = this.future;
        switch (i) {
            case 0:
                // Kind 0 hands false, the future and the completer to Futures.i, with
                // CameraXExecutors.a() as the executor.
                Futures.i(false, listenableFuture, completer, CameraXExecutors.a());
                // The returned string becomes the debug tag that CallbackToFutureAdapter shows in
                // the future's toString.
                return "nonCancellationPropagating[" + listenableFuture + "]";
            default:
                // Other kinds complete through a SnapshotCompleterTask (kind 1) listener once the
                // wrapped future finishes.
                listenableFuture.addListener(new SnapshotCompleterTask(completer, (byte) 1), CameraXExecutors.a());
                return "transformVoidFuture [" + listenableFuture + "]";
        }
    }
}
