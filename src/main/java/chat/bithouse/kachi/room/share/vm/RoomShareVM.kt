/*
 * Holds the share screen's friend selection and its two network calls. Taps go to onClickUser,
 * which edits selectedUsers and pushes the set and its size to shared flows. shareToFriend sends
 * the selected uids, and loadUserInfoByIds posts fetched records to userInfoResultFlowView.
 */
package chat.bithouse.kachi.room.share.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.MiscUtils

class RoomShareVM(private val mode: String) : ViewModel() {


    /**
     * Success is set directly; failure is handed to MiscUtils.postFailure.
     */
    private val _shareResultEvent = SingleLiveEvent<Result<Unit>>()
    val shareResultLiveData = _shareResultEvent


    /**
     * These flows have no replay and one buffer slot, so emissions with no collector are lost.
     */
    private val _selectedUsersFlow =
        MutableSharedFlow<Set<BizUserInfo>>(extraBufferCapacity = 1)
    val selectedUsersFlowView = _selectedUsersFlow

    private val _selectedCountFlow =
        MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val selectedCountFlowView = _selectedCountFlow

    private val _selectedUidsFlow =
        MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
    val selectedUidsFlowView = _selectedUidsFlow

    val selectedUsers = mutableSetOf<BizUserInfo>()

    private val _userInfoResultFlow =
        MutableSharedFlow<Result<List<BizUserInfo>>>(extraBufferCapacity = 1)
    val userInfoResultFlowView = _userInfoResultFlow

    fun publishSelectedUids() {
        _selectedUidsFlow.tryEmit(selectedUsers.map { it.uid.orEmpty() })
    }

    /**
     * A null userIds becomes a JSON null under userIdList, a null data yields an empty list, and
     * errors become failures carrying errorMsg.
     */
    fun loadUserInfoByIds(userIds: String?) {
        launchInViewModel(block = {
            val json = JsonObject()
            json.addProperty("userIdList", userIds)
            val response = RetrofitClient.instance.retrofit
                .create(RoomShareApi::class.java)
                .batchGetUserInfo(json)
            _userInfoResultFlow.tryEmit(Result.success(response.data.orEmpty()))
        }, onError = { _, errorMsg ->
            _userInfoResultFlow.tryEmit(Result.failure(IllegalStateException(errorMsg)))
        })
    }

    fun onClickUser(userInfo: BizUserInfo) {

        // Only additions are blocked at 100; deselecting still works.
        if (selectedUsers.size >= 100 && !userInfo.isCheck) {
            MiscUtils.showFormattedToast(R.string.fenxiang_xuanzhong_shangxian, 100)
            return
        }

        // The branch follows the caller's isCheck, which this method never changes.
        if (!userInfo.isCheck) {
            /**
             * 单选 多选
             */
            if (mode == "1") {
                selectedUsers.clear()
            }
            selectedUsers.add(userInfo)
        } else {
            // Matches by uid, so a different object for the same user is still removed.
            selectedUsers.removeIf { it.uid == userInfo.uid }
        }
        _selectedUsersFlow.tryEmit(selectedUsers)
        _selectedCountFlow.tryEmit(selectedUsers.size)
    }

    fun shareToFriend(liveId: String, fromUserId: String?) {
        launchInViewModel(block = {
            val to = selectedUsers.map { it.uid.orEmpty() }.joinToString(",")
            EventAgentWrapper.onEvent(
                "share_party_room_click",
                "share_path" to "friend",
                "to_user_id_list" to to,
            )
            RetrofitClient.instance.retrofit.create(RoomShareApi::class.java).shareLiveMessage(
                liveId = liveId,
                from = fromUserId,
                to = to,
            )
            _shareResultEvent.setValue(Result.success(Unit))
        }, onError = { _, errorMsg ->
            MiscUtils.postFailure(
                Result.failure<Unit>(IllegalStateException(errorMsg)), _shareResultEvent
            )
        })
    }
}
