/*
 * Outcome of loading video info: Success carries the target user plus a cost and wallet that may
 * be null; Error carries a message.
 */
package chat.bithouse.kachi.video.bean

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.payment.data.wallet.WalletBean

sealed class VideoInfoState {

    class Success (val targetUserInfo: BizUserInfo, val cost: UserCostBean?, val wallet : WalletBean?) : VideoInfoState()

    class Error (val msg : String) : VideoInfoState()

}
