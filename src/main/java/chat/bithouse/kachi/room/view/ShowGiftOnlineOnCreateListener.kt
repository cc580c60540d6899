/*
 * Records the tap under its own class for tracking, then opens the same gift online dialog as
 * ShowGiftOnlineClickListener.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

/** onCreate 中注册的礼物在线榜入口（同在线榜弹窗）。 */
internal class ShowGiftOnlineOnCreateListener(
    private val headerManager: RoomHeaderManager,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(ShowGiftOnlineOnCreateListener::class.java, view)
        headerManager.showGiftOnlineDialog()
    }
}
