/*
 * Loads the nutrient task list for one partner from /lovePartner/nutrientTask and parses it as a
 * BizInfo wrapping an ArrayList of TreeTaskBean.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.TreeTaskBean
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

//养分任务列表
class IntimateTreeTaskListRequest: BizPassportBaseRequest() {

    /**
     * Read only in getUriBuilder, which throws if it is still unassigned. No header or JSON form
     * is built here.
     */
    lateinit var partnerUid: String

    override fun getUriBuilder(): Uri.Builder {
        // A uid of abc gives /lovePartner/nutrientTask?partnerUid=abc after the path replaces the
        // base path.
        return super.getUriBuilder().path("/lovePartner/nutrientTask").appendQueryParameter("partnerUid",partnerUid)
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<ArrayList<TreeTaskBean>>>() {}.type
        return gson.fromJson<BizInfo<ArrayList<TreeTaskBean>>>(response, resultType)
    }
}
