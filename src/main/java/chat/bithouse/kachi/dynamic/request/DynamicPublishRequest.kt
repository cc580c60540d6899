/*
 * Creates a moment: the text, attached resources, comment settings, source and topic ids are put
 * as parameters, then the create path is used and the reply parses into a
 * DynamicPublishResultBean. Only the description is always put; every other field is put only when
 * it is set.
 */
package chat.bithouse.kachi.dynamic.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.dynamic.bean.DynamicPublishImageBean
import chat.bithouse.kachi.dynamic.bean.DynamicPublishResultBean
import chat.bithouse.kachi.lib.utils.JSONUtils

import com.google.gson.reflect.TypeToken

class DynamicPublishRequest : BaseDynamicRequest() {
    var description: String? = null
    var resources: ArrayList<DynamicPublishImageBean>? = null
    var commentVisible: Int? = null
    var commentEnable: Int? = null
    var source: Int? = null
    /** The ids of the topics in the text, comma separated. */
    var topicId: String? = null

    override fun getHeaders(): HashMap<String, String> {
        putParam("description", description)
        if (resources?.isNotEmpty() == true) {
            // Resources are sent as one JSON array string; a null or empty list leaves the
            // parameter out.
            putParam("resource", JSONUtils.gson.toJson(resources))
        }
        // Null leaves the parameter out; any set value, 0 included, is sent.
        if (commentVisible!=null){
            putParam("commentVisible", commentVisible.toString())
        }
        if (commentEnable!=null){
            putParam("commentEnable", commentEnable.toString())
        }
        if (source!=null){
            putParam("source", source.toString())
        }
        // An empty string counts as unset.
        if (!topicId.isNullOrEmpty()) {
            putParam("topic_id", topicId)
        }
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()!!
            .path("/moment/create")
    }


    override fun parseResponse(data: String?): Any? {
        var jsonType = object : TypeToken<BizInfo<DynamicPublishResultBean>>() {}.type
        return gson.fromJson<BizInfo<DynamicPublishResultBean>>(data, jsonType)
    }
}
