/*
 * Asks the reward host's /serverTime path for the server clock and parses the reply as BizInfo
 * holding a Long value.
 */
package chat.bithouse.kachi.biz.base.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.reflect.TypeToken

class BizServerTimeRequest : BizPromotionBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/serverTime")
    }

    override fun parseResponse(raw: String): Any {
        val type = object : TypeToken<BizInfo<Long>>() {}.type
        return gson.fromJson<BizInfo<Long>>(raw, type)
    }
}
