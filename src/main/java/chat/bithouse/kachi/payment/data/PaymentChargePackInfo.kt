/*
 * Describes one purchasable charge pack with its coin and bonus amounts. It carries a price in the
 * current currency and one in the default currency. Flags mark first-charge and recommended packs.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PaymentChargePackInfo : BizDataInfo() {

    var pack_id: String? = ""               // 商品ID
    var pack_name: String? = ""             // 商品名
    var pack_desc: String? = ""             // 商品描述

    var rmb: Double = 0.0                   // 购买商品所需的人民币

    var amount: Long = 0                    // 商品对应的虚拟币
    var bonusAmount: Long = 0               // 对应的赠送虚拟币
    var currentCurrency: String = ""        // 当前货币
    var currentPrice: Double = 0.0          // 当前货币对应的价格

    var defaultCurrency: String = ""        // 默认货币
    var defaultPrice: Double = 0.0          // 默认货币对应的价格

    var payChannel: Int = 1                 // 支付渠道ID
    var icon: String = ""                   // 商品图标

    var isFirstCharge: Int = 0              // 0 为普通商品， 1 为首充商品

    var recommend: Int = 0                  // 0 为普通商品， 1 为充值推荐商品

    /**
     * Unlike the other fields, group is a nullable Int, so readers must handle null.
     */
    var group: Int? = 0            // 商品组合
    var selected: Int = 0                   // 是否选中
    /**
     * Maps currentCurrency to a display symbol, so "THB" gives "฿" and "SGD" gives "S$". Codes not
     * listed, such as "EUR", are returned unchanged. The mapping matches
     * BizFirstChargePackInfo.currencyIdentifier, so a change to one should be made in both.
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
}
