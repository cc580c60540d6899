/*
 * Fetches one confession application by its id from /lovePartner/applyDetail and parses the reply
 * as a BizInfo wrapping a ConfessionBean.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.ConfessionBean
import com.google.gson.reflect.TypeToken

class ConfessionDetailInfoRequest: BizPassportBaseRequest() {

    var applyId:Int = 0


    override fun getUriBuilder(): Uri.Builder {
        // applyId is sent only as a query parameter, so applyId 57 gives ?applyId=57. If it is
        // never set, the default 0 is sent.
        return super.getUriBuilder().path("/lovePartner/applyDetail").appendQueryParameter("applyId",applyId.toString())
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<ConfessionBean>>() {}.type
        return gson.fromJson<BizInfo<ConfessionBean>>(response, resultType)
    }

}
