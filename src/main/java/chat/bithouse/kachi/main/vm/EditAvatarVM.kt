/*
 * Sends a new avatar URL to the certification service and reports the outcome as an
 * AuthResultState. modifyAvatar runs the request inside launchInViewModel, maps either the reply's
 * status or the error callback to one state, and writes it to resultEvent, which observers read
 * through resultLiveData.
 */
package chat.bithouse.kachi.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.main.my.certification.api.CertificationApi
import chat.bithouse.kachi.main.my.certification.data.AuthResultState
import java.util.Objects

/**
 * 修改头像接口
 */
class EditAvatarVM:ViewModel() {
    val resultEvent = SingleLiveEvent<Any>()
    /**
     * Same object as resultEvent, typed as LiveData for observers.
     */
    val resultLiveData: LiveData<Any> = resultEvent
    fun modifyAvatar(url: String?) {
        // A null url is sent as an empty string. Status "0" to "3" becomes uncertified, success,
        // failed with reason ("" if absent) or under review, and any other status becomes Error.
        launchInViewModel(block = {
            val service =
                RetrofitClient.getInstance().retrofit.create(CertificationApi::class.java)
            val model = service.updateAvatar(url.orEmpty(), 0)
            val certificationResultBean = model.data
            if (certificationResultBean == null) {
                // A reply without data ends as an Error holding the server's errmsg;
                // requireNonNull throws if errmsg is null.
                resultEvent.value = AuthResultState.Error(Objects.requireNonNull(model.errmsg))
                return@launchInViewModel
            }
            when (certificationResultBean.status) {
                "0" -> resultEvent.value =
                    AuthResultState.UnCertification(url)
                "1" -> resultEvent.value =
                    AuthResultState.CertificationSuccess(url)
                "2" -> resultEvent.value =
                    AuthResultState.CertificationFail(url, certificationResultBean.reason ?: "")
                "3" -> resultEvent.value =
                    AuthResultState.CertificationUnderReview(url)
                else ->
                    resultEvent.value = AuthResultState.Error(Objects.requireNonNull(model.errmsg))
            }
        }, onError = { code, msg ->
            // 5102 使用本地提示文案
            resultEvent.value = if (code == 5102) {
                AuthResultState.Error(Objects.requireNonNull(StringUtils.getString(R.string.renzheng_toast_caiji)))
            } else {
                AuthResultState.Error(msg)
            }
        })
    }
}
