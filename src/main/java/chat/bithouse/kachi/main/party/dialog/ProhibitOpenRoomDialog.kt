/*
 * Shows a non-cancelable dialog whose title is the caller's message and whose content repeats that
 * message above a fixed string resource, with a support substring colored blue. Close and confirm
 * each run onClickDismiss, then dismiss with state loss allowed. Set message and onClickDismiss
 * before the views are built, because afterViews reads them once.
 */
package chat.bithouse.kachi.main.party.dialog

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ProhibitOpenRoomDialog : BaseVBDialog20PerFragment<DialogDiamondsDescBinding>() {
    /**
     * Read only in afterViews, so changing it later leaves the shown text unchanged.
     */
    var message: String = ""
        set(value) {
            field = value
        }

    /**
     * Runs before either button dismisses the dialog; the default does nothing.
     */
    var onClickDismiss: () -> Unit = {}

    override fun afterViews() {
        val binding = binding ?: return
        binding.ivTopBg.setImageResource(R.drawable.icon_prohibit_open_room)
        binding.titleTV.text = message
        // With no attached context the content falls back to an empty builder, which hides
        // contentTV.
        val contentBuilder = context?.let { context ->
            val originStr = StringUtils.getString(R.string.tixian_chenggon_shenhe3)
            val emailColor = context.getColor(R.color.color_blue_1b94ff)
            // Highlight the support address inside the content text
            val spannableString = SpannableString(originStr).also { content ->
                val text = "support@mail.example"
                // A missing substring gives -1 and no span; found at 10 with length 8, the span
                // covers 10 until 18.
                val start = originStr.indexOf(text)
                if (start != -1) {
                    val end = start + text.length
                    content.setSpan(ForegroundColorSpan(emailColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            SpannableStringBuilder().apply {
                // Two tabs indent the message, and a newline separates it from the resource text.
                append("\t\t")
                append(message)
                append("\n")
                append(spannableString)
            }
        } ?: SpannableStringBuilder()
        binding.contentTV.text = contentBuilder

        binding.ivClose.setSingleClickListener {
            TrackInstrument.trackViewOnClick(ProhibitOpenRoomDialog::class.java, it)
            onClickDismiss()
            // Dismissing this way avoids the exception a plain dismiss throws after state is
            // saved.
            dismissAllowingStateLoss()
        }

        binding.confirmTV.setSingleClickListener {
            TrackInstrument.trackViewOnClick(ProhibitOpenRoomDialog::class.java, it)
            onClickDismiss()
            dismissAllowingStateLoss()
        }
        binding.confirmTV.setBackgroundResource(R.drawable.border_sure_ff3c5f)
        binding.confirmTV.setTextColor(binding.root.context.getColor(R.color.color_red_ff3c5f))

        binding.tvTipsClick.isVisible = false
        binding.contentTV.setTextColor(binding.root.context.getColor(R.color.color_black_505f70))
        binding.contentTV.isVisible = contentBuilder.isNotBlank()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return DialogDiamondsDescBinding.inflate(inflater, group, false)
    }

    override fun onStart() {
        super.onStart()
        // Back press and outside touches cannot cancel, leaving the two buttons as the way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
