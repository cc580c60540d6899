/*
 * Drives a gift panel: it fetches the gift list, backpack gifts, blind-box emoji lists, charge
 * pack info and entrance, and wealth level, and publishes each result through a SingleLiveEvent,
 * SharedFlow or StateFlow. Most responses are AES-decrypted and parsed with Gson into a BizInfo
 * envelope before being checked. The gift list is cached in giftListInfo together with a version
 * string. getMemoryGiftInfo replays the cache first, then refreshGiftListIfVersionChanged asks the
 * server for the version under refreshMutex and swaps in a fresh list only when it differs. Charge
 * pack loads are guarded by requestSeq so only the latest request writes state, and backpack loads
 * cancel the previous job.
 */
package chat.bithouse.kachi.biz.gift.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.api.GiftApi
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftListInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftWealthInfo
import chat.bithouse.kachi.biz.gift.data.ChargePackEntrance
import chat.bithouse.kachi.biz.gift.data.GiftVersionInfo
import chat.bithouse.kachi.biz.gift.emoticons.api.EmoticonMineRequest
import chat.bithouse.kachi.biz.gift.emoticons.api.EmoticonResManager
import chat.bithouse.kachi.biz.gift.emoticons.data.EmojiListData
import chat.bithouse.kachi.biz.gift.emoticons.data.EmoticonOwnData
import chat.bithouse.kachi.biz.gift.request.BizGiftListRequest
import chat.bithouse.kachi.payment.data.ChargePackInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import org.json.JSONObject
import unnamed.MiscUtils

class BizGiftVM : ViewModel() {
    /**
     * Cached gift list. It is replaced only by a non-empty fetched list, the old instance is
     * destroyed after the swap, and onCleared destroys whatever is left.
     */
    var giftListInfo: BizGiftListInfo? = null
    /**
     * Version known to match giftListInfo. While null, comparisons fall back to the cached list's
     * own non-empty version.
     */
    private var giftVersion: String? = null

    private val giftListEvent = SingleLiveEvent<UserGiftInfo?>()
    val giftListEventPublic: SingleLiveEvent<UserGiftInfo?>
        get() = giftListEvent
    /**
     * Taken with tryLock, so a refresh that starts while another is running is dropped rather than
     * queued.
     */
    val refreshMutex = Mutex()
    /**
     * With no replay, a value emitted while nobody collects is lost. The single extra buffer slot
     * lets emit return without waiting on one slow collector.
     */
    private val wealthLevelFlow = MutableSharedFlow<Result<BizGiftWealthInfo?>>(extraBufferCapacity = 1)
    val wealthLevelFlowPublic: SharedFlow<Result<BizGiftWealthInfo?>>
        get() = wealthLevelFlow
    private val packEntranceFlow = MutableSharedFlow<Result<ChargePackEntrance?>>(extraBufferCapacity = 1)
    val packEntranceFlowPublic: SharedFlow<Result<ChargePackEntrance?>>
        get() = packEntranceFlow

    /**
     * Holds the loading flag and the last result, so a new collector immediately sees the current
     * charge pack state.
     */
    private val chargePackState = MutableStateFlow(ChargePackRequestState())
    val chargePackStateFlow: StateFlow<ChargePackRequestState> get() = chargePackState
    private var chargePackJob: Job? = null
    /**
     * Bumped by every resetChargePack. A load captures it and writes state only if it is still
     * unchanged when the result arrives.
     */
    private var requestSeq: Long = 0
    private val giftBackpackEvent = SingleLiveEvent<Result<List<BizGiftInfo>>?>()
    val giftBackpackEventPublic: SingleLiveEvent<Result<List<BizGiftInfo>>?>
        get() = giftBackpackEvent
    /**
     * Null means no emoji list has been requested yet. tryEmit on a StateFlow always succeeds, so
     * emissions here are never dropped.
     */
    private val emojiListState = MutableStateFlow<Result<EmojiListData?>?>(null)
    val emojiListStateFlow: StateFlow<Result<EmojiListData?>?> get() = emojiListState
    var giftBackpackJob: Job? = null

    /**
     * Codes sent to the server as the gift source target. The when is exhaustive, so a new
     * GiftSourceType will not compile until it gets a code here.
     */
    private fun sourceToCode(type: GiftSourceType): String = when (type) {
        GiftSourceType.PrivateMsg -> "1"
        GiftSourceType.Video -> "2"
        GiftSourceType.Room -> "3"
        GiftSourceType.Voice -> "4"
        GiftSourceType.Moment -> "5"
    }

