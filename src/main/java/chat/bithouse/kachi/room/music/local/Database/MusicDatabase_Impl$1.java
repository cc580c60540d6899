package chat.bithouse.kachi.room.music.local.Database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.MiscUtils;

/**
 * Create, open and validate hooks for version 1 of the `music` schema.
 */
class MusicDatabase_Impl$1 extends RoomOpenHelper.Delegate {
   public final MusicDatabase_Impl musicDatabase;

   public MusicDatabase_Impl$1(MusicDatabase_Impl impl) {
      // The schema version. Raising it without a matching migration makes Room refuse to open an
      // existing version-1 file.
      super(1);
      musicDatabase = impl;
   }

   @Override
   public final void createAllTables(SupportSQLiteDatabase db) {
      SQLiteDatabase sqLiteDatabase = ((FrameworkSQLiteDatabase) db).a;
      // Any column added, removed or retyped here must also be changed in onValidateSchema, or
      // validation fails on every open.
      sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `musicId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `duration` INTEGER NOT NULL, `path` TEXT NOT NULL, `expand` TEXT NOT NULL)");
      sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Writes the same hash passed to RoomOpenHelper in createOpenHelper; the two must match.
      sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '094ea88ca1a1628e13c7bbf8c0a45468')");
   }

   @Override
   public final void dropAllTables(SupportSQLiteDatabase db) {
      ((FrameworkSQLiteDatabase) db).a.execSQL("DROP TABLE IF EXISTS `music`");
      List callbacks = MusicDatabase_Impl.getCallbacksOnDrop(musicDatabase);
      if (callbacks != null) {
         Iterator iterator = callbacks.iterator();
         if (iterator.hasNext()) {
            throw MiscUtils.iteratorCastFailure(iterator);
         }
      }

   }

   @Override
   public final void onCreate(SupportSQLiteDatabase db) {
      List callbacks = MusicDatabase_Impl.getCallbacksOnCreate(musicDatabase);
      if (callbacks != null) {
         Iterator iterator = callbacks.iterator();
         if (iterator.hasNext()) {
            throw MiscUtils.iteratorCastFailure(iterator);
         }
      }

   }

   @Override
   public final void onOpen(SupportSQLiteDatabase db) {
      FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
      MusicDatabase_Impl impl = this.musicDatabase;
      MusicDatabase_Impl.setDatabase(impl, frameworkDb);
      // The database is stored on the instance first, and only then is the invalidation tracker
      // initialised with it.
      impl.internalInitInvalidationTracker(db);
      List callbacks = MusicDatabase_Impl.getCallbacksOnOpen(impl);
      if (callbacks != null) {
         Iterator iterator = callbacks.iterator();
         if (iterator.hasNext()) {
            throw MiscUtils.iteratorCastFailure(iterator);
         }
      }

   }

   @Override
   public final void onPreMigrate(SupportSQLiteDatabase db) {
      DBUtil.dropFtsSyncTriggers(db);
   }

   @Override
   public final void onPostMigrate(SupportSQLiteDatabase db) {
   }

   @Override
   public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      // These must list the same eight columns, types and NOT NULL flags as the CREATE TABLE in
      // createAllTables. Only `id` carries a non-zero key position, matching its PRIMARY KEY.
      HashMap columns = new HashMap(8);
      columns.put("id", new TableInfo.Column(1, "id", "INTEGER", (String)null, true, 1));
      columns.put("musicId", new TableInfo.Column(0, "musicId", "TEXT", (String)null, true, 1));
      columns.put("title", new TableInfo.Column(0, "title", "TEXT", (String)null, true, 1));
      columns.put("artist", new TableInfo.Column(0, "artist", "TEXT", (String)null, true, 1));
      columns.put("album", new TableInfo.Column(0, "album", "TEXT", (String)null, true, 1));
      columns.put("duration", new TableInfo.Column(0, "duration", "INTEGER", (String)null, true, 1));
      columns.put("path", new TableInfo.Column(0, "path", "TEXT", (String)null, true, 1));
      columns.put("expand", new TableInfo.Column(0, "expand", "TEXT", (String)null, true, 1));
      HashSet foreignKeys = new HashSet(0);
      HashSet indices = new HashSet(0);
      TableInfo expected = new TableInfo("music", columns, foreignKeys, indices);
      TableInfo existing = TableInfo.read(db, "music");
      // On a mismatch the message shows both the expected and the found table, and Room does not
      // open the database.
      return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, "music(chat.bithouse.kachi.room.music.local.Entity.Music).\n Expected:\n" + expected + "\n" + " Found:\n" + existing) : new RoomOpenHelper.ValidationResult(true, (String)null);
   }
}
