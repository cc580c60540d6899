/*
 * Binds one day of the seven-day sign-in list to its cell. The last item in the adapter's data
 * uses a separate content group, with its own image, text, icon padding and date background; every
 * other item uses the normal group. Status 3, and whether the day is today, decide the background,
 * text colour, date tint, today marker and success icon. Status 1 on a day other than today dims
 * the prize image. Each branch sets its view both ways, so recycled holders don't keep state from
 * an earlier item.
 */
package chat.bithouse.kachi.main.dialog

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.main.vm.SignAdapterUiState
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SignAdapter : BaseQuickAdapter<SignAdapterUiState, BaseViewHolder>(R.layout.item_seven_day_sign_in) {

    override fun convert(holder: BaseViewHolder, item: SignAdapterUiState) {
        val signData = item.signData
        holder.itemView.run {
            val container: View = holder.getView(R.id.container)
            val tvSignDataTips: AppCompatTextView = holder.getView(R.id.tv_sign_data_tips)
            val ivGoldImage: AppCompatImageView = holder.getView(R.id.iv_gold_image)
            val ivGoldImageLast: AppCompatImageView = holder.getView(R.id.iv_gold_image_last)
            val tvSignText: AppCompatTextView = holder.getView(R.id.tv_sign_text)
            val tvSignTextLast: AppCompatTextView = holder.getView(R.id.tv_sign_text_last)
            val normalContentGroup: Group = holder.getView(R.id.normalContentGroup)
            val lastContentGroup: Group = holder.getView(R.id.lastContentGroup)
            val vBgUnSign: View = holder.getView(R.id.v_bg_un_sign)
            val vToday: View = holder.getView(R.id.v_today)
            // With seven items, only position 6 (6 == 7 - 1) shows lastContentGroup; positions 0–5
            // show normalContentGroup.
            normalContentGroup.setVisible(getItemPosition(item) != data.size - 1)
            lastContentGroup.setVisible(getItemPosition(item) == data.size - 1)

            // The today marker is hidden on a status-3 day even when that day is today.
            vToday.setVisible(item.status != 3 && item.signData.checkIsToday())
            // Checked in order: status 3 picks the blue background even on today, then today picks
            // white, and every other case falls back to the same blue.
            container.setBackgroundResource(
                R.color.color_blue_b3f2f6fe.takeIf { item.status == 3 }
                    ?: R.color.white.takeIf { item.signData.checkIsToday() }
                    ?: R.color.color_blue_b3f2f6fe
            )
            // Same order as the background: status 3 first, then today, then the default colour.
            // The one result is shared by both text views and the date tint.
            val textColor =
                context.getColor(
                    R.color.color_blue_2fafff.takeIf { item.status == 3 } ?: R.color.color_red_ff70ee
                        .takeIf { item.signData.checkIsToday() } ?: R.color.color_blue_90ceff
                )
            tvSignText.setTextColor(textColor)
            tvSignTextLast.setTextColor(textColor)

            tvSignDataTips.text =
                StringUtils.getString(R.string.qiandao_aniu_shijian, signData.day.toString())
            tvSignDataTips.setBackgroundResource(
                (R.drawable.bg_seven_sign_date.takeIf { getItemPosition(item) != data.size - 1 }
                    ?: R.drawable.bg_seven_sign_date_last)
            )
            // A single empty state set matches every view state, so the date background is always
            // tinted with textColor.
            tvSignDataTips.backgroundTintList = ColorStateList(
                // 定义状态和对应的颜色
                arrayOf(
                    intArrayOf(), // 默认状态
                ),
                intArrayOf(textColor)
            )

            // Both images load the same prize icon; only the one in the visible group is seen.
            Coil.imageLoader(ivGoldImage.context).enqueue(
                ImageRequest.Builder(ivGoldImage.context)
                    .data(signData.prize?.icon)
                    .target(ivGoldImage)
                    .build()
            )
            Coil.imageLoader(ivGoldImageLast.context).enqueue(
                ImageRequest.Builder(ivGoldImageLast.context)
                    .data(signData.prize?.icon)
                    .target(ivGoldImageLast)
                    .build()
            )
            (item.status == 1 && !item.signData.checkIsToday()).let { dimmed ->
                ivGoldImage.run {
                    // Alpha is set in both cases, so a recycled dimmed view returns to full
                    // opacity.
                    alpha = if (dimmed) 0.5f else 1f
                }
                ivGoldImageLast.run {
                    alpha = if (dimmed) 0.5f else 1f
                }
            }
            // A missing prize or description gives empty text rather than "null".
            tvSignText.text = signData.prize?.rewardNumDesc?.toString().orEmpty()
            tvSignTextLast.text = signData.prize?.rewardNumDesc?.toString().orEmpty()

            val signDrawable: Drawable? =
                context.getDrawable(R.drawable.icon_seven_day_sign_success)?.apply {
                    // setCompoundDrawablesRelative draws with the drawable's own bounds, so it
                    // needs explicit ones; here a 16dp square.
                    setBounds(0, 0, dpToPxInt(16), dpToPxInt(16))
                }
            tvSignText.run {
                this.compoundDrawablePadding = SizeUtils.dp2px(2f)
                // For any status other than 3 the start drawable is null, which also clears an
                // icon left on a recycled holder.
                setCompoundDrawablesRelative(
                    signDrawable.takeIf { item.status == 3 },
                    null,
                    null,
                    null
                )
            }
            tvSignTextLast.run {
                // The last cell gets a 6dp gap between icon and text instead of 2dp.
                this.compoundDrawablePadding = SizeUtils.dp2px(6f)
                setCompoundDrawablesRelative(
                    signDrawable.takeIf { item.status == 3 },
                    null,
                    null,
                    null
                )
            }
        }
    }
}
