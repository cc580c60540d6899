/*
 * Receives the result of the pocket request started by BizGiftBalanceView.refresh and pushes the
 * account's balance_p into that view. Errors are ignored, so the last shown balance stays.
 */
package chat.bithouse.kachi.biz.gift.view

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.payment.data.wallet.WalletBean

class BizGiftBalanceRefreshListener(private val balanceView: BizGiftBalanceView) :
    SimpleModelRequestListener<WalletBean>() {

    override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
    }

    override fun onData(info: BizInfo<*>) {
        // If the data or its account is null, the listener returns without touching the view.
        val data = info.data as WalletBean?
        val balance = data?.account ?: return
        BizGiftBalanceView.updateBalance(balanceView, balance.balance_p)
    }
}
