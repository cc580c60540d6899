/*
 * Renders room mode cards of three kinds in one list. onCreateDefViewHolder maps view types 1, 2
 * and 3 to holders that wrap the matching view binding, and convert pairs each holder with its
 * entity class to fill the card. Every branch first calls bindLockState, which reads the shared
 * userLevel and levelIconMap to set the lock overlay and level badge. Its result then picks the
 * message text colour. Rows that are already bound do not change when userLevel or levelIconMap
 * change until they are bound again.
 */
package chat.bithouse.kachi.room.mode.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.databinding.RoomItemModeContentCoupleBinding
import chat.bithouse.kachi.databinding.RoomItemModeContentFreeBinding
import chat.bithouse.kachi.databinding.RoomItemModeContentHostBinding

import coil.load

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ModeContentAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    /**
     * Keys are "level_" followed by the item level, for example "level_3", and values are given to
     * Coil as the badge image. When the map is null, every default badge lookup gives null.
     */
    var levelIconMap: HashMap<String, String>? = null
    /**
     * An item with level 3 is locked while this value is below 3. The default of 0 locks every
     * item whose level is positive.
     */
    var userLevel: Int = 0
    /**
     * The private constructor means only the three nested holders can extend this class, so
     * convert can tell the layouts apart with type checks.
     */
    sealed class BaseVH private constructor(view: View) : BaseViewHolder(view) {
        class ItemRooContentFree(val binding: RoomItemModeContentFreeBinding) : BaseVH(binding.root)
        class ItemRooContentHost(val binding: RoomItemModeContentHostBinding) : BaseVH(binding.root)
        class ItemRooContentCouple(val binding: RoomItemModeContentCoupleBinding) : BaseVH(binding.root)
    }

    /**
     * Each branch runs only when the holder type and the entity class match. Any other pairing
     * leaves the row as it was.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (holder is BaseVH.ItemRooContentFree && item is RoomContentFree) {
            val binding = holder.binding

            // This runs before the text is styled, because the lock result chooses the grey shade
            // of the message.
            val isLocked = bindLockState(
                item,
                binding.ivLockState,
                binding.vLockBg,
                binding.ivLockIcon,
                binding.ivLevelLockIcon
            )

            // The title is set on every bind, so a recycled holder never keeps an earlier row's
            // title.
            binding.modeTitle.text = ""
            binding.tvModeMsg.text = item.msg
            binding.tvModeMsg.setTextColor(
                binding.tvModeMsg.context.getColor(
                    if (isLocked) R.color.color_gray_aab7c4 else R.color.color_gray_505f70
                )
            )

            binding.ivSeatImage.setBackgroundResource(item.seatIconRes)

            // When the card is seated, the selected frame is shown. The unselected frame turns
            // INVISIBLE, so it keeps its layout space.
            if (item.seated) {
                binding.vSeatView.visibility = View.INVISIBLE
                binding.vSeatViewSelect.visibility = View.VISIBLE
            } else {
                binding.vSeatView.visibility = View.VISIBLE
                binding.vSeatViewSelect.visibility = View.GONE
            }

            binding.ivSelectCheck.setVisible(item.seated)
        } else if (holder is BaseVH.ItemRooContentHost && item is RoomContentHost) {
            val binding = holder.binding

            val isLocked = bindLockState(
                item,
                binding.ivLockState,
                binding.vLockBg,
                binding.ivLockIcon,
                binding.ivLevelLockIcon
            )

            binding.modeTitle.text = ""
            binding.tvModeMsg.text = item.msg
            binding.tvModeMsg.setTextColor(
                binding.tvModeMsg.context.getColor(
                    if (isLocked) R.color.color_gray_aab7c4 else R.color.color_gray_505f70
                )
            )

            binding.tvSeatMsg.text = item.seatMsg

            binding.ivSeatImage.setBackgroundResource(item.seatIconRes)

            if (item.seated) {
                binding.vSeatView.visibility = View.INVISIBLE
                binding.vSeatViewSelect.visibility = View.VISIBLE
            } else {
                binding.vSeatView.visibility = View.VISIBLE
                binding.vSeatViewSelect.visibility = View.GONE
            }

            // Unlike the other two cards, the check mark here turns INVISIBLE rather than hidden
            // another way, so it keeps its space.
            binding.ivSelectCheck.visibility = if (item.seated) View.VISIBLE else View.INVISIBLE

            // A positive level means bindLockState shows the level badge, so the seat message
            // moves lower: its top margin is 26dp instead of 16dp.
            val hasCoupleLevelIcon = item.level > 0
            val seatMsgParams = binding.tvSeatMsg.layoutParams as ConstraintLayout.LayoutParams
            seatMsgParams.topMargin = if (hasCoupleLevelIcon) 26.dpToPxInt() else 16.dpToPxInt()
            // Assigning the params back is what makes the view lay itself out again with the new
            // margin.
            binding.tvSeatMsg.layoutParams = seatMsgParams
        } else if (holder is BaseVH.ItemRooContentCouple && item is RoomContentCouple) {
            val binding = holder.binding

            val isLocked = bindLockState(
                item,
                binding.ivLockState,
                binding.vLockBg,
                binding.ivLockIcon,
                binding.ivLevelLockIcon
            )

            // This card has no title step; its message and lock colour follow the same rules as
            // the other cards.
            binding.tvModeMsg.text = item.msg
            binding.tvModeMsg.setTextColor(
                binding.tvModeMsg.context.getColor(
                    if (isLocked) R.color.color_gray_aab7c4 else R.color.color_gray_505f70
                )
            )

            // Couple cards load the seat image from a URL, while the other two cards use a
            // drawable resource.
            binding.ivSeatImage.load(item.imageUrl)

            if (item.seated) {
                binding.vSeatView.visibility = View.INVISIBLE
                binding.vSeatViewSelect.visibility = View.VISIBLE
            } else {
                binding.vSeatView.visibility = View.VISIBLE
                binding.vSeatViewSelect.visibility = View.GONE
            }

            binding.ivSelectCheck.setVisible(item.seated)
        }
    }

    /**
     * These view types match the itemType getters: 1 for RoomContentFree, 2 for RoomContentHost
     * and 3 for RoomContentCouple.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> BaseVH.ItemRooContentFree(
                RoomItemModeContentFreeBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            2 -> BaseVH.ItemRooContentHost(
                RoomItemModeContentHostBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            3 -> BaseVH.ItemRooContentCouple(
                RoomItemModeContentCoupleBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            else -> super.onCreateDefViewHolder(parent, viewType) as BaseVH
        }
    }

    /**
     * Sets the three lock views and the level badge for one card, and returns whether the current
     * user is locked out.
     */
    fun bindLockState(
        item: RoomModeEntity,
        lockStateView: View,
        lockBgView: View,
        lockIcon: View,
        levelLockBadgeIcon: ImageView,
    ): Boolean {
        // With item level 3, a userLevel of 2 gives locked and a userLevel of 3 gives unlocked.
        // Level 0 is never locked.
        val lockedForCurrentUser = item.level > 0 && userLevel < item.level
        lockStateView.visibility = if (lockedForCurrentUser) View.VISIBLE else View.GONE
        lockBgView.visibility = if (lockedForCurrentUser) View.VISIBLE else View.GONE
        lockIcon.visibility = if (lockedForCurrentUser) View.VISIBLE else View.GONE

        val resolvedLevel = item.level
        val hasLevelRequirement = resolvedLevel > 0
        val defaultLevelBadge = levelIconMap?.get("level_$resolvedLevel")
        // For couple cards: level 0 gives no badge. If the card is locked or its own URL is blank,
        // the map default is used. Otherwise the card's own URL is used, so with level 2 and
        // userLevel 5 the item's levelImageUrl is shown.
        val resolvedLevelBadge = if (item is RoomContentCouple) {
            val badgeFromItem = item.levelImageUrl
            when {
                !hasLevelRequirement -> null
                lockedForCurrentUser || badgeFromItem.isBlank() -> defaultLevelBadge
                else -> badgeFromItem
            }
        } else {
            defaultLevelBadge
        }
        // The badge shows whenever a level exists, even when the card is unlocked.
        levelLockBadgeIcon.visibility = if (hasLevelRequirement) View.VISIBLE else View.GONE
        if (hasLevelRequirement) {
            levelLockBadgeIcon.load(resolvedLevelBadge)
        } else {
            // Clearing the image stops a recycled view from showing the previous row's badge.
            levelLockBadgeIcon.setImageDrawable(null)
        }
        return lockedForCurrentUser
    }
}
