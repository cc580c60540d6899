/*
 * Main-screen ViewModel: each public request method starts a coroutine with launchInViewModel,
 * calls the server or the IM SDK, and publishes results through SingleLiveEvent, StateFlow,
 * SharedFlow or Channel-backed flows for the UI to collect. Room-guide data moves in a loop: popup
 * results go to applyRoomGuide, which stamps a start time into roomGuideState and, after the
 * guide's countdown, pushes the stored state to roomGuideChannel. checkRoomGuidePop refetches
 * popups once nextReceiveTime seconds have passed, and requestDisplayRoomGuide reads the stored
 * trigger type and task number. Say-hi clearing empties IM C2C histories and then confirms the
 * cleared ids with the server, with pendingClearIds tracking ids still in flight.
 */
package chat.bithouse.kachi.main.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.announcement.ServerAnnouncementManager
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.kt.preRequestImage
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.main.api.ClearMessageState
import chat.bithouse.kachi.main.api.DailySignInfo
import chat.bithouse.kachi.main.api.MainApi
import chat.bithouse.kachi.main.api.MyPageRedDotBean
import chat.bithouse.kachi.main.api.RoomGuideInfo
import chat.bithouse.kachi.main.api.SayHiClearInfo
import chat.bithouse.kachi.room.create.bean.RoomBgResourceItem
import chat.bithouse.kachi.room.create.request.RoomBgResourcesRequest
import chat.bithouse.kachi.upgrade.bean.ActivePopupInfo
import chat.bithouse.kachi.upgrade.bean.GuideData
import chat.bithouse.kachi.upgrade.request.ActivePopupRequest
import chat.bithouse.kachi.utils.MemoryInfo
import coil.request.SuccessResult
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import unnamed.MiscUtils

/**
 *
 * 主页面的vm
 *
 */
class MainVM : ViewModel() {

    //处理领取签到
    val dailySignEvent = SingleLiveEvent<Result<DailySignInfo>>()
    /**
     * Read-only view of the same object; loadDailySignInfo writes a success or failure Result into
     * dailySignEvent, and observers read it here.
     */
    val dailySignEventView: LiveData<Result<DailySignInfo>> = dailySignEvent
    val popupEvent = SingleLiveEvent<Any?>()
    val popupEventView: LiveData<Any?> = popupEvent

    /**
     * Stays null until loadMyPageRedDot first completes, and can go back to null if a later
     * response has no data.
     */
    private val myPageState = MutableStateFlow<MyPageRedDotBean?>(null)
    val myPageStateFlow: StateFlow<MyPageRedDotBean?> = myPageState
    /**
     * With replay 1, a late collector still gets the latest dot state, and DROP_OLDEST means the
     * tryEmit in loadDynamicFollowRedDot never fails for lack of buffer space.
     */
    private val dynamicFollowDotFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val dynamicFollowDotFlowView = dynamicFollowDotFlow

    /**
     * Holds clearIds whose IM history clear has started but whose server confirmation has not
     * finished; it is changed both inside the coroutine and inside V2TIMCallback methods.
     */
    val pendingClearIds = CopyOnWriteArrayList<String>()

    /**
     * UNLIMITED capacity means send never suspends, and receiveAsFlow hands each popup to only one
     * collector, once.
     */
    private val popupChannel = Channel<ActivePopupInfo>(Channel.UNLIMITED)
    val popupFlow = popupChannel.receiveAsFlow()

    /**
     * Holds the last GuideData passed to applyRoomGuide, with startTime set to the moment it was
     * applied.
     */
    private val roomGuideState = MutableStateFlow(GuideData())
    private val roomGuideChannel = Channel<GuideData>(Channel.UNLIMITED)
    val roomGuideChannelFlow = roomGuideChannel.receiveAsFlow()
    /**
     * This flow has no replay, so emissions made while no collector is subscribed are dropped
     * rather than kept for later.
     */
    private val roomGuideEvents = MutableSharedFlow<RoomGuideInfo>(
        extraBufferCapacity = 1
    )
    val roomGuideEventsFlow = roomGuideEvents.asSharedFlow()

    /**
     * Replay 1 with DROP_OLDEST: a new collector sees the last refresh value, and tryEmit always
     * succeeds.
     */
    internal val refreshEvents = MutableSharedFlow<Int>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshEventsFlow = refreshEvents.asSharedFlow()

