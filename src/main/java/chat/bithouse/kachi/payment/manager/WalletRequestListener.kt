/*
 * Turns the response of the coin pocket request into one callback on a
 * MyWalletManager.WalletListener. MyWalletManager.getWallet attaches it to a
 * BizPaymentMyWalletRequest. Request errors go to onWalletFailure. Parsed data goes to
 * onWalletLoaded, and then balance_p is cached in preferences under key_my_balance.
 */
package chat.bithouse.kachi.payment.manager

import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.payment.data.wallet.PocketBean
import chat.bithouse.kachi.payment.data.wallet.WalletBean

class WalletRequestListener(val listener: MyWalletManager.WalletListener) : SimpleModelRequestListener<WalletBean>() {
    override fun onError(code: Int, msg: String?, bizInfo: BizInfo<*>?) {
        val app: MyApplication = BizUtils.app
        listener.onWalletFailure()
    }
    override fun onData(bizInfo: BizInfo<*>?) {
        val app: MyApplication = BizUtils.app
        val walletBean: WalletBean? = bizInfo!!.data as WalletBean?
        val pocket: PocketBean? = walletBean?.account
        // A null bean or a null account is routed through onError, so the listener gets
        // onWalletFailure and the cached balance stays as it was.
        if (walletBean == null || pocket == null) {
            return onError(-1, "", null)
        }
        listener.onWalletLoaded(walletBean)
        PreferenceHelper.putLong(pocket.balance_p, "key_my_balance") // 金币更新
    }
}
