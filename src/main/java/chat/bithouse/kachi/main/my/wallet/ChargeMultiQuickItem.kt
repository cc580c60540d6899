/*
 * Wraps a charge pack as a multi-type list entry whose view type is 2 when the pack has a positive
 * bonus amount and 1 otherwise.
 */
package chat.bithouse.kachi.main.my.wallet

import chat.bithouse.kachi.payment.data.PaymentChargePackInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

class ChargeMultiQuickItem(val chargePack: PaymentChargePackInfo) : MultiItemEntity {
    override val itemType: Int
        get() {
            return if (chargePack.bonusAmount > 0) {
                2
            } else 1
        }
}
