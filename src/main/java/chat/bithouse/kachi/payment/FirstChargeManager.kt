/*
 * Starts the first-charge flow and shows its dialog. requestFirstChargeBalance shows a center
 * loading and sends the request, with a BalanceListener that dismisses the loading and decides
 * what to show. showFirstChargeDialog is called by that listener and by ChargePackManager. It
 * packs the source label and the charge info, as JSON, into the arguments and picks the dialog
 * class by style.
 */
package chat.bithouse.kachi.payment

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import chat.bithouse.kachi.payment.request.BizIMFirstChargeRequest
import chat.bithouse.kachi.payment.ui.FirstChargeDialog
import chat.bithouse.kachi.payment.ui.FirstChargeTestDialog
import com.google.gson.Gson

object FirstChargeManager {


    /**
     * @param type 1.打字 2.电话 3.视频
     * @param intimacy 会员界面展示需要
     */
    fun requestFirstChargeBalance(
        type: Int,
        intimacy: Int,
        avatar: String,
        videoTips: String,
        fm: FragmentManager,
        tabIndex: Int = 1,     //1 视频 0 语音
        expFrom: String? = null,
    ) {
        // Noble users return before the loading is shown, so no request is sent and no dialog
        // appears.
        if (AppConfig.isNobleUser()){
            return
        }
        CenterLoading.showOnTopActivity()
        BizIMFirstChargeRequest().also {
            // showFailDialog is always true here, so errors and non-first-charge replies for types
            // 1 and 3 open ChargeDialog.
            it.listener = BalanceListener(
                type = type,
                expFrom = expFrom,
                manager = fm,
                showFailDialog = true,
                intimacy = intimacy,
                avatar = avatar,
                tabIndex = tabIndex,
                videoTips = videoTips
            )
        }.execute()
    }

    fun showFirstChargeDialog(
        expFrom: String,
        data: BizFirstChargeInfo,
        fm: FragmentManager
    ) {
        val arg = Bundle()
        arg.putString("arg_exp_from", expFrom)
        // The charge info travels as a JSON string under arg_charge_info rather than as an object.
        arg.putString("arg_charge_info", Gson().toJson(data))
        // Only the exact style "default" uses FirstChargeDialog; a null or any other style gets
        // FirstChargeTestDialog.
        if (data.style == "default") {
            val cf = FirstChargeDialog()
            cf.commitFragment(fm, arg)
        }else{
            val cf = FirstChargeTestDialog()
            cf.commitFragment(fm, arg)
        }

    }

}