    override fun onCleared() {
        if (giftListInfo != null) {
            giftListInfo!!.destroy()
            giftListInfo = null
        }
    }

    /**
     * Incrementing before cancelling makes any callback of the old job that still runs see a stale
     * id and skip its write. The state is then returned to the default.
     */
    fun resetChargePack() {
        requestSeq++
        chargePackJob?.cancel()
        chargePackJob = null
        val nextState = ChargePackRequestState()
        chargePackState.value = nextState
    }

    fun checkGiftListVersion(type: GiftSourceType) {
        launchInViewModel {
            refreshGiftListIfVersionChanged(type)
        }
    }

    fun getBoxEmojiList(id: String) {
        launchInViewModel(
            onError = { _, msg ->
                emojiListState.tryEmit(Result.failure(IllegalStateException(msg)))
            }
        ) {
            // Runs in the same context and just awaits the owned emoticons. A failure there yields
            // null, and the list is still loaded with that null.
            val emoteState = withContext(coroutineContext) {
                loadMineEmoticons()
            }
            // Cache hit: the cached list is re-transformed against the freshly loaded owned data
            // and emitted again without a network call.
            val cached = EmoticonResManager.instance.resourceMap[id]
            if (cached != null) {
                cached.transformEmojiMap(emoteState)
                emojiListState.tryEmit(Result.success(cached))
                return@launchInViewModel
            }

            val apiService = RetrofitClient.getInstance().retrofit.create(GiftApi::class.java)
            val bodyResponse = apiService.getBlindBoxEmojiList(id)
            val rawResult = HttpEncryptUtils.decryptAes(bodyResponse.string())
            val bizType = object : TypeToken<BizInfo<EmojiListData>>() {}.type
            val parsed = Gson().fromJson<BizInfo<EmojiListData>>(rawResult, bizType)
            val listData = parsed.data
            // Failure here depends only on missing data, and the envelope's errmsg becomes the
            // failure message.
            if (listData == null) {
                emojiListState.tryEmit(Result.failure(IllegalStateException(parsed.errmsg)))
                return@launchInViewModel
            }

            listData.transformEmojiMap(emoteState)
            // The transformed list is cached under the box id, so later calls for the same id take
            // the cache path.
            EmoticonResManager.instance.resourceMap[id] = listData
            emojiListState.tryEmit(Result.success(listData))
        }
    }

    /**
     * Order matters: reset, capture the new id, then show loading. For example, call A gets id 1
     * and call B bumps it to 2, so A's late result sees 1 != 2 and is discarded.
     */
    fun loadChargePackInfo() {
        resetChargePack()
        val currentId = requestSeq
        chargePackState.value = ChargePackRequestState(loading = true)
        chargePackJob = launchInViewModel(
            onError = { _, msg ->
                // Results of a superseded request are dropped.
                if (currentId == requestSeq) {
                    chargePackState.value = ChargePackRequestState(
                        result = Result.failure(IllegalStateException(msg)),
                        loading = false
                    )
                }
            }
        ) {
            val apiService = RetrofitClient.getInstance().retrofit.create(GiftApi::class.java)
            val bodyResponse = apiService.getChargePackInfo()
            val strBody = bodyResponse.string()
            // A null body is decrypted as an empty string, so parsing and its errors happen inside
            // this job.
            val decrypted = HttpEncryptUtils.decryptAes(strBody ?: "")
            val bizType = object : TypeToken<BizInfo<ChargePackInfo>>() {}.type
            val contentObj = Gson().fromJson<BizInfo<ChargePackInfo>>(decrypted, bizType)
            val data = contentObj.data
            // Success requires errno 0 and non-null data. Otherwise the server errmsg, or the
            // localized network toast string, becomes the failure message.
            val result = if (contentObj.errno == 0 && data != null) {
                Result.success(data)
            } else {
                Result.failure(
                    IllegalStateException(
                        contentObj.errmsg ?: StringUtils.getString(R.string.wangluo_wu_toast)
                    )
                )
            }
            if (currentId == requestSeq) {
                chargePackState.value = ChargePackRequestState(
                    result = result,
                    loading = false
                )
            }
        }
    }

