package chat.bithouse.kachi.payment.manager

import chat.bithouse.kachi.payment.data.wallet.DiamondBean
import chat.bithouse.kachi.payment.data.wallet.WalletBean
import chat.bithouse.kachi.payment.request.BizPaymentDiamondRequest
import chat.bithouse.kachi.payment.request.BizPaymentMyWalletRequest

/**
 * @Desc 我的钱包逻辑管理
 */
class MyWalletManager {

    companion object {
        /**
         * One shared instance, built on first access; SYNCHRONIZED makes concurrent first calls
         * create it only once.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MyWalletManager()
        }
        val instance by lazyInstance
    }

    /** Loads the coin pocket (/pocket/getMyPocket); the listener gets exactly one callback. */
    fun getWallet(listener: WalletListener) {
        BizPaymentMyWalletRequest().apply { this.listener = WalletRequestListener(listener) }.execute()
    }

    /** Loads the diamond pocket (/pocket/getMyPocketDiamond); the listener gets exactly one callback. */
    fun getDiamond(listener: DiamondListener) {
        BizPaymentDiamondRequest().apply { this.listener = DiamondRequestListener(listener) }.execute()
    }

    interface WalletListener {
        fun onWalletLoaded(data: WalletBean)
        fun onWalletFailure()
    }

    interface DiamondListener {
        fun onDiamondLoaded(data: DiamondBean)
        fun onFailure()
    }

}
