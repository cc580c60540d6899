/*
 * Shows a dialog at 75 percent width saying that a wealth level is not reached, with a medal image
 * and buttons to open a page or close. The caller sets level and text first. afterViews colors the
 * formatted level phrase inside text and loads a medal for level divided by ten with Coil. It also
 * wires both buttons through singleClick.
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
import chat.bithouse.kachi.biz.baseui.databinding.DialogNoReachedWealthBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.utils.LevelIconConfig

import coil.Coil
import coil.request.ImageRequest

/**
 * Description: 未达到财富等级弹窗
 */
class NotReachedWealthDialog : BaseVBDialog20PerFragment<DialogNoReachedWealthBinding>() {

    /** Wealth 等级 */
    var level: Int = 0

    /** 弹窗文案 **/
    var text: String = ""

    override fun getWidthPercent(): Float = 0.75f

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNoReachedWealthBinding = DialogNoReachedWealthBinding.inflate(inflater, container, false)

    override fun afterViews() {
        val binding = getBinding() ?: return

        // The full level goes into the phrase, while the medal below uses level / 10.
        val svipDescMsg = StringUtils.getString(R.string.V7, level)

        // With no context, the message stays unset.
        context?.let { ctx ->
            val pinkColor = ContextCompat.getColor(ctx, R.color.ga)
            val highlighted = highlightText(text, svipDescMsg!!, pinkColor)
            binding.tvSvipMsg.text = highlighted
        }
        
        // Integer division drops the ones digit. Levels 20 to 29 all map to medal 2, and levels
        // below 10 map to 0.
        val wealthLevel = level / 10
        
        binding.ivSvipMedal.apply {
            val url = LevelIconConfig.getWealthMedalUrl(wealthLevel)
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this) // 设置要加载到的 ImageView
                .build() // 构建请求
            Coil.imageLoader(context).enqueue(request) // 请求图片
        }

        binding.tvJumpSvip.singleClick {
            // The page string resource depends on layout direction, and setDart(false) is applied
            // before show.
            JumpUtils.H5Inner.forDart(
                if (BizUtils.isRtl()) {
                    StringUtils.getString(R.string.Tc)
                } else {
                    StringUtils.getString(R.string.Uc)
                }
            ).setDart(false).show()
        }

        binding.ivNoReachedClose.singleClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 将 fullText 中首次出现的 targetText 以指定颜色高亮
     */
    private fun highlightText(fullText: String, targetText: String, color: Int): SpannableString {
        // With fullText "reach 5 now" and targetText "reach 5", the span covers index 0 up to 7. A
        // target that is not found leaves the text plain.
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
