/*
 * Sends one seat's mic and sound settings to the server and emits the outcome as a one-shot
 * SeatSettingStatus on seatSettings. The flags are mapped to status codes, the request runs
 * through launchInViewModel, and both a rejected response and a thrown error become Error carrying
 * the requested flags.
 */
package chat.bithouse.kachi.room.dialog.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.room.dialog.api.RoomMicAPi

class RoomMicDialogVM : ViewModel() {

    private val seatSettingEvents = SingleLiveEvent<SeatSettingStatus>()
    val seatSettings = seatSettingEvents

    fun updateMicSeatSetting(seatIndex: Int, micEnabled: Boolean?, soundEnabled: Boolean?, roomId: String) {
        launchInViewModel({
            // 1 when the flag is false, 0 when it is true, null when not given
            val statusMic =
                micEnabled?.let { 1.takeIf { !micEnabled } ?: 0 }
            val statusSound =
                soundEnabled?.let { 1.takeIf { !soundEnabled } ?: 0 }
            val data = RetrofitClient.instance.retrofit.create(RoomMicAPi::class.java)
                .setMicSeat(roomId, seatIndex, statusMic, statusSound)
            // Only a data value of exactly 1 counts as success; null or any other value gives
            // Error. For example, data 0 with micEnabled true posts Error(true, soundEnabled).
            val result =
                data.data?.takeIf { it == 1 }?.let {
                    SeatSettingStatus.Success(micEnabled)
                } ?: SeatSettingStatus.Error(micEnabled, soundEnabled)
            seatSettingEvents.postValue(result)
        }, { _, _ ->
            seatSettingEvents.postValue(SeatSettingStatus.Error(micEnabled, soundEnabled))
        })

    }
}
