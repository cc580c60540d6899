/*
 * Holds one nullable version string that starts empty rather than null.
 */
package chat.bithouse.kachi.biz.gift.emoticons.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class EmoticonVersionData:BizDataInfo() {
    var version: String? = ""
}
