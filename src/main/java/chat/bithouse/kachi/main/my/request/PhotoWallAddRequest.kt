/*
 * Adds photos to the user's photo wall via /userPhotoWall/add: getHeaders joins each item's image
 * into one comma-separated "images" param, and parseResponse reads the reply as a BizInfo wrapping
 * a list of PhotoWallItem.
 */
package chat.bithouse.kachi.main.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.PhotoWallItem
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import com.google.gson.reflect.TypeToken

class PhotoWallAddRequest : BizUserBaseRequest() {
    var photoWallItems: ArrayList<PhotoWallItem>? = null
    override fun getUriBuilder(): Uri.Builder =
        super.getUriBuilder().path("/userPhotoWall/add")

    override fun getHeaders(): HashMap<String, String>? {
        // Null or empty photoWallItems put no "images" param at all.
        photoWallItems?.takeIf {
            it.isNotEmpty()
        }?.let {
            val stringBuilder = StringBuilder()
            for ((index, item) in it.withIndex()) {
                stringBuilder.append(item.image)
                // The comma is skipped after the last index, so images a, b, c give "a,b,c".
                if (index < it.size - 1) {
                    stringBuilder.append(",")
                }
            }

            putParam("images", stringBuilder.toString())
        }

        return super.getHeaders()
    }

    override fun parseResponse(rsp: String): Any {
        val jsonType = object : TypeToken<BizInfo<ArrayList<PhotoWallItem>>>() {}.type
        return gson.fromJson<BizInfo<ArrayList<PhotoWallItem>>>(rsp, jsonType)
    }
}
