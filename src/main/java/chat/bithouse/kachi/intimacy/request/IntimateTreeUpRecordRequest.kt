/*
 * Pages through the growth records of one tree at /lovePartner/tree/growingRecords and parses them
 * as a BizInfo wrapping a TreeUpRecordBean. Both inputs travel only in the query string.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.TreeUpRecordBean
import com.google.gson.reflect.TypeToken

//植物升级记录
class IntimateTreeUpRecordRequest: BizPassportBaseRequest() {

    var treeId:Int = 0
    /**
     * Starts at 0. The caller sets a different value to ask for another slice of the records.
     */
    var offset:Int = 0

    override fun getUriBuilder(): Uri.Builder {
        // The ints become decimal text, so treeId 3 and offset 10 give ?treeId=3&offset=10.
        return super.getUriBuilder().path("/lovePartner/tree/growingRecords").appendQueryParameter("treeId",treeId.toString()).appendQueryParameter("offset",offset.toString())
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<TreeUpRecordBean>>() {}.type
        return gson.fromJson<BizInfo<TreeUpRecordBean>>(response, resultType)
    }

}
