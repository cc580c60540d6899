/*
 * Fetches the plant state for one partner from /lovePartner/tree/info and parses it as a BizInfo
 * wrapping an IntimateTreeBean.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.IntimateTreeBean
import com.google.gson.reflect.TypeToken

//植物信息
class IntimateTreeInfoRequest: BizPassportBaseRequest() {

    /**
     * Read only in getUriBuilder, so set it before the URI is built. This class puts nothing
     * through putParam.
     */
    lateinit var partnerUid: String

    override fun getUriBuilder(): Uri.Builder {
        // A uid of abc builds /lovePartner/tree/info?partnerUid=abc, with the value URL-encoded.
        return super.getUriBuilder().path("/lovePartner/tree/info").appendQueryParameter("partnerUid",partnerUid)
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<IntimateTreeBean>>() {}.type
        return gson.fromJson<BizInfo<IntimateTreeBean>>(response, resultType)
    }
}
