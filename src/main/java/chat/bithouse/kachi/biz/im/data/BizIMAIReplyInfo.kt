/*
 * Carries a reply's subtitle, a success flag that defaults to 0, and a nullable list of
 * suggestions, each pairing content with a batch id.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizIMAIReplyInfo : BizDataInfo() {

    var subTitle: String? = null//会扣20减分，剩余10次
    var suggestions: List<AIChatItem>? = null
    var isSuccess = 0

    class AIChatItem : BizDataInfo() {
        var content: String? = null
        var llmBatchId: String? = null
    }
}
