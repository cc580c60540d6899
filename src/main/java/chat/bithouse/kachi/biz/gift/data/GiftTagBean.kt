/*
 * Holds gift tag text and colour; batch sending is allowed only when canBatchSend equals 1.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GiftTagBean : BizDataInfo() {

    var canBatchSend = 0
    var tag: String? = null
    var tagBgColor: String = "#00000000"

    fun checkCanBatchSend() = canBatchSend == 1
}
