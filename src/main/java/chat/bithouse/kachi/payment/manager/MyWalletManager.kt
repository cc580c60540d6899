package chat.bithouse.kachi.payment.manager

import chat.bithouse.kachi.payment.data.wallet.DiamondBean
import chat.bithouse.kachi.payment.data.wallet.WalletBean

/**
 * @Desc 我的钱包逻辑管理
 */
class MyWalletManager {

    companion object {
        /**
         * One shared instance, built on first access; SYNCHRONIZED makes concurrent first calls
         * create it only once.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MyWalletManager()
        }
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