    fun loadGiftBackpack(
        info: BizGiftInfo?,
        targetType: GiftSourceType?,
        displayStyle: Int
    ) {
        // Only the newest backpack request may post. The previous one is cancelled before the new
        // one starts.
        giftBackpackJob?.cancel()
        giftBackpackJob = launchInViewModel(
            onError = { _, msg ->
                MiscUtils.postFailure(Result.failure(IllegalStateException(msg)), giftBackpackEvent)
            }
        ) {
            // Without a target nothing is requested and nothing is posted.
            if (targetType == null) return@launchInViewModel
            val apiService = RetrofitClient.getInstance().retrofit.create(GiftApi::class.java)
            val bodyResponse = apiService.getBackpackList(sourceToCode(targetType))
            val rawResult = HttpEncryptUtils.decryptAes(bodyResponse.string())
            val bizType = object : TypeToken<BizInfo<List<BizGiftInfo>?>?>() {}.type
            val parsed = Gson().fromJson<BizInfo<List<BizGiftInfo>?>>(rawResult, bizType)
            val list = parsed.data
            if (parsed.errno == 0 && list != null) {
                val currentTime = System.currentTimeMillis()
                giftBackpackEvent.value = Result.success(
                    list.mapNotNull {
                        // expiresAt is multiplied by 1000 to compare against the millisecond
                        // clock. An item expiring before now minus 2 ms is dropped, and so is one
                        // with no expiresAt, which counts as 0. For example, expiresAt 100 becomes
                        // 100000 ms and is dropped.
                        if ((it.expiresAt?.times(1000L) ?: 0L) < currentTime - 2) return@mapNotNull null
                        // Each kept item is mutated in place: it gets the panel style, is flagged
                        // as a backpack gift, takes its tag from giftTabConfig keyed by its own
                        // id, and is selected if its giftid matches the passed info.
                        it.displayStyle = displayStyle
                        it.backpackGift = 1
                        it.giftTabConfig?.get(it.id)?.let { tag -> it.currentGiftTag = tag }
                        if (info != null && info.giftid == it.giftid) {
                            it.isSelect = true
                        }
                        it
                    }
                )
                return@launchInViewModel
            }
            // A non-zero errno or null list ends up here.
            MiscUtils.postFailure(
                Result.failure(IllegalStateException(parsed.errmsg)),
                giftBackpackEvent
            )
        }
    }

    fun getMemoryGiftInfo(giftSourceType: GiftSourceType) {
        launchInViewModel {
            // A non-empty cached list is re-emitted with every selection cleared, so the panel
            // shows it at once, and then the version check may replace it.
            giftListInfo?.takeIf { !it.isEmpty() }?.run {
                giftCategoryList.forEach { (_, giftInfoList) ->
                    giftInfoList.forEach { it.isSelect = false }
                }

                giftListEvent.value = UserGiftInfo(giftCategoryList, batchOptions, displayStyle)
            }

            refreshGiftListIfVersionChanged(giftSourceType)
        }
    }

    fun getPackEntrance() {
        launchInViewModel(
            onError = { _, msg ->
                packEntranceFlow.emit(Result.failure<ChargePackEntrance>(IllegalStateException(msg)))
            }
        ) {
            val apiService = RetrofitClient.getInstance().retrofit.create(GiftApi::class.java)
            val bodyResponse = apiService.getChargePackEntrance()
            val str = bodyResponse.string()
            val rawResult = HttpEncryptUtils.decryptAes(str ?: "")

            val bizType = object : TypeToken<BizInfo<ChargePackEntrance>>() {}.type
            val entrance = Gson().fromJson<BizInfo<ChargePackEntrance>>(rawResult, bizType)

            val data = entrance.data
            val result = if (data == null) {
                // Only null data counts as failure; errno is not consulted, and the failure
                // carries an empty message.
                Result.failure(IllegalStateException(""))
            } else {
                Result.success(data)
            }
            packEntranceFlow.emit(result)
        }
    }

    fun getWealthLevelInfo() {
        launchInViewModel(
            onError = { _, msg ->
                wealthLevelFlow.emit(Result.failure<BizGiftWealthInfo>(IllegalStateException(msg)))
            }
        ) {
            val apiService = RetrofitClient.getInstance().retrofit.create(GiftApi::class.java)
            // This call returns a parsed envelope directly, with no decryption step.
            val entrance = apiService.getUserWealthLevel()
            val data = entrance.data
            val result = if (data == null) {
                Result.failure(IllegalStateException(""))
            } else {
                Result.success(data)
            }
            wealthLevelFlow.emit(result)
        }
    }

