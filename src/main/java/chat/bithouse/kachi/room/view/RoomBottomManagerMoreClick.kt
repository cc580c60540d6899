/*
 * Click handler for the more button: it shows the more dialog through the room view listener. If
 * this room's PK guide preference is set, it then hides the PK views and cancels the guide job.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomBottomManagerMoreClick(private val manager: RoomBottomManager) : (View) -> Unit {

    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(this::class.java, view)
        val bottomListener = manager.bottomListener
        if (bottomListener != null) {
            val roomViewListener =  bottomListener as RoomViewBottomListener
            roomViewListener.showMoreDialog()
        }
        // The key is the room's liveId followed by "_pk_guide", and an unset key reads as false.
        if(PreferenceHelper.getBoolean(manager.liveId + "_pk_guide",false)){
            manager.hidePkViews()
            manager.pkGuideJob?.cancel()
        }
    }
}
