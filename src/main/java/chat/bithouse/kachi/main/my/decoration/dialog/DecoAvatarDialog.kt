/*
 * Shows the details of one decoration in a centered dialog and lets the user buy it. The caller
 * sets decoration, bgIndex and onSuccess before showing the dialog, and afterViews reads them once
 * to fill the views. It also previews the item by loading the avatar from BizUtils and decoding
 * the decoration's resource into the SVGA view. A confirm click sends a DecoBuyRequest. The
 * request's listener then takes one of three paths: it runs onSuccess and closes the dialog, opens
 * a BalanceDialog for error code 2202, or toasts the server message.
 */
package chat.bithouse.kachi.main.my.decoration.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.databinding.DialogDecoAvatarBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoBuyRequest
import chat.bithouse.kachi.payment.ui.BalanceDialog
import com.galbedex.widget.RLoadingDialog

class DecoAvatarDialog : BaseVBDialog20PerFragment<DialogDecoAvatarBinding>() {

    /**
     * Read in afterViews and again at click time, so it must be set before the dialog is shown; if
     * it is null, afterViews asks for dismissal.
     */
    var decoration: DecorationBean? = null
    /**
     * Used directly as an index into bgResIds, so any value outside the seven entries throws
     * ArrayIndexOutOfBoundsException in afterViews.
     */
    var bgIndex = 0 //0~6
    /**
     * Runs only after the server returns errno 0 for the purchase, just before the dialog closes.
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

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDecoAvatarBinding {
        return DialogDecoAvatarBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        val binding = binding ?: return
        // Dismissal is only requested here and the method keeps going; with a null decoration
        // isBuy is false, and the confirm, price, wayLL and preView sections all end up hidden.
        if (decoration == null) {
            dismissAllowingStateLoss()
        }
        binding.topLL.setBackgroundResource(bgResIds[bgIndex])
        decoration?.run {
            binding.validityTV.text = DateUtils.formatValidityCeil(duration) //有效期
            binding.coinsTV.text = sale_price.toString()
            binding.avatarFrameNameTV.text = name
            //show avatar
            binding.avatarIV.loadAvatar(BizUtils.getAvatar(), 200f)
            binding.mSVGAImage.decodeFromURL(resource ?: "", true, null)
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
            // Takes the field's value at click time into a local, so the request and its id come
            // from one non-null object.
            val decoration = decoration ?: return@setSingleClickListener
            RLoadingDialog.show(context, true)
            DecoBuyRequest().apply {
                decorationId = decoration.id
                listener = object : ModelRequestListener<String?> {
                    override fun onError(code: Int, message: String, bizInfo: BizInfo<*>) {
                        RLoadingDialog.cancel()
                        // parentFragmentManager throws once the fragment is no longer attached, so
                        // a failure that arrives after the dialog or its activity has gone is
                        // dropped.
                        if (isAdded && !isDetached) {
                            if (activity?.isFinishing != true) {
                                if (code == 2202) {//金币不足，充值
                                    BalanceDialog().apply {
                                        title = StringUtils.getString(R.string.jinbi_buzu_chongzhi)
                                        chargeType = 16
                                    }.also {
                                        // The balance dialog is shown on the parent manager before
                                        // this dialog dismisses itself, so it is not removed along
                                        // with this one.
                                        it.show(parentFragmentManager)
                                    }
                                    dismissAllowingStateLoss()
                                } else {
                                    message.showToastMessage()
                                }
                            }
                        }
                    }

                    // This callback does not check isAdded. On errno 0 the caller's callback runs
                    // first and the dialog then closes; any other errno keeps the dialog open and
                    // toasts errmsg when it is present.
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
                // Called last, so the decoration id and listener are already set when the request
                // starts.
                executeStream()
            }
        }
        binding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
    }
}
