/*
 * Builds the SQLite open helper, the invalidation tracker and the DAO instances for a database
 * holding the SessionData and ResourceData tables. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops and checks both tables and records the opened database. The
 * resulting callback goes into a helper made by the configured factory. The DAOs are created
 * lazily, once per database object, and each receives this database, so they share its
 * transactions. clearAllTables empties both tables in a single transaction, then checkpoints and
 * vacuums the file.
 */
package com.tencent.sonic.sdk.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.MiscUtils;

@SuppressWarnings("unchecked")
public final class SessionDatabase_Impl extends SessionDatabase {
  /**
   * This field is volatile so the unlocked read in sessionDao() sees a fully built instance
   * published by another thread.
   */
  private volatile SessionDao _sessionDao;

  private volatile ResourceDao _resourceDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. getAutoMigrations returns no migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types, NOT NULL flags and primary keys must match onValidateSchema
        // exactly, or opening an existing file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionData` (`sessionId` TEXT NOT NULL, `eTag` TEXT, `templateTag` TEXT, `htmlSha1` TEXT, `htmlSize` INTEGER NOT NULL, `templateUpdateTime` INTEGER NOT NULL, `expiredTime` INTEGER NOT NULL, `unAvailableTime` INTEGER NOT NULL, `cacheHitCount` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResourceData` (`resourceId` TEXT NOT NULL, `resourceSha1` TEXT, `resourceSize` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `expiredTime` INTEGER NOT NULL, PRIMARY KEY(`resourceId`))");
        // room_master_table holds a single row with id 42. It stores the same identity string that
        // is given to RoomOpenHelper as its first hash argument below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2c009578aad9a8796ce2388a9555399')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `SessionData`");
        _db.execSQL("DROP TABLE IF EXISTS `ResourceData`");
        // Any registered callback is reported as an error.
        if (mCallbacks != null) {
          final Iterator _iterator = mCallbacks.iterator();
          if (_iterator.hasNext()) {
            throw MiscUtils.iteratorCastFailure(_iterator);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // onCreate completes normally only when mCallbacks is null or empty. Otherwise the
        // exception built by MiscUtils propagates out of table creation.
        if (mCallbacks != null) {
          final Iterator _iterator = mCallbacks.iterator();
          if (_iterator.hasNext()) {
            throw MiscUtils.iteratorCastFailure(_iterator);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker is initialised because the tracker
        // works on the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final Iterator _iterator = mCallbacks.iterator();
          if (_iterator.hasNext()) {
            throw MiscUtils.iteratorCastFailure(_iterator);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Sync triggers are dropped before any migration step runs; onPostMigrate adds nothing
        // afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull, primary-key position, default and origin. Only
        // sessionId has a primary-key position (1), matching PRIMARY KEY(sessionId) in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSessionData = new HashMap<String, TableInfo.Column>(9);
        _columnsSessionData.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, 1));
        _columnsSessionData.put("eTag", new TableInfo.Column("eTag", "TEXT", false, 0, null, 1));
        _columnsSessionData.put("templateTag", new TableInfo.Column("templateTag", "TEXT", false, 0, null, 1));
        _columnsSessionData.put("htmlSha1", new TableInfo.Column("htmlSha1", "TEXT", false, 0, null, 1));
        _columnsSessionData.put("htmlSize", new TableInfo.Column("htmlSize", "INTEGER", true, 0, null, 1));
        _columnsSessionData.put("templateUpdateTime", new TableInfo.Column("templateUpdateTime", "INTEGER", true, 0, null, 1));
        _columnsSessionData.put("expiredTime", new TableInfo.Column("expiredTime", "INTEGER", true, 0, null, 1));
        _columnsSessionData.put("unAvailableTime", new TableInfo.Column("unAvailableTime", "INTEGER", true, 0, null, 1));
        _columnsSessionData.put("cacheHitCount", new TableInfo.Column("cacheHitCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionData = new TableInfo("SessionData", _columnsSessionData, _foreignKeysSessionData, _indicesSessionData);
        // The actual table shape is read from the file and compared. On a mismatch a failed result
        // is returned with both descriptions, and ResourceData is not checked.
        final TableInfo _existingSessionData = TableInfo.read(_db, "SessionData");
        if (! _infoSessionData.equals(_existingSessionData)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionData(com.tencent.sonic.sdk.room.SessionData).\n"
                  + " Expected:\n" + _infoSessionData + "\n"
                  + " Found:\n" + _existingSessionData);
        }
        final HashMap<String, TableInfo.Column> _columnsResourceData = new HashMap<String, TableInfo.Column>(5);
        _columnsResourceData.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 1, null, 1));
        _columnsResourceData.put("resourceSha1", new TableInfo.Column("resourceSha1", "TEXT", false, 0, null, 1));
        _columnsResourceData.put("resourceSize", new TableInfo.Column("resourceSize", "INTEGER", true, 0, null, 1));
        _columnsResourceData.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, 1));
        _columnsResourceData.put("expiredTime", new TableInfo.Column("expiredTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourceData = new TableInfo("ResourceData", _columnsResourceData, _foreignKeysResourceData, _indicesResourceData);
        final TableInfo _existingResourceData = TableInfo.read(_db, "ResourceData");
        if (! _infoResourceData.equals(_existingResourceData)) {
          return new RoomOpenHelper.ValidationResult(false, "ResourceData(com.tencent.sonic.sdk.room.ResourceData).\n"
                  + " Expected:\n" + _infoResourceData + "\n"
                  + " Found:\n" + _existingResourceData);
        }
        // This is reached only if both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2c009578aad9a8796ce2388a9555399", "5e5df6f8155bb5956017187fb171dad1");
    // The helper gets the configuration's context and file name; which helper class is returned
    // depends on the configured factory.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SessionData","ResourceData");
  }

  @Override
  public void clearAllTables() {
    // This runs on a background thread, because it deletes every row and then vacuums.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = ((FrameworkSQLiteOpenHelper) super.getOpenHelper()).getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables end up empty or neither changes.
      _db.execSQL("DELETE FROM `SessionData`");
      _db.execSQL("DELETE FROM `ResourceData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally, even after a failed delete, and its cursor is closed at
      // once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Both DAOs report empty lists, so no converter classes have to be supplied.
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResourceDao.class, ResourceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SessionDao sessionDao() {
    // The fast path reads without a lock. The synchronized block rechecks the field so concurrent
    // first callers still share one SessionDao_Impl.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public ResourceDao resourceDao() {
    // Uses the same double-checked pattern as sessionDao, locking on this database object.
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new ResourceDao_Impl(this);
        }
        return _resourceDao;
      }
    }
  }
}
