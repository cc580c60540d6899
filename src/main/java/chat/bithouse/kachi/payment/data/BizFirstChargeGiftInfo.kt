/*
 * Subclass of RewardDialogBean that adds no fields or behaviour of its own.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.baseui.dialog.reward.RewardDialogBean

class BizFirstChargeGiftInfo: RewardDialogBean() {
}
