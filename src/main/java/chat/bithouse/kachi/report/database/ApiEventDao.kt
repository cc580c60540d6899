/*
 * Reads and writes the api_event table through Room, where a lower id means an older row. Callers
 * can read rows in order with getOldestEvents and later remove them with deleteByIds, while
 * insertBounded chains count, trim and insert to keep the table capped.
 */
package chat.bithouse.kachi.report.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Event dao.
 *
 */
@Dao
interface ApiEventDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertEvents(events: List<ApiEvent>)

    @Query("SELECT * FROM api_event ORDER BY id ASC LIMIT :limit")
    suspend fun getOldestEvents(limit: Int = 100): List<ApiEvent>

    @Query("SELECT COUNT(*) FROM api_event")
    suspend fun countEvents(): Int

    @Query(
        """
        DELETE FROM api_event
        WHERE id IN (
            SELECT id FROM api_event
            ORDER BY id ASC
            LIMIT :overflowCount
        )
        """
    )
    suspend fun deleteOldestEvents(overflowCount: Int)

    @Query("DELETE FROM api_event WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    // Inserts the events, first dropping the oldest rows so the table keeps at most maxRecords.
    suspend fun insertBounded(events: List<ApiEvent>, maxRecords: Int) {
        if (events.isEmpty()) {
            return
        }
        val currentCount = countEvents()
        // A batch bigger than the cap keeps only its newest maxRecords items.
        val batch = if (events.size > maxRecords) events.takeLast(maxRecords.coerceAtLeast(0)) else events
        // With 95 rows, 10 new events and a cap of 100, overflow is 5, so the five oldest rows go
        // first.
        val overflowCount = currentCount + batch.size - maxRecords
        if (overflowCount > 0) {
            deleteOldestEvents(overflowCount)
        }
        insertEvents(batch)
    }
}
