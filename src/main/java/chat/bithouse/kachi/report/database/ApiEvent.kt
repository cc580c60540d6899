package chat.bithouse.kachi.report.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Event data.
 *
 */
@Entity(tableName = "api_event")
data class ApiEvent(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "event_id") val eventId: String,
    @ColumnInfo(name = "exposed_at") val exposedAt: Long,
    @ColumnInfo(name = "code") val code: String,
    @ColumnInfo(name = "data") val data: String
)
