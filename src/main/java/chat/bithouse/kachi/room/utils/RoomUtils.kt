/*
 * Holds room helpers: a mode check and Gson parsing of gift messages through the shared singleton
 * Gson.
 */
package chat.bithouse.kachi.room.utils

import chat.bithouse.kachi.biz.base.data.BizMsgGroupInfo
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type

object RoomUtils {
    @JvmStatic
    fun isSpecialRoomType(prMode: Long?): Boolean{
        if (prMode != null) {
            return prMode == 6L
                ||prMode == 7L
        }
        return false
    }

    @JvmStatic
    fun parseRoomGiftInfo(json: String): BizMsgGroupInfo<GiftMsgInfo> {
        // The anonymous TypeToken subclass keeps GiftMsgInfo as the type argument, so Gson builds
        // the nested items with the correct type.
        val type: Type = object : TypeToken<BizMsgGroupInfo<GiftMsgInfo>>() {}.type
        return GsonFactory.getSingletonGson().fromJson<BizMsgGroupInfo<GiftMsgInfo>>(json, type)
    }
}
