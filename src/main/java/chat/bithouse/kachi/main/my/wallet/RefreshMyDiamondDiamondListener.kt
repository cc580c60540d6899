/*
 * Applies a loaded DiamondBean to MyDiamondActivity's views: the balance text, whether the
 * withdraw group is visible, and the click handling of the withdraw background. A click first runs
 * WithdrawForBiddenCheckRequest behind a loading dialog. Success opens the bean's link in an
 * in-app web page. An error shows either a FunctionForbiddenDialog or the error message.
 */
package chat.bithouse.kachi.main.my.wallet

import android.view.View
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizFunctionForbiddenInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.JumpUtils.H5Inner
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.FunctionForbiddenDialog
import chat.bithouse.kachi.payment.data.wallet.DiamondBean
import chat.bithouse.kachi.payment.manager.MyWalletManager
import chat.bithouse.kachi.payment.request.WithdrawForBiddenCheckRequest
import com.galbedex.widget.RLoadingDialog

class RefreshMyDiamondDiamondListener(private val activity: MyDiamondActivity) :
    MyWalletManager.DiamondListener {
    override fun onDiamondLoaded(bean: DiamondBean) {
        // A missing account shows a balance of 0.
        val balance: Long = bean.account?.diamond_balance ?: 0
        activity.binding.diamondTV.text = balance.toString()

        activity.binding.groupWithdraw.visibility = if (bean.isShowWithdraw) View.VISIBLE else View.GONE

        // Each load replaces the click listener, so a click uses the link from the most recently
        // loaded bean.
        activity.binding.vWithdrawBg.setSingleClickListener {
            RLoadingDialog.show(activity, true)

            activity.addHttpEngine(
                WithdrawForBiddenCheckRequest().apply {
                    listener = object : ModelRequestListener<BizFunctionForbiddenInfo> {
                        override fun onError(errno: Int, msg: String, info: BizInfo<*>) {
                            // The loading dialog is dismissed on both the error and the data path
                            // before any dialog, toast or page is shown.
                            RLoadingDialog.cancel()
                            // Only errno 1109 with forbiddenInfo present opens the dialog. A 1109
                            // without it shows nothing, not even a toast; every other errno shows
                            // the message.
                            if (errno == 1109) {
                                val forbiddenInfo = (info.data as BizFunctionForbiddenInfo?)?.forbiddenInfo
                                if (forbiddenInfo != null) {
                                    FunctionForbiddenDialog().also {
                                        it.forbiddenInfo = forbiddenInfo
                                        it.warnType = 4
                                    }.commitFragment(activity.supportFragmentManager, null)
                                }
                            } else {
                                showToastMessage(msg)
                            }
                        }

                        override fun onData(info: BizInfo<*>) {
                            RLoadingDialog.cancel()
                            val jumpUrl =  bean.link
                            H5Inner.ofUrl(jumpUrl).start(null)
                        }
                    }
                }.execute()
            )
        }
    }

    /**
     * A failed load leaves the balance, the withdraw visibility and the click handler as they
     * were.
     */
    override fun onFailure() {
    }

}
