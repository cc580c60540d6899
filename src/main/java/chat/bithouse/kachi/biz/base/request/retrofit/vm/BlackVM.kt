/*
 * Blocks or unblocks a user on the server, then announces a successful call twice: a BlackEvent on
 * the shared event bus and a BlackUserState on userStateFlow. Each request runs through
 * launchInViewModel with a success block and an error handler, and only the error handler emits
 * Failed. Null or blank ids are dropped before any request is made.
 */
package chat.bithouse.kachi.biz.base.request.retrofit.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.BlackEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.manager.EventBusManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.Objects

class BlackVM : ViewModel() {
    /**
     * There is no replay and one extra buffer slot, so tryEmit never suspends. A state emitted
     * while nobody collects is lost, and if a slow collector leaves the slot full, tryEmit returns
     * false and drops that state.
     */
    private val mutableUserStateFlow = MutableSharedFlow<BlackUserState>(extraBufferCapacity = 1)
    val userStateFlow: SharedFlow<BlackUserState> = mutableUserStateFlow

    fun getBlackEvent(): SharedFlow<BlackUserState> = userStateFlow

    /**
     * addBlack and removeBlack are aliases that pass the id through unchanged.
     */
    fun addBlack(uid: String?) = blackUser(uid)

    fun removeBlack(uid: String?) = unBlackUser(uid)
    fun blackUser(uid: String?) {
        // This turns a blank id into null, so "  " or null skips the whole request and emits
        // nothing, not even Failed.
        uid?.let {
            if (it.isBlank()) {
                null
            } else {
                uid
            }
        }?.let {
            launchInViewModel({
                val api = RetrofitClient.getInstance().create(BlackApi::class.java)
                // The server call comes first, so if it throws, the bus event and the success
                // state below are never produced.
                api.blockUser(it)
                val event = BlackEvent()
                // 1：加黑
                event.event = 1
                event.errno = 0
                event.errMsg = ""
                event.uid = it
                // The bus event is posted before the flow emission, so bus listeners see it first.
                EventBusManager.getInstance().eventBus.post(event)
                // The Black state carries the uid so observers can refresh that user's view.
                mutableUserStateFlow.tryEmit(
                    BlackUserState.Black(
                        it,
                        Objects.requireNonNull(
                            StringUtils.getString(
                                R.string.lahei_toast_tishi
                            )
                        )
                    )
                )
            }, { th, s ->
                mutableUserStateFlow.tryEmit(
                    BlackUserState.Failed(
                        it, s
                    )
                )
            })
        }
    }

    /**
     * 消除黑名单
     */
    fun unBlackUser(uid: String?) {
        uid?.let {
            if (it.isBlank()) {
                null
            } else {
                uid
            }
        }?.let {
            launchInViewModel({
                val api = RetrofitClient.getInstance().create(BlackApi::class.java)
                // This follows the same order as blackUser: the request, then the bus event, then
                // the UnBlack state.
                api.unBlockUser(it)
                val event = BlackEvent()
                // 2：取消加黑
                event.event = 2
                event.errno = 0
                event.errMsg = ""
                event.uid = it
                EventBusManager.getInstance().eventBus.post(event)
                mutableUserStateFlow.tryEmit(
                    BlackUserState.UnBlack(
                        it,
                        Objects.requireNonNull(
                            StringUtils.getString(
                                R.string.yichu_lahei_anniu
                            )
                        )
                    )
                )
            }, { th, s ->
                mutableUserStateFlow.tryEmit(
                    BlackUserState.Failed(
                        it,
                        s
                    )
                )
            })
        }
    }
}
