/*
 * Charge status holder whose status stays at -1 until assigned.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ChargeBean : BizDataInfo() {
    // -1: 初始状态
    var status: Int = -1
}
