/*
 * Runs the diamond-to-coin exchange for the level currently selected in MyDiamondActivity, as a
 * no-argument function object. It sends a PaymentExchangeByDiamondRequest through the activity's
 * HTTP engines. On a zero errno it shows a completion toast and reloads the balance into the
 * activity through RefreshMyDiamondDiamondListener.
 */
package chat.bithouse.kachi.main.my.wallet

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.payment.manager.MyWalletManager
import chat.bithouse.kachi.payment.request.PaymentExchangeByDiamondRequest
import java.util.Random

class ExchangeCoinsAction(private val activity: MyDiamondActivity) : () -> Unit {
    override fun invoke() {
        val mLater = object : SimpleModelRequestListener<String>() {

            override fun onData(info: BizInfo<*>) {
                // A response that reaches onData with a non-zero errno shows nothing and does not
                // refresh the balance.
                if (info.errno == 0) {
                    showToast(R.string.zuanshi_duihuan_wancheng)
                    MyWalletManager.instance.getDiamond(
                        RefreshMyDiamondDiamondListener(
                            activity
                        )
                    )
                }
            }

            override fun onError(code: Int, msg: String, info: BizInfo<*>) {
                showToastMessage(msg)
            }

        }
        // With no level selected the call sends no request and does nothing.
        activity.selectedCoin?.let { coin ->
            activity.addHttpEngine(
                PaymentExchangeByDiamondRequest().apply {
                    dcsn = ""
                    listener = mLater
                }.apply {
                    exchangeId = coin.exchangeId
                    // Replaces the empty dcsn set in the first apply with the uid, a colon, the
                    // millisecond time and a random int. nextInt can be negative, so uid 42 at
                    // time 1000 with -5 gives "42:1000-5".
                    dcsn = BizUtils.getUid() + ":" + System.currentTimeMillis() + Random().nextInt()
                }.executeStream()
            )
        }
    }
}
