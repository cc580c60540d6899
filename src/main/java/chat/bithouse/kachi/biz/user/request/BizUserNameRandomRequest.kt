/*
 * Requests a random nickname from the passport service at /userInfo/getRandomName, with no
 * parameters of its own, and parses the reply as BizInfo holding RandomNameInfo.
 */
package chat.bithouse.kachi.biz.user.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.biz.user.request.bean.RandomNameInfo
import com.google.gson.reflect.TypeToken

class BizUserNameRandomRequest : BizPassportBaseRequest() {
        override fun getUriBuilder(): Uri.Builder {
            return super.getUriBuilder().path("/userInfo/getRandomName")
        }

        /**
         * The reply uses the same RandomNameInfo type as the random avatar request, so both are
         * parsed into one shape.
         */
        override fun parseResponse(response: String): Any {
            return gson.fromJson<BizInfo<*>>(
                response,
                object : TypeToken<BizInfo<RandomNameInfo?>?>() {}.type
            ) as BizInfo<*>
        }

}
