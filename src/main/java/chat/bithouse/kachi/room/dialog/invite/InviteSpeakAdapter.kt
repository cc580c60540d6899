/*
 * Draws each candidate seat as a grid cell for the invite dialog. Host and boss seats show a text
 * tag, numbered seats show a seat-number icon, and the selected cell gets a highlighted outline.
 * The adapter only reads each bean's seat and isSelect. The owning dialog decides which item is
 * selected and refreshes the adapter, so convert runs again with the new state.
 */
package chat.bithouse.kachi.room.dialog.invite

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.widget.drawable.createRoundDrawable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InviteSpeakAdapter : BaseQuickAdapter<InviteSpeakBean, BaseViewHolder>(R.layout.item_room_invite_speak) {

    override fun convert(holder: BaseViewHolder, item: InviteSpeakBean) {
        // A null seat is treated as seat 1, so it falls into the numbered branch and shows the
        // seat 1 icon.
        val pos: Int = item.seat ?: 1
        val ivMicPos: AppCompatImageView = holder.getView(R.id.iv_mic_pos)
        val tvHostTag: AppCompatTextView = holder.getView(R.id.tv_host_tag)
        val vSelect = holder.getView<View>(R.id.v_select)
        val ivSeatIcon = holder.getView<View>(R.id.iv_seat_icon)
        // Holders are recycled, so each branch sets the visibility of both the number icon and the
        // tag.
        when (pos) {
            99 -> {
                //主持
                ivMicPos.setVisible(false)
                tvHostTag.setVisible(true)
                tvHostTag.text = StringUtils.getString(R.string.paidui_zhuchi_icon)
            }

            100 -> {
                //老板
                ivMicPos.setVisible(false)
                tvHostTag.setVisible(true)
                tvHostTag.text = StringUtils.getString(R.string.laoban_maiwei_biaoqian)
                tvHostTag.setBackgroundResource(R.drawable.round8_ffc222_ffe377)
                tvHostTag.setTextColor(context.getColor(R.color.color_black_512c13))
            }

            else -> {
                ivMicPos.setVisible(true)
                tvHostTag.setVisible(false)
                ivMicPos.setImageResource(
                    when (pos) {
                        2 -> R.drawable.icon_room_mic_pos_2
                        3 -> R.drawable.icon_room_mic_pos_3
                        4 -> R.drawable.icon_room_mic_pos_4
                        5 -> R.drawable.icon_room_mic_pos_5
                        6 -> R.drawable.icon_room_mic_pos_6
                        7 -> R.drawable.icon_room_mic_pos_7
                        8 -> R.drawable.icon_room_mic_pos_8
                        9 -> R.drawable.icon_room_mic_pos_9
                        10 -> R.drawable.icon_room_mic_pos_10
                        11 -> R.drawable.icon_room_mic_pos_11
                        12 -> R.drawable.icon_room_mic_pos_12
                        13 -> R.drawable.icon_room_mic_pos_13
                        14 -> R.drawable.icon_room_mic_pos_14
                        15 -> R.drawable.icon_room_mic_pos_15
                        16 -> R.drawable.icon_room_mic_pos_16
                        17 -> R.drawable.icon_room_mic_pos_17
                        18 -> R.drawable.icon_room_mic_pos_18
                        19 -> R.drawable.icon_room_mic_pos_19
                        20 -> R.drawable.icon_room_mic_pos_20
                        else -> R.drawable.icon_room_mic_pos_1
                    }
                )
            }
        }
        // The outline drawable is rebuilt on every bind from a yellow and green color pair and two
        // sizes, 8dp and 1dp, converted to pixels. It is then shown or hidden below.
        vSelect.setBackground(
            createRoundDrawable(
                intArrayOf(
                    context.getColor(R.color.color_yellow_fcf54c),
                    context.getColor(R.color.color_green_98e744)
                ),
                8.dpToPxInt().toFloat(),
                1.dpToPxInt().toFloat()
            )
        )

        // Both branches set the outline visibility and the seat icon background, so a recycled
        // holder never keeps the previous item's selection look.
        if (item.isSelect) {
            vSelect.visibility = View.VISIBLE
            ivSeatIcon.setBackgroundResource(R.drawable.icon_room_invite_speak_select)
        } else {
            vSelect.visibility = View.GONE
            ivSeatIcon.setBackgroundResource(R.drawable.icon_room_invite_speak_un_select)
        }

    }
}
