/*
 * Plain mutable holder for a matched user's profile fields and labels.
 */
package chat.bithouse.kachi.main.discover.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem

class MatchUserInfo : BizDataInfo() {
    /**
     * String fields default to empty, not null, while labels start null.
     */
    var user_id: String? = ""
    var nickname: String? = ""
    var avatar: String? = ""
    var schema: String? = ""
    var gender: String? = ""
    var labels: java.util.ArrayList<UserLabelItem>? = null
}
