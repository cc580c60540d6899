/*
 * ViewModel for a screen that shows and edits one room admin's permissions and can remove that
 * admin. Every UI intent enters through dispatch. LoadInitialData stores the room, live and user
 * ids, and later requests are built from those ids. Retry, save and removal return without doing
 * anything until that intent has run. Screen state is one StateFlow that is replaced as a whole
 * through updateUiState. One-off toasts and success notices go out on a SharedFlow that does not
 * replay. The edited permissions list is compared with originalPermissions, the list last loaded
 * or saved, to decide whether a save is needed.
 */
package chat.bithouse.kachi.room.manager.manage.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.room.manager.manage.bean.RoomManagerSavePermissionBean
import chat.bithouse.kachi.room.manager.manage.bean.RoomManagerSavePermissionItemBean
import chat.bithouse.kachi.room.request.RoomRemoveAdminRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.suspendCancellableCoroutine

class RoomManagerVM : ViewModel() {
    /**
     * The three ids that every fetch, save and removal request is built from.
     */
    private data class PermissionRequestArgs(
        val roomId: String,
        val liveId: String,
        val uid: String,
    )

    /**
     * Created on the first request rather than when the ViewModel is built.
     */
    private val api by lazy {
        RetrofitClient.getInstance().retrofit.create(RoomManagerApi::class.java)
    }
    /**
     * Null until LoadInitialData runs. A later LoadInitialData overwrites it, so retry, save and
     * removal act on the most recently loaded admin.
     */
    private var requestArgs: PermissionRequestArgs? = null

    /**
     * Starts with a blank admin, empty permission lists and every flag false.
     */
    private val mutableUiState = MutableStateFlow(
        RoomManagerPermissionUiState(
            adminInfo = RoomManagerAdminUi(
                uid = "",
                avatar = "",
                nickname = "",
                description = "",
            ),
            permissions = emptyList(),
            originalPermissions = emptyList(),
            isLoading = false,
            hasLoadError = false,
            loadErrorMessage = null,
            isSaving = false,
            isRemovingAdmin = false,
        )
    )
    val uiState: StateFlow<RoomManagerPermissionUiState> = mutableUiState.asStateFlow()

    /**
     * With no replay, effects emitted while nobody collects are dropped. With one buffer slot,
     * tryEmit fails and the effect is lost if a collector still has an earlier one waiting.
     */
    private val mutableEffects = MutableSharedFlow<RoomManagerPermissionEffect>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val effects: SharedFlow<RoomManagerPermissionEffect> = mutableEffects.asSharedFlow()

    fun dispatch(intent: RoomManagerPermissionIntent) {
        when (intent) {
            is RoomManagerPermissionIntent.LoadInitialData -> {
                // Stored before the fetch starts, so RetryLoadPermissions can reuse the ids after
                // a failed load.
                val requestArgs = PermissionRequestArgs(
                    roomId = intent.roomId,
                    liveId = intent.liveId,
                    uid = intent.uid,
                )
                this.requestArgs = requestArgs
                // A blank nickname falls back to the uid. With nickname "  " and uid "u42", the
                // header shows "u42".
                updateUiState {
                    copy(
                        adminInfo = RoomManagerAdminUi(
                            uid = intent.uid,
                            avatar = intent.avatar,
                            nickname = intent.nickname.ifBlank { intent.uid },
                            description = intent.description,
                        )
                    )
                }
                // Any error thrown by loadPermissions is passed, as a message, to
                // loadPermissionsFailed.
                launchInViewModel(
                    block = { loadPermissions(requestArgs) },
                    onError = { _, message -> loadPermissionsFailed(message) },
                )
            }

            is RoomManagerPermissionIntent.TogglePermission -> {
                // Only permissions changes, so SaveChanges sees a difference from
                // originalPermissions. An unknown id leaves the list as it was, and every item
                // sharing the id is updated.
                updateUiState {
                    copy(
                        permissions = permissions.map { item ->
                            if (item.id == intent.permissionId) {
                                item.copy(enabled = intent.enabled)
                            } else {
                                item
                            }
                        }
                    )
                }
            }

            RoomManagerPermissionIntent.RetryLoadPermissions -> {
                val requestArgs = requestArgs ?: return
                launchInViewModel(
                    block = { loadPermissions(requestArgs) },
                    onError = { _, message -> loadPermissionsFailed(message) },
                )
            }

            RoomManagerPermissionIntent.SaveChanges -> {
                val requestArgs = requestArgs ?: return
                // The state is captured at dispatch time. Toggles made while the request runs are
                // not part of this save.
                val snapshot = mutableUiState.value
                // Nothing to save when the toggles match what was loaded
                if (snapshot.permissions == snapshot.originalPermissions) {
                    return
                }
                launchInViewModel(
                    block = { saveChanges(requestArgs, snapshot) },
                    onError = { _, message -> saveChangesFailed(message) },
                )
            }

            RoomManagerPermissionIntent.RemoveAdmin -> {
                val requestArgs = requestArgs ?: return
                launchInViewModel(
                    block = { removeAdmin(requestArgs) },
                    onError = { _, message -> removeAdminFailed(message) },
                )
            }
        }
    }

