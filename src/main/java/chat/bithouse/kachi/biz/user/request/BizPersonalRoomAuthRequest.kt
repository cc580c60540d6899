/*
 * Calls /personalRoom/auth on the live base request, adding no parameters of its own.
 */
package chat.bithouse.kachi.biz.user.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import chat.bithouse.kachi.biz.user.request.bean.PersonalRoomAuthInfo
import com.google.gson.reflect.TypeToken

class BizPersonalRoomAuthRequest : BizLiveBaseRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/personalRoom/auth")
    }

    /**
     * The TypeToken keeps the generic type at runtime, so Gson builds PersonalRoomAuthInfo inside
     * BizInfo.
     */
    override fun parseResponse(response: String): Any {
        return gson.fromJson<BizInfo<*>>(response, object : TypeToken<BizInfo<PersonalRoomAuthInfo?>?>() {}.type) as BizInfo<*>
    }
}