    private var roomGuideJob: Job? = null
    private var announcementJob: Job? = null

    fun requestDailySignInfo() {// 请求签到信息
        launchInViewModel({
            loadDailySignInfo()
        })
    }

    /**
     * When triggerCountdownSec is null or 0, no timer is started and an earlier pending countdown
     * is left running.
     */
    fun applyRoomGuide(data: GuideData) {
        val newData = data.copy(
            startTime = System.currentTimeMillis()
        )
        roomGuideState.update { newData }
        val count = data.triggerCountdownSec ?: 0
        if (count != 0) {
            // Cancelling the previous job lets only the newest countdown fire. Example: 30 sends
            // after 30 000 ms, unless a newer call restarts the timer first.
            roomGuideJob?.cancel()
            roomGuideJob = launchInViewModel({
                delay(count * 1000L)
                // Sends the state current when the delay ends, which may be newer than the data
                // passed to this call.
                roomGuideChannel.send(roomGuideState.value)
            })
        }
    }

    fun checkRoomGuidePop() {// 检查是否显示房间的的几个界面 类似红点
        val value = roomGuideState.value
        // Seconds since the last applyRoomGuide; a null startTime counts from the epoch. Example:
        // applied 10 000 ms ago with nextReceiveTime 5 gives diff 10, which is more than 5, so
        // popups are refetched.
        val diff = (System.currentTimeMillis() - (value.startTime ?: 0)) / 1000
        value.toString()
        if (diff > (value.nextReceiveTime ?: 0)) {
            launchInViewModel({
                // Unlike loadActivePopups, this path only re-applies roomGuide entries and does
                // not queue any popup on popupChannel.
                val list = popupApi()
                list.filterNotNull().forEach { info ->
                    if (info.biz == "roomGuide") {
                        info.guideData?.let { data -> applyRoomGuide(data) }
                    }
                }
            })
        }
    }

    /**
     * Turns the memory check back on, so a pause started by onAnnouncementVisibilityChanged(false)
     * does not last past this ViewModel.
     */
    override fun onCleared() {
        MemoryInfo.setMemoryCheckEnabled(true)
    }

    fun clearMyPageRedDot() {//清除，我的页面红点
        launchInViewModel({
            val map = JsonObject().apply {
                // The readRedDot body names the "gameTag" red dot; the response is not used.
                addProperty("type", "gameTag")
            }
            RetrofitClient.instance.retrofit.create(MainApi::class.java)
                .readRedDot(map)
        })
    }

    fun onAnnouncementVisibilityChanged(visible: Boolean) {
        // Visible: any pending re-enable timer is cancelled and the check is enabled at once.
        // Hidden: the toast shows, the check is disabled, queued announcements are dropped, and
        // the check comes back after 5 × 60 000 ms = 300 000 ms. Another hidden call restarts that
        // timer.
        if (visible) {
            announcementJob?.cancel()
            MemoryInfo.setMemoryCheckEnabled(true)
        } else {
            MiscUtils.showFormattedToast(R.string.fangjian_donghua_notice_suc_toast)
            MemoryInfo.setMemoryCheckEnabled(false)
            ServerAnnouncementManager.instance.messageQueue.clear()
            announcementJob?.cancel()
            announcementJob = launchInViewModel({
                delay(5 * 60_000L)
                MemoryInfo.setMemoryCheckEnabled(true)
            })
        }
    }

    fun requestDisplayRoomGuide() {//请求，发送房间的引导业务
        launchInViewModel({
            val state = roomGuideState.value
            // Null triggerType or taskNo is sent as an empty string; a null response leaves
            // roomGuideEvents untouched.
            val type = state.triggerType?.toString() ?: ""
            val taskNo = state.taskNo ?: ""
            val roomGuideInfo = getRoomGuideInfo(type, taskNo)
            if (roomGuideInfo != null) {
                roomGuideEvents.emit(roomGuideInfo)
            }
        })
    }

    // 房间引导弹框加入队列
    private suspend fun enqueueActivePopups(list: List<ActivePopupInfo>) {
        // Every popup is queued on popupChannel; roomGuide ones first update the guide state and
        // countdown through applyRoomGuide.
        list.filterNotNull().forEach { info ->
            if (info.biz == "roomGuide") {
                info.guideData?.let { data -> applyRoomGuide(data) }
            }
            popupChannel.send(info)
        }
    }

