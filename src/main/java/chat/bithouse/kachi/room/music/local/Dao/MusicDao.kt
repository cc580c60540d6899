/*
 * Declares the Room data access interface for the music table: a replacing insert, a full-table
 * read and a delete by primary key, all suspending.
 */
package chat.bithouse.kachi.room.music.local.Dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import chat.bithouse.kachi.room.music.local.Entity.Music

@Dao
interface MusicDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(music: Music)

    @Query("SELECT * FROM music")
    suspend fun getAll(): List<Music>

    @Delete
    suspend fun delete(music: Music)
}
