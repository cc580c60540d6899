/*
 * Fetches the judge list for one call from /videoCallStatExtends/judgeList and parses the reply as
 * a BizInfo holding a CheckNoFace.
 */
package chat.bithouse.kachi.video.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.video.bean.CheckNoFace
import com.google.gson.reflect.TypeToken

class JudgeListRequest : BizPassportBaseRequest() {

    var callId: String? = null

    override fun getUriBuilder(): Uri.Builder {
        // callId is read when the URI is built, so it must be set before the request runs.
        return super.getUriBuilder().path("/videoCallStatExtends/judgeList")
            .appendQueryParameter("callId", callId)
    }

    override fun parseResponse(data: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<CheckNoFace>>() {}.type
        return gson.fromJson(data, type)
    }
}
