/*
 * Sends the clear-public-messages request for a room and reports the outcome through an observable
 * event. clearPublicMsg builds RoomChatApi from the shared Retrofit client inside
 * launchInViewModel. It turns the reply or error into a RoomRequestResult tagged with the live id
 * and posts it to clearResult, which observers read through clearResultLive.
 */
package chat.bithouse.kachi.room.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils

class RoomChatVM : ViewModel() {
    /**
     * Every outcome (success, server refusal or request error) lands here with its live id, so
     * observers can match it to the room they asked about.
     */
    private val clearResult = SingleLiveEvent<RoomRequestResult<Unit>>()
    val clearResultLive: LiveData<RoomRequestResult<Unit>> = clearResult

    fun clearPublicMsg(liveId: String) {
        // Errors raised by the request go to onError, which still posts a failure tagged with the
        // same live id.
        launchInViewModel(
            block = {
                RetrofitClient.getInstance()
                    .retrofit
                    .create(RoomChatApi::class.java)
                    .clearPublicMsg(liveId).let {
                        // Only a data value of exactly 1 counts as success; any other value takes
                        // the failure branch.
                        if (it.data == 1) {
                            clearResult.value = RoomRequestResult(Result.success(Unit), liveId)
                        } else {
                            // Fall back to the generic network error text when the server gives no message
                            val message = it.errmsg.takeIf { msg -> !TextUtils.isEmpty(msg) }
                                ?: StringUtils.getString(R.string.wangluo_wu_toast)
                            // Server refusals and request errors both arrive as an
                            // IllegalStateException carrying the message, so observers can handle
                            // them alike.
                            clearResult.value =
                                RoomRequestResult(Result.failure(IllegalStateException(message)), liveId)
                        }
                    }
            },
            onError = { _, message ->
                clearResult.value = RoomRequestResult(Result.failure(IllegalStateException(message)), liveId)
            }
        )
    }
}
