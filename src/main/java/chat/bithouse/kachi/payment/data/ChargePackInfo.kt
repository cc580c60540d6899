/*
 * Pairs a pack type number with a nullable pack info string.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ChargePackInfo : BizDataInfo() {
    var chargePackType: Int = 0
    var chargePackInfo: String? = ""
}
