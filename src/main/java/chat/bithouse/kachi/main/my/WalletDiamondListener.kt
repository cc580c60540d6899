/*
 * Wallet diamond callback that passes the loaded balance to the fragment's diamond text, using 0
 * when the account or balance is missing; a failure leaves the text unchanged.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.payment.data.wallet.DiamondBean
import chat.bithouse.kachi.payment.manager.MyWalletManager

class WalletDiamondListener(private val fragment: MyFragment) : MyWalletManager.DiamondListener {
    override fun onDiamondLoaded(bean: DiamondBean) {
        BizUtils.app
        val count = bean.account?.diamond_balance ?: 0L
        fragment.setDiamondText(count)
    }

    override fun onFailure() {
        BizUtils.app
    }
}
