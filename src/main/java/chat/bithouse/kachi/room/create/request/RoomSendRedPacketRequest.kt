/*
 * Sends a user red envelope to /redEnvelope/userSend. Every field is written both as string params
 * in getHeaders and as typed values in a JSON body from getBaseUrl, and the reply is read as
 * BizInfo<String>.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class RoomSendRedPacketRequest: BizPromotionBaseRequest() {

    var amount: Int = 0
    var num: Int = 0
    var countdownOption: Byte = 0

    var enableGlobalNotice: Int = 0

    lateinit var relateId : String

    /**
     * Left out of both params and body when null or empty.
     */
    var receiptRestriction : String? = null

    override fun getHeaders(): HashMap<String, String> {
        putParam("amount", amount.toString())
        putParam("num", num.toString())
        putParam("relateId", relateId)
        putParam("countdownOption", countdownOption.toString())
        putParam("enableGlobalNotice", enableGlobalNotice.toString())
        if (!receiptRestriction.isNullOrEmpty()) {
            // The elvis is needed only because a mutable property cannot be smart-cast after the
            // isNullOrEmpty check.
            putParam("receiptRestriction", receiptRestriction ?: "")
        }
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/redEnvelope/userSend")
    }

    override fun parseResponse(rawResult: String): Any {
        val type = object: TypeToken<BizInfo<String>>() {}.type;
        return gson.fromJson<BizInfo<String>>(rawResult, type)
    }

    override fun getBaseUrl(): String {
        return JSONObject().apply {
            // Numbers stay numeric here, so amount 100 and num 5 give {"amount":100,"num":5,...},
            // while getHeaders passes "100" and "5".
            put("amount", amount)
            put("num", num)
            put("relateId", relateId)
            put("countdownOption", countdownOption)
            put("enableGlobalNotice", enableGlobalNotice)
            if (!receiptRestriction.isNullOrEmpty()) {
                put("receiptRestriction", receiptRestriction)
            }
        }.toString()
    }
}