    private suspend fun getRoomGuideInfo(type: String, taskNo: String): RoomGuideInfo? {
        val result = RetrofitClient.instance.retrofit.create(MainApi::class.java)
            .getRoomGuideInfo(type, taskNo)
        // Returns the response data as is, so null when the server sends none.
        return result.data
    }

    suspend fun loadActivePopups() {
        // Any failure except cancellation is swallowed, so the caller goes on with nothing queued;
        // cancellation is rethrown so the coroutine still stops.
        try {
            val list = popupApi()
            enqueueActivePopups(list)
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            error.message
        }
    }

    fun requestMyPageRedDot() {
        launchInViewModel({
            loadMyPageRedDot()
        })
    }

    fun refreshUserActive() {//刷新活跃度
        launchInViewModel({
            // The response is ignored; only the call matters.
            val fetch = RetrofitClient.instance.retrofit.create(MainApi::class.java)
            fetch.refreshUserActive()
        })
    }

    fun getAndClearSayHiList() {// 处理逻辑，更新打招呼的消息列表
        launchInViewModel({
            // When the response has no data or list, nothing is cleared; otherwise sayHiClearList
            // starts its own coroutine.
            RetrofitClient.instance.retrofit.create(MainApi::class.java)
                .getSayHiClearList().data?.list?.let { list ->
                    sayHiClearList(list)
                }
        })
    }

    internal fun sayHiClearList(list: List<SayHiClearInfo>) {
        launchInViewModel({
            // Items run one after another, each suspending until its IM callback fires. Example:
            // A(uid, "c1") succeeds, B has a blank uid and fails, C(uid, null) succeeds: the
            // result is ["c1"], since C's null id becomes "" and is filtered out.
            val successIds = list.mapNotNull { info ->
                val state = suspendCancellableCoroutine<ClearMessageState> { cont ->
                    val uid = info.uid
                    val clearId = info.clearId
                    // A blank uid fails before pendingClearIds is touched, so there is nothing to
                    // undo.
                    if (uid.isNullOrBlank()) {
                        cont.resume(ClearMessageState.ClearFail())
                        return@suspendCancellableCoroutine
                    }
                    // A clearId already in pendingClearIds fails at once, with no second IM call.
                    // Ids are removed in onError, or once the confirm request for them has
                    // finished, so a later pass can clear and confirm them again.
                    if (!clearId.isNullOrBlank() && pendingClearIds.contains(clearId)) {
                        cont.resume(ClearMessageState.ClearFail())
                        return@suspendCancellableCoroutine
                    }
                    // Marked before the IM call, so a pass running at the same time sees it and
                    // skips a second clear.
                    if (!clearId.isNullOrBlank()) pendingClearIds.add(clearId)
                    BizIM.getInstance()
                    V2TIMManager.getMessageManager()
                        .clearC2CHistoryMessage(uid, object : V2TIMCallback {
                            override fun onError(i: Int, s: String?) {
                                if (!clearId.isNullOrBlank()) pendingClearIds.remove(clearId)
                                cont.resume(ClearMessageState.ClearFail())
                            }

                            override fun onSuccess() {
                                cont.resume(ClearMessageState.ClearSuccess(info))
                            }
                        })
                }
                when (state) {
                    is ClearMessageState.ClearFail -> null
                    is ClearMessageState.ClearSuccess -> state.info.clearId ?: ""
                }
            }.filter { it.isNotBlank() }
            if (successIds.isNotEmpty()) {
                val map = JsonObject().apply {
                    // The value is the Kotlin list text, for example "[c1, c2]", not a JSON array.
                    addProperty("clearIds", successIds.toString())
                }
                val fetch = RetrofitClient.instance.retrofit.create(MainApi::class.java)
                try {
                    fetch.confirmSayHiClear(map)
                } finally {
                    pendingClearIds.removeAll(successIds)
                }
            }
        })
    }

    fun requestDynamicFollowRedDot() {
        launchInViewModel({
            loadDynamicFollowRedDot()
        })
    }

    fun readDynamicFollowRedDot() {
        launchInViewModel({
            // Marks the follow red dot read; the response is ignored.
            RetrofitClient.instance.retrofit.create(MainApi::class.java).readFollow()
        })
    }

