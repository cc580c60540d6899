/*
 * Fetches the heat-value protocol text as a list of strings. It sends no parameters of its own
 * beyond the promotion base.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest

import com.google.gson.reflect.TypeToken

class RoomGetHotDescRequest : BizPromotionBaseRequest() {

    /**
     * Adds nothing and only delegates to super.
     */
    override fun buildParams(): HashMap<String, String>? {
        return super.buildParams()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/heatValue/heatValueProtocol")
    }

    override fun parseResponse(jsonStr: String?): BizInfo<*> {
        // Both the list and the BizInfo are typed as nullable.
        val type = object : TypeToken<BizInfo<List<String>?>?>() {}.type
        return gson.fromJson<BizInfo<*>>(jsonStr, type)
    }
}
