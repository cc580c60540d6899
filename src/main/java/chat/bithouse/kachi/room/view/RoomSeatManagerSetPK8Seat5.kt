package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.room.dialog.pk.RoomPKFaqDialog
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class RoomSeatManagerSetPK8Seat5(
    val roomSeatManager: RoomSeatManager,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(RoomSeatManagerSetPK8Seat5::class.java, view)
        // On click, shows the PK FAQ dialog under the tag RoomPKFaqDialog after tracking.
        RoomPKFaqDialog().showSafely(roomSeatManager.fragmentManager, "RoomPKFaqDialog")
    }
}
