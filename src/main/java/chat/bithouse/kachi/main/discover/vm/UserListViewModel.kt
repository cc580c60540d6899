/*
 * Holds the discover page's user-list, banner and tab loading. Each list load is queued as a
 * suspend lambda on intentFlow. A collector started in init runs the lambdas one after another and
 * emits each resulting DiscoverState to stateFlow. Refreshes and load-more calls share one offset:
 * a refresh resets it to 0, and every successful response sets it to the server's next offset.
 * Banner results go out through a SingleLiveEvent and tab lists through a separate shared flow.
 */
package chat.bithouse.kachi.main.discover.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.request.SimpleRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.excludeByKey
import chat.bithouse.kachi.biz.feed.data.DiscoverUsersInfo
import chat.bithouse.kachi.biz.feed.request.BizDiscoverFollowUsersRequest
import chat.bithouse.kachi.biz.feed.request.BizDiscoverRecommendUsersRequest
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.main.discover.api.DiscoverApi
import chat.bithouse.kachi.main.discover.bean.ContentEntity
import chat.bithouse.kachi.main.discover.bean.DiscoverMaleUserContent
import chat.bithouse.kachi.main.discover.bean.DiscoverUserContent
import chat.bithouse.kachi.main.discover.bean.UserListTabBean
import chat.bithouse.kachi.main.discover.uistate.DiscoverState
import com.zenredex.lib.net.HttpEngineFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UserListViewModel : ViewModel() {

    /**
     * With replay 1, one extra slot and DROP_OLDEST, tryEmit returns without suspending. If
     * intents arrive faster than the collector runs them, the oldest waiting intent is discarded.
     */
    private val intentFlow = MutableSharedFlow<suspend () -> DiscoverState>(
        1,
        1,
        BufferOverflow.DROP_OLDEST
    )
    /**
     * Replay 1 gives a collector that subscribes late the most recent state.
     */
    val stateFlow = MutableSharedFlow<DiscoverState>(replay = 1, extraBufferCapacity = 0)
    /**
     * Paging cursor read by getApiTabList, getNewUserList and getUserLists, and written by both
     * load functions.
     */
    private var offset = 0
    private val pageSize: Byte = 15

    init {
        // collect runs one intent lambda at a time, in order, so two loads never change offset at
        // the same time.
        launchInViewModel { intentFlow.collect { stateFlow.emit(it()) } }
    }

    private val bannerEvent = SingleLiveEvent<Result<List<Any>>>() // 存储后端返回的数据集合
    val bannerEventAlias = bannerEvent

    /**
     * Replay is 0, so a tab list emitted while nothing is collecting is dropped.
     */
    private val tabFlow = MutableSharedFlow<UserListTabBean>(extraBufferCapacity = 1)
    val userTabFlow = tabFlow

    /**
     * 获取指定Tab下的用户列表
     */
    private suspend fun getApiTabList(discoverType: String?) =
        RetrofitClient.getInstance()
            .retrofit.create(DiscoverApi::class.java)
            .getHomeTabIndex(discoverType, offset, pageSize.toInt()).data

    /**
     * 获取新用户列表
     */
    private suspend fun getNewUserList() =
        RetrofitClient.getInstance()
            .retrofit.create(DiscoverApi::class.java).getNewUserList(offset, pageSize.toInt()).data

    /**
     * 加载Banner数据
     */
    fun loadBanner() {
        launchInViewModel({
            val result = RetrofitClient.getInstance().retrofit
                .create(DiscoverApi::class.java)
                .getBanners().data
                ?: emptyList()
            // A null body becomes a successful empty list rather than a failure.
            bannerEvent.value = Result.success(result)
        }, { code: Int, message: String ->
            val exception = IllegalArgumentException(message)
            val error = Result.failure<List<Any>>(exception)
            bannerEvent.value = error
        })
    }

    /**
     * 从第一页重新加载用户数据
     */
    fun loadDiscoverContent(discoverType: Int, bizTabInfo: String?) {
        // Only the lambda is queued here; the request runs later inside the init collector.
        intentFlow.tryEmit {
            try {
                // Reset before fetching so the request asks for the first page.
                offset = 0
                val info: DiscoverUsersInfo? =
                    when (discoverType) {
                        3 -> {
                            getNewUserList()
                        }
                        4 -> {
                            getApiTabList(bizTabInfo)
                        }
                        else -> {
                            getUserLists(discoverType)
                        }
                    }
                // A null response counts as a finished, empty first page.
                if (info == null) {
                    return@tryEmit DiscoverState.PullLoadSuccess(
                        emptyList(),
                        true
                    )
                }
                // Stores the server's cursor so the next loadMoreUsers continues from here.
                offset = info.offset
                val (_, finished) = pageFlags(info)
                val users = info.users ?: emptyList()
                val entities = users.mapIndexed { index, userInfo ->
                    userInfo.playHiAnima = false
                    // The male layout is used only for male users and never for new-user lists
                    // (type 3).
                    val user: ContentEntity = if (BizUtils.isMale() && discoverType != 3)
                        DiscoverMaleUserContent(userInfo)
                    else DiscoverUserContent(userInfo)
                    // Marks the item two thirds of the way down, using integer division: 15 users
                    // gives index 10, 2 users gives index 1, 1 user gives index 0. Nothing is
                    // marked once the list is finished.
                    user.isSelected = index == (users.size * 2 / 3) && !finished
                    return@mapIndexed user
                }
                DiscoverState.PullLoadSuccess(entities, finished)
            } catch (exception: Exception) {
                return@tryEmit DiscoverState.PullLoadError()
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMoreUsers(
        bizTabInfo: String?,
        discoverType: Int,
        oldUserInfoEntityList: List<Any?>
    ) {
        // The point label lets early returns in the nested blocks produce the lambda's state.
        intentFlow.tryEmit point@{
            try {
                val info: DiscoverUsersInfo? =
                    when (discoverType) {
                        3 -> {
                            getNewUserList()
                        }
                        4 -> {
                            getApiTabList(bizTabInfo)
                        }
                        else -> {
                            getUserLists(discoverType)
                        }
                    }
                // A null response ends paging with nothing appended.
                if (info == null) {
                    return@point DiscoverState.LoadMoreSuccess(
                        emptyList(),
                        true
                    )
                }
                // The cursor moves forward even if every returned user is later removed as a
                // duplicate.
                offset = info.offset
                val (_, finished) = pageFlags(info)
                val users = info.users
                    ?: return@point DiscoverState.LoadMoreSuccess(
                        emptyList(),
                        true
                    )
                val entities = users.mapIndexed { index, userInfo ->
                    userInfo.playHiAnima = false
                    val user: ContentEntity = if (BizUtils.isMale() && discoverType != 3)
                        DiscoverMaleUserContent(userInfo) else DiscoverUserContent(userInfo)
                    user.isSelected = index == (users.size * 2 / 3) && !finished
                    return@mapIndexed user
                }

                // Non-ContentEntity and null items in the old list are ignored.
                val oldUserInfoEntities: List<ContentEntity> = ArrayList<ContentEntity>().apply {
                    oldUserInfoEntityList.forEach { if (it is ContentEntity) add(it) }
                }

                // 按用户uid去掉已加载过的条目
                val newEntities = oldUserInfoEntities.excludeByKey(ArrayList(entities)) { it.userInfo!!.uid }
                DiscoverState.LoadMoreSuccess(newEntities, finished)
            } catch (e: Exception) {
                // Any failure becomes LoadMoreError, and offset keeps whatever value it last had.
                DiscoverState.LoadMoreError()
            }
        }
    }

    /**
     * 加载用户列表数据
     */
    private suspend fun getUserLists(
        discoverType: Int
    ): DiscoverUsersInfo? =
        suspendCancellableCoroutine { continuation: Continuation<DiscoverUsersInfo?> ->
            val listener: ModelRequestListener<DiscoverUsersInfo> = object : ModelRequestListener<DiscoverUsersInfo> {
                // Delivers a response to the suspended caller. Any errno other than 1104 resumes
                // with the data, which may be null.
                override fun onData(bizInfo: BizInfo<*>) {
                    val data = bizInfo.data as DiscoverUsersInfo?
                    when (bizInfo.errno) {
                        // Errno 1104 notifies the token-invalid listener and fails the request
                        // without passing on data.
                        1104 -> {
                            BizUser.getInstance().tokenInvalidListener?.onTokenInvalid()
                            continuation.resumeWithException(IllegalStateException("errno 1104"))
                            return
                        }
                    }
                    continuation.resume(data)
                }

                // The result is delivered only through onData or onError, so this callback does
                // nothing.
                override fun onSuccess(baseBizInfo: BizInfo<*>) {}

                override fun onError(
                    errorType: Int,
                    errorMsg: String,
                    baseBizInfo: BizInfo<*>
                ) {
                    // An empty error message is replaced with the app's network-error string.
                    val bizError: String = if (TextUtils.isEmpty(errorMsg)) {
                        StringUtils.getString(R.string.wangluo_wu_toast)
                    } else errorMsg
                    continuation.resumeWithException(IllegalStateException(bizError))
                }
            }
            // Copies the current cursor and page size into locals before building the request.
            val offset = this.offset
            val pageSize = this.pageSize
            when (discoverType) {
                // Type 1 requests followed users and type 2 requests recommended users. Each
                // request gets its own engine, its listener is wrapped in SimpleRequestListener,
                // and get() sends it.
                1 -> {
                    val request = BizDiscoverFollowUsersRequest()
                    request.offset = offset
                    request.num = pageSize
                    HttpEngineFactory.create().apply {
                        this.request = request
                        this.listener = SimpleRequestListener<DiscoverUsersInfo>(listener)
                    }.get()
                }
                2 -> {
                    val discoverRecommendUsersRequest = BizDiscoverRecommendUsersRequest()
                    discoverRecommendUsersRequest.offset = offset
                    discoverRecommendUsersRequest.num = pageSize
                    HttpEngineFactory.create().apply {
                        this.request = discoverRecommendUsersRequest
                        this.listener = SimpleRequestListener<DiscoverUsersInfo>(listener)
                    }.get()
                }
            }
        }

    /**
     * Returns (hasUsers, finished), where finished is true when the server reports no more pages.
     * Callers use only finished.
     */
    private fun pageFlags(info: DiscoverUsersInfo): Pair<Boolean, Boolean> {
        val users = info.users
        val hasUsers = !(users.isNullOrEmpty())
        val finished = !info.hasMore()
        return hasUsers to finished
    }

    /**
     * 加载列表类型
     */
    fun loadUserTab() {
        // Emits only a non-null, non-empty tab list. An empty or missing list produces no
        // emission.
        launchInViewModel {
            val listData = RetrofitClient.getInstance().retrofit
                .create(DiscoverApi::class.java)
                .getHomeTabList().data
            val isListEmpty = listData?.list.isNullOrEmpty()
            if (!isListEmpty && listData != null) {
                tabFlow.tryEmit(listData)
            }
        }
    }

}
