/*
 * Click handler that opens the room-level page in an in-dialog H5 container. It builds query
 * parameters from the room feed and the viewer's role, appends them to the URL prefix string
 * resource, and launches the page at full ratio with a transparent background and no top bar.
 * Click tracking always runs; without a feed, nothing else happens.
 */
package chat.bithouse.kachi.room.manager

import android.text.TextUtils
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.room.view.RoomViewBackgroundListener
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.CommonUtils

class SubscriptClickHandler(private val owner: RoomBackgroundManager) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(SubscriptClickHandler::class.java, view)
        val feed = owner.roomInfo?.feed ?: return
        val liveid = feed.liveid ?: ""
        val tagId = feed.roomTags?.getOrNull(0)?.id ?: ""
        val followed = feed.followStatus
        val isOwner = owner.isOwner()
        // The source code is "1" for the owner, "2" for a non-owner holding the link_invite
        // permission, and "3" otherwise, including when there is no listener.
        val from = if (isOwner) {
            "1"
        } else {
            val listener = owner.listener
            if (listener != null) {
                val permissionManager = (listener as RoomViewBackgroundListener).roomView.permissionManager
                if (permissionManager?.hasPermission("link_invite") == true) "2" else "3"
            } else {
                "3"
            }
        }
        val prefix = StringUtils.getString(R.string.room_level_grade_url)
        val queryMap = mutableMapOf<String, String>()
        queryMap["party_id"] = liveid
        queryMap["tag_info"] = tagId
        queryMap["party_level"] = (feed.roomLevel?.toString() ?: "")
        // The owner always counts as following.
        queryMap["if_follow"] = if (followed || isOwner) "1" else "0"
        queryMap["exp_from"] = from

        var linkUrl = ""
        if (TextUtils.isEmpty(prefix).not()) {
            // mutableMapOf keeps insertion order, so parameters appear as inserted. If the prefix
            // already contains "?", they are joined with '&'; otherwise with '?'. An empty prefix
            // leaves linkUrl empty.
            val queryString = queryMap.entries.map { "${it.key}=${it.value}" }.joinToString("&")
            linkUrl = if (prefix.contains("?")) CommonUtils.concatWithChar('&', prefix, queryString)
            else CommonUtils.concatWithChar('?', prefix, queryString)
        }
        val holder = JumpUtils.SubscriptH5Inner.createSubscript(linkUrl)
        holder.dialogRatio = 1f
        holder.bgColorRes = R.color.color_transparent
        holder.hideTopbar = true
        holder.inDialogSeq = true
        holder.launch(owner.context)
    }
}
