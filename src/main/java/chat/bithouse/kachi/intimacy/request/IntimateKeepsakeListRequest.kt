/*
 * Loads the keepsake list for one partner from /lovePartner/keepsakeList and parses it as a
 * BizInfo wrapping an ArrayList of KeepsakeBean. partnerUid is sent three ways: through putParam
 * in getHeaders, as a query parameter, and in the JSON string from getBaseUrl.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.KeepsakeBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

//信物列表
class IntimateKeepsakeListRequest: BizPassportBaseRequest() {

    /**
     * Every one of the three methods that send it reads this lateinit, so it has to be set before
     * any of them is called.
     */
    lateinit var partnerUid: String

    override fun getHeaders(): HashMap<String, String> {
        putParam("partnerUid", partnerUid)
        return super.getHeaders()
    }


    override fun getUriBuilder(): Uri.Builder {
        // path() replaces the base builder's path before the query is added. A uid of abc gives
        // /lovePartner/keepsakeList?partnerUid=abc, and appendQueryParameter URL-encodes the
        // value.
        return super.getUriBuilder().path("/lovePartner/keepsakeList").appendQueryParameter("partnerUid",partnerUid)
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<ArrayList<KeepsakeBean>>>() {}.type
        return gson.fromJson<BizInfo<ArrayList<KeepsakeBean>>>(response, resultType)
    }

    override fun getBaseUrl(): String {
        val jsonObject= JSONObject()
        jsonObject.put("partnerUid", partnerUid)
        return jsonObject.toString()
    }
}
