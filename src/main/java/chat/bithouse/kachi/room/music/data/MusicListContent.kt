/*
 * Wraps a Music with a mutable status and selection flag as a type-1 list row. Equality and
 * hashing use only the music's path, so two wrappers of one path count as the same row.
 */
package chat.bithouse.kachi.room.music.data

import chat.bithouse.kachi.room.music.local.Entity.Music
import com.chad.library.adapter.base.entity.MultiItemEntity

class MusicListContent(val music: Music, var status: Int) :
    MultiItemEntity {
    var selected = false
    override val itemType: Int
        get() = 1

    override fun hashCode(): Int {
        return music.path.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is MusicListContent -> return false
            else -> return music.path == other.music.path
        }
    }
}
