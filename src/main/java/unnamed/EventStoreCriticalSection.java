/*
 * Critical section run under the transport runtime's synchronization guard against the uploader's
 * SQLite event store. Mode 0 answers whether any stored event exists for a transport context and
 * returns a Boolean. Any other mode returns the Iterable produced by the store's e method, given
 * an a callback built for that context.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class EventStoreCriticalSection implements SynchronizationGuard.CriticalSection {
    public final byte mode;
    public final Uploader uploader;
    public final TransportContext context;
    public EventStoreCriticalSection(Uploader uploader, TransportContext transportContext, byte mode) {
        this.mode = mode;
        this.uploader = uploader;
        this.context = transportContext;
    }
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object h() {
        byte mode = this.mode;
        TransportContext transportContext = this.context;
        Uploader uploader = this.uploader;
        switch (mode) {
            case 0:
                // Casts the uploader's c field, so the store behind it must be an SQLiteEventStore
                // or this throws ClassCastException.
                SQLiteEventStore eventStore = (SQLiteEventStore) uploader.c;
                SQLiteDatabase database = eventStore.b();
                // Context lookup and event check share one transaction; setTransactionSuccessful
                // runs only if neither throws, and the finally block ends the transaction either
                // way, so an exception rolls back and propagates.
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextId = SQLiteEventStore.c(database, transportContext);
                    // A context with no stored row yields false without querying the events table.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first matching event, so at most one row is read;
                        // the id is bound as a string parameter, and the cursor goes to C with a c
                        // built with mode 1.
                        hasEvents = (Boolean) SQLiteEventStore.C(eventStore.b().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new com.google.android.datatransport.runtime.scheduling.persistence.c((byte) 1));
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // getClass throws NullPointerException if hasEvents is null, so a null result
                // fails here rather than reaching the guard's caller.
                hasEvents.getClass();
                return hasEvents;
            default:
                SQLiteEventStore eventStore2 = (SQLiteEventStore) uploader.c;
                // Same null check on the store before it is used.
                eventStore2.getClass();
                return (Iterable) eventStore2.e(new com.google.android.datatransport.runtime.scheduling.persistence.a(eventStore2, transportContext, (byte) 1));
        }
    }
}
