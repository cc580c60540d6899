/*
 * Loads the live-room feed for a party tab and publishes each page as a PartyState to observers.
 * loadLiveList starts a fresh first page, fetching the banner and the feed at the same time.
 * getMoreLiveList appends later pages and drops rooms already on screen. Both paths share the
 * offset cursor, which each successful fetch advances. The first page goes to liveList and later
 * pages go to moreList.
 */
package chat.bithouse.kachi.main.party.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.request
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.feed.BizFeed
import chat.bithouse.kachi.biz.feed.data.FeedCategorySubInfo
import chat.bithouse.kachi.biz.feed.data.FeedLivesResultInfo
import chat.bithouse.kachi.biz.feed.data.LiveFeed
import chat.bithouse.kachi.main.discover.bean.BannerBean
import chat.bithouse.kachi.main.party.api.PartySubApi
import chat.bithouse.kachi.main.party.bean.PartyCardState
import chat.bithouse.kachi.main.party.bean.PartyContentState
import chat.bithouse.kachi.main.party.bean.PartyListState
import chat.bithouse.kachi.main.party.bean.PartyState
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PartySubVM : ViewModel() {

    companion object {
        const val PAGE_SIZE: Int = 15
        /**
         * Most items shown as cards on tab 1, counted across every page loaded so far.
         */
        const val CARD_LIMIT = 4
    }

    /**
     * Paging cursor sent to BizFeed.getLives. loadLiveList resets it to 0, and each successful
     * fetch replaces it with the server's result.offset.
     */
    private var offset = 0
    private val liveListEvent = SingleLiveEvent<PartyState>()
    val liveList: LiveData<PartyState> = liveListEvent
    private val moreListEvent = SingleLiveEvent<PartyState>()
    val moreList: LiveData<PartyState> = moreListEvent
    /**
     * Only getMoreLiveList holds this lock, so two load-more calls can't overlap and read the same
     * offset. loadLiveList does not take it.
     */
    private val loadMutex = Mutex()

    /**
     * Scans linearly and matches only PartyContentState entries by liveid. Returns false for a
     * null item or an empty list. TextUtils.equals counts two null liveids as equal.
     */
    private fun containsLiveItem(liveItem: LiveFeed?, originData: List<MultiItemEntity>): Boolean {
        if (originData.isNotEmpty() && liveItem != null) {
            for (item in originData) {
                if (item is PartyContentState && TextUtils.equals(liveItem.liveid, item.feed?.liveid)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Edits newItems in place. This costs one scan of originData per new item.
     */
    private fun filterDuplicates(originData: List<MultiItemEntity>, newItems: MutableList<LiveFeed>) {
        if (originData.isNotEmpty() && newItems.isNotEmpty()) {
            // 从新的items中移除已存在于originData中的项
            newItems.removeIf { liveItem -> containsLiveItem(liveItem, originData) }
        }
    }

    /**
     * Turns the callback request into a suspend call. It returns the result or throws an Exception
     * that carries the error message.
     */
    private suspend fun fetchLiveList(data: FeedCategorySubInfo, partyTab: Int): FeedLivesResultInfo =
        suspendCancellableCoroutine { continuation ->
            val getLivesListener = object : ModelRequestListener<FeedLivesResultInfo?> {
                override fun onFailure(errCode: Int, errMsg: String?, model: BizInfo<FeedLivesResultInfo?>?) {
                    if (BizUtils.isDebug()) {
                        StringBuilder().append("getLiveList:onFailure:")
                                .append("errCode:").append(errCode)
                                .append(" errMsg:").append(errMsg)
                    }

                    // A null or empty server message is replaced with a string resource, so the
                    // thrown Exception always has text.
                    val newErrMsg = if(TextUtils.isEmpty(errMsg)) StringUtils.getString(R.string.GP) else errMsg?:""

                    continuation.resumeWithException(Exception(newErrMsg))
                }

                override fun onResponse(bizInfo: BizInfo<FeedLivesResultInfo?>?) {
                    val result = bizInfo?.data
                    // A success with no data is treated as a failure with an empty message, which
                    // then gets the fallback text.
                    if (null == result) {
                        onFailure(-1, "", null)
                        return
                    }

                    // The cursor is stored before resuming, so the next fetch continues where the
                    // server said this one ended.
                    offset = result.offset
                    continuation.resume(result)
                }
            }

            // Tab 2 maps to follow and tab 3 to friendship. Every other value, including 1, maps
            // to recommend.
            val tab = when (partyTab) {
                2 -> {
                    "follow"
                }

                3 -> {
                    "friendship"
                }

                else -> {
                    "recommend"
                }
            }

            BizFeed.getLives(data.pid, data.cat_id, offset, PAGE_SIZE, tab, getLivesListener)
        }

    /**
     * Loads the next page after originData. Rooms that are already listed are removed first, and
     * the remaining items are published on moreList.
     */
    fun getMoreLiveList(originData: List<MultiItemEntity>, data: FeedCategorySubInfo, partyTab: Int) {
        request(
            presenter = this@PartySubVM,
            block = {
                loadMutex.withLock {
                    val result = fetchLiveList(data, partyTab)

                    //data 需要去重， 和origin data比较
                    filterDuplicates(originData, result.list)
                    // Cards left in the quota depend on cards already shown. With 3 existing
                    // cards, only index 0 becomes a card. With 4 or more, none do.
                    val currentCardCount = originData.count { entity -> entity is PartyCardState }

                    val newOriginData = result.list.mapIndexed { index, feed ->
                        if (index < CARD_LIMIT - currentCardCount && partyTab == 1) {
                            PartyCardState(feed).apply {
                                // Marks item size*2/3 (integer division) as the show-more point,
                                // and only when more pages exist. For example, 15 items marks
                                // index 10. Filtering can shrink the list and move that point. An
                                // empty list marks nothing.
                                selected = index == result.list.size * 2 / 3 && result.hasMore()
                            }
                        } else {
                            PartyListState(feed).apply {
                                selected = index == result.list.size * 2 / 3 && result.hasMore()
                            }
                        }
                    }

                    // Load-more pages never carry banners.
                    moreListEvent.value = PartyState.Success(ArrayList(newOriginData), emptyList(), result.hasMore(), true, System.currentTimeMillis())
                }
            },
            onError = { _, exception ->
                moreListEvent.value = PartyState.Error(exception, true)
            }
        )
    }

    private suspend fun loadPartyBanner(): List<BannerBean> {
        // A response with null data gives an empty banner list.
        return RetrofitClient.instance.retrofit.create(PartySubApi::class.java).loadAudioBanners().data ?: emptyList()
    }

    fun loadLiveList(data: FeedCategorySubInfo, partyTab: Int) {
        // Restarts paging from offset 0 and then runs the banner and feed requests concurrently.
        request(presenter = this@PartySubVM, block = {
            offset = 0
            val deferredBanner = async {
                // 根据出入的参数判断是否查询banner位内容，如果是则查询并添加到集合中，如果不是则直接返回
                if (partyTab == 1) {
                    // A banner failure is swallowed, so the feed still shows without banners.
                    try {
                        loadPartyBanner()
                    } catch (e: Exception) {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            }

            val deferredFeedData = async {
                // A failed feed fetch becomes an empty result. The first page is then published as
                // an empty Success instead of reaching onError.
                try {
                    fetchLiveList(data, partyTab)
                } catch (e: Exception) {
                    FeedLivesResultInfo().apply {
                        list = ArrayList()
                    }
                }
            }

            val partyBanner = deferredBanner.await()
            val result = deferredFeedData.await()

            val newOriginData = result.list.mapIndexed { index, feed ->
                if (index < CARD_LIMIT && partyTab == 1) {
                    PartyCardState(feed).apply {
                        selected = index == result.list.size * 2 / 3 && result.hasMore()
                    }
                } else {
                    PartyListState(feed).apply {
                        selected = index == result.list.size * 2 / 3 && result.hasMore()
                    }
                }
            }
            liveListEvent.value = PartyState.Success(ArrayList(newOriginData), partyBanner, result.hasMore(), false, System.currentTimeMillis())
        }, onError = { _, exception ->
            liveListEvent.value = PartyState.Error(exception, false)
        })
    }

}
