/*
 * Shows a purchase confirmation for one vehicle decoration and, on confirm, buys it through
 * DecoBuyRequest. The caller sets decoration, bgIndex and onBuySuccess before the dialog shows,
 * because initViews reads them once to fill the views and pick which sections appear. The play
 * button passes the bean's resource_info to DecoVehiclePreDialog for a preview. The buy request
 * runs behind a loading dialog. Its listener either reports success through onBuySuccess and
 * dismisses, opens BalanceDialog for error code 2202, or shows the server message as a toast.
 */
package chat.bithouse.kachi.main.my.decoration.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.databinding.DialogDecoVehicleBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoBuyRequest
import chat.bithouse.kachi.payment.ui.BalanceDialog
import coil.load
import com.galbedex.widget.RLoadingDialog

/**
 * 購入確認
 */
class DecoVehicleDialog : BaseVBDialog20PerFragment<DialogDecoVehicleBinding>() {

    /**
     * Header backgrounds chosen by bgIndex. There are seven entries, so the valid indices are 0 to
     * 6.
     */
    private val bgResIds = intArrayOf(
        R.drawable.bg_dialog_deco_vehicle1,
        R.drawable.bg_dialog_deco_vehicle2,
        R.drawable.bg_dialog_deco_vehicle3,
        R.drawable.bg_dialog_deco_vehicle4,
        R.drawable.bg_dialog_deco_vehicle5,
        R.drawable.bg_dialog_deco_vehicle6,
        R.drawable.bg_dialog_deco_vehicle7
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDecoVehicleBinding {
        return DialogDecoVehicleBinding.inflate(inflater, container, false)
    }

    /**
     * 在 [initViews] 前设置; index in [bgResIds]
     */
    var bgIndex: Int = 0

    /**
     * Bean that drives every view in initViews; its isBuy flag decides whether the buy section or
     * the get-way section is shown.
     */
    var decoration: DecorationBean? = null

    /**
     * 购买成功回调
     */
    var onBuySuccess: (() -> Unit)? = null

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun initViews() {
        val bd = binding ?: return
        // Dismissal does not return here. The null-safe calls below leave the text fields unfilled
        // and hide both the buy-only and way-only sections.
        if (decoration == null)  dismissAllowingStateLoss()

        // Indexes the array directly, so a bgIndex outside 0..6 throws.
        bd.topLL.setBackgroundResource(bgResIds[bgIndex])

        decoration?.let {
            bd.validityTV.text = DateUtils.formatValidityCeil(it.duration)
            bd.coinsTV.text = it.sale_price.toString()
            bd.vehicleNameTV.text = it.name
            bd.iconIV.load(it.icon)
        }

        // The preview dialog is committed on the parent fragment manager, and this dialog is not
        // dismissed by the tap.
        bd.playIV.setSingleClickListener {
            DecoVehiclePreDialog().apply {
                resourceInfo = decoration?.resource_info
            }.commitFragment(parentFragmentManager, null)
        }
        // The play button is visible only when there is resource_info to hand to the preview.
        bd.playIV.setVisible(decoration?.resource_info != null)
        bd.wayDescTV.text = decoration?.getway_desc
        // isBuy is compared with true and with false separately. True shows confirm and price,
        // false shows the way section and preView, and a null decoration matches neither, so all
        // four stay hidden.
        bd.confirmTV.setVisible(decoration?.isBuy == true)
        bd.priceLL.setVisible(decoration?.isBuy == true)
        bd.wayLL.setVisible(decoration?.isBuy == false)
        bd.preView.setVisible(decoration?.isBuy == false)
        // Only isBuy == false gets the bottom-border drawable; true or a null decoration gets
        // plain white.
        bd.priceLL.setBackgroundResource(
            if (decoration?.isBuy == false) {
                R.drawable.border_bottom_f1f9fc
            } else {
                R.color.white
            }
        )

        bd.confirmTV.setSingleClickListener {
            decoration?.let {
                // The loading dialog is cancelled at the start of both onError and onData, so
                // every finished request clears it.
                RLoadingDialog.show(context, true)
                DecoBuyRequest().apply {
                    decorationId = it.id
                    listener = object : ModelRequestListener<String> {
                        override fun onError(errcode: Int, errmsg: String, info: BizInfo<*>) {
                            RLoadingDialog.cancel()
                            // UI work is skipped when the fragment is no longer added, is
                            // detached, or its activity is finishing.
                            if (isAdded && !isDetached && activity?.isFinishing != true) {
                                // Error code 2202 replaces this dialog with a BalanceDialog that
                                // has chargeType 16. Any other code only shows errmsg as a toast.
                                if (errcode == 2202) {
                                    BalanceDialog().apply {
                                        title = StringUtils.getString(R.string.jinbi_buzu_chongzhi)
                                        chargeType = 16
                                    }.show(parentFragmentManager)
                                    dismissAllowingStateLoss()
                                } else {
                                    showToastMessage(errmsg)
                                }
                            }
                        }

                        override fun onData(bizData: BizInfo<*>) {
                            RLoadingDialog.cancel()
                            // onData can still carry a failure: only errno 0 counts as success,
                            // which runs onBuySuccess before dismissing. Otherwise errmsg is
                            // toasted when it is non-null.
                            if (bizData.errno == 0) {
                                onBuySuccess?.invoke()
                                dismissAllowingStateLoss()
                            } else {
                                bizData.errmsg?. let { msg ->
                                    showToastMessage(msg)
                                }
                            }
                        }
                    }
                    executeStream()
                }
            }
        }
        bd.closeIV.setSingleClickListener { dismissAllowingStateLoss() }
    }
}
