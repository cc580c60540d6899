/*
 * Mutable pair of a sayHiId and its content, both null by default.
 */
package chat.bithouse.kachi.main.discover.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class SayHiMessageInfo : BizDataInfo() {

    var sayHiId: String? = null
    var content: String? = null

}
