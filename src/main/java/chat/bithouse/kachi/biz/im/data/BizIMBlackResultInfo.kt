/*
 * Holds a single md5 string that starts empty rather than null.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizIMBlackResultInfo : BizDataInfo() {

    var md5: String? = ""
}
