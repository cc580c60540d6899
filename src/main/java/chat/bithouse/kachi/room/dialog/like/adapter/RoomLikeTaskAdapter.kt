/*
 * Shows one row per room-level task and colours each row by the room level the adapter was built
 * with. The adapter creates its own view-binding holders, and convert relies on those holders to
 * reach the views. Level 0 gets grey text on an opaque white icon background. Every other level
 * gets translucent white text on a faint white background.
 */
package chat.bithouse.kachi.room.dialog.like.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.createRoundedGradient
import chat.bithouse.kachi.databinding.ItemRoomLevelInfoBinding
import chat.bithouse.kachi.room.data.RoomLevelTaskInfo
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Objects

/**
 * levelIndex is fixed for the adapter's lifetime, so every row shares one colour scheme. The
 * layout id 0 goes unused because onCreateDefViewHolder inflates the binding itself.
 */
class RoomLikeTaskAdapter(val levelIndex: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(0, null) {


    /**
     * Keeps the generated binding so convert can reach views without looking them up by id.
     */
    class Holder(val binding: ItemRoomLevelInfoBinding) : BaseViewHolder(binding.root)

    /**
     * Every holder this adapter makes is a Holder, which is what lets the cast in convert succeed.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            Objects.requireNonNull(
                ItemRoomLevelInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        return Holder(binding)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val holder = helper as Holder
        // Items must be RoomLevelTaskInfo.TaskInfo; any other item type throws ClassCastException
        // here, since the list is typed as Any.
        item as RoomLevelTaskInfo.TaskInfo
        val binding = holder.binding
        binding.tvRoomTaskMsg.text = item.taskTitle
        binding.tvRoomTaskState.text = item.processDesc
        // Coil loads the progress icon from processIcon asynchronously into the state image.
        binding.ivRoomTaskState.load(item.processIcon)
        // Task icon tint depends on the room level
        binding.ivRoomTaskIcon.imageTintList =
            ColorStateList.valueOf(
                context.getColor(
                    when (levelIndex) {
                        // Indexes 0 to 7 each map to their own colour; any other value, negative
                        // ones included, uses the else colour.
                        0 -> R.color.color_ff66dfaa
                        1 -> R.color.color_ff7ac394
                        2 -> R.color.color_ff4ddc80
                        3 -> R.color.color_ff54e768
                        4 -> R.color.color_ff55b5ff
                        5 -> R.color.color_ff2197ff
                        6 -> R.color.color_ffbf48ff
                        7 -> R.color.color_ffee33de
                        else -> R.color.color_fff8af1d
                    }
                )
            )

        // The tint set above applies to whatever image Coil loads into this view.
        binding.ivRoomTaskIcon.load(item.icon)
        val tvRoomTaskMsg = binding.tvRoomTaskMsg
        // Both branches set text colours, the state-icon tint and the background on every bind.
        // Because rows are recycled, a branch that skipped one of these would leave the look of
        // the previous level behind.
        if (levelIndex == 0) {
            tvRoomTaskMsg.setTextColor(context.getColor(R.color.color_gray_919da7))
            binding.tvRoomTaskState.setTextColor(context.getColor(R.color.color_gray_aab7c4))
            binding.ivRoomTaskState.imageTintList =
                ColorStateList.valueOf(context.getColor(R.color.color_gray_aab7c4))
            // Both gradient stops are the same colour, so the result is a flat rounded background
            // rather than a visible gradient.
            binding.vIconBg.background = createRoundedGradient(
                colors = intArrayOf(
                    BizUtils.app.getColor(R.color.color_white_ffffff),
                    BizUtils.app.getColor(R.color.color_white_ffffff)
                ),
                radius = *floatArrayOf(12f, 12f, 12f, 12f),
                context = BizUtils.app,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else {
            // Any non-zero level, including out-of-range ones, takes this translucent white style.
            tvRoomTaskMsg.setTextColor(context.getColor(R.color.color_white_bfffffff))
            binding.tvRoomTaskState.setTextColor(context.getColor(R.color.color_white_bfffffff))
            binding.ivRoomTaskState.imageTintList =
                ColorStateList.valueOf(context.getColor(R.color.color_white_bfffffff))
            binding.vIconBg.background = createRoundedGradient(
                colors = intArrayOf(
                    BizUtils.app.getColor(R.color.color_white_ffffff_alpha5),
                    BizUtils.app.getColor(R.color.color_white_ffffff_alpha5)
                ),
                radius = *floatArrayOf(12f, 12f, 12f, 12f),
                context = BizUtils.app,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )

        }

    }
}
