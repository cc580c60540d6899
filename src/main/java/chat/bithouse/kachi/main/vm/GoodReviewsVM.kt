/*
 * Posts a good-review report and publishes the outcome as a Kotlin Result on a single-event
 * LiveData.
 */
package chat.bithouse.kachi.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import com.google.gson.JsonObject

/**
 * 好评举报
 */
class GoodReviewsVM:ViewModel() {
    /** 好评举报结果 */
    val resultEvent = SingleLiveEvent<Result<Unit>>()
    /** 好评举报结果 */
    val resultLiveData: LiveData<Result<Unit>> = resultEvent

    /**
     * 好评举报
     */
    fun report(stars: Int, comment:String){
        // The body carries stars and comment as given. Once reportGoodReview returns, success is
        // posted and the BizInfo reply is ignored. Any failure passed to onError becomes a failure
        // holding an IllegalStateException with the message, and the error code is dropped.
        launchInViewModel(
            block = {
                //消息报文体
                val bodyJsonObject = JsonObject()
                    bodyJsonObject.addProperty("stars", stars)
                    bodyJsonObject.addProperty("comment",comment)
                    val apiService = RetrofitClient.getInstance().retrofit.create(GoodReviewsApi::class.java)
                apiService.reportGoodReview(bodyJsonObject)

                resultEvent.value = Result.success(Unit)
            },
            onError = { code, errorMsg ->
                resultEvent.value = Result.failure<Unit>(IllegalStateException(errorMsg))
            }
        )
    }
}
