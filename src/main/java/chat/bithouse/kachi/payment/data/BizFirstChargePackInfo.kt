/*
 * Describes one first-charge pack: its name, icon, prices, coin amounts, gifts and channel. It
 * also has a flag for a super-value pack. Two computed properties read the raw fields for display.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.StringAttrs

class BizFirstChargePackInfo: BizDataInfo() {
    var name: String? = ""
    var icon: String? = ""
    var giftDesc: String? = ""
    var currentPrice: Double = 0.0

    var amount: Int = 0
    var totalAmount: Int = 0
    var giveAmount: Int = 0

    var title: String? = ""
    var giftList: List<BizFirstChargeGiftInfo> = ArrayList()

    var numDesc: String? = ""
    // 区分礼包 0-普通礼包 1-超值礼包
    var isSuperValueGift : Int = 0
    // 超值礼包的icon
    var superValueGiftIcon : String? = ""
    // 超值礼包的跳转地址
    var superValueGiftUrl :String = ""

    var originPrice: Double = 0.0
    var packId: String? = ""
    var payChannel: Int = 1
    var channelName = ""
    var currentCurrency: String = ""
    var rewardDesc: String = ""
    var selected: Int = 0
    var giftDescAttrs : Map<String, StringAttrs>? = null

    var group :Int = 0

    /**
     * Maps the currency code to a display symbol, so "IDR" gives "Rp" and "BRL" gives "R$". Any
     * code not listed is returned unchanged.
     */
    val currencyIdentifier: String
        get() = when(currentCurrency) {
            "IDR" -> "Rp"
            "THB" -> "฿"
            "SGD" -> "S$"
            "USD" -> "$"
            "BRL" -> "R$"
            "MYR" -> "RM"
            else -> currentCurrency
        }

    /**
     * True only when isSuperValueGift equals 1; any other value, not just 0, counts as a normal
     * pack.
     */
    val isSpecialProduct: Boolean
        get() = isSuperValueGift == 1
}
