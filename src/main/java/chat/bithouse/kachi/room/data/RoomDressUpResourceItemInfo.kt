/*
 * Pairs a resource url with its hash, both empty by default. toString prints
 * RoomDressUpResourceItemInfo(url=..., hash=...) and shows "null" for a null field.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomDressUpResourceItemInfo : BizDataInfo() {

    var url: String? = ""
    var hash: String? = ""

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("RoomDressUpResourceItemInfo(")
        sb.append("url=").append(url)
        sb.append(", hash=").append(hash)
        sb.append(")")
        return sb.toString()
    }
}
