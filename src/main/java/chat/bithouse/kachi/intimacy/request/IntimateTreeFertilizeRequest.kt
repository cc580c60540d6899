/*
 * Fertilizes a tree through /lovePartner/tree/fertilize and parses the outcome as a BizInfo
 * wrapping a FertilizeResultBean. partnerUid and treeId go through putParam in getHeaders and also
 * into the JSON string from getBaseUrl.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.FertilizeResultBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.HashMap

//植物施肥
class IntimateTreeFertilizeRequest: BizPassportBaseRequest() {

    var treeId:Int = 0
    /**
     * lateinit, so it must be assigned before getHeaders or getBaseUrl reads it. treeId falls back
     * to 0 if it is never set.
     */
    lateinit var partnerUid:String

    override fun getHeaders(): HashMap<String, String> {
        putParam("partnerUid", partnerUid)
        putParam("treeId",treeId.toString())
        return super.getHeaders()
    }


    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/lovePartner/tree/fertilize")
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<FertilizeResultBean>>() {}.type
        return gson.fromJson<BizInfo<FertilizeResultBean>>(response, resultType)
    }

    /**
     * treeId is written as a JSON number here but as text in getHeaders: treeId 12 is 12 in the
     * JSON and "12" through putParam.
     */
    override fun getBaseUrl(): String {
        val jsonObject= JSONObject()
        jsonObject.put("partnerUid", partnerUid)
        jsonObject.put("treeId",treeId)
        return jsonObject.toString()
    }
}
