package chat.bithouse.kachi.biz.gift.emoticons.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import chat.bithouse.kachi.biz.baseui.kt.GrayScaleTransformation
import chat.bithouse.kachi.biz.gift.databinding.BizGiftItemEmoticonsTabBinding
import chat.bithouse.kachi.biz.gift.emoticons.data.EmojiListData
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Objects

/**
 * Binds emoticon category tabs. Each row shows its selection marker and loads the category icon.
 * The icon is grayed and dimmed while the room level is below the category's unlock level. A level
 * badge image is looked up from levelTexts. roomLevel and levelTexts are public and only read
 * during binding, so changing them affects only rows bound afterwards.
 */
class EmoticonsTabAdapter :
    BaseQuickAdapter<EmojiListData.EmojiCategory, EmoticonsTabAdapter.EmoticonTabViewHolder>(0, null) {

    var roomLevel = 0
    /**
     * Maps keys of the form "level_<unlock level>" to badge image URLs; when null, no badge is
     * shown.
     */
    var levelTexts: HashMap<String, String>? = null

    class EmoticonTabViewHolder(val binding: BizGiftItemEmoticonsTabBinding) :
        BaseViewHolder(binding.root)

    /**
     * The view type is ignored: every row inflates the same tab binding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): EmoticonTabViewHolder {
        val binding =
            Objects.requireNonNull(
                BizGiftItemEmoticonsTabBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        return EmoticonTabViewHolder(binding)
    }

    override fun convert(holder: EmoticonTabViewHolder, item: EmojiListData.EmojiCategory) {
        val binding = holder.binding
        binding.vSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        val level = item.unlockRoomLevel ?: 0
        // Locked while the room level is below the unlock level: unlock 5 with room 4 is
        // locked, room 5 is not. A missing or zero level never locks.
        val isLocked = level > 0 && roomLevel < level
        binding.tvTabImage.load(item.icon) {
            if (isLocked) {
                transformations(GrayScaleTransformation())
            }
        }
        // Lowers opacity on top of the grayscale, so locked tabs look both colorless and faded.
        binding.tvTabImage.alpha = if (isLocked) 0.45f else 1f
        // The key uses the unlock level, so level 5 looks up "level_5" and a missing level looks
        // up "level_0". A missing map entry or blank value hides the badge, whether the tab is
        // locked or not.
        val iconUrl = levelTexts?.get("level_$level")
        val show = !iconUrl.isNullOrBlank()
        binding.ivLevelLockIcon.isVisible = show
        binding.ivLevelLockIcon.load(iconUrl)
    }
}
