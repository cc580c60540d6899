/*
 * Declares the Room database that holds the Music table at schema version 1. getInstance hands out
 * one lazily built instance per process, and musicDao exposes the DAO.
 */
package chat.bithouse.kachi.room.music.local.Database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import chat.bithouse.kachi.room.music.local.Dao.MusicDao
import chat.bithouse.kachi.room.music.local.Entity.Music

@Database(entities = [Music::class], version = 1)
abstract class MusicDatabase : RoomDatabase() {
    abstract fun musicDao(): MusicDao

    companion object {
        @Volatile private var INSTANCE: MusicDatabase? = null
        fun getInstance(context: Context): MusicDatabase {
            // The instance is checked once without the lock and again inside it, so concurrent
            // first callers build only one database from the application context.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, MusicDatabase::class.java, "music_database").build().also { INSTANCE = it }
            }
        }
    }
}