    internal suspend fun loadDailySignInfo() {
        try {
            val api = RetrofitClient.instance.retrofit.create(MainApi::class.java)
            val uid = BizUtils.uid
            val info = api.getDailySignInfo(uid)
            // Non-null data becomes a success; a response without data becomes a failure carrying
            // the server's errmsg.
            val nextResult = info.data?.let { data ->
                kotlin.Result.success(data)
            } ?: kotlin.Result.failure(IllegalStateException(info.errmsg))
            // Assigns value, which LiveData allows only on the main thread.
            dailySignEvent.value = nextResult
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            // Other errors are handed to MiscUtils.postFailure as a failure with the exception
            // message, or an empty message if it has none.
            MiscUtils.postFailure(
                Result.failure(IllegalStateException(error.message ?: "")),
                dailySignEvent
            )
        }
    }

    //活动弹框
    private suspend fun popupApi(): List<ActivePopupInfo> = suspendCancellableCoroutine { cont ->
        ActivePopupRequest().apply {
            // Turns the callback request into a suspend result: non-null data resumes with the
            // list, while a failure or null data is passed to MiscUtils.resumeWithFailure with an
            // IllegalStateException.
            listener = object : SimpleModelRequestListener<List<ActivePopupInfo>>() {
                override fun onFailure(code: Int, message: String, info: BizInfo<List<ActivePopupInfo>>?) {
                    MiscUtils.resumeWithFailure(IllegalStateException(), cont)
                }

                override fun onResponse(info: BizInfo<List<ActivePopupInfo>>) {
                    val data = info.data
                    if (data != null) {
                        cont.resume(data)
                    } else {
                        MiscUtils.resumeWithFailure(IllegalStateException(), cont)
                    }
                }
            }
        }.execute()
    }

    suspend fun preloadRoomBackgrounds() {
        try {
            withContext(Dispatchers.IO) {
                // The background list is requested for personal room mode with an empty mode
                // string; all work runs on Dispatchers.IO.
                val items = suspendCancellableCoroutine<List<RoomBgResourceItem>> { cont ->
                    val listener = object : SimpleModelRequestListener<ArrayList<RoomBgResourceItem>>() {
                        override fun onFailure(
                            code: Int,
                            message: String,
                            info: BizInfo<ArrayList<RoomBgResourceItem>>?
                        ) {
                            MiscUtils.resumeWithFailure(IllegalStateException(), cont)
                        }

                        override fun onResponse(info: BizInfo<ArrayList<RoomBgResourceItem>>) {
                            val data = info.data
                            // An empty or null list does not resume here; it is handed to
                            // onError(-1, "", null).
                            if (!data.isNullOrEmpty()) {
                                cont.resume(data)
                            } else {
                                onError(-1, "", null)
                            }
                        }
                    }
                    val request = RoomBgResourcesRequest().apply {
                        isPersonalRoomMode = true
                        mode = ""
                        this.listener = listener
                    }
                    request.execute()
                }
                // Each item's non-empty max_img and min_img URLs are prefetched with the
                // application context; the callbacks' results are not used.
                items.forEach { item ->
                    if (!TextUtils.isEmpty(item.max_img)) {
                        preRequestImage(BizUtils.getApp(), item.max_img ?: "") { result: SuccessResult? ->
                            Objects.toString(result)
                            item.max_img
                        }

                    }
                    if (!TextUtils.isEmpty(item.min_img)) {
                        preRequestImage(BizUtils.getApp(), item.min_img ?: "") { result: SuccessResult? ->
                            Objects.toString(result)
                            item.min_img
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            // Any failure except cancellation is swallowed, so preloading never breaks the caller.
            error.message
        }
    }

    internal suspend fun loadDynamicFollowRedDot() {
        try {
            val api = RetrofitClient.instance.retrofit.create(MainApi::class.java)
            val info = api.getFollowRedDot()
            // Missing data counts as no dot; DROP_OLDEST buffering means tryEmit cannot fail here.
            val hasDot = info.data?.checkShowDot() ?: false
            dynamicFollowDotFlow.tryEmit(hasDot)
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            error.message
        }
    }

    internal suspend fun loadMyPageRedDot() {
        try {
            val api = RetrofitClient.instance.retrofit.create(MainApi::class.java)
            val info = api.getMyPageRedDot()
            // An errno of 1104 notifies the token-invalid listener, and info.data is still written
            // to myPageState afterwards.
            if (info.errno == 1104) {
                BizUser.instance?.tokenInvalidListener?.onTokenInvalid()
            }
            myPageState.value = info.data
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            error.message
        }
    }
}
