/*
 * Implements ResourceDao on a Room database for the ResourceData table. Writes go through three
 * entity adapters and two shared statements built once in the constructor; reads use pooled
 * RoomSQLiteQuery objects and map each cursor row into a ResourceData. Each write method wraps its
 * statement in beginTransaction and endTransaction and marks success only after the statement
 * returns. Each read maps the five columns by name, turning SQL NULL ids and hashes into null
 * strings. Statements and queries are released in finally blocks, so they return to reuse even
 * when a call throws.
 */
package com.tencent.sonic.sdk.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResourceDao_Impl implements ResourceDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<ResourceData> __insertionAdapterOfResourceData;
   private final EntityDeletionOrUpdateAdapter<ResourceData> __deletionAdapterOfResourceData;
   private final EntityDeletionOrUpdateAdapter<ResourceData> __updateAdapterOfResourceData;
   /**
    * Shared statements are compiled once and handed out through acquire and release, so every
    * acquire must be paired with a release in a finally block.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteByResourceId;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public ResourceDao_Impl(RoomDatabase database) {
      this.__db = database;
      // With INSERT OR REPLACE, a row that clashes with the new one on a uniqueness constraint is
      // removed and the new row is written, which is how insertOrUpdate replaces existing entries.
      this.__insertionAdapterOfResourceData = new EntityInsertionAdapter<ResourceData>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `ResourceData` (`resourceId`,`resourceSha1`,`resourceSize`,`lastUpdateTime`,`expiredTime`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ResourceData data) {
            // Parameters are 1-based and follow the column order in the query; a null resourceId
            // or resourceSha1 is bound as SQL NULL, while the three numeric fields are bound with
            // bindLong.
            if (data.getResourceId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, data.getResourceId());
            }

            if (data.getResourceSha1() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, data.getResourceSha1());
            }

            statement.bindLong(3, data.getResourceSize());
            statement.bindLong(4, data.getLastUpdateTime());
            statement.bindLong(5, data.getExpiredTime());
         }
      };
      // Deletion matches on resourceId alone, so an entity with the same id but different other
      // fields still deletes the stored row.
      this.__deletionAdapterOfResourceData = new EntityDeletionOrUpdateAdapter<ResourceData>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `ResourceData` WHERE `resourceId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ResourceData data) {
            if (data.getResourceId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, data.getResourceId());
            }

         }
      };
      // The update rewrites all five columns of the row whose resourceId equals the entity's, so
      // the id is bound twice: once as the new value and once as the WHERE key in parameter 6. OR
      // ABORT stops the statement on a constraint failure.
      this.__updateAdapterOfResourceData = new EntityDeletionOrUpdateAdapter<ResourceData>(database) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `ResourceData` SET `resourceId` = ?,`resourceSha1` = ?,`resourceSize` = ?,`lastUpdateTime` = ?,`expiredTime` = ? WHERE `resourceId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ResourceData data) {
            if (data.getResourceId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, data.getResourceId());
            }

            if (data.getResourceSha1() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, data.getResourceSha1());
            }

            statement.bindLong(3, data.getResourceSize());
            statement.bindLong(4, data.getLastUpdateTime());
            statement.bindLong(5, data.getExpiredTime());
            // A null resourceId binds NULL to the WHERE clause, and since NULL = NULL is not true
            // in SQL, no row is updated.
            if (data.getResourceId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, data.getResourceId());
            }

         }
      };
      this.__preparedStmtOfDeleteByResourceId = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // The lowercase table name resolves to the same ResourceData table, because SQLite
            // table names are case-insensitive.
            return "DELETE FROM resourcedata WHERE resourceId = ?";
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM resourcedata";
         }
      };
   }

   /**
    * No type converters are needed, since every column is bound and read as a string or an
    * integer.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void insertOrUpdate(ResourceData data) {
      // assertNotSuspendingTransaction runs before any database work. The insert then runs inside
      // a transaction that is marked successful only if it does not throw, so endTransaction in
      // finally either commits it or rolls it back.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfResourceData.insert(data);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void delete(ResourceData data) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle binds the entity and runs the delete; an entity with no matching row changes
         // nothing.
         this.__deletionAdapterOfResourceData.handle(data);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void update(ResourceData data) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // An entity with no stored row is not inserted by this update; nothing changes.
         this.__updateAdapterOfResourceData.handle(data);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void deleteByResourceId(String resourceId) {
      this.__db.assertNotSuspendingTransaction();
      // The shared statement is acquired and bound before the transaction opens, and the outer
      // finally releases it even when the delete throws.
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByResourceId.acquire();
      // A null resourceId binds NULL, which matches no row under = ?, so the call deletes nothing.
      if (resourceId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, resourceId);
      }

      try {
         this.__db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteByResourceId.release(statement);
      }

   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // Deletes every row of the table in one transaction; this statement takes no parameters.
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();

      try {
         this.__db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAll.release(statement);
      }

   }

   @Override
   public ResourceData getResourceById(String resourceId) {
      // The pooled query is sized for one argument; a null resourceId is bound as NULL, which no
      // row matches, so the method returns null.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resourcedata WHERE resourceId = ?", 1);
      if (resourceId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, resourceId);
      }

      this.__db.assertNotSuspendingTransaction();
      // The cursor is opened without copying and without a cancellation signal.
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      Object result;
      try {
         // Columns are looked up by name, and getColumnIndexOrThrow fails if any of the five is
         // missing from the result.
         int resourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
         int resourceSha1Index = CursorUtil.getColumnIndexOrThrow(cursor, "resourceSha1");
         int resourceSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceSize");
         int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
         int expiredTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiredTime");
         long expiredTime;
         // Only the first row is read; an empty result, such as an id with no stored row, yields
         // null.
         if (cursor.moveToFirst()) {
            String id;
            if (cursor.isNull(resourceIdIndex)) {
               id = null;
            } else {
               id = cursor.getString(resourceIdIndex);
            }

            String sha1;
            if (cursor.isNull(resourceSha1Index)) {
               sha1 = null;
            } else {
               sha1 = cursor.getString(resourceSha1Index);
            }

            long size = cursor.getLong(resourceSizeIndex);
            long lastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
            expiredTime = cursor.getLong(expiredTimeIndex);
            result = new ResourceData(id, sha1, size, lastUpdateTime, expiredTime);
         } else {
            result = null;
         }
      } finally {
         // Closing the cursor and releasing the query in finally returns the pooled query for
         // reuse even if mapping throws.
         cursor.close();
         query.release();
      }

      return (ResourceData)result;
   }

   @Override
   public List<ResourceData> getAllResources() {
      // No ORDER BY is given, so SQLite chooses the order of the rows.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resourcedata", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      ArrayList<ResourceData> list;
      try {
         int resourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
         int resourceSha1Index = CursorUtil.getColumnIndexOrThrow(cursor, "resourceSha1");
         int resourceSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceSize");
         int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
         int expiredTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiredTime");
         // The list is presized to the row count, and an empty table gives an empty list rather
         // than null.
         list = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            String id;
            if (cursor.isNull(resourceIdIndex)) {
               id = null;
            } else {
               id = cursor.getString(resourceIdIndex);
            }

            String sha1;
            if (cursor.isNull(resourceSha1Index)) {
               sha1 = null;
            } else {
               sha1 = cursor.getString(resourceSha1Index);
            }

            long size = cursor.getLong(resourceSizeIndex);
            long lastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
            long expiredTime = cursor.getLong(expiredTimeIndex);
            list.add(new ResourceData(id, sha1, size, lastUpdateTime, expiredTime));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return list;
   }

   @Override
   public List<ResourceData> getAllOrderedByExpiredTime() {
      // Rows are sorted by expiredTime descending, so stored values 100, 300 and 200 come back as
      // 300, 200, 100.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resourcedata ORDER BY expiredTime DESC", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      ArrayList<ResourceData> list;
      try {
         int resourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
         int resourceSha1Index = CursorUtil.getColumnIndexOrThrow(cursor, "resourceSha1");
         int resourceSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceSize");
         int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
         int expiredTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiredTime");
         list = new ArrayList<>(cursor.getCount());

         // Each row is mapped the same way as in getAllResources, with SQL NULL ids and hashes
         // becoming null strings.
         while(cursor.moveToNext()) {
            String id;
            if (cursor.isNull(resourceIdIndex)) {
               id = null;
            } else {
               id = cursor.getString(resourceIdIndex);
            }

            String sha1;
            if (cursor.isNull(resourceSha1Index)) {
               sha1 = null;
            } else {
               sha1 = cursor.getString(resourceSha1Index);
            }

            long size = cursor.getLong(resourceSizeIndex);
            long lastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
            long expiredTime = cursor.getLong(expiredTimeIndex);
            list.add(new ResourceData(id, sha1, size, lastUpdateTime, expiredTime));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return list;
   }
}
