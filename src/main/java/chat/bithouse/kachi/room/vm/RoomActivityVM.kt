/*
 * Loads a room's details and feed properties for the room screen and hands the outcomes to
 * observers through single-shot live events, alongside shared flows for other room events.
 * getRoomInfo encrypts a non-blank password and wraps the callback-based room request as a
 * suspending call. It then passes the room to fillRoomConfig, which reuses the config cached in
 * preferences when versions match and otherwise calls fetchLatestRoomConfig, which also rewrites
 * that cache. The feed password is decrypted before the state is set, and the companion's
 * getCachedRoomInfo is the only reader of the cache.
 */
package chat.bithouse.kachi.room.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.request.SimpleRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.RSAUtils
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.room.data.RoomFeedPropertyInfo
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.request.RoomInfoRequest
import com.zenredex.lib.net.HttpEngineFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume

class RoomActivityVM : ViewModel() {
    private val _roomPropertyLiveData = SingleLiveEvent<RoomPropertyState>()
    val roomPropertyLiveData: SingleLiveEvent<RoomPropertyState> get() = _roomPropertyLiveData

    private val _roomInfoLiveData = SingleLiveEvent<Result<RoomInfoState>>()
    val roomInfoLiveData: SingleLiveEvent<Result<RoomInfoState>> get() = _roomInfoLiveData

    /**
     * The single extra buffer slot lets one emission pass without suspending while collectors are
     * busy; with no replay, values emitted while nobody collects are not kept.
     */
    private val _roomEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val roomEvents = _roomEvents.asSharedFlow()

    private val _logEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val logEvents = _logEvents.asSharedFlow()

    /** Posted by the admin permission page; collected by the management view of this room. */
    val adminRemovedEvent = MutableSharedFlow<RoomAdminRemovedEvent>(extraBufferCapacity = 1)
    val adminRemovedFlow = adminRemovedEvent.asSharedFlow()

    val adminPermissionChangedEvent = MutableSharedFlow<RoomAdminPermissionChangedEvent>(extraBufferCapacity = 1)
    val adminPermissionChangedFlow = adminPermissionChangedEvent.asSharedFlow()

    /**
     * Returns null for a null or blank id, a response without data, or any exception; on success
     * the whole RoomInfo replaces the cached copy under "key_room_info_config".
     */
    suspend fun fetchLatestRoomConfig(houseId: String?): RoomInfo? {
        if (houseId.isNullOrBlank()) {
            return null
        }

        return try {
            val response = RetrofitClient.getInstance().retrofit.create(RoomApi::class.java)
                .getRoomConfig(houseId)
            val config = response.data ?: return null
            PreferenceHelper.putString("key_room_info_config", JSONUtils.json.toJson(config))
            config
        } catch (e: Exception) {
            e.message
            null
        }
    }

    suspend fun fillRoomConfig(houseId: String?, detail: RoomInfo?) {
        if (detail == null) {
            return
        }

        val localInfo = getCachedRoomInfo()
        val configVersion = detail.configVersion
        // The cached config counts as current only if the version is non-blank, equals the cached
        // version and the cache holds a config. For example, detail "5" with cached "5" skips the
        // network, while a blank version always fetches.
        val isConfigUpToDate = !configVersion.isNullOrBlank() &&
            configVersion == localInfo?.configVersion &&
            localInfo?.config != null
        // A missing cached config counts as mode 0, so a first config arriving with mode 1 is also
        // reported.
        val localOpenSurfaceMode = localInfo?.config?.openSurfaceMode ?: 0

        val latestInfo = if (isConfigUpToDate) {
            localInfo
        } else {
            // If the fetch fails, a stale cache is used rather than nothing; with neither,
            // detail.config ends up null.
            fetchLatestRoomConfig(houseId) ?: localInfo
        }

        detail.config = latestInfo?.config
        // Keeps the detail's own version when the chosen info carries none.
        detail.configVersion = latestInfo?.configVersion ?: detail.configVersion

        // Report when the surface mode has just been switched on by the latest config
        val updatedOpenSurfaceMode = latestInfo?.config?.openSurfaceMode ?: 0
        if (localOpenSurfaceMode != 1 && updatedOpenSurfaceMode == 1) {
            GlobalModel.getViewModel(LogUploadVM::class.java)
                .uploadTrack(
                    TrackParams().apply {
                        biz = "surface_mode"
                        bizType = "surface_mode_open"
                        data = JSONObject().apply {
                            put("localOpenSurfaceMode", localOpenSurfaceMode)
                            put("updatedOpenSurfaceMode", updatedOpenSurfaceMode)
                        }.toString()
                    }
                )
        }
    }

