/*
 * Pages through the fertilizing records of one tree at /lovePartner/tree/nutrientUsedRecords and
 * parses them as a BizInfo wrapping a TreeFertilizeRecordBean. Both inputs travel only in the
 * query string.
 */
package chat.bithouse.kachi.intimacy.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.intimacy.bean.TreeFertilizeRecordBean
import com.google.gson.reflect.TypeToken

//施肥记录
class IntimateTreeFertilizeRecordRequest: BizPassportBaseRequest() {

    var treeId:Int = 0
    /**
     * Defaults to 0 like treeId. The caller changes it to ask for a different slice of records.
     */
    var offset:Int = 0


    override fun getUriBuilder(): Uri.Builder {
        // Both ints become decimal text, so treeId 12 and offset 20 give ?treeId=12&offset=20.
        return super.getUriBuilder().path("/lovePartner/tree/nutrientUsedRecords").appendQueryParameter("treeId",treeId.toString()).appendQueryParameter("offset",offset.toString())
    }

    override fun parseResponse(response: String): Any {
        val resultType = object : TypeToken<BizInfo<TreeFertilizeRecordBean>>() {}.type
        return gson.fromJson<BizInfo<TreeFertilizeRecordBean>>(response, resultType)
    }

}
