/*
 * Fetches the rules for sending red packets into RoomRedPacketRuleInfo.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import chat.bithouse.kachi.room.data.RoomRedPacketRuleInfo

import com.google.gson.reflect.TypeToken

class RoomGetRedPacketRuleRequest : BizPromotionBaseRequest() {
    /**
     * Takes no parameters and appends only the path.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/redEnvelope/userSendRule")
    }

    override fun parseResponse(jsonStr: String?): BizInfo<*> {
        // The data is typed as a nullable RoomRedPacketRuleInfo.
        val type = object : TypeToken<BizInfo<RoomRedPacketRuleInfo?>?>() {}.type
        return gson.fromJson<BizInfo<*>>(jsonStr, type)
    }
}
