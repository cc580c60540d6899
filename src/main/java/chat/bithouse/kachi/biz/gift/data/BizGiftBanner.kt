/*
 * Banner entry attached to a gift: a nullable image URL and goto value.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizGiftBanner: BizDataInfo() {
    var goto: String? = null
    var imgUrl: String? = null
}
