/*
 * Describes a message deduction: its status code, its source mode, and a currency type and amount
 * for the sender and for the receiver. Both sides use the SenderDeductionInfo shape.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class DeductionInfo(
    var deductionStatus: Int,
    var deductionSource: Int,
    var senderDeductionInfo: SenderDeductionInfo,
    var receiverDeductionInfo: SenderDeductionInfo
) : BizDataInfo() {
    /**
     * Status codes run from 1 to 3, while source codes are 0 and 1.
     */
    companion object {
        //待回复
        const val DEDUCTION_STATUS_WAIT_REPLY = 1
        //已扣款
        const val DEDUCTION_STATUS_DONE = 2
        //付费失败
        const val DEDUCTION_STATUS_TIMEOUT = 3

        //付费模式
        const val SOURCE_PAYMENT = 0
        //互回模式
        const val SOURCE_FREE_MSG = 1
    }
}
