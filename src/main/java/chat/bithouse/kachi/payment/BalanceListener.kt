/*
 * Handles the reply to the first-charge balance request and picks what to show from the request
 * type. A first-charge reply opens the first-charge dialog with a source label chosen by type. An
 * error or a non-first-charge reply opens ChargeDialog instead, for types 1 and 3 configured per
 * type. Type 4 without a first charge dispatches a recharge route. Both callbacks first dismiss
 * the center loading that requestFirstChargeBalance shows before it executes the request.
 */
package chat.bithouse.kachi.payment

import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.service.DispatchBuriedService
import unnamed.CommonUtils

class BalanceListener(
    type: Int,
    val expFrom: String?,
    val manager: FragmentManager,
    val showFailDialog: Boolean,
    val intimacy: Int,
    val avatar: String,
    val tabIndex: Int,
    val videoTips: String,
) :
    SimpleModelRequestListener<BizFirstChargeInfo>() {

    /**
     * Stored as a Byte, so every later check compares against values like 1.toByte(). An Int
     * outside the byte range wraps, so 257 becomes 1.
     */
    private val type = type.toByte()
    override fun onError(code: Int, msg: String?, info: BizInfo<*>?) {
        CenterLoading.dismissAll()
        if (showFailDialog) {
            val dlg = ChargeDialog()
            // Type 1 sends business type 2 with intimacy and avatar. Type 3 sends tabIndex as the
            // business type, plus avatar and video tips. Any other type shows the dialog without
            // these settings.
            if (this.type == 1.toByte()) {
                dlg.businessType = 2
                dlg.requireArguments().putInt("arg_intimate", intimacy)
                dlg.requireArguments().putString("arg_avatar", avatar)
            }else if (this.type == 3.toByte()){
                dlg.businessType = tabIndex
                dlg.requireArguments().putString("arg_avatar", avatar)
                dlg.requireArguments().putString("arg_video_tips", videoTips)
            }
            dlg.commitFragment(manager, null)
        }

    }

    override fun onData(info: BizInfo<*>) {
        CenterLoading.dismissAll()

        // Null data shows nothing, but the loading has already been dismissed.
        val ret = info.data as BizFirstChargeInfo?

        ret?.let {

            if (it.isFirstCharge == true) {
                // Every type other than 1, 2 and 4 falls into the Video branch, for example 0 or
                // 5. For type 4, a null or blank expFrom such as " " becomes "Chat_card_FAQ".
                val expFrom = when (type) {
                    1.toByte() -> "Chat"
                    2.toByte() -> "OnLine"
                    4.toByte() -> this.expFrom.takeIf {
                        it.isNullOrBlank().not()
                    } ?: "Chat_card_FAQ"
                    else /* 3 */ -> "Video"
                }
                FirstChargeManager.showFirstChargeDialog(expFrom, it, manager)

            } else if (type == 1.toByte() && showFailDialog) {
                val dlg = ChargeDialog()
                dlg.businessType = 2
                dlg.requireArguments().putInt("arg_intimate", intimacy)
                dlg.requireArguments().putString("arg_avatar", avatar)

                dlg.commitFragment(manager, null)
            } else if (type == 3.toByte() && showFailDialog) {
                val dlg = ChargeDialog()
                dlg.businessType = tabIndex
                dlg.requireArguments().putString("arg_avatar", avatar)
                dlg.requireArguments().putString("arg_video_tips", videoTips)

                dlg.commitFragment(manager, null)
            } else if (type == 4.toByte()) {
                (CommonUtils.navigateByPath("/app/service/dispatch")
                        as? DispatchBuriedService)?.trackDispatch("kachi://kachi.chat/goto/recharge")
            }

        }
    }
}
