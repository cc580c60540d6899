/*
 * Implements MusicDao against MusicDatabase_Impl by pairing each suspend method with a SQL
 * statement and a binder that copies Music fields into its placeholders. Writes go through
 * CoroutinesRoom.execute inside an explicit begin/commit/end transaction. getAll runs a pooled
 * query with a cancellation signal and maps each cursor row back into a Music. The adapters are
 * built once in init and reused by every call, so init must finish before any method runs.
 */
package chat.bithouse.kachi.room.music.local.Dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement

import chat.bithouse.kachi.room.music.local.Database.MusicDatabase_Impl
import chat.bithouse.kachi.room.music.local.Entity.Music

import java.util.concurrent.Callable

class MusicDao_Impl(
  __db: MusicDatabase_Impl,
) : MusicDao {
  /**
   * Database handle shared by every adapter and method; all transactions and queries go through
   * it.
   */
  private val __db: MusicDatabase_Impl

  /**
   * Reused across insert calls; each call binds one Music into the INSERT OR REPLACE statement.
   */
  private val __insertionAdapterOfMusic: EntityInsertionAdapter<Music>

  /**
   * Deletes by id only; the other fields of the passed Music play no part in the match.
   */
  private val __deletionAdapterOfMusic: EntityDeletionOrUpdateAdapter<Music>

  private val __updateAdapterOfMusic: EntityDeletionOrUpdateAdapter<Music>

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfMusic = object : EntityInsertionAdapter<Music>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid. For example, a
      // Music with id 0 gets the next free id, while one with id 5 replaces any existing row 5
      // because of OR REPLACE.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `music` (`id`,`musicId`,`title`,`artist`,`album`,`duration`,`path`,`expand`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and must follow the column order in createQuery: 1 is id, 2 is
      // musicId, and so on up to 8 for expand. Reordering either side stores fields in the wrong
      // columns without any error.
      protected override fun bind(statement: SupportSQLiteStatement, `value`: Music) {
        statement.bindLong(1, `value`.id)
        if (`value`.musicId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, `value`.musicId)
        }
        if (`value`.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, `value`.title)
        }
        if (`value`.artist == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, `value`.artist)
        }
        if (`value`.album == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, `value`.album)
        }
        // duration is a primitive Long, so it is bound directly with no null branch.
        statement.bindLong(6, `value`.duration)
        if (`value`.path == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, `value`.path)
        }
        if (`value`.expand == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, `value`.expand)
        }
      }
    }
    this.__deletionAdapterOfMusic = object : EntityDeletionOrUpdateAdapter<Music>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `music` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, `value`: Music) {
        statement.bindLong(1, `value`.id)
      }
    }
    this.__updateAdapterOfMusic = object : EntityDeletionOrUpdateAdapter<Music>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `music` SET `id` = ?,`musicId` = ?,`title` = ?,`artist` = ?,`album` = ?,`duration` = ?,`path` = ?,`expand` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, `value`: Music) {
        statement.bindLong(1, `value`.id)
        if (`value`.musicId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, `value`.musicId)
        }
        if (`value`.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, `value`.title)
        }
        if (`value`.artist == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, `value`.artist)
        }
        if (`value`.album == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, `value`.album)
        }
        statement.bindLong(6, `value`.duration)
        if (`value`.path == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, `value`.path)
        }
        if (`value`.expand == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, `value`.expand)
        }
        statement.bindLong(9, `value`.id)
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM music WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * The true flag tells CoroutinesRoom that the callable writes inside a transaction. The caller
   * suspends until the row is stored or an exception is rethrown.
   */
  public override suspend fun insert(music: Music): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back. Keeping endTransaction in finally means the transaction is closed on every path.
      __db.beginTransaction()
      try {
        __insertionAdapterOfMusic.insert(music)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun getAll(): List<Music> {
    val _sql: String = "SELECT * FROM music"
    // Acquires a pooled query object with zero bind arguments. It must be released exactly once,
    // which the finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Lets cancellation of the calling coroutine cancel the running SQLite query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Music>> {
      public override fun call(): List<Music> {
        val _cursor: Cursor = __db.query(_statement, null)
        try {
          // Resolves each column position by name once, before the loop. A column missing from the
          // result throws instead of reading the wrong index.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfMusicId: Int = getColumnIndexOrThrow(_cursor, "musicId")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_cursor, "artist")
          val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_cursor, "album")
          val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _columnIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _columnIndexOfExpand: Int = getColumnIndexOrThrow(_cursor, "expand")
          // Presized to the row count; an empty table yields an empty list, not null.
          val _result: MutableList<Music> = ArrayList<Music>(_cursor.getCount())
          // Rows arrive in whatever order SQLite returns them, since the query has no ORDER BY.
          while (_cursor.moveToNext()) {
            val _item: Music
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpMusicId: String?
            if (_cursor.isNull(_columnIndexOfMusicId)) {
              _tmpMusicId = null
            } else {
              _tmpMusicId = _cursor.getString(_columnIndexOfMusicId)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            }
            val _tmpArtist: String?
            if (_cursor.isNull(_columnIndexOfArtist)) {
              _tmpArtist = null
            } else {
              _tmpArtist = _cursor.getString(_columnIndexOfArtist)
            }
            val _tmpAlbum: String?
            if (_cursor.isNull(_columnIndexOfAlbum)) {
              _tmpAlbum = null
            } else {
              _tmpAlbum = _cursor.getString(_columnIndexOfAlbum)
            }
            val _tmpDuration: Long
            _tmpDuration = _cursor.getLong(_columnIndexOfDuration)
            val _tmpPath: String?
            if (_cursor.isNull(_columnIndexOfPath)) {
              _tmpPath = null
            } else {
              _tmpPath = _cursor.getString(_columnIndexOfPath)
            }
            val _tmpExpand: String?
            if (_cursor.isNull(_columnIndexOfExpand)) {
              _tmpExpand = null
            } else {
              _tmpExpand = _cursor.getString(_columnIndexOfExpand)
            }
            // A null column fails the entity's non-null parameter checks.
            _item =
                Music(_tmpId,_tmpMusicId!!,_tmpTitle!!,_tmpArtist!!,_tmpAlbum!!,_tmpDuration,_tmpPath!!,_tmpExpand!!)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing the cursor and releasing the statement in finally returns the pooled query to
          // the pool even when mapping a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Removes the row whose id matches music.id inside a transaction. An id with no matching row
   * changes nothing and does not throw.
   */
  public override suspend fun delete(music: Music): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfMusic.handle(music)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
