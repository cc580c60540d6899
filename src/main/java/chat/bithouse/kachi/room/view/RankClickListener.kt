/*
 * Opens the room ranking dialog from a header tap when the top activity is a FragmentActivity.
 * Before that, it logs which rank type applies and the current text of the rank label.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.dialog.RoomRankDialog
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ActivityUtils

/** 打开房间排行榜弹窗。 */
internal class RankClickListener(
    private val headerManager: RoomHeaderManager,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(RankClickListener::class.java, view)
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        // A rankingType of 2 reports party_rank "2" and does not default the dialog to the hourly
        // list. Any other value, including a missing feed, reports "1" and opens on the hourly
        // list.
        val show24Hour = headerManager.roomInfo?.feed?.rankingType == 2
        val showHourRank = !show24Hour
        EventAgentWrapper.track(
            "party_rank_tab_click",
            Pair("party_rank", if (show24Hour) "2" else "1"),
            Pair("rank_type", headerManager.binding?.rankTV?.text?.toString() ?: ""),
        )
        RoomRankDialog().also {
            it.roomId = headerManager.listener?.roomUrl ?: ""
            it.showHoursByDefault = showHourRank
        }.showSafely(activity.supportFragmentManager, "RoomRankDialog")
    }
}
