/*
 * Shows a ranked gift list above a pinned row for the current user, with data from GiftListVM.
 * initView fills that row with local profile data and placeholders. It then observes three
 * LiveData streams (current-user info, first page, next page) and calls loadData. Refresh and
 * reload repeat the first-page and current-info requests, and load-more asks only for the next
 * page. Every request passes listTag and filterKey, so set both before the view is created.
 */
package chat.bithouse.kachi.room.view.giftonline

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.room.view.giftonline.adapter.GiftOnlineListAdapter
import chat.bithouse.kachi.room.view.giftonline.vm.GiftListVM
import coil.load
import java.util.Locale

class GiftListFragment : GiftOnlineListFragment() {

    private var viewModel: GiftListVM? = null

    var filterKey: String = ""

    /**
     * Receives each string the adapter passes to its callback; by default it is ignored.
     */
    var userInfoCallback: (String) -> Unit = {}


    override fun initView() {
        super.initView()
        // Scoped to this fragment, so the same GiftListVM instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this)[GiftListVM::class.java]
        binding?.let { binding ->

            binding.includeCurrentItem?.apply {

                tvNickname.text = BizUtils.nickname
                ivAvatar.loadWithDefaults(BizUtils.avatar.getMediumResizedUrl())

                // Placeholder rank until current-user info arrives; it is also shown when the
                // reported ranking is 0.
                tvNum.text = "--"
                tvNum.setTextColor(tvNum.context.getColor(R.color.color_green_7edd18))
                vSex.sex = if (BizUtils.isMale()) SexView.Sex.Male else SexView.Sex.Female
                vSex.age = BizUtils.age.toString()
            }
        }

        binding?.let { binding ->
            viewModel?.run {
                currentGiftInfoResultLiveData.observe(viewLifecycleOwner) {
                    // A failed Result is ignored, which leaves the placeholders showing.
                    val result = it.getOrNull()
                    if (result != null) {
                        binding.includeCurrentItem.apply {
                            ivLevelCharm.load(result.charmLevelPic)
                            ivLevelWealth.load(result.wealthLevelPic)
                            ivSvip.load(result.vipLevelPic)
                            ivLevelCharm.setVisible(!TextUtils.isEmpty(result.charmLevelPic))
                            ivLevelWealth.setVisible(!TextUtils.isEmpty(result.wealthLevelPic))
                            ivSvip.setVisible(!TextUtils.isEmpty(result.vipLevelPic))
                            ivGiftIcon.visibility = View.VISIBLE
                            tvGiftCount.visibility = View.VISIBLE
                            // Counts from 1000 up are shown in thousands with one decimal: 1234
                            // gives "1.2k", and 999 stays "999".
                            tvGiftCount.text = result.giftCount.let {
                                if (it >= 1000) {
                                    String.format(
                                        Locale.US, "%.1f", it / 1000f
                                    ) + "k"
                                } else {
                                    it.toString()
                                }
                            }
                            val ranking = result.ranking
                            if (ranking == 0) {
                                tvNum.text = "--"
                            } else {
                                // Pads to two digits: rank 7 shows "07", and rank 123 shows "123".
                                tvNum.text = String.format(Locale.US, "%02d", ranking)
                            }
                        }

                    }
                }
                giftListResultLiveData.observe(viewLifecycleOwner) {
                    // Both indicators are stopped on every response, success or failure, so
                    // neither stays spinning.
                    binding.giftOnlinePullrefresh.finishRefresh()
                    binding.giftOnlinePullrefresh.finishLoadMore()
                    val result = it.getOrNull()
                    if (result != null) {
                        adapter?.setList(result.first)
                        binding.giftOnlinePullrefresh.setEnableLoadMore(true)
                        // A second value of true means more pages exist; false or null marks the
                        // list as complete.
                        binding.giftOnlinePullrefresh.setNoMoreData(result.second != true)
                    } else {
                        // When the first page fails, the error view is shown and load-more is
                        // disabled until a later success.
                        loadingManager?.showError()
                        binding.giftOnlinePullrefresh.setEnableLoadMore(false)
                    }
                }
                moreGiftListResultLiveData.observe(viewLifecycleOwner) {
                    binding.giftOnlinePullrefresh.finishRefresh()
                    binding.giftOnlinePullrefresh.finishLoadMore()
                    val result = it.getOrNull()
                    if (result != null) {
                        // Next-page items are appended after the existing rows.
                        adapter?.addData(result.first)
                        binding.giftOnlinePullrefresh.setEnableLoadMore(true)
                        binding.giftOnlinePullrefresh.setNoMoreData(result.second != true)
                    } else {
                        // A failed page leaves the no-more-data flag cleared, so pulling up again
                        // retries.
                        binding.giftOnlinePullrefresh.setNoMoreData(false)
                    }
                }
            }
        }
        loadData()
    }

    override fun createAdapter(): GiftOnlineListAdapter {
        return GiftOnlineListAdapter(0) {
            userInfoCallback.invoke(it)
        }
    }


    override fun loadMore() {
        // Asks only for the next page; current-user info is not fetched again here.
        viewModel?.getMoreGiftList(listTag, filterKey)
    }

    override fun refresh() {
        loadData()
    }

    override fun onReload() {
        loadData()
    }

    override fun loadData() {
        viewModel?.getGiftList(listTag, filterKey)
        viewModel?.getCurrentGiftInfo(listTag, filterKey)
    }
}
