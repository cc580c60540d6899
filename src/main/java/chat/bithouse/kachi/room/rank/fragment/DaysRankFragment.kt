/*
 * Shows two day-ranking tabs, "last" and "current", each backed by a DaysRankListFragment child
 * placed in contentFL. A tab click restyles both tab views, records the choice in isCurrentDays,
 * swaps the visible child through switchTab and asks that child to auto-refresh. The refresh
 * button refreshes whichever child isCurrentDays points at. liveId must be set before the first
 * switch, because it is copied into a child only when that child is created or found again by tag.
 */
package chat.bithouse.kachi.room.rank.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.databinding.FragmentRoomDaysRankBinding
import unnamed.MiscHelpers
import unnamed.ThrottledClickListener

/**
 * 天数排行
 *
 */
class DaysRankFragment : BaseFragment() {

    var binding: FragmentRoomDaysRankBinding? = null
    /**
     * True while the current tab is showing; only the refresh button reads it, to pick which list
     * to refresh.
     */
    var isCurrentDays = true
    var lastDaysFragment: DaysRankListFragment? = null
    var currentDaysFragment: DaysRankListFragment? = null
    var liveId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRoomDaysRankBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        updateTabStyles()

        // The inverse of updateTabStyles: dims the current tab and highlights the last tab, then
        // switches to index 0.
        binding.lastDays.setSingleClickListener {
            this.binding?.currentDays?.setBackgroundResource(R.drawable.round16_1a919da7)
            this.binding?.currentDays?.setTextColor(Color.parseColor("#919da7"))
            this.binding?.currentDays?.isSelected = false
            this.binding?.lastDays?.setBackgroundResource(R.drawable.round16_1aff6176)
            this.binding?.lastDays?.setTextColor(Color.parseColor("#FF6176"))
            this.binding?.lastDays?.isSelected = true
            isCurrentDays = false
            switchTab(0)
            lastDaysFragment?.binding?.mSmartRefreshLayout?.autoRefresh()
        }

        binding.currentDays.setSingleClickListener {
            updateTabStyles()
            isCurrentDays = true
            switchTab(1)
            currentDaysFragment?.binding?.mSmartRefreshLayout?.autoRefresh()
        }

        // 刷新按钮
        binding.refreshIV.setSingleClickListener {
            if (!isCurrentDays) {
                lastDaysFragment?.binding?.mSmartRefreshLayout?.autoRefresh()
            } else {
                currentDaysFragment?.binding?.mSmartRefreshLayout?.autoRefresh()
            }
        }

        //帮助按钮事件
        binding.helpIV.setOnClickListener(ThrottledClickListener(500) {
            val context = BizUtils.app
            MiscHelpers.openH5Url(R.string.h5_room_rank_help_url, arrayOf<Any>(), null)
        })

        // Simulates a tap on the current tab so the first display goes through the same path as a
        // user click: styling, the flag, and creation of the current list.
        binding.currentDays.performClick()
    }

    fun updateTabStyles() {
        val binding = this.binding ?: return

        binding.lastDays.setBackgroundResource(R.drawable.round16_1a919da7)
        binding.lastDays.setTextColor(Color.parseColor("#919da7"))
        binding.lastDays.isSelected = false

        binding.currentDays.setBackgroundResource(R.drawable.round16_1aff6176)
        binding.currentDays.setTextColor(Color.parseColor("#FF6176"))
        binding.currentDays.isSelected = true
    }

    /**
     * Hides every child first so that only the chosen list stays visible. Index 0 is the last list
     * and 1 the current one; any other index leaves all children hidden.
     */
    fun switchTab(index: Int) {
        val manager = this.childFragmentManager
        // 开启Fragment事务
        val transaction = manager.beginTransaction()

        for (fragment in manager.fragments) {
            transaction.hide(fragment)
        }

        when (index) {
            0 -> {
                // A child found by tag is given liveId and rankType again, the same values a new
                // child gets, so a reused list and a new one start out alike.
                if (lastDaysFragment == null) {
                    lastDaysFragment = (manager.findFragmentByTag("DaysRankListFragment_last") as? DaysRankListFragment)?.also {
                        it.liveId = liveId
                        it.rankType = "last"
                    }
                }
                if (lastDaysFragment == null) {
                    lastDaysFragment = DaysRankListFragment().also {
                        it.liveId = liveId
                        it.rankType = "last"
                    }
                    // A new child is added under its tag. An existing one was hidden by the loop
                    // above and is shown again in the else branch.
                    transaction.add(R.id.contentFL, lastDaysFragment!!, "DaysRankListFragment_last")
                } else {
                    transaction.show(lastDaysFragment!!)
                }
            }

            1 -> {
                if (currentDaysFragment == null) {
                    currentDaysFragment = (manager.findFragmentByTag("DaysRankListFragment_current") as? DaysRankListFragment)?.also {
                        it.liveId = liveId
                        it.rankType = "current"
                    }
                }
                if (currentDaysFragment == null) {
                    currentDaysFragment = DaysRankListFragment().also {
                        it.liveId = liveId
                        it.rankType = "current"
                    }
                    // Each list is added under its own tag, so a restored one is found again by tag
                    // when these fields are empty.
                    transaction.add(R.id.contentFL, currentDaysFragment!!, "DaysRankListFragment_current")
                } else {
                    transaction.show(currentDaysFragment!!)
                }
            }
        }

        // 提交事务
        transaction.commit()
    }
}
