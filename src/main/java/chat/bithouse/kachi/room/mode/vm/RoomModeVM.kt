/*
 * Sends a room mode switch request and reports its outcome as a Result through LiveData.
 * switchMicMode builds the API from the shared Retrofit client inside a view-model coroutine. It
 * posts success once the call returns and posts failure from the error callback.
 */
package chat.bithouse.kachi.room.mode.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel

class RoomModeVM : ViewModel() {

    private val _switchResult = SingleLiveEvent<Result<Unit>>()
    val switchResultLive: LiveData<Result<Unit>> = _switchResult

    fun switchMicMode(seatNum: Int, mode: String?, liveId: String) {
        launchInViewModel(
            block = {
                val instance = RetrofitClient.instance
                val api = instance.create(RooModeApi::class.java)
                
                // 直接调用接口，接口返回空格式 Any 即可
                val response = api.switchMode(mode, seatNum, liveId)
                
                // 网络请求顺利走到这里，说明成功了，直接返回 Success
                _switchResult.postValue(Result.success(Unit))
            },
            onError = { code, msg ->
                _switchResult.postValue(Result.failure(IllegalStateException(msg)))
            }
        )
    }
}
