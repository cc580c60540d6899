/*
 * Builds the request for the first-charge product gift list and parses its reply into BizInfo
 * holding BizFirstChargeInfo. Callers get an instance from newInstance, attach a listener and
 * execute it, as FirstChargeManager does.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.payment.request.BasePaymentRequest
import com.google.gson.reflect.TypeToken

class BizIMFirstChargeGroupRequest: BasePaymentRequest() {
    companion object {
        fun newInstance(): BizIMFirstChargeGroupRequest {
            return BizIMFirstChargeGroupRequest()
        }
    }

    override fun buildUri(): Uri.Builder {
        return super.buildUri().path("/firstCharge/getFirstChargeProductGiftList")
    }

    override fun parseResponse(data: String?): BizInfo<BizFirstChargeInfo>? {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build the nested BizFirstChargeInfo instead of a generic map.
        return gson.fromJson(BizSecurityBaseRequest.encryptParam(data), object: TypeToken<BizInfo<BizFirstChargeInfo>>() {}.type)
    }
}
