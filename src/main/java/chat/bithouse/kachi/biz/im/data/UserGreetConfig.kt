/*
 * One quick-reply entry: batch id and name, user id, text, image or audio with duration, plus
 * status and reason.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class UserGreetConfig : BizDataInfo() {
    var batchId: Int = 0
    var userid: String? = null
    var text: String? = null
    var image: String? = null
    var audio: String? = null
    var audioDuration: Int? = null
    var batchName: String? = null
    var reason: String? = null
    var status: Int? = null
}
