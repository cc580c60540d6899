package chat.bithouse.kachi.biz.base.data.gift

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.ArrayList

/**
 * 连击礼物颜色配置
 *
 * @constructor Create empty Gift repeat style
 */
class GiftRepeatStyle:BizDataInfo() {
    // 开始计数
    var start_number:Long = 0
    //边框色 色值0x000000
    var border_color: String? = ""
    //边框像素
    var border_width = 0f
    /**
     * Colour strings for the repeat count; null rather than empty when absent.
     */
    var color:ArrayList<String>? = null
    //字体大小
    var font_size:Int = 0
}
