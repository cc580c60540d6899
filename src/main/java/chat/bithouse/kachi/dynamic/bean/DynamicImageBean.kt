/*
 * Holds one image url of a moment, empty rather than null by default.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 动态的图片
 * */
@Keep
class DynamicImageBean : BizDataInfo() {

    var imageUrl: String? = ""

}
