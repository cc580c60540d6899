/*
 * Shows a preview of a purchasable decoration and lets the user buy it. The preview has a chosen
 * background, the user's avatar, an animated resource, validity, price and name. Callers must set
 * decoration, selectedIndex and onBuySuccess before the view is built, because afterViews reads
 * them once. When the bean is buyable, the price row and confirm button appear; otherwise, the
 * acquisition description is shown. Confirm sends a buy request behind a loading indicator.
 * Success runs onBuySuccess and dismisses the dialog. Errno 2202 opens a BalanceDialog instead,
 * and other errors become toasts.
 */
package chat.bithouse.kachi.main.my.decoration.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.databinding.DialogDecoPerbgBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoBuyRequest
import chat.bithouse.kachi.payment.ui.BalanceDialog
import coil.load
import com.galbedex.widget.RLoadingDialog
import chat.bithouse.kachi.biz.base.utils.StringUtils

/**
 * 装扮详情弹窗
 */
class DecoPerBgDialog : BaseVBDialog20PerFragment<DialogDecoPerbgBinding>() {

    companion object {
        /**
         * Seven backgrounds; selectedIndex must be in 0..6 or afterViews throws
         * ArrayIndexOutOfBoundsException.
         */
        private val avatarBackgroundIds = intArrayOf(
            R.drawable.bg_dialog_deco_avatar1,
            R.drawable.bg_dialog_deco_avatar2,
            R.drawable.bg_dialog_deco_avatar3,
            R.drawable.bg_dialog_deco_avatar4,
            R.drawable.bg_dialog_deco_avatar5,
            R.drawable.bg_dialog_deco_avatar6,
            R.drawable.bg_dialog_deco_avatar7
        )
    }

    /**
     * A null value makes afterViews dismiss the dialog.
     */
    var decoration: DecorationBean? = null
    /**
     * Index into avatarBackgroundIds, defaulting to the first background.
     */
    var selectedIndex = 0
    /**
     * Invoked only after a buy response with errno 0, before the dialog dismisses itself.
     */
    var onBuySuccess: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogDecoPerbgBinding.inflate(inflater, container, false)
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun afterViews() {
        // Without a binding, no view setup happens.
        val binding = getBinding() ?: return

        // Dismissal is requested but execution continues; the code below uses null-safe access to
        // decoration.
        if (decoration == null) {
            dismissAllowingStateLoss()
        }

        // 设置背景
        binding.topLL.setBackgroundResource(avatarBackgroundIds[selectedIndex])

        // UI
        decoration?.let { deco ->
            binding.validityTV.text = DateUtils.formatValidityCeil(deco.duration)
            // The price is shown as the raw number with no formatting.
            binding.coinsTV.text = deco.sale_price.toString()
            binding.avatarFrameNameTV.text = deco.name

            // Avatar
            binding.iconIV.load(BizUtils.getAvatar())

            // SVGA
            binding.mSVGAImage.decodeFromURL(deco.resource ?: "", true, null)
        }
        // Set whether or not the bean is buyable; visibility below decides whether it is seen.
        binding.wayDescTV.text = decoration?.getway_desc

        // Comparisons with true and false both fail for a null decoration, so all four views are
        // hidden in that case; otherwise buyable and non-buyable views are mutually exclusive.
        binding.confirmTV.setVisible(decoration?.isBuy == true)
        binding.priceLL.setVisible(decoration?.isBuy == true)
        binding.wayLL.setVisible(decoration?.isBuy == false)
        binding.preView.setVisible(decoration?.isBuy == false)

        // The bottom border only appears in the non-buyable layout, where the way description
        // follows the price row.
        binding.priceLL.setBackgroundResource(
            if (decoration?.isBuy == false) R.drawable.border_bottom_f1f9fc else R.color.white
        )

        // Button
        binding.confirmTV.setSingleClickListener {
            // A click with no decoration does nothing.
            decoration?.let { deco ->
                // Show Loading
                RLoadingDialog.show(context, true)

                // Send Request
                DecoBuyRequest().apply {
                    decorationId = deco.id
                    listener = object: ModelRequestListener<String> {
                        override fun onError(errno: Int, errmsg: String, info: BizInfo<*>?) {
                            RLoadingDialog.cancel()
                            // The loading indicator is always cancelled, but further UI work is
                            // skipped once the fragment is not added, is detached or its activity
                            // is finishing.
                            if (!isAdded || isDetached || activity?.isFinishing == true) return

                            when (errno) {
                                // Errno 2202 opens a BalanceDialog on the parent fragment manager,
                                // so it is not a child of this dialog and stays shown after this
                                // one is dismissed.
                                2202 -> {
                                    // Show Balance
                                    BalanceDialog().apply {
                                        title = StringUtils.getString(R.string.jinbi_buzu_chongzhi)
                                        chargeType = 16
                                        show(this@DecoPerBgDialog.parentFragmentManager)
                                    }
                                    // Dismiss
                                    dismissAllowingStateLoss()
                                }

                                else -> {
                                    showToastMessage(errmsg)
                                }
                            }
                        }

                        override fun onData(info: BizInfo<*>) {
                            RLoadingDialog.cancel()
                            // Errno 0 counts as a purchase; any other errno only toasts errmsg
                            // when it is non-null.
                            when (info.errno) {
                                0 -> {
                                    onBuySuccess?.invoke()
                                    dismissAllowingStateLoss()
                                }

                                else -> {
                                    info.errmsg?.apply {
                                        showToastMessage(this)
                                    }
                                }
                            }
                        }
                    }
                }.executeStream()
            }
        }

        // Closes without a purchase; onBuySuccess is not called.
        binding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
    }

}
