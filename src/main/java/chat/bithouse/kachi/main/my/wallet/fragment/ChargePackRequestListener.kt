/*
 * Turns the charge pack response into list rows: each pack in pack_list is wrapped in a
 * ChargeMultiQuickItem, and the resulting list replaces the contents of the fragment's
 * chargeAdapter.
 */
package chat.bithouse.kachi.main.my.wallet.fragment

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.main.my.wallet.ChargeMultiQuickItem
import chat.bithouse.kachi.payment.data.PaymentChargePackResultInfo
import java.util.Objects

// Fills the fragment's charge list with the returned packs.
class ChargePackRequestListener constructor(val fragment: CoinsFragment) :
    SimpleModelRequestListener<PaymentChargePackResultInfo>() {
    override fun onData(info: BizInfo<*>) {
        Objects.toString(info.data as PaymentChargePackResultInfo?)
        // If data is null or has no pack_list, the adapter is left unchanged rather than cleared.
        val resultInfo = info.data as PaymentChargePackResultInfo?
        resultInfo?.pack_list?.let { packList ->
            val list = packList.map { packInfo ->
                ChargeMultiQuickItem(packInfo)
            }
            fragment.chargeAdapter.setList(list)
        }
    }
}
