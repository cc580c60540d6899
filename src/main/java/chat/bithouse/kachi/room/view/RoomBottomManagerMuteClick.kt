/*
 * Click handler for the mic button, which branches on the selected state of binding.ivMute. When
 * ivMute is selected, it calls setMuteState(false, true) and switches the link's stream type with
 * true. Otherwise it first checks the user's own seat and stops with a toast if that seat's mic is
 * disabled; if not, it calls setMuteState(true, true) and switches the stream type with false.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.databinding.RoomBottomViewBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.MiscUtils

class RoomBottomManagerMuteClick(private val binding: RoomBottomViewBinding, private val manager: RoomBottomManager) : (View) -> Unit {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java, view)
        if (binding.ivMute.isSelected) {
            manager.setMuteState(false, true)
            val bottomListener = manager.bottomListener
            if (bottomListener != null) {
                val roomViewListener =bottomListener as RoomViewBottomListener
                val roomView = roomViewListener.roomView
                // With no applyInfo the handler returns after setMuteState has already run, so
                // only the stream type switch is skipped.
                val applyInfo = roomView.linkManager?.bizLink?.applyInfo ?: return
                roomView.linkManager?.bizLink?.switchStreamType(applyInfo.linkid, true)
            }
        } else {
            // A seat muted by the host keeps the local mic off
            val isMicEnabled = manager.bottomListener?.let {
                val roomViewListener =it as RoomViewBottomListener
                // The seat is found by the current user's uid from BizUtils.
                roomViewListener.roomView.seatManager
                    ?.findSeatViewByUid(BizUtils.getUid())
                    ?.model
                    ?.isMicEnabled
            } ?: true
            if (!isMicEnabled) {
                MiscUtils.showFormattedToast(R.string.room_seat_muted)
                return
            }
            manager.setMuteState(true, true)
            val bottomListener = manager.bottomListener
            if (bottomListener != null) {
                val roomViewListener =bottomListener as RoomViewBottomListener
                val roomView = roomViewListener.roomView
                // As in the other branch, a missing applyInfo leaves the new mute state in place
                // and skips only switchStreamType.
                val applyInfo = roomView.linkManager?.bizLink?.applyInfo ?: return
                roomView.linkManager?.bizLink?.switchStreamType(applyInfo.linkid, false)
            }
        }
    }
}
