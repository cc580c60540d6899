/*
 * Holds a gift version string, null until set.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 类功能描述:礼物版本信息
 *
 */
class GiftVersionInfo : BizDataInfo() {
    var version: String? = null
}
