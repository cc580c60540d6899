/*
 * Runs two room requests in launchInViewModel, clearing gifts and switching the mic for all seats,
 * and posts each outcome to its own SingleLiveEvent as a RoomRequestResult tagged with the live
 * id. Success needs response data equal to 1; anything else, or a reported error, becomes a
 * failure wrapping an IllegalStateException whose message can be shown.
 */
package chat.bithouse.kachi.room.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.room.dialog.api.RoomMicAPi

/**
 * 更多操作
 */
class RoomMoreVM : ViewModel() {

    private val clearGiftResult = SingleLiveEvent<RoomRequestResult<*>>()
    /**
     * Same object as clearGiftResult, exposed for observers.
     */
    val clearGiftLiveData = clearGiftResult

    private val micToggleResult = SingleLiveEvent<RoomRequestResult<*>>()
    val micToggleLiveData = micToggleResult

    fun clearGift(liveId: String) {
        launchInViewModel({
            val bizInfo: BizInfo<*> =
                RetrofitClient.getInstance().getRetrofit().create(RoomMoreApi::class.java)
                    .clearGift(liveId)
            // Only data equal to 1 is success; null or any other number goes to the failure
            // branch.
            if (bizInfo.data as Int? == 1) {
                clearGiftResult.setValue(RoomRequestResult(kotlin.Result.success(Unit), liveId))
            } else {
                // A null or empty server message falls back to the generic network toast string.
                val emsg = if (TextUtils.isEmpty(bizInfo.errmsg)) StringUtils.getString(R.string.wangluo_wu_toast) else bizInfo.errmsg
                clearGiftResult.setValue(
                    RoomRequestResult(
                        kotlin.Result.failure<Any?>(
                            IllegalStateException(emsg)
                        ), liveId
                    )
                )
            }
         
        }, {
            // Error path: the first argument is ignored and only the message is kept.
            _, errorMsg ->
            clearGiftResult.setValue(
                RoomRequestResult(
                    kotlin.Result.failure<Any?>(
                        IllegalStateException(errorMsg)
                    ), liveId
                )
            )
        })
    }


    fun offOnAllMic(liveId: String, isOff: Boolean) {
        launchInViewModel({
            val binInfo = RetrofitClient.getInstance().getRetrofit()
                .create(RoomMicAPi::class.java)
                .setMicSeat(liveId, -1, null, if (isOff) 1 else 0)
            if (binInfo.data == 1) {
                val toastText = if (isOff) StringUtils.getString(R.string.quanyu_jingmai_toast) else StringUtils.getString(R.string.quanyu_kaimai_toast)
                // Success carries the toast text to show instead of Unit, e.g. the mute text when
                // isOff is true.
                micToggleResult.setValue(RoomRequestResult(kotlin.Result.success(toastText), liveId))
            } else {
                // Only null falls back here; an empty errmsg is passed on unchanged, unlike in
                // clearGift.
                val emsg = binInfo.errmsg ?: StringUtils.getString(R.string.wangluo_wu_toast)
                micToggleResult.setValue(
                    RoomRequestResult(
                        kotlin.Result.failure<Any?>(
                            IllegalStateException(emsg)
                        ), liveId
                    )
                )
            }

        }, { _, errorMsg ->
            micToggleResult.setValue(
                RoomRequestResult(
                    kotlin.Result.failure<Any?>(
                        IllegalStateException(errorMsg)
                    ), liveId
                )
            )
        })
    }

}
