/*
 * Computes a display width and height for an image from a JSON string whose first "imageList"
 * entry holds "imageWidth" and "imageHeight" as numeric strings. It starts from the full screen
 * width and a height of that width times 16/9. A portrait image is first fitted to the screen
 * height, then shrunk to the screen width if it would be wider than the screen. Any other image is
 * fitted to the screen width. If parsing throws, the values reached so far are returned.
 */
package chat.bithouse.kachi.biz.gift.calculate

import chat.bithouse.kachi.biz.base.utils.BizUtils
import org.json.JSONArray
import org.json.JSONObject

class Auto169 : ICalculateSize {
    override fun calculateSize(image: String?): Pair<Int, Int> {
        var imgWidth = BizUtils.getScreenWidth()
        //默认按16:9计算高度
        var imgHeight = (BizUtils.getScreenWidth() * 1.7777778f).toInt()
        try {
            val primaryObj = image?.let { JSONObject(it) }
            // A null image gives an empty array, which keeps the defaults; a missing "imageList"
            // key makes getJSONArray throw, which also keeps them.
            val imageList: JSONArray = primaryObj?.getJSONArray("imageList") ?: JSONArray()
            val length = imageList.length()
            if (length > 0) {
                val jsonObj = imageList[0] as JSONObject
                val picWidth = jsonObj.getString("imageWidth")
                val imgWidthFromServer: Int = picWidth.toInt()
                val jsonObj1 = imageList[0] as JSONObject
                val picHeight = jsonObj1.getString("imageHeight")
                val imgHeightFromServer: Int = picHeight.toInt()
                // Portrait example on a 1080x2340 screen with a 600x1000 image: the height becomes
                // 2340 and the width 0.6*2340 = 1404, which is over 1080, so the width becomes
                // 1080 and the height 1000/600*1080 = 1800.
                if (imgWidthFromServer < imgHeightFromServer) { //竖图
                    imgHeight = BizUtils.getScreenHeight()
                    imgWidth = (imgWidthFromServer.toFloat() / imgHeightFromServer.toFloat() * imgHeight).toInt()
                    if (imgWidth > BizUtils.getScreenWidth()) {
                        imgWidth = BizUtils.getScreenWidth()
                        imgHeight = (imgHeightFromServer.toFloat() / imgWidthFromServer.toFloat() * imgWidth).toInt()
                    }
                } else {
                    imgWidth = BizUtils.getScreenWidth()
                    imgHeight = (imgHeightFromServer.toFloat() / imgWidthFromServer.toFloat() * imgWidth).toInt()
                }
            }
        } catch (e: Exception) {
        }

        // Exceptions from bad JSON, missing keys, non-object entries or non-numeric sizes are
        // swallowed above, so callers always receive a pair.
        return imgWidth to imgHeight
    }
}
