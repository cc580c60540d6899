/*
 * Shows one level reward: a rounded image on a background chosen by isTreasure, a title, and a
 * claim button whose text and selected state follow the item, with taps passed to listener along
 * with this view.
 */
package chat.bithouse.kachi.level.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.kt.loadRounded
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils
import chat.bithouse.kachi.databinding.ItemLevelRewardBinding
import chat.bithouse.kachi.level.bean.LevelRewardItem

class LevelRewardItemView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {

    private val binding: ItemLevelRewardBinding =
        ItemLevelRewardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read at tap time, so a listener set after setData still receives clicks.
     */
    var listener: Listener? = null

    interface Listener {
        fun onRewardClick(item: LevelRewardItem, view: LevelRewardItemView)
    }

    fun setData(data: LevelRewardItem) {
        try {
            binding.tvGet.typeface = BizFontUtils.getDisplayMediumTypeface()
            binding.tvName.typeface = BizFontUtils.getDisplayMediumTypeface()
            binding.ivReward.loadRounded(
                data.img,
                cornerRadius = 16f,
                null
            )
            binding.tvName.text = data.title
            // Not being enabled or having been received only changes the selected state and the
            // text; the button stays clickable and still calls the listener.
            binding.tvGet.isSelected = data.isEnable()
            binding.tvGet.setText(
                if (data.hasReceived()) R.string.level_reward_has_got else R.string.level_reward_get
            )
            // Each call replaces the click handler, so a rebound view reports its newest item.
            binding.tvGet.setOnClickListener { listener?.onRewardClick(data, this) }
            binding.ivReward.setBackgroundResource(if (data.isTreasure) R.drawable.round16_faeebf else R.drawable.round16_cef2de)
        } catch (e: Exception) {
            e.toString()
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
