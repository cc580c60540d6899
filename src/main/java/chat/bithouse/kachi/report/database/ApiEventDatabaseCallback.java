/*
 * Acts as the Room open-helper delegate for schema version 2 of the api_event store. It creates
 * and drops the single api_event table. It relays create, open and destructive-migration events to
 * the callbacks registered on ApiEventDatabase_Impl, reaching that object's inherited state only
 * through the static accessors there.
 */
package chat.bithouse.kachi.report.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.List;

class ApiEventDatabaseCallback extends RoomOpenHelper.Delegate {
    public final ApiEventDatabase_Impl impl;

    public ApiEventDatabaseCallback(ApiEventDatabase_Impl apiEventDatabase_Impl) {
        // 2 is the schema version that RoomOpenHelper compares with the stored version to choose
        // between creating, migrating or dropping.
        super(2);
        this.impl = apiEventDatabase_Impl;
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        ((FrameworkSQLiteDatabase) supportSQLiteDatabase).execSQL("DROP TABLE IF EXISTS `api_event`");
        List<RoomDatabase.Callback> list = ApiEventDatabase_Impl.getCallbacksForDrop(this.impl);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Columns are an autoincrement id, then non-null event_id, exposed_at as an integer, code
        // and data; IF NOT EXISTS leaves an existing table untouched.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `api_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` TEXT NOT NULL, `exposed_at` INTEGER NOT NULL, `code` TEXT NOT NULL, `data` TEXT NOT NULL)");
    }

    /**
     * Tells the registered callbacks the database was created.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List<RoomDatabase.Callback> list = ApiEventDatabase_Impl.getCallbacksForCreate(this.impl);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onCreate(supportSQLiteDatabase);
            }
        }
    }

    /**
     * The database must be set before the invalidation tracker starts, and the tracker before the
     * callbacks.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The cast assumes the database handed in is the framework SQLite implementation.
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
        ApiEventDatabase_Impl.setDatabase(this.impl, frameworkSQLiteDatabase);
        ApiEventDatabase_Impl.initInvalidationTracker(this.impl, supportSQLiteDatabase);
        List<RoomDatabase.Callback> list = ApiEventDatabase_Impl.getCallbacksForOpen(this.impl);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onOpen(supportSQLiteDatabase);
            }
        }
    }
}
