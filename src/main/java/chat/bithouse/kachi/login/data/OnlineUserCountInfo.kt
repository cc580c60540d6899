/*
 * Carries the online user count as business data, defaulting to 0.
 */
package chat.bithouse.kachi.login.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class OnlineUserCountInfo : BizDataInfo() {

    var onlineUserCount = 0
}
