/*
 * Binds each RoomRankInfo into a row of the room heat ranking list. convert fills in the name,
 * cover, tag, top user, a shortened heat figure and the live animation, then styles the row by
 * rank. Places 1 to 3 get medal images and their own backgrounds, and the rest get a two-digit
 * number on white. Tapping the cover opens that room and posts CloseRankDialogEvent. Every rank
 * branch sets the visibility of each view it touches, because holders are reused across items.
 */
package chat.bithouse.kachi.room.rank.adapter

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.CloseRankDialogEvent
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.databinding.ItemRoomRankListBinding
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.room.rank.bean.RoomRankInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.ViewTextUtils

/**
 * 房间排行集合适配器.
 *
 */
class RoomRankListAdapter : BaseQuickAdapter<RoomRankInfo, RoomRankListAdapter.Holder>(0) {

    class Holder(val binding: ItemRoomRankListBinding) : BaseViewHolder(binding.root) {
        /**
         * Read once when the holder is built, before any item recolors the tag, so it still holds
         * the layout's own color list when a later item's color string fails to parse.
         */
        val defaultTagTextColors = binding.tagTV.textColors
    }

    /**
     * The adapter is constructed with layout id 0 because rows come from inflating the binding
     * here; attachToRoot is false so the RecyclerView attaches the row itself.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemRoomRankListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun convert(holder: Holder, item: RoomRankInfo) {
        val viewBinding: ItemRoomRankListBinding = holder.binding

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewTextUtils.disableFallbackSpacingCompat(viewBinding.nameTV)
        }

        //房间名称
        viewBinding.nameTV.text = item.name

        //房间封面
        val iconIV = viewBinding.iconIV
        iconIV.loadWithPlaceholder(item.cover.getMediumResizedUrl(), R.drawable.icon_pic_def)
        //房间标签
        viewBinding.tagTV.text = item.tag
        //榜首名字
        if (BizUtils.isRtl()) {
            // Set only for right-to-left layouts; otherwise the view keeps the direction from its
            // XML.
            viewBinding.topNameTV.textDirection = View.TEXT_DIRECTION_RTL
        }
        viewBinding.topNameTV.text = item.topHeatUserName
        //热度
        val heat = item.heat
        var heatCount: String
        var heatShowCount: String? = null
        // Locale.US keeps '.' as the decimal separator on every device locale, and FLOOR truncates
        // instead of rounding. For example, heat 1,234,567 gives 1234.567, which is floored to
        // "1234.56k", and 1,500,000 shows "1500k" because # drops trailing zeros.
        val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        decimalFormat.roundingMode = RoundingMode.FLOOR
        heatShowCount = decimalFormat.format(heat / 1000.0) + "k"
        // Below one million the k form is discarded and the raw integer is shown, so 999,999
        // displays as "999999"; negative heat also lands here.
        if (heat < 1_000_000) heatShowCount = null
        heatCount = heatShowCount ?: heat.toString()
        viewBinding.hotCountTV.text = heatCount
        //直播动画
        viewBinding.animLiving.setVisible(item.inLive == 1)

        // Navigates to the room first, then posts the event so the hosting rank dialog closes;
        // enterWay labels this list as the entry point.
        viewBinding.iconIV.setSingleClickListener {
            val builder = RoomJumpBuilder.create(item.liveId)
            builder.enterWay = "room_rank_list"
            builder.navigate()
            //关闭弹窗
            EventBusManager.getInstance().getEventBus().post(CloseRankDialogEvent())
        }

        //设置标签颜色
        try {
            // Color.parseColor throws on an empty or malformed string. The exception is swallowed
            // and the view gets back the text color of its layout.
            viewBinding.tagTV.setTextColor(Color.parseColor(item.tagTextColor))
        } catch (e: Exception) {
            viewBinding.tagTV.setTextColor(holder.defaultTagTextColors)
        }
        viewBinding.tagIconIV.loadWithPlaceholder(item.tagIcon.getMediumResizedUrl(), R.drawable.icon_tag_music)

        //排名
        when (item.ranking) {
            1 -> {
                viewBinding.numTV.isVisible = false
                viewBinding.numIV.setVisible(true)
                viewBinding.numIV.setImageResource(R.drawable.icon_room_rank_logo_one)
                viewBinding.rankBgIV.setVisible(true)
                viewBinding.rankBgIV.setImageResource(R.drawable.icon_room_rank_bg_one)
                viewBinding.container.setBackgroundResource(R.drawable.bg_room_rank_one)
            }
            2 -> {
                viewBinding.numTV.isVisible = false
                viewBinding.numIV.setVisible(true)
                viewBinding.numIV.setImageResource(R.drawable.icon_room_rank_logo_two)
                viewBinding.rankBgIV.setVisible(true)
                viewBinding.rankBgIV.setImageResource(R.drawable.icon_room_rank_bg_two)
                viewBinding.container.setBackgroundResource(R.drawable.bg_room_rank_two)
            }
            3 -> {
                viewBinding.numTV.isVisible = false
                viewBinding.numIV.setVisible(true)
                viewBinding.numIV.setImageResource(R.drawable.icon_room_rank_logo_three)
                viewBinding.rankBgIV.setVisible(true)
                viewBinding.rankBgIV.setImageResource(R.drawable.icon_room_rank_bg_three)
                viewBinding.container.setBackgroundResource(R.drawable.bg_room_rank_three)
            }
            else -> {
                // Any other rank, including 0, is padded to two digits (7 becomes "07", 12 stays
                // "12"), and the medal views a recycled top-three row may have left visible are
                // hidden.
                viewBinding.numTV.setVisible(true)
                viewBinding.numTV.text = String.format("%02d", item.ranking)
                viewBinding.numIV.isVisible = false
                viewBinding.rankBgIV.isVisible = false
                viewBinding.container.setBackgroundResource(R.color.white)
            }
        }
    }
}
