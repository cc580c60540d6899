/*
 * Describes a message-service call to the groupChat getId path and parses the reply into a BizInfo
 * carrying a GroupCreateInfo; no body is built here, so whatever the base class supplies is sent.
 */
package chat.bithouse.kachi.request

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import chat.bithouse.kachi.bean.GroupCreateInfo
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class GroupCreateRequest : BizMsgBaseRequest() {

    companion object {
        fun newInstance(): GroupCreateRequest {
            return GroupCreateRequest();
        }
    }

    override fun buildUri(): Uri.Builder {
        val builder: Uri.Builder = super.buildUri().path("/groupChat/getId");
        return builder;
    }

    override fun parseResponse(json: String?): BizInfo<GroupCreateInfo?>? {
        // Gson returns null for a null reply string rather than throwing.
        val jsonType: Type = object : TypeToken<BizInfo<GroupCreateInfo?>?>() {}.getType();
        return gson.fromJson(json, jsonType);
    }
}
