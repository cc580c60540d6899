/*
 * Shows a dialog at 75 percent width telling the user that a given SVIP level is not reached, with
 * a medal image and buttons to open an upgrade page or close. The caller sets level and text
 * before the views are built. afterViews then formats a level phrase and colors it inside text. It
 * also loads the medal for level with Coil and wires both buttons through singleClick.
 */
package chat.bithouse.kachi.biz.baseui.dialog.not_reached

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.singleClick
import chat.bithouse.kachi.biz.baseui.R
import chat.bithouse.kachi.biz.baseui.databinding.DialogNoReachedSvipBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.utils.LevelIconConfig

import coil.Coil
import coil.request.ImageRequest

/**
 * Description: 未达到 SVIP 弹窗
 */
class NotReachedSVIPDialog : BaseVBDialog20PerFragment<DialogNoReachedSvipBinding>() {

    /** SVIP 等级 */
    var level: Int = 1

    /** 弹窗文案 **/
    var text: String = ""

    override fun getWidthPercent(): Float = 0.75f

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNoReachedSvipBinding = DialogNoReachedSvipBinding.inflate(inflater, container, false)

    override fun afterViews() {
        // Without a binding there are no views to fill, so nothing is set up.
        val binding = getBinding() ?: return

        // The level is formatted into a string resource, and that result is searched for inside
        // text. It is highlighted only if text contains it exactly.
        val svipDescMsg = StringUtils.getString(R.string.aA, level)
        // Skipped when the fragment has no context, which leaves the message unset.
        context?.let {
            val pinkColor = ContextCompat.getColor(it, R.color.R3)
            val highlighted = highlightText(text, svipDescMsg!!, pinkColor)
            binding.tvSvipMsg.text = highlighted
        }

        binding.ivSvipMedal.apply {
            val url = LevelIconConfig.getSvipMedalUrl(level)
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this) // 设置要加载到的 ImageView
                .build() // 构建请求
            Coil.imageLoader(context).enqueue(request) // 请求图片
        }

        binding.tvJumpSvip.singleClick {
            // 跳转升级 SVIP
            JumpUtils.H5Inner.forDart(
                if (BizUtils.isRtl()) {
                    StringUtils.getString(R.string.gd)
                } else {
                    StringUtils.getString(R.string.fd)
                }
            ).show()
        }

        binding.ivNoReachedClose.singleClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Colors only the first match of targetText. For fullText "abc level 3" and targetText "level
     * 3", the span covers index 4 up to 11. When there is no match, the text is returned
     * uncolored.
     */
    private fun highlightText(fullText: String, targetText: String, color: Int): SpannableString {
        val spannable = SpannableString(fullText)

        val startIndex = fullText.indexOf(targetText)
        if (startIndex != -1) {
            spannable.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                startIndex + targetText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }
}
