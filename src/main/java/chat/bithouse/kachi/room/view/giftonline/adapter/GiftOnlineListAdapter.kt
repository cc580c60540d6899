/*
 * Binds one row of a room's online/gift list. Each item is cast to RoomGiftOnlineUIState, and its
 * user fields fill the avatar, nickname, sex/age, level badges and a click action. The
 * constructor's mode picks one of two layouts for the same row. A nonzero mode shows seat number,
 * ride icon, new-user tag and identity badge; zero shows ranking position and gift count. The
 * adapter is built with layout id 0, so rows come from onCreateDefViewHolder's binding holder,
 * which convert relies on when it casts.
 */
package chat.bithouse.kachi.room.view.giftonline.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.visibleOrGone
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.ItemRoomGiftOnlineListBinding
import chat.bithouse.kachi.room.view.giftonline.data.RoomGiftOnlineUIState
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.MiscUtils
import unnamed.ViewTextUtils
import java.util.Locale

class GiftOnlineListAdapter(
    mode: Int,
    private val onUserClick: (uid: String) -> Unit
) : BaseQuickAdapter<Any, BaseViewHolder>(0) {

    //麦位模式
    private val micMode = mode != 0

    /**
     * Keeps the generated view binding so convert reaches child views directly instead of looking
     * them up by id.
     */
    class Holder(val binding: ItemRoomGiftOnlineListBinding) : BaseViewHolder(binding.root)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return Holder(
            ItemRoomGiftOnlineListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Both casts throw ClassCastException if a holder or item of another type ever reaches
        // this adapter.
        holder as Holder
        val state = item as RoomGiftOnlineUIState
        val count = state.count //座位号
        holder.binding.apply {

            state.user.apply {

                ivAvatar.loadWithDefaults(avatar.getMediumResizedUrl())
                tvNickname.text = nickname
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ViewTextUtils.disableFallbackSpacingCompat(tvNickname)
                }

                // A blank gender only hides the sex view; age and sex are still set below, and any
                // user for whom isMale is false is shown as Female.
                if (gender.isNullOrBlank()) {
                    vSex.visibility = View.GONE
                } else {
                    vSex.visibleOrGone(true)
                }
                vSex.setAge(age.toString())
                vSex.setSex(if (isMale()) SexView.Sex.Male else SexView.Sex.Female)

                // Images are requested even for null or empty URLs; the visibleOrGone calls below
                // decide what is actually shown.
                ivLevelCharm.load(charmLevelPic)
                ivLevelWealth.load(wealthLevelPic)
                ivSvip.load(vipLevelPic)

                ivLevelCharm.visibleOrGone(charmLevelPic.isNullOrEmpty().not())
                ivLevelWealth.visibleOrGone(wealthLevelPic.isNullOrEmpty().not())
                ivSvip.visibleOrGone(vipLevelPic.isNullOrEmpty().not())
                // Hide the second line when there is nothing to show on it
                val emptyLine = gender.isNullOrBlank() &&
                        charmLevelPic.isNullOrEmpty() &&
                        wealthLevelPic.isNullOrEmpty() &&
                        vipLevelPic.isNullOrEmpty() &&
                        userMedal?.elementAtOrNull(0) == null
                // Example: blank gender, all three level pictures empty and no first medal gives
                // emptyLine = true, so the spacer is hidden; any one of them present keeps it.
                spaceLine1.visibleOrGone(!emptyLine)

                // The listener is replaced on every bind, so a recycled row always uses the uid of
                // the user it currently shows.
                root.setSingleClickListener {
                    if (checkHideProfile()) {
                        MiscUtils.showFormattedToast(R.string.svip_rankinghide_toast)
                    } else {
                        onUserClick(uid)
                    }
                }
            }

            if (micMode) {
                tvNum.visibility = View.GONE
                // With tvNum gone, the avatar gets a 16dp start margin instead.
                ivAvatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = dpToPxInt(16)
                }

                if (count != null) {
                    ivMicIcon.visibility = View.VISIBLE
                    tvMicNum.visibility = View.VISIBLE
                    space10.visibility = View.VISIBLE
                } else {
                    ivMicIcon.visibility = View.GONE
                    tvMicNum.visibility = View.GONE
                    space10.visibility = View.GONE
                }
                // Example: count 99 shows the host label string, 100 the boss-seat label, and 5
                // shows "05". A null count formats as "null", but the seat views are gone in that
                // case.
                tvMicNum.text = when (count) {
                    99 -> StringUtils.getString(R.string.paidui_zhuchi_icon)
                    100 -> StringUtils.getString(R.string.laoban_maiwei_biaoqian)
                    else -> String.format(Locale.US, "%02d", count)
                }

                // The ride icon appears only when the user has a ride, using its icon URL resized
                // to medium.
                state.user.ride.let {
                    if (it != null) {
                        ivRideIcon.visibility = View.VISIBLE
                        ivRideIcon.load(it.icon.getMediumResizedUrl())
                    } else {
                        ivRideIcon.visibility = View.GONE
                    }
                }
                // The new-user tag shows only when the user is flagged for it and is not the
                // signed-in user (BizUtils.uid).
                tvNewTag.visibility =
                    if (state.user.displayNewUserLabel() && state.user.uid != BizUtils.uid) View.VISIBLE else View.GONE

                // Identity badge: room owner first, then personal admin
                if (state.user.isRoomMaster()) {
                    clIdentity.visibility = View.VISIBLE
                    tvIdentity.text = StringUtils.getString(R.string.paidui_yonghu_fangzhu)
                    ivIdentity.setImageResource(R.drawable.icon_room_online_room_manager)
                    vIdentity.setBackgroundResource(R.drawable.round4_1ac039ff)
                } else if (state.user.isRoomPersonalAdmin()) {
                    clIdentity.visibility = View.VISIBLE
                    tvIdentity.text = StringUtils.getString(R.string.paidui_yonghu_guanli)
                    ivIdentity.setImageResource(R.drawable.icon_room_online_manager)
                    vIdentity.setBackgroundResource(R.drawable.round4_1a44aaff)
                } else {
                    clIdentity.visibility = View.GONE
                }
            } else {
                // Zero-padded to two digits: ranking 3 shows "03", while 123 stays "123".
                tvNum.text = String.format(Locale.US, "%02d", state.user.ranking)
                tvGiftCount.visibility = View.VISIBLE
                ivGiftIcon.visibility = View.VISIBLE
                // Counts below 1000 show as is; larger ones use one decimal in thousands. For
                // example, 999 shows "999", 1000 shows "1.0k" and 12345 shows "12.3k".
                tvGiftCount.text = state.user.giftCount.let {
                    if (it >= 1000) {
                        "${String.format(Locale.US, "%.1f", it / 1000f)}k"
                    } else {
                        it.toString()
                    }
                }
            }
        }
    }
}
