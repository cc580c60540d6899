/*
 * Picks a fruit reward box at /lovePartner/tree/pickFruit and parses the result as a BizInfo
 * wrapping a BoxFruitBean. The fruit id goes through putParam in getHeaders and into the JSON
 * string from getBaseUrl.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.BoxFruitBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.HashMap

//领取奖励的宝箱
class IntimateTreeRewardBoxRequest: BizPassportBaseRequest() {
    /**
     * If never set, the default 0 is sent. fruitId 5 is passed as the text "5" through putParam
     * and written as the number 5 in getBaseUrl.
     */
    var fruitId:Int = 0

    /**
     * putParam runs on every call before the base headers are returned, so a changed fruitId is
     * picked up on the next call.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("fruitId", fruitId.toString())
        return super.getHeaders()
    }


    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/lovePartner/tree/pickFruit")
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<BoxFruitBean>>() {}.type
        return gson.fromJson<BizInfo<BoxFruitBean>>(response, resultType)
    }

    override fun getBaseUrl(): String {
        val jsonObject= JSONObject()
        jsonObject.put("fruitId", fruitId)
        return jsonObject.toString()
    }
}
