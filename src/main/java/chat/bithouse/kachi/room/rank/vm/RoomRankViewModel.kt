/*
 * Requests room rankings and reports the outcome through two SingleLiveEvent fields. On success,
 * rankResult receives the response's data. On failure, errorMessage receives the message passed to
 * launchInViewModel's error callback. The fragment observes both fields.
 */
package chat.bithouse.kachi.room.rank.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.room.rank.api.RoomRankApi
import chat.bithouse.kachi.room.rank.bean.RoomRankResult

class RoomRankViewModel : ViewModel() {

    val rankResult = SingleLiveEvent<RoomRankResult>()
    val errorMessage = SingleLiveEvent<String>()

    fun getRankInfo(liveId: String, type: String?, pageType: String) {
        launchInViewModel({
            val service = RetrofitClient.instance.retrofit.create(RoomRankApi::class.java)
            // A null type is sent as an empty string.
            val result = service.getRoomRankings(liveId, type.orEmpty(), pageType)
            rankResult.value = result.data
        }, { _, message ->
            errorMessage.value = message
        })
    }
}
