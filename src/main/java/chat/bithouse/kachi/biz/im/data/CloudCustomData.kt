/*
 * Immutable message data in which only deductionInfo has no default; the Int flags below are read
 * through helper methods.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class CloudCustomData(
    val deductionInfo: DeductionInfo?,
    val guildInviteInfo: GuildInviteInfo? = null,
    val readReceipt: Int = 0,
    val chatBubble: String? = null,
    val textColor: String? = null,
    val tagBubble: Int = 0,
    val foldImg:Int = 0,
    val disRevokeStatus: Int = 0,//0 可以撤回 1 禁止撤回
) : BizDataInfo() {
    
    /**
     * Any nonzero value blocks revoking, not just 1.
     */
    fun canRevoke(): Boolean {
        return disRevokeStatus == 0
    }

    /**
     * Only exactly 1 turns the tag on; any other value, such as 2, reads as off, and the same
     * holds for foldImg.
     */
    fun haveTag():Boolean{
        return tagBubble == 1
    }
    fun isFoldImage():Boolean{
        return foldImg == 1
    }
}
