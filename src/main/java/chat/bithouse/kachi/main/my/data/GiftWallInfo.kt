/*
 * Holds a gift-wall response: a nullable list of Info entries plus all, collect, now and status,
 * all null until set. Each Info has gift_id, gift_name, gift_icon and get_way, with amount and
 * gift_num counts that start at 0.
 */
package chat.bithouse.kachi.main.my.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GiftWallInfo : BizDataInfo() {

    var list: List<Info>? = null
    var all: String? = null
    var collect: String? = null
    var status: Int? = null
    var now: String? = null

    class Info : BizDataInfo() {

        var gift_id: String? = null
        var gift_name: String? = null
        var gift_icon: String? = null
        var amount: Int = 0
        var gift_num: Int = 0
        var get_way: String? = null
    }
}
