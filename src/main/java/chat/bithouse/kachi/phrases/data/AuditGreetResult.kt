/*
 * Carries the audit status of a submitted greeting, with separate image and text failure reasons.
 */
package chat.bithouse.kachi.phrases.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class AuditGreetResult : BizDataInfo() {

    var status: Int? = null

    var imageFailReason: String? = null
    var textFailReason : String ?= null

}
