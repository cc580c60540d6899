/*
 * Requests one page of video call records for a user from /videoCall/getRecord and parses the
 * reply into BizInfo holding BizCallHistoryInfo.
 */
package chat.bithouse.kachi.biz.user.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizCallHistoryInfo
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.reflect.TypeToken

class BizCallHistoryRequest : BizUserBaseRequest() {
    var uid: String? = null
    var offset = 0
    var answer = false
    /**
     * Each page asks for 20 records, and answer is sent as 1 or 0. For example, answer=true with
     * offset=40 gives answer=1&offset=40&num=20.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
                .path("/videoCall/getRecord")
                .appendQueryParameter("uid", uid)
                .appendQueryParameter("answer", if (answer) "1" else "0")
                .appendQueryParameter("offset", offset.toString())
                .appendQueryParameter("num", "20")
    }

    override fun parseResponse(response: String): Any {
        return gson.fromJson<BizInfo<*>>(response, object : TypeToken<BizInfo<BizCallHistoryInfo?>?>() {}.type) as BizInfo<*>
    }
}
