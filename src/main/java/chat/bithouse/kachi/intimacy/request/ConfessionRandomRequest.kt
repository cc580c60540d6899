/*
 * Requests a random declaration from /lovePartner/getRandomDeclaration, sends no parameters of its
 * own, and parses the reply as a BizInfo wrapping a RandomDeclarationBean.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.RandomDeclarationBean
import com.google.gson.reflect.TypeToken

//随机告白语
class ConfessionRandomRequest: BizPassportBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/lovePartner/getRandomDeclaration")
    }

    override fun parseResponse(response: String): Any {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds a
        // RandomDeclarationBean inside BizInfo rather than an untyped map.
        val resultType = object : TypeToken<BizInfo<RandomDeclarationBean>>() {}.type
        return gson.fromJson<BizInfo<RandomDeclarationBean>>(response, resultType)
    }
}
