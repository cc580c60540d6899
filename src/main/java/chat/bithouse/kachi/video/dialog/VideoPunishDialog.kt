/*
 * Shows a non-cancelable warning dialog with a title, a body text and a confirm button, all styled
 * red. The body colors every occurrence of each highlight word in red. The host fills the four
 * public fields before the view is built. Confirm and close both only dismiss the dialog and
 * report nothing back.
 */
package chat.bithouse.kachi.video.dialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamondsDescBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment

class VideoPunishDialog : BaseVBDialog20PerFragment<DialogDiamondsDescBinding>() {

    public var title: String = ""
    public var content: String = ""
    public var confirmText: String = ""
    /**
     * Each word is matched literally against content. Every match is colored.
     */
    public var highlightWords: List<String> = listOf()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = DialogDiamondsDescBinding.inflate(inflater, container, false)

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun afterViews() {
        binding?.run{
            confirmTV.setSingleClickListener {
                // Allows dismissal after state is saved. The close icon does the same, so neither
                // button reports a result.
                dismissAllowingStateLoss()
            }
            ivClose.setSingleClickListener {
                dismissAllowingStateLoss()
            }

            titleTV.text = title
            // An empty confirmText keeps the layout's default button label.
            if (confirmText.isNotEmpty()) {
                confirmTV.text = confirmText
            }

            // 反色处理，显示红色主题
            context?.run {
                ivTopBg.setImageResource(R.drawable.icon_dialog_video_warn_bg)
                tvTipsClick.isVisible = false
                confirmTV.setBackgroundResource(R.drawable.stroke1_round24_ff3c5f)
                confirmTV.setTextColor(getColor(R.color.color_red_ff3c5f))

                val contentTextColor = getColor(R.color.color_red_ff3c5f)
                val targetContent = SpannableStringBuilder(content)
                highlightWords.forEach {
                    // The search resumes after the end of each match, so matches never overlap.
                    // For example, "ab" in "abab" colors positions 0–2 and 2–4.
                    var index = content.indexOf(it)
                    while (index >= 0) {
                        val spanTextColor = ForegroundColorSpan(contentTextColor)
                        targetContent.setSpan(spanTextColor, index, index + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        index = content.indexOf(it, index + it.length)
                    }
                }
                contentTV.text = targetContent
                // A blank content hides the body view entirely.
                contentTV.isVisible = content.isNotBlank()
            }
        }
    }

}
