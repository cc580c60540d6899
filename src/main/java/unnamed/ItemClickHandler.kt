/*
 * Handles taps in several lists, choosing the branch by kind and casting owner and source per
 * branch. For kinds 3 to 6 and 10, owner is the fragment and source the adapter, while kinds 7, 12
 * and all other values take the adapter as owner. Kinds 3 to 6 move a single worn or selected
 * decoration and redraw the row that lost it. Kind 7 logs and opens a dynamic message, kinds 10
 * and 12 open red packet detail dialogs, and the rest open a vehicle preview. Rows are always read
 * from the captured adapter.
 */
package unnamed

import android.view.View

import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.dynamic.adapter.DynamicMessageAdapter
import chat.bithouse.kachi.dynamic.bean.DynamicMessageBean
import chat.bithouse.kachi.dynamic.fragment.DynamicMessageFragment
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.decoration.DecoBubbleFragment
import chat.bithouse.kachi.main.my.decoration.DecoEntryEffectFragment
import chat.bithouse.kachi.main.my.decoration.DecoPerBgFragment
import chat.bithouse.kachi.main.my.decoration.DecoVehicleFragment
import chat.bithouse.kachi.main.my.decoration.UserVehicleActivity
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.dialog.DecoVehiclePreDialog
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
    /** Owned-vehicle taps of DecoVehicleFragment: kind 6. */
    constructor(fragment: DecoVehicleFragment, adapter: BaseQuickAdapter<*, *>) : this(fragment, adapter, 6)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind.toInt()) {
            // Tapping a row that is not the fragment's current worn decoration makes it the worn
            // one, while tapping the worn one again calls wearDeco with false. Example: row ids
            // 10, 20, 30, worn id 20, tap at position 2. The loop stops at index 1, the worn bean
            // becomes the id 30 row, row 1 is redrawn and wearDeco(2, true) runs.
            3 -> {
                val fragment = owner as DecoBubbleFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
                if (fragment.wornDecoration != adapter1.data[position]) {
                    var oldPosition = -1
                    var index = 0
                    for (`object` in adapter1.data) {
                        val decorationBean = `object` as DecorationBean
                        // With nothing worn the id is compared against 0, so a row whose id is 0
                        // would match; if no row matches, oldPosition stays -1.
                        if (decorationBean.id == fragment.wornDecoration?.id ?: 0) {
                            oldPosition = index
                            break
                        }
                        index++
                    }
                    fragment.wornDecoration = adapter1.data[position] as DecorationBean
                    // Only the previously worn row is refreshed at this step, before wearDeco is
                    // given the new position.
                    adapter1.notifyItemChanged(oldPosition)
                    fragment.wearDeco(position, true)
                } else {
                    fragment.wearDeco(position, false)
                }
            }
            // Same steps as kind 3, applied to the entry effect fragment's worn decoration.
            4 -> {
                val fragment = owner as DecoEntryEffectFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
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
            // Same steps as kind 3 for the personal background fragment.
            5 -> {
                val fragment = owner as DecoPerBgFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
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
            // Same steps as kind 3, except the state kept on the fragment is selectedDecoration
            // rather than wornDecoration.
            6 -> {
                val fragment = owner as DecoVehicleFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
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
                // getOrNull and the nullable cast let a position outside the data, or a null row,
                // end the branch without doing anything.
                val item = adapter1.data.getOrNull(position) as DynamicMessageBean.DynamicMessageItem?
                if (item != null) {
                    // is_gray is 1 for an unread item and is read before isRead is set below, so
                    // the event records the state at tap time. top_tab maps filterType 1 to 4 to a
                    // label and any other value to an empty string.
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
                    // The item is marked read and its row redrawn even when there is no moment id
                    // to open.
                    item.isRead = 1
                    adapter1.notifyItemChanged(position)

                    item.moment?.id?.let {
                        // Details open only when both the moment and its id are non-null, passing
                        // "5" and false.
                        RouterConfig.Dynamic.openDynamicDetails(it, "5", false)
                    }
                }
            }
            // Builds a new detail dialog from the tapped record's id and caseBy and shows it
            // through the fragment's child fragment manager.
            10 -> {
                val fragment = owner as HotRecordFragment
                val adapter1 = source as BaseQuickAdapter<*, *>
                val dialog = RoomHotDetailDialog()
                dialog.redPacketId = (adapter1.data[position] as RoomRedPacketRecord).id
                val caseBy = (adapter1.data[position] as RoomRedPacketRecord).caseBy
                dialog.sourceType = caseBy
                dialog.commitFragment(fragment.childFragmentManager, null)
            }
            // Here the adapter is owner and the fragment is source. The dialog gets the record's
            // id and receiptRestriction plus the fragment's type.
            12 -> {
                val adapter1 = owner as BaseQuickAdapter<*, *>
                val fragment = source as RedPacketRecordFragment
                val worth = adapter1.data[position] as RoomRedPacketRecord
                val dialog = RoomRedPacketDetailDialog()
                dialog.redPacketId = worth.id
                dialog.showType = fragment.type
                dialog.getType = worth.receiptRestriction
                dialog.commitFragment(fragment.childFragmentManager, null)
            }
            else -> {
                // Every kind not listed above lands here, including 8, 9 and 11, and a row without
                // resource_info opens no preview.
                val adapter1 = owner as BaseQuickAdapter<*, *>
                val activity = source as UserVehicleActivity
                if ((adapter1.data[position] as DecorationBean).resource_info != null) {
                    val dialog = DecoVehiclePreDialog()
                    dialog.resourceInfo = (adapter1.data[position] as DecorationBean).resource_info
                    dialog.commitFragment(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
