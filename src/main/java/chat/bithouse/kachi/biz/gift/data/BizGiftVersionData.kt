/*
 * Holds a gift version as a string, empty by default.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizGiftVersionData : BizDataInfo() {
    var version: String = ""
}
