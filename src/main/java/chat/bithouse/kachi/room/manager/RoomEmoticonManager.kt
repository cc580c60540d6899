/*
 * Shows the room's emoticon picker and sends a picked emoticon as a type "2" comment.
 * showEmoticonDialog sets up an EmoticonsDialog from the room level and level icon map, then
 * attaches a listener for two events. A click passes a level gate and an ownership check before
 * RoomSendCommentRequest runs. Closing the picker opens the room-level H5 page with tracking
 * parameters. Responses are tied to the liveId captured at click time and dropped through
 * isActiveRoom once the manager is released or the room changes. The listener field is cast to
 * RoomViewRoomEmoticonListener to reach the room view, its activity and its fragment manager.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.gift.emoticons.EmoticonsDialog
import chat.bithouse.kachi.biz.gift.emoticons.data.EmoticonItem
import chat.bithouse.kachi.room.data.RoomSendCommentResultInfo
import chat.bithouse.kachi.room.request.RoomSendCommentRequest
import chat.bithouse.kachi.room.view.RoomViewRoomEmoticonListener
import unnamed.CommonUtils
import unnamed.MiscUtils
import java.util.Objects

class RoomEmoticonManager(context: Context) : RoomBaseManager(context) {

    /**
     * Cast to RoomViewRoomEmoticonListener wherever it is used, so it must be that type; release()
     * sets it to null.
     */
    @JvmField
    var listener: EmoticonListener? = null
    /**
     * The last dialog shown; a successful send dismisses it.
     */
    @JvmField
    var dialog: EmoticonsDialog? = null

    /**
     * Destroying the room releases this manager fully.
     */
    override fun onRoomDestroy() {
        this.release()
    }

    /**
     * super runs first so the destroyed flag is up; clearing listener then makes a later
     * showEmoticonDialog return at once.
     */
    override fun release() {
        super.release()
        listener = null
    }

    fun showEmoticonDialog() {
        listener ?: return
        val roomInfo = roomInfo
        val roomViewListener: RoomViewRoomEmoticonListener = listener as RoomViewRoomEmoticonListener
        val host = roomViewListener.roomView.roomViewCallback
        // Reads the host activity's liveId, or "" if any link in the chain is missing.
        val source = host?.activity?.liveId ?: ""
        val newDialog = EmoticonsDialog.newInstance(source)
        // Missing level counts as 0; the same value picks the first tab and drives the tab
        // adapter's level display.
        val roomLevel = roomInfo?.feed?.roomLevel ?: 0
        val outId = roomInfo?.feed?.out_id ?: ""
        val levelTexts = roomInfo?.config?.roomLevelIconMap
        newDialog.initialTab = roomLevel
        newDialog.source = outId
        newDialog.extras = levelTexts
        newDialog.tabAdapter.roomLevel = roomLevel
        newDialog.tabAdapter.levelTexts = levelTexts
        dialog = newDialog
        newDialog.listener = object : EmoticonsDialog.EmoticonDialogListener {
            override fun onEmoticonClick(item: EmoticonItem) {
                val listener = listener
                // Read again at click time because release() may have cleared the field since the
                // dialog opened.
                val source: String =
                    (listener as RoomViewRoomEmoticonListener?)?.roomView?.roomViewCallback?.activity?.liveId ?: ""
                val requiredLevel: Int = item.unlockRoomLevel
                val roomLevel = this@RoomEmoticonManager.roomInfo?.feed?.roomLevel ?: 0
                // An unlockRoomLevel of 0 means no gate. E.g. required 3 in a level-2 room shows
                // the limit toast with "3" and sends nothing.
                if (requiredLevel > 0 && roomLevel < requiredLevel) {
                    MiscUtils.showFormattedToast(
                        R.string.roomlevel_privilege_limit_toast,
                        requiredLevel.toString()
                    )
                    return
                }
                val content = item.id.toString()
                // Captured now so a response arriving after a room switch or release is recognised
                // as stale.
                val myLiveId = liveId
                val sendListener = object : SimpleModelRequestListener<RoomSendCommentResultInfo>() {


                    override fun onData(result: BizInfo<*>) {
                        // Stale responses are dropped, so no UI is touched after release.
                        if (!isActiveRoom(myLiveId)) {
                            return
                        }
                        Objects.toString(result.data as RoomSendCommentResultInfo?)

                        // Tells the room view that a type "2" comment went out, then closes the
                        // picker.
                        val currentListener = this@RoomEmoticonManager.listener
                        if (currentListener != null) {
                            (currentListener as RoomViewRoomEmoticonListener).roomView.onCommentSent("2")
                        }
                        dialog?.dismissSafely()
                    }

                    override fun onError(repcode: Int, reponse: String?, result: BizInfo<*>?) {

                        if (!isActiveRoom(myLiveId)) {
                            return
                        }
                        // Shows the server's message, or the generic network toast when it is null
                        // or empty.
                        ToastUtils.showText(
                            if (TextUtils.isEmpty(reponse)) StringUtils.getString(R.string.wangluo_wu_toast) else reponse
                        )
                    }
                }


                // A null ownStatus or quantity counts as 0; emoticons the user does not hold only
                // show a tip.
                if ((item.ownStatus?.quantity ?: 0) <= 0) {
                    ToastUtils.showById(R.string.emoticon_not_have_tip)
                    return
                }
                // The comment carries the emoticon id as content, type "2" and appointUid "0",
                // sent to the activity's liveId read above.
                RoomSendCommentRequest().apply {
                    this.liveId = source
                    this.type = "2"
                    this.content = content
                    this.appointUid = "0"
                    this.listener = sendListener
                }.executeAlt()
            }

            // Does nothing when the room has no feed; otherwise it opens the level page for this
            // room.
            override fun onClose() {
                this@RoomEmoticonManager.roomInfo?.feed?.let { feed ->
                    val liveId = feed.liveid ?: ""
                    val tagId = feed.roomTags?.getOrNull(0)?.id ?: ""
                    val owner = isOwner()
                    // "1" for the owner, "2" for a non-owner with the link_invite permission, "3"
                    // for everyone else.
                    val expFrom = if (owner) {
                        "1"
                    } else {
                        val roomViewListener =
                            listener as RoomViewRoomEmoticonListener?
                        if (roomViewListener?.roomView?.permissionManager?.hasPermission("link_invite") == true) {
                            "2"
                        } else {
                            "3"
                        }
                    }
                    // Owners always count as followers here.
                    val ifFollow = if (feed.followStatus || owner) "1" else "0"
                    val h5Url = StringUtils.getString(R.string.room_level_grade_url)
                    val params = mapOf(
                        "party_id" to liveId,
                        "tag_info" to tagId,
                        "party_level" to (feed.roomLevel?.toString() ?: ""),
                        "if_follow" to ifFollow,
                        "exp_from" to expFrom,
                    )
                    // Params are joined as key=value pairs with '&', then added with '&' if the
                    // URL already has a query and '?' otherwise; e.g. "page?a=1" becomes
                    // "page?a=1&party_id=…". An empty URL gives "".
                    val concatUrl = if (!TextUtils.isEmpty(h5Url)) {
                        val paramStr = params.entries.map { "${it.key}=${it.value}" }
                            .joinToString("&")
                        if (h5Url.contains("?")) {
                            CommonUtils.concatWithChar('&', h5Url, paramStr)
                        } else {
                            CommonUtils.concatWithChar('?', h5Url, paramStr)
                        }
                    } else {
                        ""
                    }
                    // Opens as a full-ratio transparent dialog with no top bar, queued in the
                    // dialog sequence.
                    val inner = JumpUtils.SubscriptH5Inner.createSubscript(concatUrl).apply {
                        setDialogRatio(1f)
                        bgColorRes = R.color.color_transparent
                        hideTopbar = true
                        inDialogSeq = true
                    }
                    inner.launch(context)

                }
            }
        }
        // Uses the room view's fragment manager under the tag "EmoticonsDialog".
        showSafely(
            newDialog,
            (listener as RoomViewRoomEmoticonListener?)?.roomView?.roomViewCallback?.fragmentManager,
            "EmoticonsDialog"
        )
    }

    /**
     * Marker type; the manager still requires its implementation to be a
     * RoomViewRoomEmoticonListener.
     */
    interface EmoticonListener
}
