package unnamed

import android.view.View

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogCallbacks
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.biz.gift.BizGiftView
import chat.bithouse.kachi.biz.gift.databinding.BizGiftBinding
import chat.bithouse.kachi.biz.gift.databinding.DialogRoomEmoticonsBinding
import chat.bithouse.kachi.biz.gift.emoticons.EmoticonsDialog
import chat.bithouse.kachi.dynamic.adapter.DynamicMessageAdapter
import chat.bithouse.kachi.dynamic.bean.DynamicMessageBean
import chat.bithouse.kachi.dynamic.fragment.DynamicMessageFragment
import chat.bithouse.kachi.intimacy.IntimatePrivilegeFragment
import chat.bithouse.kachi.intimacy.SendConfessionActivity
import chat.bithouse.kachi.intimacy.bean.KeepsakeBean
import chat.bithouse.kachi.intimacy.bean.PrivilegeBean
import chat.bithouse.kachi.intimacy.dialog.IntimatePrivilegeDialog
import chat.bithouse.kachi.intimacy.dialog.SendConfessionDialog
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.activity.GiftWallActivity
import chat.bithouse.kachi.main.my.data.GiftWallInfo
import chat.bithouse.kachi.main.my.decoration.DecoAvatarFragment
import chat.bithouse.kachi.main.my.decoration.DecoBubbleFragment
import chat.bithouse.kachi.main.my.decoration.DecoEntryEffectFragment
import chat.bithouse.kachi.main.my.decoration.DecoPerBgFragment
import chat.bithouse.kachi.main.my.decoration.DecoVehicleFragment
import chat.bithouse.kachi.main.my.decoration.UserVehicleActivity
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.dialog.DecoVehiclePreDialog
import chat.bithouse.kachi.payment.data.PaymentChargePackInfo
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.room.data.RoomRedPacketRecord
import chat.bithouse.kachi.room.dialog.RoomHotDetailDialog
import chat.bithouse.kachi.room.dialog.RoomRedPacketDetailDialog
import chat.bithouse.kachi.room.dialog.redpacket.HotRecordFragment
import chat.bithouse.kachi.room.dialog.redpacket.RedPacketRecordFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Item click listener shared by several lists; [kind] selects which screen's handling runs.
 */
