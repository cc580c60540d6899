/*
 * Binds one row of the level table: the level range on the left, a badge image loaded by
 * UserInfoUtils from bg_name and bg, and a label such as "Lv 3" coloured by the item's hex colour.
 */
package chat.bithouse.kachi.level.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizLevelItem
import chat.bithouse.kachi.biz.base.utils.setTextColorHex
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils
import chat.bithouse.kachi.databinding.ItemLevelTableBinding
import chat.bithouse.kachi.utils.UserInfoUtils

class LevelTableItemView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {

    private val binding: ItemLevelTableBinding =
        ItemLevelTableBinding.inflate(LayoutInflater.from(context), this, true)


    fun setData(data: BizLevelItem) {
        // If a step throws, the remaining fields keep whatever they held before.
        try {
            binding.tvLeft.typeface = BizFontUtils.getDisplayRegularTypeface()
            binding.tvLeft.text = data.level_range
            UserInfoUtils.loadImage(binding.ivLevel, data.bg_name, data.bg)
            binding.tvLevel.text = "Lv ${data.level}"
            binding.tvLevel.typeface = BizFontUtils.getDisplayRegularTypeface()
            binding.tvLevel.setTextColorHex(data.color)
            // Only the last row gets bottom-rounded drawables on its left and right cells, so the
            // table ends with rounded corners; other rows use plain white.
            binding.tvLeft.setBackgroundResource(if (data.isLastOne) R.drawable.round_left_bottom_16_white else R.color.white)
            binding.vRight.setBackgroundResource(if (data.isLastOne) R.drawable.round_right_bottom_16_white else R.color.white)
        } catch (e: Exception) {
            e.toString()
        }
    }
}
