/*
 * Handles the server reply to a gift bag claim for MyCoinsActivity. Whether the request fails or
 * succeeds, the loading dialog is cancelled first. On errno 0 it shows a toast with coinAmount and
 * reloads the gift list, which rebuilds the tabs through SuperValueGiftListListener. A non-zero
 * errno or a request error shows the failure toast instead.
 */
package chat.bithouse.kachi.main.my.wallet

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.payment.request.PaymentSuperValueGiftListRequest
import com.galbedex.widget.RLoadingDialog

class ReceivedGiftBagListener(
    private val activity: MyCoinsActivity,
    private val coinAmount: Long
) : SimpleModelRequestListener<String>() {

    override fun onError(code: Int, msg: String?, info: BizInfo<*>) {
        RLoadingDialog.cancel()
        showToast(R.string.chongzhi_shibai_toast)
    }

    override fun onData(info: BizInfo<*>) {
        RLoadingDialog.cancel()
        // The red dot is refreshed whenever data arrives, even when errno is not 0.
        activity.mainVM?.requestMyPageRedDot()
        if (info.errno == 0) {
            val msg = StringUtils.getString(R.string.jinbi_huode_toast, coinAmount)
            showToastMessage(msg)
            RLoadingDialog.show(activity, false)
            // false keeps the rebuilt tabs on the coin page.
            val listener = SuperValueGiftListListener(activity, false)
            val request = PaymentSuperValueGiftListRequest().apply {
                this.listener = listener
            }
            activity.addHttpEngine(request.executeStream())
        } else {
            showToast(R.string.chongzhi_shibai_toast)
        }

    }
}
