/*
 * Shows the hourly room ranking for the current or the previous hour, with a bonus pool header and
 * a pinned row filled from the result's roomRanking. setupRefreshAndList logs an exposure event,
 * gets a RoomRankViewModel and attaches observers for results and errors, then makes the first
 * request. loadData and reloadData both ask for "hours" rankings for liveId and pageType. pageType
 * must be set before setupRefreshAndList runs, because it picks the event name, the title and the
 * request.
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

class HoursRankListFragment : BaseRankListFragment() {

    var pageType: String = ""
    var viewModel: RoomRankViewModel? = null

    override fun setupRefreshAndList() {
        super.setupRefreshAndList()

        // Any pageType other than "current", including the empty default, is tracked as the
        // last-hour page.
        val pageName = if (pageType == "current") "Hours_Current" else "Hours_Last"
        EventAgentWrapper.track(
            "party_rank_list_expo",
            Pair("curre_page_name", pageName)
        )

        // 初始化 ViewModel
        viewModel = ViewModelProvider(this).get(RoomRankViewModel::class.java)

        // With no binding, no observers are attached and the first loadData call is skipped as
        // well.
        val binding = this.binding ?: return
        binding.apply {
            // 显示奖池区域
            bonusPoolView.setVisible(true)

            // 设置标题
            titleTV.text = getString(
                if (pageType == "current")
                    R.string.jiangchi_leiji_wenan1
                else
                    R.string.jiangchi_leiji_wenan2
            )

            // 观察数据变化
            viewModel?.rankResult?.observe(viewLifecycleOwner) { result ->
                // 结束刷新
                mSmartRefreshLayout.finishRefresh()
                // Both indicators are stopped on each result, so whichever one is running ends.
                mSmartRefreshLayout.finishLoadMore()

                // 设置列表数据
                result.list?.takeUnless { it.isNullOrEmpty() }
                    ?.also {
                        // A non-empty list replaces the adapter contents. A null or empty list
                        // only shows the empty state and leaves the old rows in the adapter.
                        adapter?.setList(it)
                    } ?: run {
                    loadingManager?.showEmpty()
                }

                // 设置奖池金币数量
                coinsTV.text = result.prizePoolAmount.toString()

                result.roomRanking?.apply {
                    includeCurrentItem.apply {
                        descTV.text = gapWithPrevious
                        descTV.setVisible(pageType == "current")
                        nameTV.text = name
                        iconIV.loadWithPlaceholder(getMediumResizedUrl(cover), R.drawable.icon_pic_def)
                        // A ranking of 0 or below shows "--". Rankings 1–3 hide the number and
                        // show a medal image. For example, ranking 5 shows "5".
                        numTV.text = if (ranking <= 0) "--" else ranking.toString()
                        numTV.setVisible(ranking > 3 || ranking <= 0)
                        numIV.setVisible(ranking in 1..3)
                        numIV.setImageResource(
                            when (ranking) {
                                1 -> R.drawable.icon_room_rank_logo_one
                                // The else branch also covers rankings outside 1..3, but numIV is
                                // hidden for those.
                                2 -> R.drawable.icon_room_rank_logo_two
                                else -> R.drawable.icon_room_rank_logo_three
                            }
                        )
                        tagTV.text = tag
                        if (BizUtils.isRtl()) {
                            topNameTV.textDirection = View.TEXT_DIRECTION_RTL
                        }
                        topNameTV.text = topHeatUserName
                        // Heat of 1,000,000 or more is shown in thousands, floored to two decimals
                        // with US symbols, so 1234567 becomes "1234.56k". Lower values are printed
                        // raw, so 999999 stays "999999".
                        hotCountTV.text = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply {
                            roundingMode = RoundingMode.FLOOR
                        }.format(heat / 1000.0).plus("k").takeIf {
                            heat >= 1000000
                        } ?: "$heat"
                        animLiving.setVisible(inLive == 1)
                        try {
                            // A colour string that cannot be parsed throws, which is ignored, so
                            // tagTV keeps its current colour.
                            tagTV.setTextColor(Color.parseColor(tagTextColor))
                        } catch (e: Exception) {
                        }
                        tagIconIV.loadWithPlaceholder(getMediumResizedUrl(tagIcon),R.drawable.icon_tag_music)
                    }
                }
            }

            // On an error, the indicators are stopped and the empty state is shown. The adapter's
            // existing rows are not cleared.
            viewModel?.errorMessage?.observe(viewLifecycleOwner) { message ->
                mSmartRefreshLayout.finishRefresh()
                mSmartRefreshLayout.finishLoadMore()
                loadingManager?.showEmpty()
            }
        }

        // The first request is sent only after the observers are registered, so its result is not
        // missed.
        loadData()
    }

    override fun loadData() {
        viewModel?.getRankInfo(liveId, "hours", pageType)
    }

    override fun reloadData() {
        viewModel?.getRankInfo(liveId, "hours", pageType)
    }

}
