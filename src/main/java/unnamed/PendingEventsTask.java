/*
 * One task class serves two separate jobs, picked by constructor. With an Uploader, events and a
 * transport context it runs as a SynchronizationGuard critical section that bumps attempt counts
 * in the SQLite store and hands a computed time and the context to the store. With two strings, a
 * time and StaticSessionData it runs as a Deferred handler that forwards everything to
 * CrashlyticsNativeComponentDeferredProxy.a. Fields first, second and third hold different types
 * in each case, so only the method matching the constructor used avoids a ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class PendingEventsTask implements Deferred.DeferredHandler, SynchronizationGuard.CriticalSection {
    public final Object first;
    public final Object second;
    public final Object third;
    public final long time;

    public PendingEventsTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long j) {
        this.first = uploader;
        this.second = iterable;
        this.third = transportContext;
        this.time = j;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object h() {
        Uploader uploader = (Uploader) this.first;
        Iterable iterable = (Iterable) this.second;
        TransportContext transportContext = (TransportContext) this.third;
        long j = this.time;
        SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) uploader.c;
        sQLiteEventStore.getClass();
        // The UPDATE runs only when at least one event is given; the text after IN comes from
        // SQLiteEventStore.w applied to the same iterable.
        if (iterable.iterator().hasNext()) {
            sQLiteEventStore.e(new com.google.android.datatransport.runtime.scheduling.persistence.a(sQLiteEventStore, "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(SQLiteEventStore.w(iterable)), (byte) 0));
        }
        // The time is the reading from uploader.g.a() plus j; a reading of 1000 with j of 30000
        // gives 31000.
        long nextTime = uploader.g.a() + j;
        sQLiteEventStore.e(new com.google.android.datatransport.runtime.scheduling.persistence.e(nextTime, transportContext));
        // The critical section yields no value, so null is returned.
        return null;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        // These casts hold only for an instance built by the String-based constructor.
        String str = (String) this.first;
        String str2 = (String) this.second;
        long j = this.time;
        StaticSessionData staticSessionData = (StaticSessionData) this.third;
        CrashlyticsNativeComponentDeferredProxy.a(str, str2, j, staticSessionData, provider);
    }

    public PendingEventsTask(String str, String str2, long j, StaticSessionData staticSessionData) {
        this.first = str;
        this.second = str2;
        this.time = j;
        this.third = staticSessionData;
    }
}
