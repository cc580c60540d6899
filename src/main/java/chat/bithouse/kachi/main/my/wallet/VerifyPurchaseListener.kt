/*
 * Handles the server reply to a purchase verification sent by MyCoinsActivity. Status 1 refreshes
 * the wallet and reloads the gift list. For a purchase that is not a restore, status 1 also tracks
 * the purchase and reports success through onPayResult(0). Statuses 2 to 4 and request errors
 * report failure through onPayResult(1), but only when not restoring, so restored purchases never
 * change the current purchase UI.
 */
package chat.bithouse.kachi.main.my.wallet

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.payment.data.ChargeBean
import chat.bithouse.kachi.payment.manager.MyWalletManager
import chat.bithouse.kachi.payment.request.PaymentSuperValueGiftListRequest
import com.galbedex.widget.RLoadingDialog
import org.json.JSONObject

class VerifyPurchaseListener(
    private val activity: MyCoinsActivity,
    private val isRestore: Boolean,
) : SimpleModelRequestListener<ChargeBean>() {

    override fun onError(code: Int, msg: String?, info: BizInfo<*>) {
        Zlog.write(
            activity.TAG, "verifyPurchase failed result:code:${code},msg:${msg}"
        )
        // Restored purchases that fail are only logged.
        if (isRestore) {
            return
        }
        activity.onPayResult(1)
    }

    override fun onData(info: BizInfo<*>) {
        val chargeBean = info.data as ChargeBean?
        val status = chargeBean?.status ?: -1
        Zlog.write(activity.TAG, "verifyPurchase result:code:${status}")
        when (status) {
            1 -> {
                MyWalletManager.instance
                    .getWallet(RefreshWalletListener(activity))
                RLoadingDialog.show(activity, false)
                // false keeps the rebuilt tabs on the coin page.
                val svipGiftListener = SuperValueGiftListListener(activity, false)
                val request = PaymentSuperValueGiftListRequest().apply {
                    this.listener = svipGiftListener
                }
                activity.addHttpEngine(request.executeStream())
                if (!isRestore) {
                    // Tracking needs packInfo, and onPayResult(0) sets it to null, so the tracking
                    // must come before that call.
                    activity.packInfo?.let {
                        EventAgentWrapper.trackPurchase(
                            it.defaultCurrency,
                            it.pack_id ?: "",
                            activity.orderId,
                            it.defaultPrice
                        )
                        GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                            TrackParams(
                                "pay",
                                "orderSuccess",
                                JSONObject().put("orderId", activity.orderId ?: "").toString()
                            )
                        )
                    }
                    activity.onPayResult(0)
                }

            }
            2, 3, 4 -> {
                if (!isRestore) {
                    activity.onPayResult(1)
                }

            }
        }

    }
}
