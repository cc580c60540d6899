/*
 * Asks /videoCall/getRecordUnRead for the unread call-record information, with no extra query
 * parameters, and parses the JSON reply into BizInfo<CallHistoryUnReadInfo>.
 */
package chat.bithouse.kachi.main.message.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.main.message.bean.CallHistoryUnReadInfo
import com.google.gson.reflect.TypeToken

class CallHistoryUnReadRequest : BizUserBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/videoCall/getRecordUnRead")
    }

    override fun parseResponse(response: String?): BizInfo<CallHistoryUnReadInfo> {
        // The TypeToken keeps the generic argument, so Gson fills CallHistoryUnReadInfo.
        val type = object : TypeToken<BizInfo<CallHistoryUnReadInfo>>() {}.type
        return gson.fromJson(response, type)
    }

}
