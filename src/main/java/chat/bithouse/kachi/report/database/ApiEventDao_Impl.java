/*
 * Room implementation of ApiEventDao over the api_event table, where rows are ordered by their
 * auto-assigned id, so the oldest rows are those with the smallest ids. getOldestEvents reads that
 * end and deleteOldestEvents trims it, while countEvents gives the total and deleteByIds removes
 * chosen rows. Every method is a suspend function run through CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction; the reads also pass a cancellation signal. insertBounded hands
 * its logic to the interface's default implementation.
 */
package chat.bithouse.kachi.report.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for api_event rows. Writes run in their own transaction; reads map each row into
 * a new ApiEvent.
 */
public final class ApiEventDao_Impl implements ApiEventDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<ApiEvent> __insertionAdapterOfApiEvent;
   /**
    * Shared so the DELETE is compiled once and reused; each acquire must be paired with a release.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteOldestEvents;

   public ApiEventDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfApiEvent = new EntityInsertionAdapter<ApiEvent>(__db) {
         @Override
         public String createQuery() {
            // nullif turns an id of 0 into NULL, so SQLite assigns the next id.
            return "INSERT OR ABORT INTO `api_event` (`id`,`event_id`,`exposed_at`,`code`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ApiEvent entity) {
            // A nonzero id is inserted as given; if a row with that id already exists, OR ABORT
            // makes the insert fail with a constraint error.
            statement.bindLong(1, entity.getId());
            // Event id, code and data must be non-null here, as bindString rejects null; values
            // follow the order of the column list.
            statement.bindString(2, entity.getEventId());
            statement.bindLong(3, entity.getExposedAt());
            statement.bindString(4, entity.getCode());
            statement.bindString(5, entity.getData());
         }
      };
      this.__preparedStmtOfDeleteOldestEvents = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The subquery picks the overflowCount rows with the smallest ids, so a count of 3
            // deletes the three oldest rows and 0 deletes none; a negative count, which SQLite
            // takes as no limit, would delete every row.
            return "\n        DELETE FROM api_event\n        WHERE id IN (\n            SELECT id FROM api_event\n            ORDER BY id ASC\n            LIMIT ?\n        )\n        ";
         }
      };
   }

   @Override
   public Object insertEvents(final List<ApiEvent> events, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // insert(events) runs the statement once per entity, so the transaction makes the
            // batch all-or-nothing: an abort on one row rolls back the rows before it.
            __db.beginTransaction();
            try {
               __insertionAdapterOfApiEvent.insert(events);
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertBounded(final List<ApiEvent> events, final int maxRecords, final Continuation<? super Unit> $completion) {
      // The count, the trim and the insert run in one transaction.
      return RoomDatabaseKt.withTransaction(__db,
              (__cont) -> ApiEventDao.DefaultImpls.insertBounded(ApiEventDao_Impl.this, events, maxRecords, __cont),
              $completion);
   }

   @Override
   public Object deleteOldestEvents(final int overflowCount, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestEvents.acquire();
            // Bound before the transaction opens; the outer finally returns the statement to the
            // shared pool even if the delete throws.
            _stmt.bindLong(1, overflowCount);
            try {
               __db.beginTransaction();
               try {
                  _stmt.executeUpdateDelete();
                  __db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  __db.endTransaction();
               }
            } finally {
               __preparedStmtOfDeleteOldestEvents.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getOldestEvents(final int limit, final Continuation<? super List<ApiEvent>> $completion) {
      // The placeholder count of 1 matches the single LIMIT argument bound next.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM api_event ORDER BY id ASC LIMIT ?", 1);
      _statement.bindLong(1, limit);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ApiEvent>>() {
         @Override
         public List<ApiEvent> call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Column positions are resolved once before the loop; a missing column throws
               // instead of reading a wrong index.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
               final int _cursorIndexOfExposedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "exposed_at");
               final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
               final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
               // Sized from the row count, which is at most limit; an empty table gives an empty
               // list, never null.
               final List<ApiEvent> _result = new ArrayList<ApiEvent>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  _result.add(new ApiEvent(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfEventId),
                          _cursor.getLong(_cursorIndexOfExposedAt), _cursor.getString(_cursorIndexOfCode),
                          _cursor.getString(_cursorIndexOfData)));
               }
               return _result;
            } finally {
               // The cursor is closed and the pooled query released even when mapping a row
               // throws.
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   @Override
   public Object countEvents(final Continuation<? super Integer> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM api_event", 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // COUNT(*) yields one row; the 0 fallback covers only a cursor without one.
               return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM api_event WHERE id IN (");
            // One placeholder per id, so three ids give IN (?,?,?); the statement is compiled on
            // each call because its text depends on the list size, and an empty list matches no
            // rows.
            StringUtil.appendPlaceholders(_stringBuilder, ids.size());
            _stringBuilder.append(")");
            final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
            int _argIndex = 1;
            for (Long _item : ids) {
               // ids must hold no null element, since each Long is unboxed for bindLong.
               _stmt.bindLong(_argIndex++, _item);
            }
            __db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }
}
