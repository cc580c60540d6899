/*
 * Loads VIP info for the screen and reports it as a Result through a single-fire live event
 * exposed as vipInfo. fetchMyVipInfo creates the API from the shared Retrofit client, calls it
 * inside launchInViewModel, and posts success or failure.
 */
package chat.bithouse.kachi.main.my.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.main.my.data.MySVIPInfo

class MyCoinsVM : ViewModel() {
    private val mutableVipInfo = SingleLiveEvent<Result<MySVIPInfo>>()
    val vipInfo = mutableVipInfo

    fun fetchMyVipInfo(){

        launchInViewModel(
            block = {
                val api = RetrofitClient.instance.retrofit.create(MyCoinsApi::class.java)
                val bizInfo = api.getMyVipInfo()
                val svipInfo = bizInfo.data
                if (svipInfo == null) {
                    // A null payload becomes a failure that carries the server's errmsg. The
                    // exception is only created to hold that message and is never thrown.
                    val ex = NullPointerException(bizInfo.errmsg)
                    mutableVipInfo.value = Result.failure(ex)
                    return@launchInViewModel
                }

                if (!svipInfo.checkIsShow()) {
                    //当前不显示入口
                    val ex = NullPointerException(bizInfo.errmsg)
                    // A hidden entry is reported the same way, so observers can tell it from a
                    // missing payload only by the message.
                    mutableVipInfo.value = Result.failure(ex)
                    return@launchInViewModel
                }
                mutableVipInfo.value = Result.success(svipInfo)
            },
            onError = { _, msg ->
                val ex = NullPointerException(msg)
                mutableVipInfo.value = Result.failure(ex)
            }
        )
    }
}
