/*
 * Describes one selectable room game by its ids, image, name and description; both ids stay -1
 * until filled in.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomSudGameInfo : BizDataInfo() {
    var id: Long = -1
    var game_id: Long = -1
    var image: String? = ""
    var name: String? = ""
    var desc: String? = ""
}
