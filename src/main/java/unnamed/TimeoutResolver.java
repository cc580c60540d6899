/*
 * Serves two callers through one set of fields whose types depend on the interface method invoked.
 * As a future resolver, subject is a ListenableFuture and context a ScheduledExecutorService, and
 * a task is scheduled timeoutMs ahead while the future is still running; as a critical section,
 * subject is an Uploader and context a TransportContext, and a time offset by timeoutMs is written
 * to the SQLite event store.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutResolver implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection {
    public final Object context;
    public final long timeoutMs;
    public final Object subject;

    public TimeoutResolver(long timeoutMs, Object subject, Object context) {
        this.subject = subject;
        this.context = context;
        this.timeoutMs = timeoutMs;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Calling one path's method with the other path's field types throws ClassCastException at
        // these casts.
        ListenableFuture listenableFuture = (ListenableFuture) this.subject;
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.context;
        Futures.i(true, listenableFuture, completer, CameraXExecutors.a());
        // A future that has already finished gets no scheduled task and no listener.
        if (!listenableFuture.isDone()) {
            ScheduledFuture<?> schedule = scheduledExecutorService.schedule(new SwitchRunnable2(completer, listenableFuture, (byte) 7), this.timeoutMs, TimeUnit.MILLISECONDS);
            // The scheduled handle is given to a listener on the source future, so that future's
            // completion is linked to the pending timer task.
            listenableFuture.addListener(new ScheduledFutureListener(schedule, (byte) 0), CameraXExecutors.a());
        }
        return "TimeoutFuture[" + listenableFuture + "]";
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        Uploader uploader = (Uploader) this.subject;
        TransportContext transportContext = (TransportContext) this.context;
        EventStore eventStore = uploader.c;
        // Here timeoutMs acts as an offset added to the value from uploader.g.a(), e.g. 1000 plus
        // 5000 gives 6000.
        long nextTime = uploader.g.a() + this.timeoutMs;
        SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) eventStore;
        sQLiteEventStore.getClass();
        sQLiteEventStore.e(new com.google.android.datatransport.runtime.scheduling.persistence.e(nextTime, transportContext));
        return null;
    }
}
