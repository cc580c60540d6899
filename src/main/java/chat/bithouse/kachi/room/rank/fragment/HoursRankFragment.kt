/*
 * Hosts the hourly room ranking as two child list fragments, one for the previous hour and one for
 * the current hour, swapped inside contentFL by two tab buttons. Each list is created only when it
 * is first needed, or found again by its tag. It is then shown in one transaction that also hides
 * every other child. isCurrent records the selected tab so the refresh button reloads the visible
 * list. roomId must be set before the view is created, because the simulated tap at the end of
 * setup builds the current list with it.
 */
package chat.bithouse.kachi.room.rank.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.databinding.FragmentRoomHoursRankBinding
import unnamed.MiscHelpers
import unnamed.ThrottledClickListener

class HoursRankFragment : BaseFragment() {

  private var binding: FragmentRoomHoursRankBinding? = null
  /**
   * These fields cache the child lists; they can be null while the fragment manager still holds a
   * restored instance under the matching tag.
   */
  var lastRankList: HoursRankListFragment? = null
  var currentRankList: HoursRankListFragment? = null
  var isCurrent = true
  var roomId = ""

  /**
   * Only the "current" tab is styled as selected here; the "last" listener applies the reverse
   * styling inline.
   */
  private fun updateTabs() {
    val binding = binding ?: return
    binding.lastHours.setBackgroundResource(R.drawable.round16_1a919da7)
    binding.lastHours.setTextColor(Color.parseColor("#919da7"))
    binding.lastHours.isSelected = false

    binding.currentHours.setBackgroundResource(R.drawable.round16_1aff6176)
    binding.currentHours.setTextColor(Color.parseColor("#FF6176"))
    binding.currentHours.isSelected = true
  }

  /**
   * Tab 0 shows the last-hour list and tab 1 the current-hour list; any other value leaves every
   * child hidden.
   */
  private fun showRankList(
      tab: Int
  ) {
    val transaction = childFragmentManager.beginTransaction()

    // Every child fragment is hidden first, so only the list chosen below remains visible after
    // the commit.
    for (fragment in childFragmentManager.fragments) {
      transaction.hide(fragment)
    }
    when (tab) {
      0 -> {
        if (lastRankList == null) {
          // A found instance gets liveId and pageType again, so it uses the current roomId.
          lastRankList = (childFragmentManager.findFragmentByTag("HoursRankListFragment_last") as? HoursRankListFragment)?.apply {
            liveId = roomId
            pageType = "last"
          }
        }
        if (lastRankList == null) {
          lastRankList = HoursRankListFragment().apply {
            liveId = roomId
            pageType = "last"
          }
          // Each list has its own tag, so a restored one is found again by tag when the cached
          // fields are empty.
          transaction.add(R.id.contentFL, lastRankList!!, "HoursRankListFragment_last")
        } else {
          transaction.show(lastRankList!!)
        }
      }
      1 -> {
        if (currentRankList == null) {
          currentRankList = (childFragmentManager.findFragmentByTag("HoursRankListFragment_current") as? HoursRankListFragment)?.apply {
            liveId = roomId
            pageType = "current"
          }
        }
        if (currentRankList == null) {
          currentRankList = HoursRankListFragment().apply {
            liveId = roomId
            pageType = "current"
          }
          transaction.add(R.id.contentFL, currentRankList!!, "HoursRankListFragment_current")
        } else {
          transaction.show(currentRankList!!)
        }
      }
    }
    // commit schedules the transaction instead of running it at once, so a newly added list may
    // not have its view yet when the caller asks it to refresh; the safe calls there skip a null
    // binding.
    transaction.commit()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val binding = FragmentRoomHoursRankBinding.inflate(inflater, container, false).also {
      binding = it
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding = binding ?: return
    updateTabs()

    binding.lastHours.setSingleClickListener {
      binding.currentHours.setBackgroundResource(R.drawable.round16_1a919da7)
      binding.currentHours.setTextColor(Color.parseColor("#919da7"))
      binding.currentHours.isSelected = false

      binding.lastHours.setBackgroundResource(R.drawable.round16_1aff6176)
      binding.lastHours.setTextColor(Color.parseColor("#FF6176"))
      binding.lastHours.isSelected = true

      // isCurrent is set before showRankList so the refresh button targets the tab that is now
      // visible.
      isCurrent = false
      showRankList(0)
      // Showing the list alone does not reload it; autoRefresh starts the spinner-driven reload
      // each time the tab is chosen.
      lastRankList?.binding?.mSmartRefreshLayout?.autoRefresh()
    }

    binding.currentHours.setSingleClickListener {
      updateTabs()

      isCurrent = true
      showRankList(1)
      currentRankList?.binding?.mSmartRefreshLayout?.autoRefresh()
    }

    // Only the list for the selected tab is refreshed; the hidden one keeps its old data until its
    // tab is chosen again.
    binding.refreshIV.setSingleClickListener {
      if (!isCurrent) {
        lastRankList?.binding?.mSmartRefreshLayout?.autoRefresh()
      } else {
        currentRankList?.binding?.mSmartRefreshLayout?.autoRefresh()
      }
    }

    binding.helpIV.setOnClickListener(
        ThrottledClickListener(500L) {
          MiscHelpers.openH5Url(R.string.h5_room_rank_help_url, arrayOf<Any>(), null)
        }
    )

    // This simulated tap runs the current-tab handler, which selects that tab, creates or shows
    // its list and starts the first refresh.
    binding.currentHours.performClick()
  }
}
