/*
 * Shows one decoration in a centered dialog with its validity, price, name and icon, and lets the
 * user buy it. The caller sets decoration, bgIndex and onSuccess before showing the dialog, and
 * afterViews fills the views from them once. The icon is loaded with Coil's load extension.
 * Tapping confirm sends a DecoBuyRequest for the decoration's id. The result then either runs
 * onSuccess and closes the dialog, opens a recharge BalanceDialog for code 2202, or toasts the
 * server's message.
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
import chat.bithouse.kachi.biz.baseui.databinding.DialogDecoBubbleBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoBuyRequest
import chat.bithouse.kachi.payment.ui.BalanceDialog
import coil.load
import com.galbedex.widget.RLoadingDialog

class DecoBubbleDialog : BaseVBDialog20PerFragment<DialogDecoBubbleBinding>() {

    /**
     * Must be set before showing; afterViews requests dismissal when it is null, and the click
     * handler reads it again.
     */
    var decoration: DecorationBean? = null
    /**
     * Picks the header background from bgResIds; any value beyond the seven drawables throws when
     * afterViews runs.
     */
    var bgIndex = 0 //0~6
    /**
     * Invoked only on a successful purchase (errno 0), before the dialog dismisses itself.
     */
    var onSuccess: (() -> Unit)? = null

    private val bgResIds = intArrayOf(
        R.drawable.bg_dialog_deco_avatar1,
        R.drawable.bg_dialog_deco_avatar2,
        R.drawable.bg_dialog_deco_avatar3,
        R.drawable.bg_dialog_deco_avatar4,
        R.drawable.bg_dialog_deco_avatar5,
        R.drawable.bg_dialog_deco_avatar6,
        R.drawable.bg_dialog_deco_avatar7
    )

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDecoBubbleBinding {
        return DialogDecoBubbleBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        val binding = binding ?: return
        // Execution continues after the dismissal request, so a null decoration still reaches the
        // code below, which hides every purchase and way section.
        if (decoration == null) {
            dismissAllowingStateLoss()
        }
        binding.topLL.setBackgroundResource(bgResIds[bgIndex])
        decoration?.run {
            binding.validityTV.text = DateUtils.formatValidityCeil(duration) //有效期
            binding.coinsTV.text = sale_price.toString()
            binding.avatarFrameNameTV.text = name
            //show icon
            binding.iconIV.load(icon)
        }
        binding.wayDescTV.text = decoration?.getway_desc
        //confirm button or get way
        val isBuy = decoration != null && decoration!!.isBuy
        binding.confirmTV.setVisible(isBuy)
        binding.priceLL.setVisible(isBuy)
        binding.wayLL.setVisible(decoration != null && !isBuy)
        binding.preView.setVisible(decoration != null && !isBuy)
        binding.priceLL.setBackgroundResource(if (decoration != null && !isBuy) R.drawable.border_bottom_f1f9fc else R.color.white)
        //events
        binding.confirmTV.setSingleClickListener {
            // Copies the field into a local at click time so the request is built from a single
            // non-null value.
            val decoration = decoration ?: return@setSingleClickListener
            RLoadingDialog.show(context, true)
            DecoBuyRequest().apply {
                decorationId = decoration.id
                listener = object : ModelRequestListener<String?> {
                    override fun onError(code: Int, message: String, bizInfo: BizInfo<*>) {
                        RLoadingDialog.cancel()
                        // Guards the fragment-manager use below, since parentFragmentManager
                        // throws once this fragment is detached.
                        if (isAdded && !isDetached) {
                            if (activity?.isFinishing != true) {
                                if (code == 2202) {//金币不足，充值
                                    BalanceDialog().apply {
                                        title = StringUtils.getString(R.string.jinbi_buzu_chongzhi)
                                        chargeType = 16
                                    }.also {
                                        // Shows the balance dialog on the parent manager before
                                        // this dialog is dismissed, so it stays on screen after
                                        // this one closes.
                                        it.show(parentFragmentManager)
                                    }
                                    dismissAllowingStateLoss()
                                } else {
                                    message.showToastMessage()
                                }
                            }
                        }
                    }

                    // Unlike onError, this path touches no fragment manager; errno 0 triggers the
                    // callback and dismissal, and any other errno toasts errmsg if it is non-null.
                    override fun onData(bizInfo: BizInfo<*>) {
                        RLoadingDialog.cancel()
                        if (bizInfo.errno == 0) {
                            onSuccess?.invoke()
                            dismissAllowingStateLoss()
                        } else {
                            bizInfo.errmsg?.showToastMessage()
                        }
                    }
                }
                // Starts the request once the id and listener have been assigned above.
                executeStream()
            }
        }
        binding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
    }
}
