/*
 * Binds one red packet receive record to a list row. The row is highlighted when the record
 * belongs to the current user, and it shows the time, nickname, avatar, gender and age, a
 * best-luck badge, the localized amount, and either a coin icon or a gift icon.
 */
package chat.bithouse.kachi.room.dialog

import android.widget.ImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.baseui.kt.getSmallResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadAvatarDefaultRadius
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.room.data.RoomRedPacketDetailReceiveUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomHotDetailAdapter :
    BaseQuickAdapter<RoomRedPacketDetailReceiveUser, BaseViewHolder>(R.layout.list_item_room_hot_detail) {

    override fun convert(holder: BaseViewHolder, item: RoomRedPacketDetailReceiveUser) {
        holder.itemView.setBackgroundResource(
            if (item.user?.uid.toString() == BizUtils.getUid()) {
                R.color.color_yellow_4dfffabb
            } else {
                R.color.transparent
            },
        )
        holder.setText(R.id.timeTV, AppTimeFormatter.formatDateTimeFull(item.receiveTime))
        holder.setText(R.id.contentTV, item.user?.nickname.toString())
        val logoIv = holder.getView<ImageView>(R.id.logoIV)
        logoIv.loadAvatarDefaultRadius(item.user?.avatar.getSmallResizedUrl())
        val sexView = holder.getView<SexView>(R.id.sexView)
        // Only "F" maps to Female; any other value, including null, shows Male.
        sexView.sex = if (item.user?.gender == "F") SexView.Sex.Female else SexView.Sex.Male
        sexView.age = item.user?.age.toString()
        // The badge is hidden only when bestLuck is exactly 0.
        holder.setGone(R.id.bestLuckIV, item.bestLuck == 0)
        holder.setText(R.id.receiveAmountTV, item.receiveContent?.getLocalizedText())
        // Coin records hide the gift icon and show the coin icon, but the gift icon still loads
        // receiveIcon below.
        holder.setGone(R.id.giftIconIV, item.isCoins)
        holder.setVisible(R.id.coinsIV, item.isCoins)
        holder.getView<ImageView>(R.id.giftIconIV).loadWithDefaults(item.receiveIcon)
    }

}