class ItemClickHandler(
    val owner: Any?,
    val source: Any?,
    val kind: Byte
) : OnItemClickListener {

    /**
     * Most branches index adapter data by position without a bounds check and assume it is in
     * range. Branch 7 uses getOrNull, so an out-of-range position there does nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind.toInt()) {
            0 -> BizGiftView.handleItemClick(owner as BizGiftView, source as BizGiftBinding, adapter, view, position)
            1 -> {
                val dialog = owner as ChargeDialog
                val adapter1 = source as BaseQuickAdapter<*, *>
                // Once an order id exists, the pack choice is frozen and taps are ignored.
                if (dialog.orderId == null) {
                    // Tapping the pack that is already chosen changes nothing and avoids a full
                    // redraw.
                    if (dialog.selectedPack != adapter1.data[position]) {
                        dialog.selectedPack = adapter1.data[position] as PaymentChargePackInfo
                        // A full redraw clears the old highlight without having to look up its
                        // row.
                        adapter1.notifyDataSetChanged()
                    }
                }
            }
            2 -> {
                val fragment = owner as DecoAvatarFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
                // Tapping the selected item again still calls wearDeco, with false instead of
                // true.
                if (fragment.selectedDecoration != adapter1.data[position]) {
                    var oldPosition = -1
                    var index = 0
                    for (`object` in adapter1.data) {
                        val decorationBean = `object` as DecorationBean
                        // With nothing selected, the search looks for id 0. If no row matches,
                        // oldPosition stays -1.
                        if (decorationBean.id == fragment.selectedDecoration?.id ?: 0) {
                            oldPosition = index
                            break
                        }
                        index++
                    }
                    fragment.selectedDecoration = adapter1.data[position] as DecorationBean
                    // Only the previously selected row is notified here.
                    adapter1.notifyItemChanged(oldPosition)
                    fragment.wearDeco(position, true)
                } else {
                    fragment.wearDeco(position, false)
                }
            }
            3 -> {
                val fragment = owner as DecoBubbleFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
                // Same flow as the avatar branch, but the current item is wornDecoration.
                if (fragment.wornDecoration != adapter1.data[position]) {
                    var oldPosition = -1
                    var index = 0
                    for (`object` in adapter1.data) {
                        val decorationBean = `object` as DecorationBean
                        if (decorationBean.id == fragment.wornDecoration?.id ?: 0) {
                            oldPosition = index
                            break
                        }
                        index++
                    }
                    fragment.wornDecoration = adapter1.data[position] as DecorationBean
                    adapter1.notifyItemChanged(oldPosition)
                    fragment.wearDeco(position, true)
                } else {
                    fragment.wearDeco(position, false)
                }
            }
            4 -> {
                val fragment = owner as DecoEntryEffectFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
                // Same flow as the avatar branch, keyed on wornDecoration.
                if (fragment.wornDecoration != adapter1.data[position]) {
                    var oldPosition = -1
                    var index = 0
                    for (`object` in adapter1.data) {
                        val decorationBean = `object` as DecorationBean
                        if (decorationBean.id == fragment.wornDecoration?.id ?: 0) {
                            oldPosition = index
                            break
                        }
                        index++
                    }
                    fragment.wornDecoration = adapter1.data[position] as DecorationBean
                    adapter1.notifyItemChanged(oldPosition)
                    fragment.wearDeco(position, true)
                } else {
                    fragment.wearDeco(position, false)
                }
            }
            5 -> {
                val fragment = owner as DecoPerBgFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
                // Same flow as the avatar branch, keyed on wornDecoration.
                if (fragment.wornDecoration != adapter1.data[position]) {
                    var oldPosition = -1
                    var index = 0
                    for (`object` in adapter1.data) {
                        val decorationBean = `object` as DecorationBean
                        if (decorationBean.id == fragment.wornDecoration?.id ?: 0) {
                            oldPosition = index
                            break
                        }
                        index++
                    }
                    fragment.wornDecoration = adapter1.data[position] as DecorationBean
                    adapter1.notifyItemChanged(oldPosition)
                    fragment.wearDeco(position, true)
                } else {
                    fragment.wearDeco(position, false)
                }
            }
            6 -> {
                val fragment = owner as DecoVehicleFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
                // Same flow as the avatar branch, keyed on selectedDecoration.
                if (fragment.selectedDecoration != adapter1.data[position]) {
                    var oldPosition = -1
                    var index = 0
                    for (`object` in adapter1.data) {
                        val decorationBean = `object` as DecorationBean
                        if (decorationBean.id == fragment.selectedDecoration?.id ?: 0) {
                            oldPosition = index
                            break
                        }
                        index++
                    }
                    fragment.selectedDecoration = adapter1.data[position] as DecorationBean
                    adapter1.notifyItemChanged(oldPosition)
                    fragment.wearDeco(position, true)
                } else {
                    fragment.wearDeco(position, false)
                }
            }
            7 -> {
                val adapter1 = owner as DynamicMessageAdapter
                val fragment = source as DynamicMessageFragment
                val item = adapter1.data.getOrNull(position) as DynamicMessageBean.DynamicMessageItem?
                if (item != null) {
                    // Tracking runs before item.read is set. That way is_gray reports the state
                    // before the tap: "1" for unread.
                    EventAgentWrapper.track(
                        "dynamic_message_page_click",
                        Pair("post_id", item.moment?.id.toString()),
                        Pair("post_type", item.moment?.contentType.toString()),
                        Pair("message_type", item.interactiveType.toString()),
                        Pair("is_gray", if (item.checkIsRead()) "0" else "1"),
                        Pair(
                            "top_tab",
                            when (fragment.filterType.toInt()) {
                                1 -> "All"
                                2 -> "Likes"
                                3 -> "Comments"
                                4 -> "Gifts"
                                else -> ""
                            }
                        )
                    )
                    // The item is marked read locally and only its row is redrawn.
                    item.read = 1
                    adapter1.notifyItemChanged(position)

                    // Navigation needs a moment id. Without one, the tap is still tracked and
                    // marked read.
                    item.moment?.id?.let {
                        RouterConfig.Dynamic.openDynamicDetails(it, "5", false)
                    }
                }
            }
            8 -> {
                val binding = owner as DialogRoomEmoticonsBinding
                val dialog = source as EmoticonsDialog
                // Pager pages and tab items share the same index, so position drives both.
                binding.vpContent.currentItem = position
                dialog.selectTab(position)
            }
            9 -> {
                val adapter1 = owner as BaseQuickAdapter<*, *>
                val activity = source as GiftWallActivity
                val item = adapter1.getItem(position) as GiftWallInfo.Info
                EventAgentWrapper.track(
                    "gift_wall_icon_click",
                    Pair("if_lit", if (item.gift_num <= 0) "0" else "1"),
                    Pair("gifts_id", item.gift_id ?: "")
                )
                Style3DialogFragment.Companion.show(
                    activity.supportFragmentManager,
                    Style3DialogType.GIFT_WALL_DETAIL,
                    Style3DialogData(
                        giftImageUrl = item.gift_icon,
                        rewardIcon = R.drawable.icon_coins_logo,
                        title = item.gift_name + " x" + item.gift_num,
                        rewardCount = item.amount.toString(),
                        rewardText = item.get_way ?: "",
                        confirmText = StringUtils.getString(R.string.confirm)
                    ),
                    Style3DialogCallbacks()
                )
            }
            10 -> {
                val fragment = owner as HotRecordFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
                val dialog = RoomHotDetailDialog()
                // The tapped record supplies both id and caseBy for the detail dialog.
                dialog.id = (adapter1.data[position] as RoomRedPacketRecord).id
                val caseBy = (adapter1.data[position] as RoomRedPacketRecord).caseBy
                dialog.caseBy = caseBy
                // The child fragment manager ties the dialog to this fragment's lifecycle.
                dialog.commitFragment(fragment.childFragmentManager, null)
            }
            11 -> {
                val fragment = owner as IntimatePrivilegeFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
                val dialog = IntimatePrivilegeDialog()
                dialog.privilege = adapter1.data[position] as PrivilegeBean
                dialog.commitFragment(fragment.childFragmentManager, null)
            }
            12 -> {
                val adapter1 = owner as BaseQuickAdapter<*, *>
                val fragment = source as RedPacketRecordFragment
                val worth = adapter1.data[position] as RoomRedPacketRecord
                val dialog = RoomRedPacketDetailDialog()
                dialog.id = worth.id
                // The fragment's own type is passed on, so the detail view matches the list tab it
                // came from.
                dialog.showType = fragment.type
                dialog.receiptRestriction = worth.receiptRestriction
                dialog.commitFragment(fragment.childFragmentManager, null)
            }
            13 -> {
                val activity = owner as SendConfessionActivity
                val adapter1 = source as BaseQuickAdapter<*, *>
                // Unlike the dialog branch, a new keepsake here also reapplies the CP resources.
                if (activity.selectedKeepsake != adapter1.data[position]) {
                    activity.selectedKeepsake = adapter1.data[position] as KeepsakeBean
                    adapter1.notifyDataSetChanged()
                    activity.applyCpResources()
                }
            }
            14 -> {
                val dialog = owner as SendConfessionDialog
                val adapter1 = source as BaseQuickAdapter<*, *>
                if (dialog.selectedKeepsake != adapter1.data[position]) {
                    dialog.selectedKeepsake = adapter1.data[position] as KeepsakeBean
                    adapter1.notifyDataSetChanged()
                }
            }
            else -> {
                val adapter1 = owner as BaseQuickAdapter<*, *>
                val activity = source as UserVehicleActivity
                // Vehicles without resource_info open no preview.
                if ((adapter1.data[position] as DecorationBean).resource_info != null) {
                    val dialog = DecoVehiclePreDialog()
                    dialog.resourceInfo = (adapter1.data[position] as DecorationBean).resource_info
                    dialog.commitFragment(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
