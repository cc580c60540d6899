package chat.bithouse.kachi.report.database;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Iterator;
import java.util.List;

import unnamed.MiscUtils;

/**
 * Schema delegate for ApiEventDatabase_Impl. Version 2 is passed to Room here.
 */
class ApiEventDatabaseCallback extends RoomOpenHelper.Delegate {
    public final ApiEventDatabase_Impl impl;

    public ApiEventDatabaseCallback(ApiEventDatabase_Impl apiEventDatabase_Impl) {
        super(2);
        this.impl = apiEventDatabase_Impl;
    }

    /**
     * Drops api_event through the framework database, so this assumes a FrameworkSQLiteDatabase.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        ((FrameworkSQLiteDatabase) supportSQLiteDatabase).a.execSQL("DROP TABLE IF EXISTS `api_event`");
        // Any registered callback makes this throw. The callback list must stay null or empty.
        List list = ApiEventDatabase_Impl.getCallbacksForDrop(this.impl);
        if (list != null) {
            Iterator it = list.iterator();
            if (it.hasNext()) {
                throw MiscUtils.iteratorCastFailure(it);
            }
        }
    }

    /**
     * No tables are created here. Only the callback-list check runs.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = ApiEventDatabase_Impl.getCallbacksForCreate(this.impl);
        if (list != null) {
            Iterator it = list.iterator();
            if (it.hasNext()) {
                throw MiscUtils.iteratorCastFailure(it);
            }
        }
    }

    /**
     * The database must be set before the invalidation tracker starts, and the tracker before the
     * callback check.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        FrameworkSQLiteDatabase frameworkSQLiteDatabase = (FrameworkSQLiteDatabase) supportSQLiteDatabase;
        ApiEventDatabase_Impl.setDatabase(this.impl, frameworkSQLiteDatabase);
        this.impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        List list = ApiEventDatabase_Impl.getCallbacksForOpen(this.impl);
        if (list != null) {
            Iterator it = list.iterator();
            if (it.hasNext()) {
                throw MiscUtils.iteratorCastFailure(it);
            }
        }
    }
}
