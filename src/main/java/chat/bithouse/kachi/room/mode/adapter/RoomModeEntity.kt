/*
 * The shared base for mode cards; seated and level drive the selection and lock state during
 * binding.
 */
package chat.bithouse.kachi.room.mode.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class RoomModeEntity(type: Int) : MultiItemEntity {

    /**
     * toByte keeps only the low 8 bits, so 300 becomes 44.
     */
    val type: Byte = type.toByte()

    var seated: Boolean = false

    var level: Int = 0
}
