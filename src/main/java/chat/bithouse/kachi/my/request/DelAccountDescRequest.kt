/*
 * Requests the account-deletion hint text by setting a fixed path on the parent's URI builder and
 * parsing the response into a BizInfo that wraps a DelAccountDescBean.
 */
package chat.bithouse.kachi.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.my.model.DelAccountDescBean
import com.google.gson.reflect.TypeToken

/**
 * 删除账户提示文本信息
 */
class DelAccountDescRequest : BizUserBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/userDestroy/getDestroyHint")
    }

    override fun parseResponse(response: String): Any? {
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson builds
        // a DelAccountDescBean inside BizInfo instead of a generic map.
        val type = object : TypeToken<BizInfo<DelAccountDescBean>>() {}.type
        return gson.fromJson<BizInfo<DelAccountDescBean>>(response, type)
    }

}
