/*
 * Reads and writes rows of the SessionData table as SessionData objects through one RoomDatabase.
 * The constructor builds five reusable pieces: three entity adapters (insert-or-replace, delete by
 * key, update by key) and two shared prepared statements (delete by id, delete all). The write
 * methods run one of these pieces inside a begin / setTransactionSuccessful / endTransaction
 * block. The read methods build a pooled RoomSQLiteQuery, run it through DBUtil, look up each
 * column index by name, and copy each row into a new SessionData. Each overridden method first
 * asserts it is not inside a suspending transaction.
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

@SuppressWarnings("unchecked")
public final class SessionDao_Impl implements SessionDao {
  /**
   * Shared by all adapters and statements in this class; every transaction here begins and ends on
   * this handle.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertOrUpdate; the adapter keeps one prepared statement and rebinds it for each
   * entity.
   */
  private final EntityInsertionAdapter<SessionData> __insertionAdapterOfSessionData;

  private final EntityDeletionOrUpdateAdapter<SessionData> __deletionAdapterOfSessionData;

  /**
   * Used only by update; it matches rows by the entity's sessionId.
   */
  private final EntityDeletionOrUpdateAdapter<SessionData> __updateAdapterOfSessionData;

  /**
   * Shared statements are prepared lazily and handed out through acquire/release, so callers must
   * release what they acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySessionId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionData = new EntityInsertionAdapter<SessionData>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders map to bind indices 1 to 9 in the same order as the column list.
        // The REPLACE conflict clause means an existing row with the same sessionId (the primary
        // key) is replaced whole, so calling this for a known id overwrites all nine columns
        // instead of failing.
        return "INSERT OR REPLACE INTO `SessionData` (`sessionId`,`eTag`,`templateTag`,`htmlSha1`,`htmlSize`,`templateUpdateTime`,`expiredTime`,`unAvailableTime`,`cacheHitCount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionData value) {
        // Null strings bind as SQL NULL. The table declares sessionId NOT NULL and has no default,
        // so a null id here is left for SQLite to reject.
        if (value.getSessionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionId());
        }
        if (value.getETag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getETag());
        }
        if (value.getTemplateTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemplateTag());
        }
        if (value.getHtmlSha1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHtmlSha1());
        }
        // Primitive fields bind directly with no null check; cacheHitCount is an int and is
        // widened to long.
        stmt.bindLong(5, value.getHtmlSize());
        stmt.bindLong(6, value.getTemplateUpdateTime());
        stmt.bindLong(7, value.getExpiredTime());
        stmt.bindLong(8, value.getUnAvailableTime());
        stmt.bindLong(9, value.getCacheHitCount());
      }
    };
    this.__deletionAdapterOfSessionData = new EntityDeletionOrUpdateAdapter<SessionData>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the passed entity are ignored. If no row
        // has that id, nothing is deleted and no error is raised.
        return "DELETE FROM `SessionData` WHERE `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionData value) {
        if (value.getSessionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionId());
        }
      }
    };
    this.__updateAdapterOfSessionData = new EntityDeletionOrUpdateAdapter<SessionData>(__db) {
      @Override
      public String createQuery() {
        // There are ten placeholders: nine for the SET list and a tenth for the WHERE key. With
        // ABORT, a constraint failure stops the statement and the exception propagates to
        // update().
        return "UPDATE OR ABORT `SessionData` SET `sessionId` = ?,`eTag` = ?,`templateTag` = ?,`htmlSha1` = ?,`htmlSize` = ?,`templateUpdateTime` = ?,`expiredTime` = ?,`unAvailableTime` = ?,`cacheHitCount` = ? WHERE `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionData value) {
        if (value.getSessionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionId());
        }
        if (value.getETag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getETag());
        }
        if (value.getTemplateTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTemplateTag());
        }
        if (value.getHtmlSha1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHtmlSha1());
        }
        stmt.bindLong(5, value.getHtmlSize());
        stmt.bindLong(6, value.getTemplateUpdateTime());
        stmt.bindLong(7, value.getExpiredTime());
        stmt.bindLong(8, value.getUnAvailableTime());
        stmt.bindLong(9, value.getCacheHitCount());
        // Index 10 is the WHERE key. It is bound from the same getSessionId() as index 1, so the
        // key is set to itself and an update can never move a row to a new id. An entity with no
        // stored row changes nothing.
        if (value.getSessionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSessionId());
        }
      }
    };
    this.__preparedStmtOfDeleteBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so "SessionData" here and "sessiondata" below
        // name the same table as the adapters use.
        final String _query = "DELETE FROM SessionData WHERE sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sessiondata";
        return _query;
      }
    };
  }

  /**
   * This DAO needs no type converters. SessionDatabase_Impl.getRequiredTypeConverters reads this
   * empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrUpdate(final SessionData session) {
    // The check comes before beginTransaction, so a misuse fails before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionData.insert(session);
      // If insert throws, this line is skipped and endTransaction rolls the insert back; the
      // exception still propagates to the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SessionData session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and this method discards it. Updating an id
      // that is not stored silently does nothing.
      __updateAdapterOfSessionData.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SessionData session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an entity that is not stored completes
      // without error.
      __deletionAdapterOfSessionData.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySessionId(final String sessionId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction. The outer finally releases it even if
    // beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySessionId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and "sessionId = NULL" is never true in SQL, so
    // deleteBySessionId(null) removes no rows.
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBySessionId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // This clears SessionData only; ResourceData rows are left as they are.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public SessionData getSessionById(final String sessionId) {
    final String _sql = "SELECT * FROM sessiondata WHERE sessionId = ?";
    // A pooled query is sized for one argument. The finally block below releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    // Arguments are bound before the thread check, so a failed check leaves the query unreleased.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means there is no cancellation signal. The
    // cursor therefore reads the database directly until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. A renamed or missing
      // column throws here instead of returning wrong data.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final int _cursorIndexOfTemplateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "templateTag");
      final int _cursorIndexOfHtmlSha1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlSha1");
      final int _cursorIndexOfHtmlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlSize");
      final int _cursorIndexOfTemplateUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "templateUpdateTime");
      final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTime");
      final int _cursorIndexOfUnAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unAvailableTime");
      final int _cursorIndexOfCacheHitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheHitCount");
      final SessionData _result;
      // At most one row can match because sessionId is the primary key. With no match the method
      // returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpSessionId;
        // The text columns may be NULL and are checked first. The INTEGER columns are NOT NULL in
        // the schema, so they are read directly with getLong/getInt.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpETag;
        if (_cursor.isNull(_cursorIndexOfETag)) {
          _tmpETag = null;
        } else {
          _tmpETag = _cursor.getString(_cursorIndexOfETag);
        }
        final String _tmpTemplateTag;
        if (_cursor.isNull(_cursorIndexOfTemplateTag)) {
          _tmpTemplateTag = null;
        } else {
          _tmpTemplateTag = _cursor.getString(_cursorIndexOfTemplateTag);
        }
        final String _tmpHtmlSha1;
        if (_cursor.isNull(_cursorIndexOfHtmlSha1)) {
          _tmpHtmlSha1 = null;
        } else {
          _tmpHtmlSha1 = _cursor.getString(_cursorIndexOfHtmlSha1);
        }
        final long _tmpHtmlSize;
        _tmpHtmlSize = _cursor.getLong(_cursorIndexOfHtmlSize);
        final long _tmpTemplateUpdateTime;
        _tmpTemplateUpdateTime = _cursor.getLong(_cursorIndexOfTemplateUpdateTime);
        final long _tmpExpiredTime;
        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
        final long _tmpUnAvailableTime;
        _tmpUnAvailableTime = _cursor.getLong(_cursorIndexOfUnAvailableTime);
        final int _tmpCacheHitCount;
        _tmpCacheHitCount = _cursor.getInt(_cursorIndexOfCacheHitCount);
        // The argument order must match the SessionData constructor exactly, since the five long
        // values and one int are positional.
        _result = new SessionData(_tmpSessionId,_tmpETag,_tmpTemplateTag,_tmpHtmlSha1,_tmpHtmlSize,_tmpTemplateUpdateTime,_tmpExpiredTime,_tmpUnAvailableTime,_tmpCacheHitCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws. The returned
      // SessionData holds copies of the values, so it stays usable after the close.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionData> getAllSessions() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns.
    final String _sql = "SELECT * FROM sessiondata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final int _cursorIndexOfTemplateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "templateTag");
      final int _cursorIndexOfHtmlSha1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlSha1");
      final int _cursorIndexOfHtmlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlSize");
      final int _cursorIndexOfTemplateUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "templateUpdateTime");
      final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTime");
      final int _cursorIndexOfUnAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unAvailableTime");
      final int _cursorIndexOfCacheHitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheHitCount");
      // The capacity is preset to the row count. An empty table yields an empty list, never null.
      final List<SessionData> _result = new ArrayList<SessionData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionData _item;
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpETag;
        if (_cursor.isNull(_cursorIndexOfETag)) {
          _tmpETag = null;
        } else {
          _tmpETag = _cursor.getString(_cursorIndexOfETag);
        }
        final String _tmpTemplateTag;
        if (_cursor.isNull(_cursorIndexOfTemplateTag)) {
          _tmpTemplateTag = null;
        } else {
          _tmpTemplateTag = _cursor.getString(_cursorIndexOfTemplateTag);
        }
        final String _tmpHtmlSha1;
        if (_cursor.isNull(_cursorIndexOfHtmlSha1)) {
          _tmpHtmlSha1 = null;
        } else {
          _tmpHtmlSha1 = _cursor.getString(_cursorIndexOfHtmlSha1);
        }
        final long _tmpHtmlSize;
        _tmpHtmlSize = _cursor.getLong(_cursorIndexOfHtmlSize);
        final long _tmpTemplateUpdateTime;
        _tmpTemplateUpdateTime = _cursor.getLong(_cursorIndexOfTemplateUpdateTime);
        final long _tmpExpiredTime;
        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
        final long _tmpUnAvailableTime;
        _tmpUnAvailableTime = _cursor.getLong(_cursorIndexOfUnAvailableTime);
        final int _tmpCacheHitCount;
        _tmpCacheHitCount = _cursor.getInt(_cursorIndexOfCacheHitCount);
        _item = new SessionData(_tmpSessionId,_tmpETag,_tmpTemplateTag,_tmpHtmlSha1,_tmpHtmlSize,_tmpTemplateUpdateTime,_tmpExpiredTime,_tmpUnAvailableTime,_tmpCacheHitCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionData> getAllOrderedByCacheHitCount() {
    // Rows come back with the highest cacheHitCount first; for example, counts 3, 9 and 5 are
    // returned as 9, 5, 3. The order of ties is left to SQLite.
    final String _sql = "SELECT * FROM sessiondata ORDER BY cacheHitCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final int _cursorIndexOfTemplateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "templateTag");
      final int _cursorIndexOfHtmlSha1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlSha1");
      final int _cursorIndexOfHtmlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlSize");
      final int _cursorIndexOfTemplateUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "templateUpdateTime");
      final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTime");
      final int _cursorIndexOfUnAvailableTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unAvailableTime");
      final int _cursorIndexOfCacheHitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheHitCount");
      final List<SessionData> _result = new ArrayList<SessionData>(_cursor.getCount());
      // The mapping per row is the same as in getAllSessions; only the ORDER BY differs.
      while (_cursor.moveToNext()) {
        final SessionData _item;
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpETag;
        if (_cursor.isNull(_cursorIndexOfETag)) {
          _tmpETag = null;
        } else {
          _tmpETag = _cursor.getString(_cursorIndexOfETag);
        }
        final String _tmpTemplateTag;
        if (_cursor.isNull(_cursorIndexOfTemplateTag)) {
          _tmpTemplateTag = null;
        } else {
          _tmpTemplateTag = _cursor.getString(_cursorIndexOfTemplateTag);
        }
        final String _tmpHtmlSha1;
        if (_cursor.isNull(_cursorIndexOfHtmlSha1)) {
          _tmpHtmlSha1 = null;
        } else {
          _tmpHtmlSha1 = _cursor.getString(_cursorIndexOfHtmlSha1);
        }
        final long _tmpHtmlSize;
        _tmpHtmlSize = _cursor.getLong(_cursorIndexOfHtmlSize);
        final long _tmpTemplateUpdateTime;
        _tmpTemplateUpdateTime = _cursor.getLong(_cursorIndexOfTemplateUpdateTime);
        final long _tmpExpiredTime;
        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
        final long _tmpUnAvailableTime;
        _tmpUnAvailableTime = _cursor.getLong(_cursorIndexOfUnAvailableTime);
        final int _tmpCacheHitCount;
        _tmpCacheHitCount = _cursor.getInt(_cursorIndexOfCacheHitCount);
        _item = new SessionData(_tmpSessionId,_tmpETag,_tmpTemplateTag,_tmpHtmlSha1,_tmpHtmlSize,_tmpTemplateUpdateTime,_tmpExpiredTime,_tmpUnAvailableTime,_tmpCacheHitCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
