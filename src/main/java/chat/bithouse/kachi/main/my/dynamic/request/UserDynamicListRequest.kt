/*
 * Builds the user moment list request on top of the base dynamic request's URI, adding the
 * /moment/userList path and the offset, num and uid query parameters. It then parses the JSON
 * reply into a BizInfo that wraps a UserDynamicListResultBean.
 */
package chat.bithouse.kachi.main.my.dynamic.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.dynamic.request.BaseDynamicRequest
import chat.bithouse.kachi.main.my.dynamic.bean.UserDynamicListResultBean

import com.google.gson.reflect.TypeToken

class UserDynamicListRequest : BaseDynamicRequest() {

    var uid: String? = null
    var offset = 0
    /**
     * A Byte, so the page size sent as num always falls in the range -128 to 127.
     */
    var num = 0.toByte()

    /**
     * If the base builder is null, the safe calls skip every step and the method returns null.
     */
    override fun getUriBuilder(): Uri.Builder? {
        return super.getUriBuilder()
            ?.path("/moment/userList")
            ?.appendQueryParameter("offset", offset.toString())
            ?.appendQueryParameter("num", num.toString())
            ?.appendQueryParameter("uid", uid)
    }

    override fun parseResponse(json: String?): Any? {
        // The TypeToken subclass keeps the full generic type at runtime, so Gson can build the
        // nested UserDynamicListResultBean and not a plain map.
        val type = object : TypeToken<BizInfo<UserDynamicListResultBean?>?>() {}.type
        return gson.fromJson<BizInfo<UserDynamicListResultBean>>(json, type)
    }

}
