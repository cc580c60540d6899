/*
 * Turns the response of the diamond pocket request into one callback on a
 * MyWalletManager.DiamondListener. MyWalletManager.getDiamond attaches it to a
 * BizPaymentDiamondRequest. Request errors go to onFailure. Parsed data goes to onDiamondLoaded,
 * and its balance is then cached in preferences under key_my_diamond.
 */
package chat.bithouse.kachi.payment.manager

import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.payment.data.wallet.Diamond
import chat.bithouse.kachi.payment.data.wallet.DiamondBean

class DiamondRequestListener(val listener: MyWalletManager.DiamondListener) : SimpleModelRequestListener<DiamondBean>() {
    override fun onError(code: Int, msg: String?, bizInfo: BizInfo<*>?) {
        val app: MyApplication = BizUtils.app
        listener.onFailure()
    }

    override fun onData(bizInfo: BizInfo<*>?) {
        val app: MyApplication = BizUtils.app
        val diamondBean: DiamondBean? = bizInfo!!.data as DiamondBean?
        val diamond: Diamond? = diamondBean?.account
        // A missing bean or a missing account is handled like a request error, so the listener
        // gets onFailure and nothing is cached.
        if (diamondBean == null || diamond == null) {
            return onError(-1, "", null)
        }
        listener.onDiamondLoaded(diamondBean)
        PreferenceHelper.putLong(diamond.diamond_balance, "key_my_diamond") // 钻石更新
    }
}
