/*
 * Passes the gift list reply to MyCoinsActivity.setupTabs after cancelling the loading dialog. An
 * error passes null. isTabSvip is forwarded and decides whether the gift page opens first.
 */
package chat.bithouse.kachi.main.my.wallet

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.payment.data.PaymentGiftListInfo
import com.galbedex.widget.RLoadingDialog

class SuperValueGiftListListener(
    private val activity: MyCoinsActivity,
    private val isTabSvip: Boolean
) : SimpleModelRequestListener<List<PaymentGiftListInfo>>() {


    override fun onError(code: Int, msg: String?, info: BizInfo<*>) {
        RLoadingDialog.cancel()
        activity.setupTabs(null, isTabSvip)
    }

    override fun onData(info: BizInfo<*>) {
        RLoadingDialog.cancel()
        // Unchecked cast of the reply data; missing data becomes a null list, which setupTabs
        // still shows as a gift page.
        val giftList: List<PaymentGiftListInfo>? =
            info.data as List<PaymentGiftListInfo>?
        activity.setupTabs(giftList, isTabSvip)
    }
}
