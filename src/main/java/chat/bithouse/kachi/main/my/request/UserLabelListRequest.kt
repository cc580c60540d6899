/*
 * Fetches the user label list from /userLabel/list, parsing the reply as a BizInfo wrapping a list
 * of UserLabelCategoryBean.
 */
package chat.bithouse.kachi.main.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.main.my.UserLabelCategoryBean
import com.google.gson.reflect.TypeToken

class UserLabelListRequest : BizUserBaseRequest() {
    override fun getUriBuilder(): Uri.Builder =
        super.getUriBuilder().path("/userLabel/list")

    override fun parseResponse(rsp: String): Any {
        // The TypeToken keeps the generic element type, so Gson builds UserLabelCategoryBean
        // objects instead of untyped maps.
        val jsonType = object : TypeToken<BizInfo<ArrayList<UserLabelCategoryBean>>>() {}.type
        return gson.fromJson<BizInfo<ArrayList<UserLabelCategoryBean>>>(rsp, jsonType)
    }
}
