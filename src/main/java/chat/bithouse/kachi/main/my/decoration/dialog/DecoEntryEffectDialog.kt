/*
 * Shows a decoration's price, validity, name, icon and how-to-get text, and lets the user buy it
 * or preview its entry effect. The caller sets decoration, buySuccessCallback and backgroundIndex
 * before the dialog is shown, and afterViews reads them once. Tapping the buy button shows a
 * loading dialog and sends a DecoBuyRequest. Its BuyListener closes the loading dialog. On success
 * it runs the callback and dismisses; otherwise it shows a toast or, for code 2202, opens the
 * recharge dialog.
 */
package chat.bithouse.kachi.main.my.decoration.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.databinding.DialogDecoEntryEffectBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoBuyRequest
import chat.bithouse.kachi.payment.ui.BalanceDialog
import coil.load
import com.galbedex.widget.RLoadingDialog

class DecoEntryEffectDialog : BaseVBDialog20PerFragment<DialogDecoEntryEffectBinding>() {

    var decoration: DecorationBean? = null

    var buySuccessCallback: (() -> Unit)? = null

    var backgroundIndex: Int = 0

    override fun afterViews() {

        val dialogView = binding
            ?: return

        // This only requests dismissal and the method keeps running. With a null decoration, the
        // texts are left unset and the play, buy, price, way and preview views are all hidden.
        if (decoration == null) {
            dismissAllowingStateLoss()
        }

        // backgroundIndex must be in 0..6 because vehicleBackgrounds has seven entries. Any other
        // value throws ArrayIndexOutOfBoundsException.
        dialogView.topLL.setBackgroundResource(vehicleBackgrounds[backgroundIndex])

        decoration?.let {
            dialogView.validityTV.text = DateUtils.formatValidityCeil(it.duration)
            dialogView.coinsTV.text = it.sale_price.toString()
            dialogView.vehicleNameTV.text = it.name
            dialogView.iconIV.load(it.icon)
        }

        dialogView.playIV.setSingleClickListener {
            // The preview is committed to the parent fragment manager, so it opens as a sibling
            // dialog on top of this one.
            DecoEntryEffectPreDialog().apply {
                resourceInfo = decoration?.resource_info
                commitFragment(this@DecoEntryEffectDialog.parentFragmentManager, null)
            }
        }

        dialogView.playIV.setVisible(decoration?.resource_info != null)

        dialogView.wayDescTV.text = decoration?.getway_desc

        // isBuy is compared against true and false separately. True shows the buy button and
        // price, false shows the way-to-get and preview views, and null hides all four.
        dialogView.confirmTV.setVisible(decoration?.isBuy == true)
        dialogView.priceLL.setVisible(decoration?.isBuy == true)
        dialogView.wayLL.setVisible(decoration?.isBuy == false)
        dialogView.preView.setVisible(decoration?.isBuy == false)

        // The price row gets the bordered background only when isBuy is false. Both true and null
        // give a white background.
        dialogView.priceLL.setBackgroundResource(
            if (decoration?.isBuy == false) {
                R.drawable.border_bottom_f1f9fc
            } else {
                R.color.white
            }
        )

        dialogView.confirmTV.setSingleClickListener {

            // Nothing is sent when decoration is null, so no loading dialog is left open.
            decoration?.let { d ->

                RLoadingDialog.show(context, true)

                DecoBuyRequest().also {
                    it.decorationId = d.id
                    it.listener = BuyListener(this@DecoEntryEffectDialog)
                }.executeStream()
            }
        }

        dialogView.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogDecoEntryEffectBinding.inflate(inflater, container, false)


    val vehicleBackgrounds = intArrayOf(
        R.drawable.bg_dialog_deco_vehicle1,
        R.drawable.bg_dialog_deco_vehicle2,
        R.drawable.bg_dialog_deco_vehicle3,
        R.drawable.bg_dialog_deco_vehicle4,
        R.drawable.bg_dialog_deco_vehicle5,
        R.drawable.bg_dialog_deco_vehicle6,
        R.drawable.bg_dialog_deco_vehicle7,
    )

    /**
     * This is a nested class, not an inner one, so it reaches the dialog only through the
     * reference passed in.
     */
    private class BuyListener(val dialog: DecoEntryEffectDialog) : ModelRequestListener<String> {
        override fun onData(info: BizInfo<*>) {
            // Both callbacks cancel the loading dialog first, so it closes on every outcome.
            RLoadingDialog.cancel()
            // errno 0 is treated as success. Any other value shows errmsg only if it is non-null.
            if (info.errno == 0) {
                dialog.buySuccessCallback?.invoke()
                dialog.dismissAllowingStateLoss()
            } else {
                info.errmsg?.let {
                    showToastMessage(it)
                }
            }
        }

        override fun onError(code: Int, msg: String, info: BizInfo<*>?) {
            RLoadingDialog.cancel()
            // parentFragmentManager is only used while the dialog is still added, not detached,
            // and its activity is not finishing.
            if (dialog.isAdded && !dialog.isDetached && dialog.activity?.isFinishing != true) {

                // Insufficient balance: show the recharge dialog instead of a toast
                if (code == 2202) {
                    BalanceDialog().also {
                        it.title = StringUtils.getString(R.string.jinbi_buzu_chongzhi)
                        it.chargeType = 16
                    }.show(dialog.parentFragmentManager)
                    // The recharge dialog is shown through the same parent manager before this
                    // dialog dismisses itself.
                    dialog.dismissAllowingStateLoss()
                } else {
                    showToastMessage(msg)
                }
            }
        }

    }

}