    /**
     * Error flags are cleared before the request, so a retry replaces the error view with the
     * loading state.
     */
    private suspend fun loadPermissions(requestArgs: PermissionRequestArgs) {
        updateUiState {
            copy(
                isLoading = true,
                hasLoadError = false,
                loadErrorMessage = null,
            )
        }
        val response = api.fetchAdminPermissions(
            requestArgs.roomId,
            requestArgs.liveId,
            requestArgs.uid,
        )
        // A null data or permissions field yields an empty list. Null item fields become empty
        // strings, so an item with no name gets the id "".
        val permissions = response.data?.permissions
            ?.map { permission ->
                RoomManagerPermissionUiItem(
                    id = permission.name.orEmpty(),
                    iconUrl = permission.icon.orEmpty(),
                    title = permission.title.orEmpty(),
                    description = permission.description.orEmpty(),
                    enabled = permission.effect.orEnabledEffect(),
                )
            }
            .orEmpty()
        // Both lists get the same loaded list, which means nothing is unsaved. A reload therefore
        // discards pending toggles.
        updateUiState {
            copy(
                permissions = permissions,
                originalPermissions = permissions,
                isLoading = false,
                hasLoadError = false,
                loadErrorMessage = null,
            )
        }
    }

    /**
     * The error state is always set, and a toast is added only when an earlier load left items on
     * screen.
     */
    private fun loadPermissionsFailed(message: String) {
        val safeMessage = message.orNetworkError()
        // With a list already on screen the error goes to a toast instead of the error view
        val shouldEmitToast = mutableUiState.updateAndGet { state ->
            state.copy(
                isLoading = false,
                hasLoadError = true,
                loadErrorMessage = safeMessage,
            )
        }.permissions.isNotEmpty()
        if (shouldEmitToast) {
            mutableEffects.tryEmit(RoomManagerPermissionEffect.ShowToast(safeMessage))
        }
    }

    /**
     * Sends every permission, not only the changed ones, with enabled written as "1" and disabled
     * as "0".
     */
    private suspend inline fun saveChanges(
        requestArgs: PermissionRequestArgs,
        state: RoomManagerPermissionUiState,
    ) {
        updateUiState { copy(isSaving = true) }
        val body = RoomManagerSavePermissionBean().apply {
            roomId = requestArgs.roomId
            liveId = requestArgs.liveId
            uid = requestArgs.uid
            permissions = state.permissions.map { permission ->
                RoomManagerSavePermissionItemBean().apply {
                    name = permission.id
                    effect = if (permission.enabled) "1" else "0"
                }
            }
        }
        api.saveUserPermissions(body)
        // originalPermissions becomes the sent snapshot rather than the current list. Toggles made
        // during the save remain as unsaved differences.
        updateUiState {
            copy(
                originalPermissions = state.permissions,
                isSaving = false,
            )
        }
        mutableEffects.tryEmit(RoomManagerPermissionEffect.SaveSuccess(StringUtils.getString(R.string.save_success)))
    }

    /**
     * The message is shown as given, without the network-error fallback used by the other failure
     * handlers.
     */
    private fun saveChangesFailed(message: String) {
        updateUiState { copy(isSaving = false) }
        mutableEffects.tryEmit(RoomManagerPermissionEffect.ShowToast(message))
    }

    /**
     * Turns the callback-based request into a suspension. onFailure resumes with an
     * IllegalStateException carrying the message, so launchInViewModel's onError handles it like
     * the other failures, and onSuccess resumes normally.
     */
    private suspend inline fun removeAdmin(requestArgs: PermissionRequestArgs) {
        updateUiState { copy(isRemovingAdmin = true) }
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = object : SimpleModelRequestListener<Any>() {
                override fun onFailure(code: Int, message: String?, info: BizInfo<Any>?) {
                    continuation.resumeWithException(IllegalStateException(message.orNetworkError()))
                }

                override fun onSuccess(info: BizInfo<*>?) {
                    continuation.resume(Unit)
                }
            }
            // The listener is attached before executeAlt starts the request.
            RoomRemoveAdminRequest().also { request ->
                request.roomId = requestArgs.roomId
                request.uid = requestArgs.uid
                request.listener = listener
            }.executeAlt()
        }
        // Reached only after onSuccess. The failure path resets the flag in removeAdminFailed
        // instead.
        updateUiState { copy(isRemovingAdmin = false) }
        mutableEffects.tryEmit(
            RoomManagerPermissionEffect.RemoveAdminSuccess(
                StringUtils.getString(R.string.room_manage_remove_admin_success)
            )
        )
    }

    private fun removeAdminFailed(message: String) {
        updateUiState { copy(isRemovingAdmin = false) }
        mutableEffects.tryEmit(RoomManagerPermissionEffect.ShowToast(message.orNetworkError()))
    }

    /**
     * A null or whitespace-only message becomes the generic network error string.
     */
    private fun String?.orNetworkError(): String =
        if (this == null || isBlank()) StringUtils.getString(R.string.wangluo_wu_toast) else this

    /**
     * "1", or "true", "on" or "open" in any case, count as enabled. Null, blank and anything else
     * count as disabled. No trimming is done, so "ON" is true while " 1" and "0" are false.
     */
    private fun String?.orEnabledEffect(): Boolean {
        return this?.takeIf { it.isNotBlank() }?.let { raw ->
            raw == "1" ||
                raw.equals("true", ignoreCase = true) ||
                raw.equals("on", ignoreCase = true) ||
                raw.equals("open", ignoreCase = true)
        } ?: false
    }

    /**
     * Compare-and-set loop: if another update lands between the read and the write, the state is
     * re-read and update runs again. Concurrent changes are therefore not lost, but update must
     * have no side effects.
     */
    private inline fun updateUiState(update: RoomManagerPermissionUiState.() -> RoomManagerPermissionUiState) {
        var oldValue: RoomManagerPermissionUiState
        do {
            oldValue = mutableUiState.value
        } while (!mutableUiState.compareAndSet(oldValue, oldValue.update()))
    }
}
