/*
 * Sends a gift in a public room. Callers fill the public fields before executing. getBaseUrl packs
 * them into a JSON object with a nested giftjson part and returns it AES-encrypted. The response
 * goes through encryptParam and is parsed into BizInfo<BizSendGiftResultInfo>.
 */
package chat.bithouse.kachi.biz.gift.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.biz.gift.data.BizSendGiftResultInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class BizSendGiftRequest : BizGiftBaseRequest() {

    var giftId: String? = null
    var feedId: String? = null
    var receiver: String? = null
    var rewardMethod: String? = null
    var receiveChannel: String? = null
    var decisionCode: String? = null
    var roomId: String? = null
    var repeatId: String? = null
    var repeatNum: Int? = null
    var rewardSource: String? = null
    /**
     * Non-null and sent as the count key on every request, so it is 0 unless the caller sets it.
     */
    var count: Int = 0

    override fun parseResponse(response: String?): Any {
        val json = BizSecurityBaseRequest.encryptParam(response)
        val jsonType = object : TypeToken<BizInfo<BizSendGiftResultInfo>>() {}.type
        return gson.fromJson<BizInfo<BizSendGiftResultInfo>>(json, jsonType)
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/publicRoom/sendGift")
    }

    override fun getBaseUrl(): String {
        // Android's JSONObject.put removes the key when the value is null, so unset nullable
        // fields are left out of the JSON entirely.
        val json = JSONObject().also {
            it.put("giftid", giftId)
            it.put("feedid", feedId)
            it.put("receiver", receiver)
            it.put("reward_method", rewardMethod)
            it.put("receive_channel", receiveChannel)
            it.put("dcsn", decisionCode)
            it.put("reward_source", rewardSource)
            it.put("count", count)

            // Room and repeat data go into a nested object under giftjson, not at the top level; a
            // null repeatNum is left out in the same way.
            val giftJson = JSONObject().also {
                it.put("proomid", roomId)
                it.put("repeatId", repeatId)
                it.put("repeatNum", repeatNum)
            }
            it.put("giftjson", giftJson)
        }
        // The whole JSON string is encrypted in one piece, so the returned value is ciphertext,
        // not a plain URL.
        return HttpEncryptUtils.encryptAes(json.toString())
    }
}
