/*
 * Fetches the home data of the partner space from /lovePartner/detailInfo and parses it as a
 * BizInfo wrapping an IntimateSpaceBean. The one partnerUid field is sent through putParam in
 * getHeaders, in the query string, and in the JSON string from getBaseUrl.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.IntimateSpaceBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.HashMap

//恋人空间首页信息
class IntimateSpaceInfoRequest: BizPassportBaseRequest() {

    /**
     * This lateinit is read by all three sending methods, so assign it first. Otherwise the first
     * of them throws UninitializedPropertyAccessException.
     */
    lateinit var partnerUid: String

    override fun getHeaders(): HashMap<String, String> {
        putParam("partnerUid", partnerUid)
        return super.getHeaders()
    }


    override fun getUriBuilder(): Uri.Builder {
        // For a uid of abc this builds /lovePartner/detailInfo?partnerUid=abc, with the value
        // encoded by appendQueryParameter.
        return super.getUriBuilder().path("/lovePartner/detailInfo").appendQueryParameter("partnerUid",partnerUid)
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<IntimateSpaceBean>>() {}.type
        return gson.fromJson<BizInfo<IntimateSpaceBean>>(response, resultType)
    }

    override fun getBaseUrl(): String {
        val jsonObject= JSONObject()
        jsonObject.put("partnerUid", partnerUid)
        return jsonObject.toString()
    }
}
