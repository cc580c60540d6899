/*
 * Drives a chat-lock settings screen: it fetches the page list, changes per-business intimacy
 * levels and on/off switches through ChatLockApi, and pushes each outcome into its own shared
 * flow. Every call runs through launchInViewModel, and both the success path and the onError path
 * emit, so collectors get one event per request. The page fetch and the switch update show the
 * centered loading overlay and dismiss it before emitting, while the intimacy update shows none.
 * Switch outcomes are emitted as a plain ChatLockPageInfo rather than a Result, carrying a toast
 * on failure.
 */
package chat.bithouse.kachi.my.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.my.model.ChatLockIntimacyParams
import chat.bithouse.kachi.my.model.ChatLockPageInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChatLockVM : ViewModel() {

    /**
     * There is no replay and one extra slot, so emit does not suspend while the slot is free. A
     * value emitted with no active collector is dropped, so the screen must already be collecting
     * before it calls getPageData.
     */
    private val mPageDataFlow: MutableSharedFlow<Result<List<ChatLockPageInfo>>> =
        MutableSharedFlow(extraBufferCapacity = 1)
    val pageDataFlow = mPageDataFlow.asSharedFlow()
    private val mSwitchDataFlow: MutableSharedFlow<ChatLockPageInfo> = MutableSharedFlow(extraBufferCapacity = 1)
    val switchDataFlow = mSwitchDataFlow.asSharedFlow()
    private val mIntimacyDataFlow: MutableSharedFlow<Result<ChatLockPageInfo>> = MutableSharedFlow(extraBufferCapacity = 1)
    val intimacyDataFlow = mIntimacyDataFlow.asSharedFlow()


    fun getPageData() {
        launchInViewModel(block = {
            CenterLoading.showOnTopActivity()
            val settingApi = RetrofitClient.getInstance().create(ChatLockApi::class.java)
            val response = settingApi.getPageData()
            if (response.data != null) {
                CenterLoading.dismissAll()
                mPageDataFlow.emit(Result.success(response.data!!))
            } else {
                // A null data field counts as failure even when the call itself did not throw; the
                // server's errmsg is used, falling back to the generic network toast string.
                val exp = IllegalStateException(
                    response.errmsg ?: StringUtils.getString(R.string.wangluo_wu_toast)
                )
                CenterLoading.dismissAll()
                mPageDataFlow.emit(Result.failure(exp))
            }
        },
            onError = { _, errMsg ->
                CenterLoading.dismissAll()
                mPageDataFlow.emit(Result.failure(IllegalStateException(errMsg)))
            })
    }

    fun updateIntimacy(businessType: String, intimacy: String) {
        launchInViewModel(
            block = {
                val params = ChatLockIntimacyParams()
                params.businessType = businessType
                params.intimacy = intimacy

                val settingApi = RetrofitClient.getInstance().create(ChatLockApi::class.java)
                val response = settingApi.updateIntimacy(params)
                val result = if (response.data != null) {
                    // The requested businessType is written onto the returned object so collectors
                    // can tell which row changed, whatever the server put in that field.
                    response.data!!.businessType = businessType
                    Result.success(response.data!!)
                } else {
                    // No fallback string is applied here, so the failure message is null when the
                    // server sends no errmsg.
                    Result.failure(
                        IllegalStateException(
                            response.errmsg
                        )
                    )
                }
                mIntimacyDataFlow.emit(result)
            },
            onError = { _, errMsg ->
                mIntimacyDataFlow.emit(Result.failure(IllegalStateException(errMsg)))
            }
        )
    }

    fun updateSwitch(businessType: String, enabled: String) {
        // The analytics event fires before the request, so it is logged whether or not the update
        // succeeds; enabled "1" is tracked as on and any other value as off.
        launchInViewModel(
            block = {
                EventAgentWrapper.track(
                    "call_button_click",
                    Pair("click_name", businessType),
                    Pair(
                        "switch_result", if (enabled == "1") {
                            "on"
                        } else {
                            "off"
                        }
                    )
                )
                CenterLoading.showOnTopActivity()
                val params = ChatLockPageInfo()
                params.businessType = businessType
                params.isEnabled = enabled
                val settingApi = RetrofitClient.getInstance().create(ChatLockApi::class.java)
                val response = settingApi.updateEnabled(params)
                val lockEntity: ChatLockPageInfo

                if (response.data != null) {
                    lockEntity = response.data!!
                    lockEntity.businessType = businessType
                } else {
                    // Failure is reported as the opposite of the requested state, with the error
                    // as toast: asking for "1" yields isEnabled "0", and anything else yields "1".
                    // The onError block below builds the same entity from errMsg.
                    lockEntity = ChatLockPageInfo()
                    lockEntity.businessType = businessType
                    lockEntity.isEnabled = if (enabled == "1") {
                        "0"
                    } else {
                        "1"
                    }
                    lockEntity.toast = response.errmsg ?: StringUtils.getString(R.string.wangluo_wu_toast)
                }
                CenterLoading.dismissAll()

                mSwitchDataFlow.emit(lockEntity)
            },
            onError = { _, errMsg ->
                val lockEntity = ChatLockPageInfo()
                lockEntity.businessType = businessType
                lockEntity.isEnabled = if (enabled == "1") {
                    "0"
                } else {
                    "1"
                }
                lockEntity.toast = errMsg
                CenterLoading.dismissAll()
                mSwitchDataFlow.emit(lockEntity)
            }
        )
    }

}
