/*
 * Queries the payment service for the user's recharge status and parses it into RoomEnterGameBean.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.payment.request.BasePaymentRequest
import chat.bithouse.kachi.room.create.bean.RoomEnterGameBean

import com.google.gson.reflect.TypeToken

class RoomEnterGameRequest: BasePaymentRequest() {

    /**
     * Takes its base from BasePaymentRequest and adds no parameters of its own.
     */
    override fun getUriBuilder(): Uri.Builder = super.getUriBuilder().path("/charge/hasOnceRecharge")

    override fun parseResponse(jsonStr: String?): BizInfo<*> {
        val type = object : TypeToken<BizInfo<RoomEnterGameBean?>?>() {}.type
        return gson.fromJson<BizInfo<*>>(jsonStr, type)
    }

}
