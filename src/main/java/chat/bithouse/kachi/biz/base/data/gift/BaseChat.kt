/*
 * Abstract Parcelable base for chat items shown in a room, such as emoticons and gifts. chatType
 * tags each item with one of the TYPE_* codes, and a subclass sets it in its init; GiftMsgInfo
 * sets TYPE_GIFT.
 */
package chat.bithouse.kachi.biz.base.data.gift

import android.os.Parcel
import android.os.Parcelable

/**
 * 显示表情和礼物数据统一创建基类
 */
abstract class BaseChat : Parcelable {
    // 消息类型，取值见 TYPE_* 常量
    var chatType = 0

    /**
     * The codes are not contiguous: 4 and 6 through 10 have no constant here, so match against the
     * named constants, not ranges.
     */
    companion object {
        const val TYPE_COMMENT = 1              // 文本消息
        const val TYPE_GIFT = 2                 // 礼物消息
        const val TYPE_SYSTEM = 3               // 系统消息
        const val TYPE_MEMBER_JOIN = 5          // 成员进房消息
        const val TYPE_KICK_OUT = 11            // 踢人消息
        const val TYPE_SILENCE = 12             // 禁言
        const val TYPE_RED_BAG = 13             // 红包
        const val TYPE_INTERACTIVE = 14         // 房间互动
        const val TYPE_ROOM_HOT = 15            // 房间热度值
        const val TYPE_LUCKY_GIFT = 16          // 幸运礼物
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing, not even chatType.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }
}
