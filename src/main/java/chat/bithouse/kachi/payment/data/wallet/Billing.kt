package chat.bithouse.kachi.payment.data.wallet

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class Billing : BizDataInfo() {

    var nums: Long = 0 //金额 正负
    var balance: Long = 0 //余额
    var time: Long = 0 //时间
    var title: String? = ""
    /**
     * The type still allows null, so readers cannot rely on the coin default alone.
     */
    var currencyType: String? = "coin"//币种 coin 缺省
    var icon: String? = ""
}
