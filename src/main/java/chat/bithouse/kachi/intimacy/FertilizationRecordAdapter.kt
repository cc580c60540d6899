/*
 * Binds each fertilization record to a list row: the avatar, a sex icon, the nickname, the
 * formatted time, and the used amount shown with a leading minus sign.
 */
package chat.bithouse.kachi.intimacy

import android.widget.ImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.formatDuration
import chat.bithouse.kachi.biz.baseui.kt.loadAvatarDefaultRadius
import chat.bithouse.kachi.intimacy.bean.FertilizeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FertilizationRecordAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.list_item_fertilization_record) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The adapter is typed Any, so every item added must be a FertilizeBean or this cast
        // throws.
        val item = item as FertilizeBean
        (holder.getView<ImageView>(R.id.logoIV)).apply {
            loadAvatarDefaultRadius(
                item.userInfo?.avatar
            )
        }

        holder.setImageResource(
            R.id.sexIV,
            if (item.userInfo?.gender == "M") R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female
        )
        holder.setText(R.id.contentTV, item.userInfo?.nickname)
        holder.setText(R.id.timeTV, item.time.formatDuration())
        // For example, usedNums 5 is displayed as "-5".
        holder.setText(R.id.fertilizerTV, "-" + item.usedNums)
    }
}
