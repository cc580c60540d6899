/*
 * Binds one sign-in day cell per item by casting it to SignAdapterUiState. The item's status and
 * its day's isToday flag decide which overlay shows, the icon's opacity and the background, and
 * pick one colour that both texts share. The reward icon is then loaded asynchronously into the
 * image view through Coil's shared image loader.
 */
package chat.bithouse.kachi.main.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.visible
import chat.bithouse.kachi.main.vm.SignAdapterUiState
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SignAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_seven_day_task_center_sign_in) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, so anything other than a SignAdapterUiState throws
        // ClassCastException here; after this line the smart cast applies.
        item as SignAdapterUiState
        val context = holder.itemView.context
        val container = holder.getView<View>(R.id.container)
        val tvSignDataTips = holder.getView<AppCompatTextView>(R.id.tv_sign_data_tips)
        val ivGoldImage = holder.getView<AppCompatImageView>(R.id.iv_gold_image)
        val tvSignText = holder.getView<AppCompatTextView>(R.id.tv_sign_text)

        val vUnSign = holder.getView<View>(R.id.v_bg_un_sign)
        val vToday = holder.getView<View>(R.id.v_today)
        val vSignInIV = holder.getView<View>(R.id.signInIV)

        // The three conditions exclude each other, so at most one overlay shows; for example,
        // status 2 on a day that is not today shows none.
        vUnSign.visible(item.status == 1 && !item.signData.checkIsToday())
        vToday.visible(item.status != 3 && item.signData.checkIsToday())
        vSignInIV.visible(item.status == 3)

        // This uses the same condition as the unsigned overlay, so only those cells are dimmed to
        // half opacity.
        ivGoldImage.alpha = if (item.status == 1 && !item.signData.checkIsToday()) {
            0.5f
        } else {
            1.0f
        }

        container.setBackgroundResource(
            (if (item.status == 3) {
                R.color.color_blue_2646c7ff
            } else {
                null
            }) ?: R.color.transparent
        )

        // The first non-null choice wins, so status 3 on today still gets 2fafff. Any other today
        // cell gets ff70ee, and all remaining cells get 802fafff.
        val color = context.getColor(
            if (item.status == 3) {
                R.color.color_blue_2fafff
            } else {
                null
            } ?: if (item.signData.checkIsToday()) {
                R.color.color_red_ff70ee
            } else {
                null
            } ?: R.color.color_blue_802fafff
        )

        // day is nullable, so a missing day is formatted as the text "null".
        tvSignDataTips.text =
            StringUtils.getString(
                R.string.qiandao_aniu_shijian,
                item.signData.day.toString()
            )
        tvSignDataTips.setTextColor(color)

        tvSignText.text = item.signData.prize?.rewardNumDesc?.toString().orEmpty()
        tvSignText.setTextColor(color)

        val imageLoader = Coil.imageLoader(ivGoldImage.context)
        val request = ImageRequest.Builder(ivGoldImage.context)
            .data(item.signData.prize?.icon)
            .target(ivGoldImage)
            .build()
        // enqueue returns at once, and the drawable is set on ivGoldImage when loading finishes.
        imageLoader.enqueue(request)
    }
}
