/*
 * Order data for a charge, holding an order id, a callback URL and a redirect URL.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PaymentChargeOrderBean : BizDataInfo() {
    var orderId: String? = ""       // 订单编号
    var callbackUrl: String? = ""   // 回调URL
    var redirectUrl: String? = ""   // 重定向URL
}
