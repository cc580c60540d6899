/*
 * Describes a message-service call to the cleanSuccess path that posts an empty JSON object and
 * reads the reply as a BizInfo wrapping an optional string; callers create it through newInstance.
 */
package chat.bithouse.kachi.request

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class ClearMsgSuccessRequest : BizMsgBaseRequest() {

    companion object {
        fun newInstance(): ClearMsgSuccessRequest {
            return ClearMsgSuccessRequest();
        }
    }

    override fun buildUri(): Uri.Builder {
        val builder: Uri.Builder = super.buildUri().path("/tim/cleanSuccess");
        return builder;
    }

    override fun buildBody(): String {
        // An empty JSONObject serialises to {}, so the request carries no fields.
        val json: JSONObject = JSONObject();
        return json.toString();
    }

    override fun parseResponse(json: String?): BizInfo<String?>? {
        // The anonymous TypeToken keeps the generic argument that erasure would drop, so Gson can
        // fill the wrapped string.
        val jsonType: Type = object : TypeToken<BizInfo<String?>?>() {}.getType();
        return gson.fromJson(json, jsonType);
    }
}
