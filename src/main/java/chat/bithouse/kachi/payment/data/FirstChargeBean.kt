/*
 * Holds two nullable text fields, text and incentiveText, both starting empty.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class FirstChargeBean : BizDataInfo() {
    var text: String? = ""
    var incentiveText: String? = ""
}