    fun getRoomInfo(roomId: String, password: String?) {
        launchInViewModel(viewModel = this, block = {
            val rsaPassword = password?.let {
                if (it.isNotBlank()) {
                    withContext(Dispatchers.IO) { RSAUtils.rsaEncrypt(it) }
                } else {
                    it
                }
            }
            val result = withContext(coroutineContext) {
                // The coroutine resumes only from onFailure or onResponse; onSuccess is empty, so
                // a successful result depends on onResponse being called.
                suspendCancellableCoroutine<RoomInfoState> {
                    val request = RoomInfoRequest().apply {
                        this.relateId = roomId
                        this.password = rsaPassword
                    }
                    val engine = HttpEngineFactory.createEngine()
                    engine.request = request
                    engine.listener = SimpleRequestListener<RoomInfo>(object : ModelRequestListener<RoomInfo> {
                        override fun onSuccess(modelResult: BizInfo<*>) {

                        }

                        override fun onFailure(resultCode: Int, errorMsg: String, modelResult: BizInfo<RoomInfo>?) {
                            it.resume(RoomInfoState.Fail(resultCode, errorMsg))
                        }

                        override fun onResponse(modelResult: BizInfo<RoomInfo>) {
                            modelResult.data.toString()
                            it.resume(RoomInfoState.Success(modelResult.data))
                        }
                    })
                    engine.get()
                }
            }
            if (result is RoomInfoState.Success) {
                val roomInfo = result.roomInfo
                // The room id serves as the house id, and the config is written into roomInfo in
                // place before observers receive it.
                fillRoomConfig(roomId, roomInfo)

                val cipherPassword = roomInfo?.feed?.password
                if (roomInfo?.feed != null && !cipherPassword.isNullOrBlank()) {
                    // Decrypted in place, so observers of roomInfoLiveData see the plain feed
                    // password.
                    roomInfo.feed?.password = RSAUtils.rsaDecrypt(cipherPassword)
                }
            }
            _roomInfoLiveData.setValue(Result.success(result))
        }, onError = { resultCode, errorMsg ->
            _roomInfoLiveData.setValue(Result.failure(IllegalStateException(errorMsg)))
        })
    }

    /**
     * Any error yields a Fail state carrying no code or message.
     */
    fun getRoomProperty(roomId: String) {
        launchInViewModel(viewModel = this, block = {
            val response = RetrofitClient.getInstance().retrofit.create(RoomApi::class.java)
                .getFeedProperty(roomId)
            _roomPropertyLiveData.setValue(RoomPropertyState.Success(response.data))
        }, onError = { resultCode, errorMsg ->
            _roomPropertyLiveData.setValue(RoomPropertyState.Fail())
        })
    }

    companion object {
        /**
         * Returns null when nothing is stored or when parsing throws, so callers treat a corrupt
         * cache like an empty one.
         */
        fun getCachedRoomInfo(): RoomInfo? {
            val saveString = PreferenceHelper.getString("key_room_info_config", "")
            if (saveString.isNullOrBlank()) {
                return null
            }
            return try {
                 JSONUtils.fromJson(RoomInfo::class.java, saveString)
            } catch (e: Exception) {
                e.message
                null
            }
        }
    }
}
