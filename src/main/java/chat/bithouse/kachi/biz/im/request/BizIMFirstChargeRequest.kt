/*
 * Builds the request for the single first-charge gift info endpoint and parses its reply into
 * BizInfo holding BizFirstChargeInfo, the same result type as BizIMFirstChargeGroupRequest. The
 * deprecation message points callers to that group request.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.payment.request.BasePaymentRequest
import com.google.gson.reflect.TypeToken

@Deprecated(message = "BizIMFirstChargeGroupRequest")
class BizIMFirstChargeRequest: BasePaymentRequest() {
    companion object {
        fun newInstance(): BizIMFirstChargeRequest {
            return BizIMFirstChargeRequest()
        }
    }

    override fun buildUri(): Uri.Builder {
        // Uri.Builder.path replaces whatever path the base builder set, so only the host and query
        // parts from super are kept.
        return super.buildUri().path("/charge/getFirstChargeGiftInfo")
    }

    override fun parseResponse(data: String?): BizInfo<BizFirstChargeInfo>? {
        return gson.fromJson(BizSecurityBaseRequest.encryptParam(data), object: TypeToken<BizInfo<BizFirstChargeInfo>>() {}.type)
    }
}
