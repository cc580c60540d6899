package chat.bithouse.kachi.room.music.local.Entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * An id of 0 means the row has not been stored. Insert then assigns the real id. All other columns
 * are non-null.
 */
@Entity(tableName = "music")
data class Music(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val musicId: String,
    val title: String,
    val artist: String,
    val album: String,
    val duration: Long,
    val path: String,
    val expand: String,
)
: BizDataInfo()
