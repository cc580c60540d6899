/*
 * Room database holding the api_event table and exposing its DAO.
 */
package chat.bithouse.kachi.report.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Api event database.
 *
 */
@Database(entities = [ApiEvent::class], version = 1, exportSchema = false)
abstract class ApiEventDatabase : RoomDatabase() {

    abstract fun eventDao(): ApiEventDao

    companion object {

        /**
         * Volatile makes a newly stored instance visible to all threads.
         */
        @Volatile
        var INSTANCE: ApiEventDatabase? = null
    }
}
