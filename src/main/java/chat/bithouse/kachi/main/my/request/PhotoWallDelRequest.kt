/*
 * Deletes one photo-wall entry by id through /userPhotoWall/del and parses the reply as a BizInfo
 * with untyped data.
 */
package chat.bithouse.kachi.main.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import com.google.gson.reflect.TypeToken

class PhotoWallDelRequest : BizUserBaseRequest() {
    var photoId: Long? = null
    override fun getUriBuilder(): Uri.Builder =
        super.getUriBuilder().path("/userPhotoWall/del")

    override fun getHeaders(): HashMap<String, String>? {
        // A null photoId is still sent, as an empty "id" value rather than being left out.
        putParam("id", photoId?.toString() ?: "")
        return super.getHeaders()
    }

    override fun parseResponse(rsp: String): Any {
        val jsonType = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<Any>>(rsp, jsonType)
    }
}
