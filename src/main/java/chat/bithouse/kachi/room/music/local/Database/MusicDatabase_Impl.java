/*
 * Implements the Room database that holds one `music` table. createOpenHelper builds a
 * RoomOpenHelper around SchemaDelegate, which creates, drops, validates and opens the schema at
 * version 1. When a connection opens, onOpen stores it in the inherited mDatabase field and starts
 * the invalidation tracker, which watches `music`, and only then runs the registered callbacks.
 * The static accessors let the nested delegate read and write the protected state of one given
 * instance. musicDao lazily builds a single shared MusicDao_Impl, and clearAllTables empties the
 * table and then compacts the file.
 */
package chat.bithouse.kachi.room.music.local.Database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import chat.bithouse.kachi.room.music.local.Dao.MusicDao;
import chat.bithouse.kachi.room.music.local.Dao.MusicDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MusicDatabase_Impl extends MusicDatabase {
   /**
    * Volatile so that the unlocked null check in musicDao sees an instance that another thread has
    * fully built.
    */
   public volatile MusicDao_Impl _musicDao;

   // Accessors that let SchemaDelegate reach the protected RoomDatabase state.
   public static List getCallbacksOnDrop(MusicDatabase_Impl impl) {
      return impl.mCallbacks;
   }

   /**
    * Returns the same mCallbacks list as the other two getters. The caller decides which
    * RoomDatabase.Callback method to invoke.
    */
   public static List getCallbacksOnCreate(MusicDatabase_Impl impl) {
      return impl.mCallbacks;
   }

   /**
    * Called from onOpen so the base class works against the connection that was just opened.
    */
   public static void setDatabase(MusicDatabase_Impl impl, FrameworkSQLiteDatabase database) {
      impl.mDatabase = database;
   }

   public static List getCallbacksOnOpen(MusicDatabase_Impl impl) {
      return impl.mCallbacks;
   }

   public static void initInvalidationTracker(MusicDatabase_Impl impl, SupportSQLiteDatabase db) {
      impl.internalInitInvalidationTracker(db);
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The first hash must match the identity hash that createAllTables writes to
      // room_master_table. A stored hash that differs is treated as a schema mismatch when the
      // file opens.
      RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new SchemaDelegate(this), "094ea88ca1a1628e13c7bbf8c0a45468", "785d9a00324f1445e749a7cfe18737b1");
      Context context = configuration.context;
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
      builder.name(configuration.name);
      builder.callback(_openCallback);
      SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // There are no FTS shadow tables or views, so both maps are empty and only `music` is
      // tracked.
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "music");
   }

   @Override
   public final void clearAllTables() {
      // Throws when called on the main thread, because the delete, checkpoint and VACUUM all
      // block.
      super.assertNotMainThread();
      // The cast requires the configured factory to produce a FrameworkSQLiteOpenHelper; any other
      // helper throws ClassCastException here.
      SupportSQLiteDatabase database = ((FrameworkSQLiteOpenHelper) super.getOpenHelper()).getWritableDatabase();
      try {
         super.beginTransaction();
         database.execSQL("DELETE FROM `music`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs even when the delete fails. A FULL WAL checkpoint moves the committed pages into
         // the main file. SQLite rejects VACUUM inside a transaction, so it runs only when no
         // outer transaction is still open.
         database.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!database.inTransaction()) {
            database.execSQL("VACUUM");
         }

      }

   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      // MusicDao is listed with an empty list because it needs no type converters.
      converters.put(MusicDao.class, Collections.emptyList());
      return converters;
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      ArrayList migrations = new ArrayList();
      return migrations;
   }

   @Override
   public final MusicDao musicDao() {
      // Double-checked locking: the fast path skips the monitor once the DAO exists, and the
      // second check inside the lock stops two threads from each creating one.
      if (this._musicDao != null) {
         return this._musicDao;
      } else {
         MusicDao_Impl musicDao;
         synchronized (this) {
            if (this._musicDao == null) {
               this._musicDao = new MusicDao_Impl(this);
            }

            musicDao = this._musicDao;
         }

         return musicDao;
      }
   }

   static class SchemaDelegate extends RoomOpenHelper.Delegate {
      public final MusicDatabase_Impl musicDatabase;

      public SchemaDelegate(MusicDatabase_Impl impl) {
         // Schema version 1. RoomOpenHelper compares it with the version stored in the file to
         // decide whether to create the tables or migrate them.
         super(1);
         musicDatabase = impl;
      }

      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
         // `id` auto-increments, and every other column is NOT NULL, so each insert must supply
         // all seven fields.
         db.execSQL("CREATE TABLE IF NOT EXISTS `music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `musicId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `expand` TEXT NOT NULL)");
         db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '094ea88ca1a1628e13c7bbf8c0a45468')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
         db.execSQL("DROP TABLE IF EXISTS `music`");
         // The null check covers a database that was built without any callbacks.
         List callbacks = MusicDatabase_Impl.getCallbacksOnDrop(musicDatabase);
         if (callbacks != null) {
            for (Object callback : callbacks) {
               ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
            }
         }

      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
         List callbacks = MusicDatabase_Impl.getCallbacksOnCreate(musicDatabase);
         if (callbacks != null) {
            for (Object callback : callbacks) {
               ((RoomDatabase.Callback) callback).onCreate(db);
            }
         }

      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
         // Storing the connection comes before tracker setup and callbacks, so that code run by
         // either one already sees an open database.
         FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
         MusicDatabase_Impl impl = this.musicDatabase;
         MusicDatabase_Impl.setDatabase(impl, frameworkDb);
         MusicDatabase_Impl.initInvalidationTracker(impl, db);
         List callbacks = MusicDatabase_Impl.getCallbacksOnOpen(impl);
         if (callbacks != null) {
            for (Object callback : callbacks) {
               ((RoomDatabase.Callback) callback).onOpen(db);
            }
         }

      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
         // Removes Room's FTS content-sync triggers before migrations alter the tables.
         DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
         // Expected shape of `music`: every column is not-null with no default value, `id` has
         // primary-key position 1, the others have 0, and there are no foreign keys or indices.
         HashMap columns = new HashMap(8);
         columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
         columns.put("musicId", new TableInfo.Column("musicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
         columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
         columns.put("artist", new TableInfo.Column("artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
         columns.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
         columns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
         columns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
         columns.put("expand", new TableInfo.Column("expand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
         HashSet foreignKeys = new HashSet(0);
         HashSet indices = new HashSet(0);
         TableInfo expected = new TableInfo("music", columns, foreignKeys, indices);
         TableInfo existing = TableInfo.read(db, "music");
         // Any difference between the expected table and the one read from the file returns an
         // invalid result whose message prints both, and RoomOpenHelper then rejects the open.
         return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, "music(chat.bithouse.kachi.room.music.local.Entity.Music).\n Expected:\n" + expected + "\n" + " Found:\n" + existing) : new RoomOpenHelper.ValidationResult(true, (String)null);
      }
   }
}
