/*
 * Shows a notice dialog for a feature locked by intimacy. Callers fill its fields or setters
 * before showing, and afterViews copies them into the binding once, when the views are built.
 * Confirming closes the dialog and then runs the stored callback, while the close icon only
 * dismisses.
 */
package chat.bithouse.kachi.biz.baseui.dialog.intimate

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment

class BizBaseIntimateLockDialog :
    BaseVBDialog20PerFragment<DialogDiamondsDescBinding>() {

    var title: String? = null
    var confirmText: String? = null
    var contentText: String =
        StringUtils.getString(R.string.qinmi_shiping_wenan)
    var showExtraTip: Boolean = true
    var confirm: () -> Unit = {}
    /**
     * An alias over confirm. Reading or assigning onConfirm, assigning confirm, and calling
     * setOnConfirmListener all touch the same lambda, so the last write wins.
     */
    var onConfirm: () -> Unit
        get() = confirm
        set(value) { confirm = value }

    /** The intimacy that unlocks the feature; the content text already states it. */
    var unlockIntimacy: Number? = null

    /**
     * JvmName is needed because the title property already generates a JVM setTitle(String)
     * setter. withConfirmText and withUnlockIntimacy avoid the same clash with their properties'
     * setters.
     */
    @JvmName("withTitle")
    fun setTitle(title: String?) { this.title = title }

    @JvmName("withConfirmText")
    fun setConfirmText(text: String?) { confirmText = text }

    fun setContent(text: String) { contentText = text }

    fun setShowIntimacy(show: Boolean) { showExtraTip = show }

    @JvmName("withUnlockIntimacy")
    fun setUnlockIntimacy(intimacy: Number?) { unlockIntimacy = intimacy }

    fun setOnConfirmListener(listener: () -> Unit) { confirm = listener }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDiamondsDescBinding {
        return DialogDiamondsDescBinding.inflate(inflater, container, false)
    }

    /**
     * The fields are read only here, so changes made after the views exist don't reach the screen.
     */
    override fun afterViews() {
        val binding = binding ?: return

        binding.ivTopBg.setImageResource(R.drawable.icon_intimate_lock_top)
        binding.titleTV.text = title ?: StringUtils.getString(R.string.tishi)
        // The content is prefixed by two spaces. With showExtraTip, a period and the general
        // intimacy text follow, so content "A" becomes "  A." plus that text.
        binding.contentTV.text = SpannableStringBuilder().apply {
            append("  ")
            append(contentText)
            if (showExtraTip) {
                append(".")
                append(StringUtils.getString(R.string.qinmi_tongyong_wenan))
            }
        }
        binding.contentTV.setTextColor(binding.root.context.getColor(R.color.color_black_505f70))

        // A null confirmText leaves the layout's own button label in place.
        if (confirmText != null) {
            binding.confirmTV.text = confirmText
        }

        binding.tvTipsClick.isVisible = false

        binding.ivClose.setSingleClickListener {
            dismissAllowingStateLoss()
        }

        // The dialog is dismissed before confirm runs, so the dismissal is already requested when
        // the callback executes.
        binding.confirmTV.setSingleClickListener {
            dismissAllowingStateLoss()
            confirm()
        }
    }

    override fun getAnimationStyle(): Int = R.style.CenterDialogAnimation
}
