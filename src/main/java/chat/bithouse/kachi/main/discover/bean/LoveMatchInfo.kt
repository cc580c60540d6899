/*
 * Holds the matched user, null until set or when absent.
 */
package chat.bithouse.kachi.main.discover.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class LoveMatchInfo : BizDataInfo() {
    var match_user: MatchUserInfo? = null
}
