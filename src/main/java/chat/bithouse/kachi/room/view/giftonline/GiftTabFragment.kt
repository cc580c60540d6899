/*
 * Shows a two-tab gift ranking panel for a party, switching between a last-week and a this-week
 * GiftListFragment inside the fl_gift_content container. Each child list is created on its first
 * selection and added with a tag. After that it is only hidden or shown, so its state survives tab
 * switches. Clicking a tab restyles both labels, swaps the child through selectTab, then reports a
 * page exposure. onResume reports one too, for whichever tab selectTab last recorded.
 */
package chat.bithouse.kachi.room.view.giftonline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.databinding.FragmentRoomGiftTabBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

class GiftTabFragment : BaseFragment() {

    private var binding: FragmentRoomGiftTabBinding? = null
    private var lastWeekFragment: GiftListFragment? = null
    private var currentWeekFragment: GiftListFragment? = null

    /**
     * Copied into each child list as listTag when that child is created, so it must be set before
     * the view is created. Later changes do not reach children that already exist.
     */
    var partyId : String = ""
    var partyDisplayId : String = ""  // 用于打点上报

    /**
     * Handed to each child as a value at creation time, so reassigning it afterwards does not
     * update existing children.
     */
    var userInfoClickListener : ((String) -> Unit) = {}

    /**
     * Stays -1 until the first selectTab call. reportPageExpo maps every value other than 0,
     * including -1, to This_week.
     */
    private var selectedTab = -1 // 0: last week, 1: current week

    private fun reportPageExpo() {
        val pageName = if (selectedTab == 0) "Last_week" else "This_week"
        EventAgentWrapper.track(
            "gift_rank_page_expo",
            "curre_page_name" to pageName,
            "party_id" to partyId,
            "party_display_id" to partyDisplayId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRoomGiftTabBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        reportPageExpo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also {
            updateTabStyle()
            it.tvGiftLastWeek.text = StringUtils.getString(R.string.paidui_shangzhou_songli)
            it.tvGiftCurrentWeek.text = StringUtils.getString(R.string.paidui_benzhou_songli)
            // Applies the inverse of updateTabStyle inline: last week gets the selected
            // background, green text and isSelected, and this week gets the grey unselected look.
            it.tvGiftLastWeek.setSingleClickListener {
                TrackInstrument.trackViewOnClick(javaClass, it)
                // Restyling is skipped when the fragment has no context, but the tab switch and
                // the report below still run.
                context?.also { context ->
                    binding?.let {
                        it.tvGiftCurrentWeek.setBackgroundResource(R.drawable.round100_1a919da7)
                        it.tvGiftCurrentWeek.setTextColor(context.getColor(R.color.color_gray_505f70))
                        it.tvGiftLastWeek.isSelected = true
                        it.tvGiftLastWeek.setBackgroundResource(R.drawable.bg_gift_list_select)
                        it.tvGiftLastWeek.setTextColor(context.getColor(R.color.color_green_7edd18))
                        it.tvGiftCurrentWeek.isSelected = false
                    }
                }
                selectTab(0)
                reportPageExpo()
            }
            it.tvGiftCurrentWeek.setSingleClickListener {
                TrackInstrument.trackViewOnClick(javaClass, it)
                updateTabStyle()
                selectTab(1)
                reportPageExpo()
            }

            // Defaults to this week, matching the styling updateTabStyle applies. This runs before
            // onResume, so the first exposure reports This_week.
            updateTabStyle()
            // 默认选中本周tab
            selectTab(1)
        }
    }

    private fun updateTabStyle() {
        // Nothing is restyled while detached, since getColor needs a context.
        val context = context ?: return
        binding?.also {
            it.tvGiftLastWeek.setBackgroundResource(R.drawable.round100_1a919da7)
            it.tvGiftLastWeek.setTextColor(context.getColor(R.color.color_gray_505f70))
            it.tvGiftLastWeek.isSelected = false
            it.tvGiftCurrentWeek.setBackgroundResource(R.drawable.bg_gift_list_select)
            it.tvGiftCurrentWeek.setTextColor(context.getColor(R.color.color_green_7edd18))
            it.tvGiftCurrentWeek.isSelected = true
        }
    }

    /**
     * Hides every child the childFragmentManager already holds, then shows or adds the requested
     * one in the same transaction, so only the requested list ends up visible. For example,
     * tapping last week for the first time after the default hides the this-week child and creates
     * and adds the last-week child. Indexes other than 0 and 1 only hide everything.
     */
    private fun selectTab(index: Int) {
        selectedTab = index
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // 隐藏所有fragment
        fragmentManager.fragments.forEach {
            // Because hide comes before the show below in one transaction, a child being re-shown
            // ends up visible.
            transaction.hide(it)
        }

        when (index) {
            0 -> {
                // 上周
                if (lastWeekFragment == null) {
                    lastWeekFragment = GiftListFragment().apply {
                        listTag = partyId
                        this.filterKey = "lastWeek"
                        userInfoCallback = userInfoClickListener
                    }
                    transaction.add(R.id.fl_gift_content, lastWeekFragment!!, "lastWeekFragment")
                } else {
                    transaction.show(lastWeekFragment!!)
                }
            }
            1 -> {
                // 本周
                if (currentWeekFragment == null) {
                    currentWeekFragment = GiftListFragment().apply {
                        listTag = partyId
                        this.filterKey = "week"
                        userInfoCallback = userInfoClickListener
                    }
                    transaction.add(R.id.fl_gift_content, currentWeekFragment!!, "currentWeekFragment")
                } else {
                    transaction.show(currentWeekFragment!!)
                }
            }
        }
        // commit() schedules the transaction to run later rather than executing it immediately.
        transaction.commit()
    }

}
