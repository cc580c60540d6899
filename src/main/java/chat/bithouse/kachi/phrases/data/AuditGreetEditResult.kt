/*
 * Carries the status the server returns after a batch's basic info is updated.
 */
package chat.bithouse.kachi.phrases.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class AuditGreetEditResult : BizDataInfo() {

    var status: Int? = null

}
