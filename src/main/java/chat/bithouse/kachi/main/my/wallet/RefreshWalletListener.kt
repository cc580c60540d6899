/*
 * Receives MyWalletManager results for MyCoinsActivity: it always dismisses the loading dialog
 * and, on success, writes balance_p into the balance text, or 0 when the account or balance is
 * missing.
 */
package chat.bithouse.kachi.main.my.wallet

import chat.bithouse.kachi.payment.data.wallet.WalletBean
import chat.bithouse.kachi.payment.manager.MyWalletManager

class RefreshWalletListener(private val activity: MyCoinsActivity) : MyWalletManager.WalletListener {
    override fun onWalletFailure() {
        activity.dismissLoadingDialog()
    }

    override fun onWalletLoaded(walletBean: WalletBean) {
        activity.dismissLoadingDialog()
        val mBean = walletBean.account?.balance_p ?: 0
        activity.binding.tvMbeanValue.text = "$mBean"
    }
}
