/*
 * Fetches the BaiShun game code config from the game service path and reads the reply as a BizInfo
 * of BaiShunConfig.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizGameBaseRequest
import chat.bithouse.kachi.manager.bean.BaiShunConfig
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class RoomBaiShunGameConfigRequest : BizGameBaseRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/cp/baiShun/getCodeConfig")
    }

    override fun parseResponse(result: String?): Any? {
        val type = object : TypeToken<BizInfo<BaiShunConfig?>?>() {}.type
        return gson.fromJson<BizInfo<BaiShunConfig?>>(result, type)
    }

    /**
     * Returns the text {} of a new empty JSONObject, so this request adds no fields of its own
     * here.
     */
    override fun getBaseUrl(): String {
        val jsonParams = JSONObject()
        return jsonParams.toString()
    }
}
