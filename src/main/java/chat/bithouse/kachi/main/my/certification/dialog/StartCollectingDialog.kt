/*
 * Reuses the diamonds description layout as the prompt shown before certification collection
 * begins. initViews replaces its image, title, body text, body colour and button label, and hides
 * its tips view. The close icon only dismisses. The confirm button runs the host's onConfirm and
 * then dismisses.
 */
package chat.bithouse.kachi.main.my.certification.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import com.tordenix.rum.android.sdk.track.TrackInstrument

class StartCollectingDialog : BaseVBDialog20PerFragment<DialogDiamondsDescBinding>() {
    /**
     * Does nothing by default; assign it before the dialog can be confirmed.
     */
    public var onConfirm: () -> Unit = {}

    override fun initViews() {
        val binding = mBinding ?: return
        binding.ivClose.setSingleClickListener { view ->
            TrackInstrument.trackViewOnClick(this@StartCollectingDialog.javaClass, view)
            dismissSafely()
        }
        // The layout comes from the shared baseui module, so each field it shows is overwritten
        // here.
        binding.ivTopBg.setImageResource(R.drawable.bg_cer_start_collect)
        binding.titleTV.text = StringUtils.getString(R.string.tishi)
        binding.contentTV.text = StringUtils.getString(R.string.renzheng_sdk_wenan)
        binding.contentTV.setTextColor(binding.root.context.getColor(R.color.color_black_505f70))
        binding.confirmTV.text = StringUtils.getString(R.string.renzheng_sdk_anniu)
        // Hidden, and no click handler is attached to it in this dialog.
        binding.tvTipsClick.isVisible = false
        binding.confirmTV.setSingleClickListener { view ->
            TrackInstrument.trackViewOnClick(this@StartCollectingDialog.javaClass, view)
            // onConfirm runs while the dialog is still up, and the dismissal follows.
            onConfirm.invoke()
            dismissSafely()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogDiamondsDescBinding.inflate(inflater, container, false)
    }

}
