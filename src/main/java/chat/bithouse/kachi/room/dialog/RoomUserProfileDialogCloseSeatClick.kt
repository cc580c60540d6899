/*
 * Click handler that asks the room mic view model to change the seat setting for the seat held by
 * the profile's user.
 */
package chat.bithouse.kachi.room.dialog

import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomUserProfileDialogCloseSeatClick(private val dialog: RoomUserProfileDialog) : Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: android.view.View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        // The position falls back to -1 when there is no seat content. Unlike the mic toggle
        // handler, this passes false second and null third.
        dialog.roomMicVM?.updateMicSeatSetting(dialog.userProfileListener?.getSeatContent(dialog.userId)?.position ?: -1, false, null, dialog.userProfileListener?.manager?.liveId ?: "")
    }
}
