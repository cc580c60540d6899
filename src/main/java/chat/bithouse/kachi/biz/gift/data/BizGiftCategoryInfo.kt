/*
 * One gift category from the gift-list response.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import com.google.gson.annotations.SerializedName

/**
 * Built from each element of the response's category array. The gift field holds the ids that
 * BizGiftListInfo looks up in the response's gift map.
 */
class BizGiftCategoryInfo: BizDataInfo() {
    //礼物分类id
    var category_id: String? = ""

    //分类名称
    var name: String? = ""

    //礼物列表
    var gift: ArrayList<String>? = null

    //版本号
    var version: String? = ""

    //礼物播放动画ID集
    @SerializedName("emoji_loop_resource")
    var emoticonLoopRes: ArrayList<String> = ArrayList()

    //tab类型
    var tabType: Int? = null
}
