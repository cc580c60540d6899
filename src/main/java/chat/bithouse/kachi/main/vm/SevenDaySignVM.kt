/*
 * Turns daily sign-in data into per-day UI states, and runs two network actions: toggling the
 * daily reminder push and signing in for today. Each action reports through its own single-fire
 * live event as a Result. Each public method runs its work through launchInViewModel. It then
 * writes either a success or an IllegalStateException carrying the server or error message.
 * Observers read the public views, which are the same objects as the private fields.
 */
package chat.bithouse.kachi.main.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.NewUserSignEvent
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.main.api.DailySignInfo
import chat.bithouse.kachi.main.api.MainApi
import chat.bithouse.kachi.manager.EventBusManager

class SevenDaySignVM : ViewModel() {
    /**
     * The Triple holds the day list, whether the reminder is open, and whether today is already
     * signed.
     */
    private val signInfoLiveData =
        SingleLiveEvent<Result<Triple<List<SignAdapterUiState>, Boolean, Boolean>>>()
    val signInfoView: SingleLiveEvent<Result<Triple<List<SignAdapterUiState>, Boolean, Boolean>>> =
        signInfoLiveData

    private val notifyLiveData = SingleLiveEvent<Result<Unit>>()
    val notifyView: SingleLiveEvent<Result<Unit>> = notifyLiveData

    private val signTodayLiveData = SingleLiveEvent<Result<DailySignInfo>>()
    val signTodayView: SingleLiveEvent<Result<DailySignInfo>> = signTodayLiveData


    /**
     * Check order matters: a signed day becomes STATUS_SIGN_OUT even if it is today, an unsigned
     * today becomes STATUS_SIGN_IN, and every other day becomes STATUS_UN_SIGN. A null signData
     * gives an empty list rather than a failure.
     */
    fun convertSignInfo(dailySignInfo: DailySignInfo) {
        launchInViewModel(block = {
            val list = dailySignInfo.signData?.map {
                when {
                    it.checkIsSign() -> {
                        SignAdapterUiState(it, SignAdapterUiState.STATUS_SIGN_OUT)
                    }

                    it.checkIsToday() -> {
                        SignAdapterUiState(it, SignAdapterUiState.STATUS_SIGN_IN)
                    }

                    else -> {
                        SignAdapterUiState(it, SignAdapterUiState.STATUS_UN_SIGN)
                    }
                }
            } ?: mutableListOf()
            signInfoLiveData.value = Result.success(
                Triple(
                    list,
                    dailySignInfo.checkOpenNotify(),
                    dailySignInfo.checkIsTodaySign()
                )
            )
        }, onError = { e, msg ->
            signInfoLiveData.value = Result.failure(IllegalStateException(msg))
        })
    }

    /**
     * Sends 1 to open and 0 to close. Success needs both non-null data and a status equal to 1;
     * otherwise the failure carries errmsg.
     */
    fun openOrCloseNotify(open: Boolean) {
        launchInViewModel(
            block = {
                val signSign =
                    RetrofitClient.instance.create(MainApi::class.java).pushDailySign(if (open) 1 else 0)
                val data = signSign.data
                if (data == null) {
                    notifyLiveData.value = Result.failure(IllegalStateException(signSign.errmsg))
                    return@launchInViewModel
                }

                if (data.status != 1) {
                    notifyLiveData.value = Result.failure(IllegalStateException(signSign.errmsg))
                    return@launchInViewModel
                }
                notifyLiveData.value = Result.success(Unit)
            },
            onError = { e, msg ->
                notifyLiveData.value = Result.failure(IllegalStateException(msg))
            }
        )
    }


    fun signToday() {
        // The event is posted before the request is launched, so subscribers hear of it whether or
        // not the sign-in succeeds.
        EventBusManager.instance.eventBus.post(NewUserSignEvent())
        launchInViewModel(
            block = {
                val signDaily = RetrofitClient.instance.create(MainApi::class.java).signDaily(BizUtils.getUid())
                val data = signDaily.data
                if (data == null) {
                    signTodayLiveData.value = Result.failure(IllegalStateException(signDaily.errmsg))
                    return@launchInViewModel
                }
                if (data.checkSuccess()) {
                    signTodayLiveData.value = Result.success(data)
                } else {
                    // TextUtils.isEmpty is true for both null and empty, so the
                    // network-unavailable string replaces a missing server message.
                    val errMsg = if (TextUtils.isEmpty(signDaily.errmsg)) {
                        StringUtils.getString(R.string.network_unavailable)
                    } else {
                        signDaily.errmsg
                    }
                    signTodayLiveData.value = Result.failure(IllegalStateException(errMsg))
                }
            },
            onError = { e, msg ->
                signTodayLiveData.value = Result.failure(IllegalStateException(msg))
            }
        )
    }
}
