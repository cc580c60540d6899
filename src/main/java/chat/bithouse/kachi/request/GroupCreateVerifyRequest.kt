/*
 * Describes the group-creation check call on the message service, returning a BizInfo whose
 * payload type is left open.
 */
package chat.bithouse.kachi.request

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class GroupCreateVerifyRequest : BizMsgBaseRequest() {

    companion object {
        fun newInstance(): GroupCreateVerifyRequest {
            return GroupCreateVerifyRequest();
        }
    }

    override fun buildUri(): Uri.Builder {
        val builder: Uri.Builder = super.buildUri().path("/groupChat/createCheck");
        return builder;
    }

    override fun parseResponse(json: String?): BizInfo<Any?>? {
        // With Any? as the payload type, Gson builds its default types for the data field: maps
        // for objects, lists for arrays and doubles for numbers.
        val jsonType: Type = object : TypeToken<BizInfo<Any?>?>() {}.getType();
        return gson.fromJson(json, jsonType);
    }
}
