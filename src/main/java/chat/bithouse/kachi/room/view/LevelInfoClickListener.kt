/*
 * Opens the room level and announcement dialog from a header tap, but only when the top activity
 * is a FragmentActivity. It logs a party info click event, fills the dialog from the room info and
 * the room view's permissions, then shows it.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.dialog.like.RoomLevelInfoDialog
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ActivityUtils

/** 打开房等级与公告弹窗。 */
internal class LevelInfoClickListener(
    private val headerManager: RoomHeaderManager,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(LevelInfoClickListener::class.java, view)
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        val info = headerManager.roomInfo
        val feed = info?.feed
        val tagId = feed?.roomTags?.getOrNull(0)?.id ?: ""
        val liveId = feed?.liveid ?: ""
        EventAgentWrapper.track(
            "party_info_click",
            Pair("party_id", liveId),
            Pair("tag_info", tagId),
            Pair("party_level", feed?.roomLevel?.toString() ?: ""),
        )
        RoomLevelInfoDialog().also { dialog ->
            dialog.roomInfo = info
            // Missing room info still opens the dialog, with followed false because null never
            // equals 1.
            dialog.followed = info?.followRoom == 1
            dialog.hideFollow = headerManager.isOwner()
            // A null listener, room view or permission manager counts as lacking the permission,
            // since only an exact true passes the == true check.
            dialog.fromNotice =
                headerManager.listener?.roomView?.permissionManager?.hasPermission("link_invite") == true
            dialog.canEditAnnouncement =
                headerManager.listener?.roomView?.permissionManager?.hasPermission("room_notice") == true
        }.showSafely(activity.supportFragmentManager, "RoomLevelInfoDialog")
    }
}
