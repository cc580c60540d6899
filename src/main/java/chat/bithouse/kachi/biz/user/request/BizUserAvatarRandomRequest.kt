/*
 * Asks the passport service for a random avatar through /userInfo/getRandomAvatar and parses the
 * reply as BizInfo holding RandomNameInfo.
 */
package chat.bithouse.kachi.biz.user.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.biz.user.request.bean.RandomNameInfo
import com.google.gson.reflect.TypeToken

class BizUserAvatarRandomRequest : BizPassportBaseRequest() {
    var nickname: String? = null
    override fun getUriBuilder(): Uri.Builder {
        // A null nickname is sent as an empty value, so the nickname parameter is always present
        // in the URL.
        return super.getUriBuilder().path("/userInfo/getRandomAvatar").appendQueryParameter("nickname", if (nickname == null) "" else nickname)
    }

    override fun parseResponse(response: String): Any {
        return gson.fromJson<BizInfo<*>>(response, object : TypeToken<BizInfo<RandomNameInfo?>?>() {}.type) as BizInfo<*>
    }
}
