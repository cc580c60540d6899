/*
 * Drives voice link actions in a room through the held BizLink. tryLink checks the message
 * connection first, then either shows the link list when already linked or applies to link;
 * linkNow goes straight to the admin link call. Both act only while the room view's context is a
 * live activity. onRoomDestroy detaches the link, while release also releases it.
 */
package chat.bithouse.kachi.room.manager

import android.app.Activity
import android.content.Context
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.link.BizLink
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.room.music.RoomMusicPlaybackController
import chat.bithouse.kachi.room.view.RoomLinkListener

class RoomLinkManager(context: Context) : RoomBaseManager(context) {

    var linkListener:RoomLinkListener? = null
    var linkContent:BizMsgLinkInfo.ContentsBean? = null
    var bizLink:BizLink? = null
    /**
     * Music playback wraps a controller that plays through this manager's bizLink.
     */
    val musicController = RoomMusicPlaybackController(MusicPlaybackController(this))
    var autoLink = true
    val bizLinkListener = BizLinkListener(this)

    override fun onRoomDestroy() {
        linkListener = null
        linkContent = null
        bizLink?.run {
            // Drops the link handler's pending 108 messages and its context; bizLink itself is
            // kept until release.
            handler.removeMessages(108)
            context = null
        }
    }

    override fun release() {
        super.release()
        bizLink?.release();
        linkListener = null;
        this.linkContent = null
    }

    fun tryLink(linkType:Int) {
        if (!checkLinkPermission()) return
        val roomContext = linkListener?.roomView?.context
        if (roomContext != null && roomContext is Activity && !roomContext.isFinishing) {
            bizLink?.also {
                if(it.linked) {
                    it.showLinkListDialog(false)
                }else {
                    it.applyLink(linkType)
                }
            }
        }
    }

    fun linkNow(linkType:Int) {
        val roomContext = linkListener?.roomView?.context
        if (roomContext != null && roomContext is Activity && !roomContext.isFinishing) {
            // No permission check here, unlike tryLink.
            bizLink?.adminLinkWithPermission(linkType,true)
        }
    }

    /**
     * True only when logged in and connected; otherwise logs the state and shows a toast before
     * returning false.
     */
    fun checkLinkPermission(): Boolean {
        if (MsgConnection.getTimApi().isLoggedIn && MsgConnection.getTimApi().isTimConnected) {
            return true
        }
        Zlog.d(
            "Room",
            "检查链接 => tim 登陆 = ${MsgConnection.getTimApi().isLoggedIn} == tim 链接 = ${MsgConnection.getTimApi().isTimConnected} == 是否加入房间 = ${linkListener?.let { it.roomView.messageManager?.joinPending?.get() ?: false }}"
        )
        ToastUtils.showText(StringUtils.getString(R.string.quanxian_buzu_toast))
        return false
    }

    /**
     * The new context reaches the link before onContextChanged runs.
     */
    override fun updateContext(context: Context) {
        super.updateContext(context)
        bizLink?.run {
            this.context = context
            onContextChanged()
        }
    }


}
