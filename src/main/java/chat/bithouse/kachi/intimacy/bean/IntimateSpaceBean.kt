/*
 * Mutable state of an intimate space: invite info, both users' info, status, intimacy, keepsake
 * and three day counters.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.im.data.BizImIntimateInviteInfo

class IntimateSpaceBean : BizDataInfo() {

    var applyUserInfo: BizImIntimateInviteInfo? = null
    /**
     * Typed nullable but starts as an empty string, so readers must handle both null and empty.
     */
    var id: String? = ""
    var myInfo: BizUserInfo? = null
    var partnerInfo: BizUserInfo? = null
    var status = 0
    var intimacy = 0
    var keepsake: KeepsakeBean? = null
    var metDays = 0
    var loveDays = 0
    var loveLimit = 0
}
