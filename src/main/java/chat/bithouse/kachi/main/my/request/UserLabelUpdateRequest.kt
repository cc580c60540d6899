/*
 * Sends the chosen labels to /userLabel/update as one comma-separated "labels" param of item ids
 * and parses the reply as a BizInfo with untyped data.
 */
package chat.bithouse.kachi.main.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import com.google.gson.reflect.TypeToken

class UserLabelUpdateRequest : BizUserBaseRequest() {
    var labelItems: ArrayList<UserLabelItem>? = null
    override fun getUriBuilder(): Uri.Builder =
        super.getUriBuilder().path("/userLabel/update")

    override fun getHeaders(): HashMap<String, String>? {
        val stringBuilder = StringBuilder()
        labelItems?.takeIf {
            it.isNotEmpty()
        }?.let {
            for ((index, item) in it.withIndex()) {
                stringBuilder.append(item.id)
                if (index < it.size - 1) {
                    stringBuilder.append(",")
                }
            }
        }

        // Unlike PhotoWallAddRequest, "labels" is always put; null or empty labelItems send an
        // empty string, while ids 3 and 7 send "3,7".
        putParam("labels", stringBuilder.toString())

        return super.getHeaders()
    }

    override fun parseResponse(rsp: String): Any {
        val jsonType = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<Any>>(rsp, jsonType)
    }
}
