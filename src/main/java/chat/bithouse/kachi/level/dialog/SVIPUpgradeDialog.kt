/*
 * Shows the SVIP upgrade dialog with fixed top and bottom artwork, a message, an icon loaded
 * through Coil, a close button, and a bottom button that opens an H5 page from a string resource.
 * iconUrl and message must be assigned before the views are set up, because initViews reads them
 * only once. Later changes do not reach the views already shown.
 */
package chat.bithouse.kachi.level.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialogPerFragment
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.DialogRoomAllLevelUpgradeBinding

import coil.Coil
import coil.request.ImageRequest

import unnamed.MiscHelpers
import unnamed.MiscUtils

class SVIPUpgradeDialog() : BaseVBDialogPerFragment<DialogRoomAllLevelUpgradeBinding>() {
    var iconUrl: String = ""
    var message: String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogRoomAllLevelUpgradeBinding.inflate(inflater, container, false)
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun initViews() {
        // Nothing is set up when either the binding or the context is null.
        binding?.let {
            context?.let { context ->
                it.ivLevelUpTop.setImageResource(R.drawable.bg_svip_upgrade_top)
                it.ivLevelUpBottom.setImageResource(R.drawable.bg_svip_upgrade_bottom)
                it.tvLevelUpMsg.setTextColor(context.getColor(R.color.color_red_ffe6c9ff))
                it.tvLevelUpMsg.text = message;
                val imageLoader = Coil.imageLoader(it.ivLevelIcon.context)
                val request = ImageRequest.Builder(it.ivLevelIcon.context).data(iconUrl)
                MiscUtils.enqueueImageRequest(request, it.ivLevelIcon, imageLoader)
                it.ivClose.setSingleClickListener {
                    dismissAllowingStateLoss()
                }

                // Set visible here, so the button shows whatever visibility the layout gives it.
                it.tvBottomBt.visibility = View.VISIBLE
                it.tvBottomBt.setBackgroundResource(R.drawable.icon_svip_upgrade_bottom_bt)
                it.tvBottomBt.setSingleClickListener {
                    // Opening the page leaves the dialog on screen; only the close button
                    // dismisses it.
                    MiscHelpers.openH5Url(R.string.h5_svip_content_link, arrayOf<Any>(), null)
                }
                it.tvBottomBt.text = StringUtils.getString(R.string.svip_huode_anniu);

                // Both stops use the same colour, so the vertical gradient renders as one solid
                // colour.
                val array = intArrayOf(
                    context.getColor(R.color.color_red_fff080ff),
                    context.getColor(R.color.color_red_fff080ff)
                )
                it.tvLevelUpTitle.setGradient(array, GradientTextView.GradientDirection.Vertical)
                it.tvLevelUpTitle.text = StringUtils.getString(R.string.chengwei_qinglv_tanchuang1);
            }
        }
    }

    override fun getTopMarginRatio(): Float {
        return 0.15f;
    }
}
