/*
 * Pages through the coin bill list. Callers set offset, lastDataTimestamp and billType before
 * running the request. getUriBuilder reads these into query parameters, with a fixed page size of
 * 20 and currencyType coin. The response goes through encryptParam before being parsed into a
 * BizInfo wrapping BillingBean.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.payment.data.wallet.BillingBean
import com.google.gson.reflect.TypeToken

/**
 * Desc 获取我的账单列表
 */
class CoinsBillingRequest : BasePaymentRequest() {

    var offset = 0 // 请求指定条数的下标
    var lastDataTimestamp = 0L
    var billType = false // 账单获取类型

    override fun getUriBuilder(): Uri.Builder {
        // For example, offset 40 with billType true gives
        // offset=40&num=20&lastDataTimestamp=0&billType=1&currencyType=coin on the /pocket/bill
        // path.
        return super.getUriBuilder().path("/pocket/bill")
                .appendQueryParameter("offset", offset.toString())
                .appendQueryParameter("num", "20")
                .appendQueryParameter("lastDataTimestamp", lastDataTimestamp.toString())
                .appendQueryParameter("billType", if (billType) "1" else "0")
                .appendQueryParameter("currencyType", "coin")
    }

    override fun parseResponse(response: String?): Any {
        val result = BizSecurityBaseRequest.encryptParam(response)
        val type = object : TypeToken<BizInfo<BillingBean>>() {
        }.type
        return gson.fromJson<BizInfo<*>>(result, type)
    }
}
