/*
 * Fetches one page of moments: the offset and topic go as query parameters on the list path, and
 * the reply becomes a BizInfo holding a DynamicListResultBean. Parsing first rewrites an empty
 * data array, so Gson finds an object where it expects one.
 */
package chat.bithouse.kachi.dynamic.request

import android.net.Uri
import android.text.TextUtils

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.dynamic.bean.DynamicListResultBean

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.json.JSONException
import org.json.JSONObject

class DynamicListRequest : BaseDynamicRequest() {
    /**
     * Sent as the offset query value; starts at 0.
     */
    var offset = 0
    var topic: String? = null

    override fun getUriBuilder(): Uri.Builder? {
        var builder = super.getUriBuilder()!!.path("/moment/list")
            ?.appendQueryParameter("offset", offset.toString())
            ?.appendQueryParameter("topic", topic)
        val topicId: String? = null
        if (!TextUtils.isEmpty(topicId)) {
            builder = builder?.appendQueryParameter("topic_id", "")
        }
        return builder
    }


    override fun parseResponse(data: String?): Any? {
        val gson = gson
        val jsonType: Type = object : TypeToken<BizInfo<DynamicListResultBean>>() {}.getType()
        return try {
            // For example, {"code":0,"data":[]} is serialized again as {"code":0,"data":{}} before
            // Gson reads it.
            val json = JSONObject(data)
            // An empty "data" array is replaced by an empty object so it parses as the result bean
            if (TextUtils.equals("[]", json.optString("data"))) {
                json.put("data", JSONObject())
                gson.fromJson<BizInfo<DynamicListResultBean>>(json.toString(), jsonType)
            } else {
                gson.fromJson<BizInfo<DynamicListResultBean>>(data, jsonType)
            }
        } catch (e: JSONException) {
            gson.fromJson<BizInfo<DynamicListResultBean>>(data, jsonType)
        }
    }
}
