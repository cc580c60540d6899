/*
 * Holds one tag's id, icon source, name and mutable selection flag.
 */
package chat.bithouse.kachi.room.adapter

data class RoomInfoTagData(
    val id: String,
    val icon: String,
    val name: String,
    var isSelect: Boolean
)
