/*
 * Shows the daily room ranking, for either the current or the previous period as chosen by
 * rankType, and logs an exposure event when the list is set up. Setup gets a fragment-scoped
 * RoomRankViewModel and observes its result and error streams, then starts the first request. Each
 * result ends the refresh and load-more spinners, fills the adapter or shows the empty state, and
 * fills a pinned row with the room's own ranking. loadData and refresh send the same request, so
 * pull-to-refresh reloads the whole list.
 */
package chat.bithouse.kachi.room.rank.fragment

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.rank.vm.RoomRankViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DaysRankListFragment : BaseRankListFragment() {

  private var viewModel: RoomRankViewModel? = null
  /**
   * Must be set before setup; "current" is logged as Days_Current and any other value as
   * Days_Last, and the value is also sent as the period argument of getRankInfo.
   */
  var rankType = ""

  override fun setupRefreshAndList() {
    super.setupRefreshAndList()
    EventAgentWrapper.track(
        "party_rank_list_expo",
        "curre_page_name" to if (rankType == "current") "Days_Current" else "Days_Last"
    )

    viewModel = ViewModelProvider(this).get(RoomRankViewModel::class.java)
    // With no view binding, setup stops here, so no observers are attached and no request is sent.
    val binding = binding ?: return

    viewModel?.rankResult?.observe(viewLifecycleOwner) {
      binding.mSmartRefreshLayout.finishRefresh()
      binding.mSmartRefreshLayout.finishLoadMore()

      if (!it.list.isNullOrEmpty()) {
        adapter?.setList(it.list)
      } else {
        // The empty state is shown only for a null or empty list; the pinned row below is still
        // filled from roomRanking.
        loadingManager?.showEmpty()
      }

      val roomRanking = it.roomRanking
      if (roomRanking != null) {
        binding.includeCurrentItem.apply {
          descTV.text = roomRanking.gapWithPrevious
          nameTV.text = roomRanking.name
          iconIV.loadWithPlaceholder(roomRanking.cover.getMediumResizedUrl(), R.drawable.icon_pic_def)
          // Rankings of zero or below are shown as "--" because the room is unranked.
          numTV.text = roomRanking.ranking.takeIf { num-> num >0 }?.toString()?:"--"
          numTV.text = roomRanking.ranking.takeIf { num-> num >0 }?.toString()?:"--"
          // The text number and the medal image are never visible together: ranks 1 to 3 show a
          // medal, and every other value, including unranked ones, shows text.
          numTV.setVisible(roomRanking.ranking > 3 || roomRanking.ranking <= 0)
          numIV.setVisible(roomRanking.ranking in 1..3)
          numIV.setImageResource(
              when (roomRanking.ranking) {
                1 -> R.drawable.icon_room_rank_logo_one
                2 -> R.drawable.icon_room_rank_logo_two
                else -> R.drawable.icon_room_rank_logo_three
              }
          )
          tagTV.text = roomRanking.tag
          if (BizUtils.isRtl()) {
            topNameTV.textDirection = View.TEXT_DIRECTION_RTL
          }
          topNameTV.text = roomRanking.topHeatUserName
          val hotNumber = roomRanking.heat
          val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
          df.roundingMode = RoundingMode.FLOOR
          // Heat is abbreviated only from one million up, as thousands floored to two decimals, so
          // 1234567 becomes "1234.56k" and 999999 stays "999999"; Locale.US keeps the decimal
          // point a dot in every locale.
          val formattedNumber =
              "${df.format(hotNumber / 1000.0)}k".takeIf { hotNumber >= 1000_000 } ?:
              hotNumber.toString()

          hotCountTV.text = formattedNumber
          animLiving.setVisible(roomRanking.inLive == 1)
          try {
            // A malformed or missing colour string makes parseColor throw, and the exception is
            // swallowed, so the tag keeps its existing text colour.
            tagTV.setTextColor(Color.parseColor(roomRanking.tagTextColor))
          } catch (e: Exception) {
          }

          tagIconIV.loadWithPlaceholder(roomRanking.tagIcon.getMediumResizedUrl(), R.drawable.icon_tag_music)
        }
      }
    }
    viewModel?.errorMessage?.observe(viewLifecycleOwner) {
      binding.mSmartRefreshLayout.finishRefresh()
      binding.mSmartRefreshLayout.finishLoadMore()
      loadingManager?.showEmpty()
    }
    loadData()
  }

  override fun loadData() {
    viewModel?.getRankInfo(liveId, "days", rankType)
  }

  override fun refresh() {
    viewModel?.getRankInfo(liveId, "days", rankType)
  }

}
