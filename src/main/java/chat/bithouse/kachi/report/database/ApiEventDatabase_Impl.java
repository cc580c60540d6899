/*
 * Implements the Room database for the api_event table. It builds the open helper around
 * ApiEventDatabaseCallback, tracks invalidation over api_event, hands out one lazily created
 * ApiEventDao_Impl and can wipe the table. Its static accessors expose the inherited callback
 * list, database field and tracker setup to that callback, which calls them as the database opens.
 */
package chat.bithouse.kachi.report.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ApiEventDatabase_Impl extends ApiEventDatabase {
    /**
     * Volatile so the unlocked read in eventDao sees a fully built DAO.
     */
    public volatile ApiEventDao_Impl apiEventDao;

    /**
     * These accessors let ApiEventDatabaseCallback reach the inherited callback list, database
     * field and invalidation tracker.
     */
    public static List getCallbacksForDrop(ApiEventDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(ApiEventDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(ApiEventDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCallbacksForOpen(ApiEventDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(ApiEventDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when this is called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = ((FrameworkSQLiteOpenHelper) super.getOpenHelper()).getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `api_event`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally so the transaction closes even if the delete throws;
            // if setTransactionSuccessful was not reached, the delete is rolled back.
            super.endTransaction();
            // A full WAL checkpoint writes the log back into the main file before VACUUM reclaims
            // space; the cursor is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped whenever inTransaction() returns true.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, and api_event is the only table tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "api_event");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper runs the create, drop and open steps of ApiEventDatabaseCallback; the
        // helper returned comes from the configuration's own factory under the configured name.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new ApiEventDatabaseCallback(this), "a50ba5eca4fecac937f1e8ac938c73be", "436a15cc01ef0f458ac62020d63c734c");
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public ApiEventDao eventDao() {
        ApiEventDao_Impl apiEventDao_Impl;
        // Double-checked locking: once the DAO exists, this fast path skips the lock, and the
        // second check inside the lock keeps concurrent first calls to one instance.
        if (this.apiEventDao != null) {
            return this.apiEventDao;
        }
        synchronized (this) {
            if (this.apiEventDao == null) {
                this.apiEventDao = new ApiEventDao_Impl(this);
            }
            apiEventDao_Impl = this.apiEventDao;
        }
        return apiEventDao_Impl;
    }

    /**
     * No auto-migrations are declared, so an empty list is returned.
     */
    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // ApiEventDao is registered with an empty list, meaning it needs no type converters.
        hashMap.put(ApiEventDao.class, Collections.emptyList());
        return hashMap;
    }
}
