package chat.bithouse.kachi.room.music.local.Database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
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

/**
 * Room's implementation of MusicDatabase: one table, `music`, reached through a single lazily
 * created MusicDao_Impl.
 */
public final class MusicDatabase_Impl extends MusicDatabase {
   /**
    * Volatile so that the unlocked read in musicDao() sees a fully built instance published by
    * another thread.
    */
   public volatile MusicDao_Impl _musicDao;

   // Accessors that let MusicDatabase_Impl$1 reach the protected RoomDatabase state.
   public static List getCallbacksOnDrop(MusicDatabase_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbacksOnCreate(MusicDatabase_Impl impl) {
      return impl.mCallbacks;
   }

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
      // The first hash must stay equal to the one createAllTables writes into room_master_table.
      // If the schema changes, both must change together, or Room treats the file as a different
      // schema.
      RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new MusicDatabase_Impl$1(this), "094ea88ca1a1628e13c7bbf8c0a45468", "785d9a00324f1445e749a7cfe18737b1");
      Context context = configuration.context;
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
      builder.name(configuration.name);
      builder.callback(_openCallback);
      SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // No shadow tables or views are tracked, so only writes to `music` trigger invalidation.
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "music");
   }

   @Override
   public final void clearAllTables() {
      // Throws if called on the main thread.
      super.assertNotMainThread();
      SupportSQLiteDatabase database = ((FrameworkSQLiteOpenHelper) super.getOpenHelper()).getWritableDatabase();
      try {
         super.beginTransaction();
         // Rows are deleted inside a transaction. The table itself is kept, so the schema and
         // identity hash survive.
         database.execSQL("DELETE FROM `music`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // This runs in finally, so the WAL checkpoint and the conditional VACUUM happen even when
         // the delete throws.
         database.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!database.inTransaction()) {
            database.execSQL("VACUUM");
         }

      }

   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      // MusicDao needs no type converters.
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
      // Double-checked locking. The first check skips the lock once the DAO exists, and the second
      // check inside the lock keeps two threads from each creating one.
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
}
