/*
 * Loads the intimacy privilege list for one partner from /lovePartner/privilege and parses it as a
 * BizInfo wrapping an ArrayList of PrivilegeBean. partnerUid is sent three ways: through putParam
 * in getHeaders, as a query parameter, and in the JSON string from getBaseUrl.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.PrivilegeBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

//亲密特权列表
class IntimatePrivilegeListRequest: BizPassportBaseRequest() {

    /**
     * Read by getHeaders, getUriBuilder and getBaseUrl alike. It must be set before the request is
     * used, or the first read throws.
     */
    lateinit var partnerUid: String

    override fun getHeaders(): HashMap<String, String> {
        putParam("partnerUid", partnerUid)
        return super.getHeaders()
    }


    override fun getUriBuilder(): Uri.Builder {
        // The uid is URL-encoded into the query, so a uid of abc yields
        // /lovePartner/privilege?partnerUid=abc after the path replaces the base path.
        return super.getUriBuilder().path("/lovePartner/privilege").appendQueryParameter("partnerUid",partnerUid)
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<ArrayList<PrivilegeBean>>>() {}.type
        return gson.fromJson<BizInfo<ArrayList<PrivilegeBean>>>(response, resultType)
    }

    override fun getBaseUrl(): String {
        val jsonObject= JSONObject()
        jsonObject.put("partnerUid", partnerUid)
        return jsonObject.toString()
    }
}
