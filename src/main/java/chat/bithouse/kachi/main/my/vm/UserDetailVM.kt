/*
 * Loads a user's gift wall board, gift wall list and medal decorations, and pins or unpins a
 * moment, through the UserDetailApi Retrofit service. Each public method starts a request with
 * launchInViewModel, passing a success block and an error block. Both blocks wrap the outcome in a
 * Result and push it to one private stream, which views observe through its read-only getter. Gift
 * wall and pin results go through SingleLiveEvent; medal results go through a SharedFlow.
 */
package chat.bithouse.kachi.main.my.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.main.my.api.UserDetailApi
import chat.bithouse.kachi.main.my.data.GiftWallInfo
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBoardBean
import chat.bithouse.kachi.main.my.decoration.bean.DecorationListInfo
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class UserDetailVM : ViewModel() {

    private val giftWallListEvent = SingleLiveEvent<Result<GiftWallInfo>>()
    val giftWallListEventRef: LiveData<Result<GiftWallInfo>>
        get() = giftWallListEvent

    private val giftWallBoardEvent = SingleLiveEvent<Result<GiftWallInfo>>()
    val giftWallBoardEventRef: LiveData<Result<GiftWallInfo>>
        get() = giftWallBoardEvent

    private val momentTopStatusEvent = SingleLiveEvent<Result<Unit>>()
    val momentTopStatusEventRef: LiveData<Result<Unit>>
        get() = momentTopStatusEvent

    /**
     * With no replay, a result emitted while nobody collects is dropped. The one-slot buffer lets
     * tryEmit hand a result over without suspending while a collector is busy, but a second result
     * in that state is not delivered.
     */
    private val userMedalFlow = MutableSharedFlow<Result<List<DecorationListInfo>>>(extraBufferCapacity = 1)
    val userMedalFlowRef: SharedFlow<Result<List<DecorationListInfo>>>
        get() = userMedalFlow


    fun getGiftWallBoard(uid: String) {
        launchInViewModel({
            val data = RetrofitClient.instance.retrofit
                .create(UserDetailApi::class.java)
                .getGiftWallBoard(uid)
            // A response without data counts as a failure carrying the server's errmsg, or an
            // empty message when that is null.
            when (val board = data.data) {
                null -> giftWallBoardEvent.postValue(Result.failure(IllegalStateException(data.errmsg ?: "")))
                else -> giftWallBoardEvent.postValue(Result.success(board))
            }
        }, { _, msg ->
            giftWallBoardEvent.postValue(Result.failure(IllegalStateException(msg)))
        })
    }

    fun getGiftWallList(uid: String) {
        launchInViewModel({
            val data = RetrofitClient.instance.retrofit
                .create(UserDetailApi::class.java)
                .getGiftWallInfo(uid)
            when (val giftWall = data.data) {
                null -> giftWallListEvent.postValue(Result.failure(IllegalStateException(data.errmsg ?: "")))
                else -> giftWallListEvent.postValue(Result.success(giftWall))
            }
        }, { _, msg ->
            giftWallListEvent.postValue(Result.failure(IllegalStateException(msg)))
        })
    }

    /**
     * 获取用户勋章
     */
    fun getUserMedal(uid: String) {
        launchInViewModel({
            // This endpoint returns the raw body rather than a parsed object, so it is read as a
            // string and decoded by hand below.
            val result = RetrofitClient.instance.retrofit
                .create(UserDetailApi::class.java)
                .getUserDecorationInfo(4, uid, 13, 0)

            // The response body is encrypted and has to be decrypted before parsing
            val json = HttpEncryptUtils.decryptAes(result.string())
            // The anonymous TypeToken keeps the generic argument, so Gson builds
            // DecorationBoardBean inside BizInfo rather than untyped maps.
            val type = object : com.google.gson.reflect.TypeToken<BizInfo<DecorationBoardBean>>() {}.type
            val pair = Gson().fromJson<BizInfo<DecorationBoardBean>>(json, type)

            // Missing data or a missing list yields success with an empty list, unlike the gift
            // wall methods, which report failure.
            userMedalFlow.tryEmit(Result.success(pair.data?.decorationList ?: emptyList()))

        }, { _, msg ->
            userMedalFlow.tryEmit(Result.failure(IllegalStateException(msg)))
        })
    }

    fun momentTopStatus(postId: String, top: Boolean) {
        launchInViewModel({
            // The response body is not inspected; success is posted whenever either call returns
            // without reaching the error block.
            if (top) {
                RetrofitClient.instance.retrofit
                    .create(UserDetailApi::class.java)
                    .topMoment(postId)
            } else {
                RetrofitClient.instance.retrofit
                    .create(UserDetailApi::class.java)
                    .cancelTopMoment(postId)
            }
            momentTopStatusEvent.postValue(Result.success(Unit))
        }, { _, msg ->
            momentTopStatusEvent.postValue(Result.failure(IllegalStateException(msg)))
        })
    }
}
