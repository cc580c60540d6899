/*
 * Holds an invite id, a status (default 1) and an expiry time (default 0).
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class GuildInviteInfo(
    val inviteId: String? = "",
    val inviteStatus: Int = 1,
    val expiresAt: Long = 0
): BizDataInfo()
