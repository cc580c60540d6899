/*
 * Click handler that records the click with the tracking SDK, then opens the PK FAQ dialog using
 * the seat manager's fragment manager.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.room.dialog.pk.RoomPKFaqDialog
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class RoomSeatManagerPk8FaqClick(
    val roomSeatManager: RoomSeatManager,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(RoomSeatManagerPk8FaqClick::class.java, view)
        RoomPKFaqDialog().showSafely(roomSeatManager.fragmentManager, "RoomPKFaqDialog")
    }
}
