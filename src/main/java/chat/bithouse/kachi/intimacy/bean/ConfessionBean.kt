/*
 * Mutable holder for an apply record: applicant and receiver uids, both users' info, a keepsake,
 * declaration text, income and status, all defaulting to zero, empty or null.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

class ConfessionBean : BizDataInfo() {

    var applyId = 0
    var applyUid = 0
    var receiverUid = 0
    var myInfo: BizUserInfo? = null
    var partnerInfo: BizUserInfo? = null
    var income = 0
    var keepsake: KeepsakeBean? = null
    var declarationText = ""
    var status = 0
}
