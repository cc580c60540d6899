/*
 * Holds a quick-reply flag and the list of quick-reply configurations.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class UserGreet : BizDataInfo() {
    var hasQuickReply: Boolean? = false
    var quickReplyConfig: List<UserGreetConfig>? = null
}
