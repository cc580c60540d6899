/*
 * Loads the party feed: a category list plus three tabs of live rooms, each tab published through
 * its own StateFlow. Network calls that use callbacks are wrapped in suspendCancellableCoroutine,
 * so they can run in launchInViewModel blocks or inside the suspend preload. getCategoriesPre
 * loads categories first and then fills the three tabs one after another from the first
 * sub-category, while getPartyData and getMorePartyData reload or page a single tab. Each tab
 * keeps its paging offset and a version counter in a TabContext, and every Success emission
 * carries the newly incremented version.
 */
package chat.bithouse.kachi.main.party.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.request.SimpleRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.feed.data.FeedCategoryInfo
import chat.bithouse.kachi.biz.feed.data.FeedCategorySubInfo
import chat.bithouse.kachi.biz.feed.data.FeedLivesResultInfo
import chat.bithouse.kachi.biz.feed.data.LiveFeed
import chat.bithouse.kachi.biz.feed.request.BizFeedCategoryRequest
import chat.bithouse.kachi.biz.feed.request.BizFeedLivesRequest
import chat.bithouse.kachi.main.discover.bean.BannerBean
import chat.bithouse.kachi.main.party.api.PartySubApi
import chat.bithouse.kachi.main.party.bean.PartyCardState
import chat.bithouse.kachi.main.party.bean.PartyContentState
import chat.bithouse.kachi.main.party.bean.PartyListState
import chat.bithouse.kachi.main.party.bean.PartyState
import chat.bithouse.kachi.topic.TopicRoomsRequest
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenredex.lib.net.HttpEngineFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PartyVM : ViewModel() {

    /**
     * Per-tab mutable state; offset is the server paging cursor that the next load-more request
     * sends.
     */
    private class TabContext {
        val state = MutableStateFlow<PartyState>(PartyState.Idle)
        var offset: Int = 0
        // 当前数据版本号，每次 Success 时递增
        var version: Long = 0L
    }
    /**
     * Moves Idle to Loading, then to Success or Error; getCategories and getCategoriesPre both
     * gate on this value to avoid duplicate fetches.
     */
    private val categoriesState = MutableStateFlow<PartyDataState<ArrayList<FeedCategoryInfo>>>(PartyDataState.Idle)
    val categories: StateFlow<PartyDataState<ArrayList<FeedCategoryInfo>>> = categoriesState

    // tabType: 1=recommend(推荐), 2=follow(关注), 3=friendship(好友)
    private val tabContexts = mapOf(
        1 to TabContext(), // recommend
        2 to TabContext(), // follow
        3 to TabContext()  // friendship
    )

    /**
     * Resumes only on a non-empty list; an empty or null list is routed to onError instead of
     * resuming here.
     */
    private suspend fun getCategoriesApi(): ArrayList<FeedCategoryInfo> =
        suspendCancellableCoroutine { cont ->
            val engine = HttpEngineFactory.create()
            engine.request = BizFeedCategoryRequest()
            engine.listener = SimpleRequestListener<ArrayList<FeedCategoryInfo>>(object : ModelRequestListener<ArrayList<FeedCategoryInfo>> {
                override fun onSuccess(rsp: BizInfo<*>?) {}
                override fun onResponse(rsp: BizInfo<ArrayList<FeedCategoryInfo>>) {
                    val list = rsp.data
                    if (list?.isNotEmpty() == true) cont.resume(list)
                    else onError(-1, "", null)
                }
                override fun onFailure(code: Int, msg: String?, rsp: BizInfo<ArrayList<FeedCategoryInfo>>?) {
                    // Any failure surfaces as IllegalAccessException, so callers fall back to
                    // their own default message.
                    cont.resumeWithException(IllegalAccessException())
                }
            })
            engine.get()
        }

    private suspend fun getLiveList(info: FeedCategorySubInfo, tabType: Int, offset: Int): FeedLivesResultInfo =
        suspendCancellableCoroutine { cont ->
            val pid = info.pid
            val catId = info.cat_id
            // Any tabType other than 2 or 3 is requested as "recommend".
            val source = when (tabType) {
                2 -> "follow"
                3 -> "friendship"
                else -> "recommend"
            }
            val engine = HttpEngineFactory.create()
            // A topic's page (TopicRoomsActivity sets topic_id) lists that topic's rooms.
            engine.request = if (!info.topic_id.isNullOrEmpty()) {
                TopicRoomsRequest.create().setTopicId(info.topic_id).setOffset(offset).setNum(15)
            } else BizFeedLivesRequest().apply {
                this.pid = pid
                this.cateId = catId
                this.offset = offset
                this.source = source
                this.num = 15
            }
            engine.listener = SimpleRequestListener<FeedLivesResultInfo>(object : ModelRequestListener<FeedLivesResultInfo> {
                override fun onSuccess(rsp: BizInfo<*>?) {}
                override fun onResponse(rsp: BizInfo<FeedLivesResultInfo>) {
                    val result = rsp.data
                    if (result != null) cont.resume(result)
                    else onError(-1, "", null)
                }
                override fun onFailure(code: Int, msg: String?, rsp: BizInfo<FeedLivesResultInfo>?) {
                    // An empty server message is replaced with the generic network toast text.
                    cont.resumeWithException(Exception(
                        if (TextUtils.isEmpty(msg)) StringUtils.getString(R.string.wangluo_wu_toast) else msg
                    ))
                }
            })
            engine.get()
        }

    /**
     * Maps a page of feeds to UI items. Only on tab 1, the first 4 - cardCount items become cards;
     * e.g. cardCount 0 gives cards at indices 0 to 3, and cardCount 4 or more gives none. One item
     * at index size*2/3 is marked selected when more pages exist; e.g. 15 feeds mark index 10.
     */
    private fun buildPartyStates(result: FeedLivesResultInfo, cardCount: Int, tabType: Int): ArrayList<PartyContentState> {
        val firstPage = result.list
        val list = ArrayList<PartyContentState>(firstPage.size)
        firstPage.forEachIndexed { index, feed ->
            val shouldSelect = index == (firstPage.size * 2 / 3) && result.hasMore()
            val item = if (index < 4 - cardCount && tabType == 1) PartyCardState(feed) else PartyListState(feed)
            item.selected = shouldSelect
            list.add(item)
        }
        return list
    }

    fun getCategories() {
        // Error and Idle both allow a new request, so this doubles as a retry; Loading or Success
        // makes the call a no-op.
        if (categoriesState.value !is PartyDataState.Loading && categoriesState.value !is PartyDataState.Success) {
            categoriesState.value = PartyDataState.Loading
            launchInViewModel({
                categoriesState.value = PartyDataState.Success(getCategoriesApi())
            }, { _, msg ->
                categoriesState.value = PartyDataState.Error(msg)
            })
        }
    }

    /**
     * 加载分类，自动选取第一个分类的第一个子分类并加载三个 Tab 的数据。
     * 一次协程内串行完成全部加载。
     */
    suspend fun getCategoriesPre() {
        // Runs only once from Idle; it does not retry after an Error, unlike getCategories.
        if (categoriesState.value !is PartyDataState.Idle) return
        categoriesState.value = PartyDataState.Loading

        try {
            val categories = getCategoriesApi()
            categoriesState.value = PartyDataState.Success(categories)

            // With no categories or no sub-categories, the tabs are left untouched after
            // categories succeed.
            val defaultCategory = categories.getOrNull(0) ?: return
            val defaultSubCategory = defaultCategory.children?.getOrNull(0) ?: return

            for (tabType in listOf(1, 2, 3)) {
                val tabContext = getTabContext(tabType)
                tabContext.state.value = PartyState.Loading
                tabContext.offset = 0
                // A failure in one tab is recorded on that tab only, so the remaining tabs still
                // load; cancellation is rethrown so the coroutine can stop.
                try {
                    getPartyDataPre(defaultSubCategory, tabType, tabContext)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    tabContext.state.value = PartyState.Error(e.message ?: "", false)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            categoriesState.value = PartyDataState.Error(
                e.message ?: StringUtils.getString(R.string.wangluo_wu_toast)
            )
        }
    }

    suspend fun getPartyBanner(): List<BannerBean> {
        val api = RetrofitClient.instance.retrofit.create(PartySubApi::class.java)
        val response = api.loadAudioBanners()
        // A null data field becomes an empty list.
        return (response.data as List<BannerBean>?) ?: emptyList()
    }

    fun getPartyData(info: FeedCategorySubInfo, tabType: Int, forceRefresh: Boolean = false) {
        val tabContext = getTabContext(tabType)
        val tabState = tabContext.state
        // forceRefresh bypasses the Loading/Success guard, so a pull-to-refresh always restarts
        // from offset 0.
        if ((tabState.value !is PartyState.Loading && tabState.value !is PartyState.Success) || forceRefresh) {
            tabContext.offset = 0
            tabState.value = PartyState.Loading
            launchInViewModel({
                // Banner and list requests run concurrently; each one swallows its own exception,
                // so a failed fetch yields an empty list or banners rather than an Error state.
                val bannerDeferred = async {
                    // Only the recommend tab (1) shows banners.
                    val banners: List<BannerBean> =
                        try { if (tabType != 1) emptyList() else getPartyBanner() } catch (_: Exception) { emptyList() }
                    banners
                }
                val resultDeferred = async {
                    try { getLiveList(info, tabType, 0) } catch (_: Exception) {
                        FeedLivesResultInfo().also { it.list = ArrayList() }
                    }
                }
                val banners = bannerDeferred.await()
                val result = resultDeferred.await()
                // cardCount 0 because a refresh replaces the whole list, so up to four cards are
                // allowed again.
                val list = buildPartyStates(result, 0, tabType)
                tabContext.offset = result.offset
                tabContext.version++
                tabState.value = PartyState.Success(list, banners, result.hasMore(), false, tabContext.version)
            }, { _, msg ->
                tabState.value = PartyState.Error(msg, false)
            })
        }
    }

    // suspend 版本：供 getCategoriesPre 内顺序调用
    private suspend fun getPartyDataPre(info: FeedCategorySubInfo, tabType: Int, tabContext: TabContext) {
        // Sequential counterpart of getPartyData's async block; cancellation is rethrown
        // explicitly because the catch-all would otherwise absorb it.
        val banner: List<BannerBean> = if (tabType != 1) emptyList()
                     else try { getPartyBanner() } catch (e: CancellationException) { throw e } catch (_: Exception) { emptyList() }

        val result = try { getLiveList(info, tabType, 0) } catch (e: CancellationException) { throw e } catch (_: Exception) {
            FeedLivesResultInfo().also { it.list = ArrayList() }
        }
        val list = buildPartyStates(result, 0, tabType)
        getTabContext(tabType).offset = result.offset
        tabContext.version++
        tabContext.state.value = PartyState.Success(list, banner, result.hasMore(), false, tabContext.version)
    }

    /**
     * srcList is the adapter's current content, used for de-duplication and to count cards already
     * shown.
     */
    fun getMorePartyData(srcList: List<MultiItemEntity?>, info: FeedCategorySubInfo, tabType: Int) {
        val tabContext = getTabContext(tabType)
        // The offset is captured before launching, so the request uses the cursor from the last
        // completed load.
        val mOffset = tabContext.offset
        val tabState = tabContext.state
        // Blocks paging only while a full refresh is in progress; this method itself never sets
        // Loading.
        if (tabState.value is PartyState.Loading) return
        launchInViewModel({
            val result = getLiveList(info, tabType, mOffset)
            // newData is the same list object as result.list, so removals here also shrink what
            // buildPartyStates reads below.
            val newData: MutableList<LiveFeed> = result.list
            // 去重
            if (srcList.isNotEmpty() && newData.isNotEmpty()) {
                // Drops feeds whose liveid already appears in the displayed items, which prevents
                // duplicates when the server page shifts.
                newData.removeIf { feed ->
                    srcList.any { it is PartyContentState && TextUtils.equals(feed.liveid, it.feed?.liveid) }
                }
            }
            // Counting existing cards keeps the four-card limit across pages; e.g. 4 cards already
            // shown gives 4 - 4 = 0 new cards.
            val spanCount = srcList.count { it is PartyCardState }
            val list = buildPartyStates(result, spanCount, tabType)
            tabContext.offset = result.offset
            val newDataHasMore = result.hasMore()
            tabContext.version++
            tabState.value = PartyState.Success(list, emptyList(), newDataHasMore, true, tabContext.version)
        }, { _, msg ->
            tabState.value = PartyState.Error(msg, true)
        })
    }

    /**
     * Returns null for an unknown tabType, whereas the private lookup below falls back to tab 1.
     */
    fun getTabState(tabType: Int): StateFlow<PartyState>? = tabContexts[tabType]?.state
    private fun getTabContext(tabType: Int): TabContext = tabContexts[tabType] ?: tabContexts[1]!!
}
