/*
 * Loads switch states and sends switch changes through SVIPSettingApi, handing each outcome to the
 * UI once through a SingleLiveEvent. Loading yields a Result that holds either the bean or an
 * IllegalStateException with the server's or the error lambda's message. An update reports Success
 * or Fail with the same key and status it was given, so the observer can tell which switch the
 * outcome belongs to.
 */
package chat.bithouse.kachi.my.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import unnamed.MiscUtils

class SVIPSettingVM : ViewModel() {
    private val statusEvent = SingleLiveEvent<Result<SVIPStatusBean>>()
    val statusLiveData : SingleLiveEvent<Result<SVIPStatusBean>> get() = statusEvent
    private val updateEvent = SingleLiveEvent<UpdateSVIPStatus>()
    val updateLiveData : SingleLiveEvent<UpdateSVIPStatus> get() = updateEvent
    fun loadSwitchStatus() {
        launchInViewModel(this@SVIPSettingVM, {
            val api = RetrofitClient.getInstance().retrofit.create(SVIPSettingApi::class.java)
            val info = api.getSwitchStatus()
            info.data?.let {
                statusEvent.value = Result.success(it)
            }?:let {
                // a response without data is reported as a failure carrying the server's message
                MiscUtils.postFailure(Result.failure(IllegalStateException(info.errmsg)), statusEvent)
            }
        }) { _, msg ->
            MiscUtils.postFailure(Result.failure(IllegalStateException(msg)), statusEvent)
        }
    }
    fun updateSwitch(status: Int, key: String) {
        launchInViewModel(this@SVIPSettingVM, {
            val param = UpdateSVIPParam(key, status)
            val api = RetrofitClient.getInstance().retrofit.create(SVIPSettingApi::class.java)
            api.updateSwitch(param)
            // Success is posted as soon as the call returns, whatever its BizInfo holds; Fail
            // comes only from the error lambda below.
            updateEvent.value = UpdateSVIPStatus.Success(key, status)
        }) { _, msg ->
            updateEvent.value = UpdateSVIPStatus.Fail(key, status, msg)
        }
    }
}