    /**
     * Bridges the listener callbacks into a suspend call. Both an error and null data resume with
     * null, so callers never see an exception from here.
     */
    private suspend fun loadMineEmoticons(): EmoticonOwnData? {
        return suspendCancellableCoroutine<EmoticonOwnData?> { continuation ->
            val listener = object : SimpleModelRequestListener<EmoticonOwnData>() {
                override fun onError(errno: Int, errmsg: String?, data: BizInfo<*>?) {
                    continuation.resume(null)
                }

                override fun onData(biz: BizInfo<*>) {
                    val ownData = biz.data as EmoticonOwnData?
                    if (ownData == null) {
                        continuation.resume(null)
                        return
                    }

                    continuation.resume(ownData)
                }
            }

            val request = EmoticonMineRequest()
            request.setListener(listener)
            request.executeAlt()
        }
    }


    /**
     * Loads the gift list when none is cached, or reloads it when the server version differs from
     * the stored one. The cache and event are left untouched when the version matches, the fetch
     * fails, or the new list is empty.
     */
    private suspend fun refreshGiftListIfVersionChanged(giftSourceType: GiftSourceType): Unit {
        // Returns at once if another refresh holds the lock.
        if (!refreshMutex.tryLock()) return
        try {
            val currentInfo = giftListInfo
            val hasGiftList = currentInfo != null && !currentInfo.isEmpty()
            // The version is fetched only when a cached list exists. If that fetch yields null,
            // the method returns and keeps the cache, with finally still unlocking. Without a
            // cache, newVersion is null and a full load follows.
            val newVersion =
                if (hasGiftList) getGiftVersion() ?: return else null

            val storedVersion = giftVersion ?: currentInfo?.version?.takeIf { it.isNotEmpty() }
            // For example, stored "12" and server "12" keep the list, while server "13" falls
            // through to a reload.
            if (hasGiftList && storedVersion == newVersion) {
                // Same version: keep the current list and only remember the version.
                giftVersion = newVersion
                return
            }

            val target = sourceToCode(giftSourceType)
            // The isActive checks keep the continuation from being resumed after cancellation or a
            // second time.
            val info = suspendCancellableCoroutine<BizGiftListInfo?> { continuation ->
                val listener = object : SimpleModelRequestListener<JsonObject>() {
                    override fun onSuccess(biz: BizInfo<*>) {
                        val data = biz.data as JsonObject?
                        if (biz.errno == 0 && data != null) {
                            val jsonObject = JSONObject(data.toString())
                            val info = BizGiftListInfo()
                            info.parse(jsonObject)
                            if (continuation.isActive) {
                                continuation.resume(info)
                            }
                        } else onError(-1, "", null)
                    }

                    override fun onError(errno: Int, errmsg: String?, data: BizInfo<*>?) {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }

                    override fun onData(biz: BizInfo<*>) {
                    }
                }

                val request = BizGiftListRequest()
                request.target = target
                request.setListener(listener)
                request.executeAlt()
            }

            // A null result keeps the old list. An empty new list is destroyed and the old list is
            // kept.
            if (info != null) {
                if (info.isEmpty()) {
                    info.destroy()
                    return
                }

                giftListInfo = info
                // The new list's own version is preferred, with the version fetched above as the
                // fallback.
                giftVersion = info.version?.takeIf { it.isNotEmpty() } ?: newVersion
                // The old list is destroyed only after the new one is stored, so giftListInfo
                // never points at a destroyed list.
                currentInfo?.destroy()

                giftListEvent.value =
                    UserGiftInfo(info.giftCategoryList, info.batchOptions, info.displayStyle)
            }
        } finally {
            // In finally, so every early return above still releases the lock.
            refreshMutex.unlock()
        }
    }

    /**
     * Gives up after 5 s. A timeout or any exception yields null, which makes the caller skip the
     * refresh.
     */
    private suspend fun getGiftVersion(): String? {
        return runCatching {
            withTimeoutOrNull(5000L) {
                val apiService = RetrofitClient.getInstance().retrofit.create(GiftApi::class.java)
                val bodyResponse = apiService.getGiftListVersion()
                val rawResult = HttpEncryptUtils.decryptAes(bodyResponse.string())
                val bizType = object : TypeToken<BizInfo<GiftVersionInfo>>() {}.type
                val parsed = Gson().fromJson<BizInfo<GiftVersionInfo>>(rawResult, bizType)
                parsed.data?.version?.takeIf { it.isNotEmpty() }
            }
        }.getOrNull()
    }
}
