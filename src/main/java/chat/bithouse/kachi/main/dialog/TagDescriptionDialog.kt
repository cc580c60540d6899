/*
 * Shows one BizUserTag in a dialog: its name, its description and its large icon. The caller sets
 * userTag before the dialog is shown, and afterViews reads it once. The jump button and the close
 * icon both only dismiss the dialog.
 */
package chat.bithouse.kachi.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserTag
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.onSingleClick
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.databinding.DialogNoReachedSvipBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.kt.loadUrl

class TagDescriptionDialog : BaseVBDialog20PerFragment<DialogNoReachedSvipBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNoReachedSvipBinding {
        return DialogNoReachedSvipBinding.inflate(inflater, container, false)
    }

    var userTag: BizUserTag? = null

    /**
     * This override sets the base dialog's sizing ratio to 0.75.
     */
    override fun getWidthPercent(): Float = 0.75f

    override fun afterViews() {
        val binding = getBinding() ?: return
        // Copies the mutable property into a local, so every read below uses the same tag.
        val userTag = userTag
        // Descriptions longer than 160 characters are start-aligned, and shorter ones are
        // centered. For example, a 200-character description is aligned to START, and a null
        // description counts as 0 characters, so it is centered.
        binding.tvSvipMsg.gravity =
            if ((userTag?.description ?: "").count() > 160) Gravity.START else Gravity.CENTER_HORIZONTAL
        // A null or blank name falls back to the MQ string resource.
        binding.tvSvipTitle.text = userTag?.name?.takeIf { it.isNotBlank() } ?: run {
            getString(R.string.MQ)
        }
        binding.tvSvipMsg.text = userTag?.description ?: ""
        binding.ivSvipMedal.loadUrl(
            userTag?.bigIcon,
        )
        // The medal is hidden when bigIcon is null or blank, even though loadUrl was still called
        // with that value.
        binding.ivSvipMedal.setVisible(!userTag?.bigIcon.isNullOrBlank())
        // A null or blank description hides the message, so the gravity chosen above has no
        // visible effect.
        binding.tvSvipMsg.isGone = userTag?.description.isNullOrBlank()
        binding.tvJumpSvip.text = getString(R.string.ve)
        binding.tvJumpSvip.onSingleClick {
            dismissSafely()
        }
        binding.ivNoReachedClose.onSingleClick {
            dismissSafely()
        }
    }

}
