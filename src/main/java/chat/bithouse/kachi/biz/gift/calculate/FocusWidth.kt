/*
 * Sizes an image to the full screen width while keeping the aspect ratio of the first "imageList"
 * entry. If the image is null or the list is empty, it returns the full screen width and height.
 * If parsing throws, it returns whatever values were reached before the exception.
 */
package chat.bithouse.kachi.biz.gift.calculate

import chat.bithouse.kachi.biz.base.utils.BizUtils
import org.json.JSONArray
import org.json.JSONObject

class FocusWidth : ICalculateSize {
    override fun calculateSize(image: String?): Pair<Int, Int> {
        var imgWidth = BizUtils.getScreenWidth()
        var imgHeight = BizUtils.getScreenHeight()
        try {
            val primaryObj = image?.let { JSONObject(it) }
            val imageList: JSONArray = primaryObj?.getJSONArray("imageList") ?: JSONArray()
            val length = imageList.length()
            if (length > 0) {
                val jsonObj = imageList[0] as JSONObject
                val picWidth = jsonObj.getString("imageWidth")
                val imgWidthFromServer: Int = picWidth.toInt()
                val jsonObj1 = imageList[0] as JSONObject
                val picHeight = jsonObj1.getString("imageHeight")
                val imgHeightFromServer: Int = picHeight.toInt()
                imgWidth = BizUtils.getScreenWidth()
                // The height is converted to float first, so the division keeps its fraction; e.g.
                // an 800x600 image on a 1080-wide screen gives 600/800*1080 = 810.
                imgHeight = (imgHeightFromServer.toFloat() / imgWidthFromServer *
                        imgWidth).toInt()
            }
        } catch (e: Exception) {
        }
        return imgWidth to imgHeight
    }
}
