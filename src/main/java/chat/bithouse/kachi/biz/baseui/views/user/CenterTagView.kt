/*
 * Binds a BizUserTag to an icon, label and background layout, giving the background and the label
 * gradients when the tag's style supplies colors. The companion parseColors turns a style's color
 * strings into the IntArray both gradient calls take, or returns null so that gradient is skipped.
 */
package chat.bithouse.kachi.biz.baseui.views.user

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.biz.base.data.user.BizUserTag
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.applyGradientTint
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import chat.bithouse.kachi.biz.baseui.databinding.ItemCenterTagBinding
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView

class CenterTagView : ConstraintLayout {
    private val binding: ItemCenterTagBinding =
        ItemCenterTagBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTag(tag: BizUserTag?) {
        binding.tvTag.text = tag?.name ?: ""
        // If the label ellipsizes as a marquee, it scrolls only while selected, so the selected
        // state is set on every bind.
        binding.tvTag.isSelected = true
        loadWithDefaults(binding.ivIcon, tag?.icon)

        if (BizUtils.isRtl()) {
            binding.ivBg.scaleX = -1f
        }

        // When parseColors returns null the previous tint stays, so a reused view keeps the last
        // tag's colors.
        parseColors(tag?.style?.bgColor)?.let {
            binding.ivBg.applyGradientTint(it)
        }

        parseColors(tag?.style?.textColor)?.let {
            binding.tvTag.setGradient(
                colors = it,
                direction = GradientTextView.GradientDirection.DiagonalLeftTopToRightBottom
            )
        }
    }

    companion object {
        // A single color is doubled so a gradient can still be built from it.
        fun parseColors(list: List<String?>?): IntArray? {
            // Blank or null entries, and entries that parseColorOrDefault maps to null, are
            // dropped; a null list becomes empty.
            val space = list
                ?.mapNotNull {
                    if (it.isNullOrBlank()) null else it.parseColorOrDefault(null)
                }
                .orEmpty()

            // Example: [a, " ", null] leaves [a], which is returned as [a, a]; a list with no
            // usable colors yields null.
            return when (space.size) {
                0 -> {
                    null
                }

                1 -> {
                    intArrayOf(space[0], space[0])
                }

                else -> space.toIntArray()
            }
        }
    }

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }
}
