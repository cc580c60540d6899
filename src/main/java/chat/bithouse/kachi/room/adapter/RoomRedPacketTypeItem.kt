/*
 * One red packet type option with byte ids, a label and a mutable selection flag.
 */
package chat.bithouse.kachi.room.adapter

data class RoomRedPacketTypeItem(
    val id: Byte,
    val bizType: Byte,
    val name: String,
    var isSelected: Boolean
)
