package chat.bithouse.kachi.room.manager

import android.content.Context
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.dialog.RoomBottomMoreDialog
import chat.bithouse.kachi.room.dialog.RoomIntroEditDialog
import chat.bithouse.kachi.room.dialog.RoomSendRedPacketDialog
import chat.bithouse.kachi.room.manager.more.adapter.RoomMoreActionAdapter
import chat.bithouse.kachi.room.manager.more.bean.RoomMoreActionBean
import chat.bithouse.kachi.room.manager.more.bean.RoomMoreActionTitle
import chat.bithouse.kachi.room.view.RoomViewMoreListener

/**
 * Holds the actions of the room's "more" sheet ([RoomBottomMoreDialog]); RoomViewBottomListener
 * picks the ones the user may use. An action left null is not offered.
 */
class RoomMoreManager(context: Context) : RoomBaseManager(context) {
    interface RoomMoreListener {
        fun getFragmentManager(): FragmentManager?
    }

    var moreListener: RoomMoreListener? = null
    var moreDialog: RoomBottomMoreDialog? = null
    val actionClickListener = RoomMoreManagerActionListener(this)

    var toolsTitle: RoomMoreActionTitle? = null
    var settingsTitle: RoomMoreActionTitle? = null
    var defaultAction: RoomMoreActionBean? = null
    var onSeatAction: RoomMoreActionBean? = null
    var playMusicAction: RoomMoreActionBean? = null
    var clearGiftAction: RoomMoreActionBean? = null
    var extraAction: RoomMoreActionBean? = null
    var pkAction: RoomMoreActionBean? = null
    var pkExtraAction: RoomMoreActionBean? = null
    var editRoomInfoAction: RoomMoreActionBean? = null
    var roomNoticeAction: RoomMoreActionBean? = null
    var backgroundAction: RoomMoreActionBean? = null
    var appointAction: RoomMoreActionBean? = null
    var seatSettingAction: RoomMoreActionBean? = null
    var modeChangeAction: RoomMoreActionBean? = null
    var bossSettingAction: RoomMoreActionBean? = null
    var silenceAction: RoomMoreActionBean? = null
    var silenceExtraAction: RoomMoreActionBean? = null
    var cleanMessageAction: RoomMoreActionBean? = null
    var roomVoiceAction: RoomMoreActionBean? = null
    var optRecordAction: RoomMoreActionBean? = null

    /** Whether the current user holds the room permission [key]. */
    fun isAllowed(key: String): Boolean =
        (moreListener as? RoomViewMoreListener)?.roomView?.permissionManager?.hasPermission(key) == true

    fun bindRoomInfo(info: RoomInfo) {
        roomInfo = info
        roomVoiceAction = roomVoiceAction ?: RoomMoreActionBean().apply { kind = KIND_ROOM_VOICE }
        extraAction = extraAction ?: RoomMoreActionBean().apply {
            kind = KIND_RED_PACKET
            iconRes = R.drawable.icon_red_packet_btn_selected
            actionName = StringUtils.getString(R.string.room_more_red_packet)
        }
    }

    companion object {
        const val KIND_ROOM_VOICE: Byte = 20
        /** Sending a red packet in the room, offered to everyone. */
        const val KIND_RED_PACKET: Byte = 26
    }
}

/**
 * Clicks in the more sheet: the room voice switch turns the room's background sound on or off; the
 * red packet action opens the send sheet for this room.
 */
class RoomMoreManagerActionListener(val manager: RoomMoreManager) : RoomMoreActionAdapter.ActionListener {
    override fun onActionClick(bean: RoomMoreActionBean) {
        if (bean.kind == RoomMoreManager.KIND_ROOM_VOICE) {
            val setting = manager.roomInfo?.setting ?: return
            setting.roomVoice = !setting.roomVoice
            (manager.moreListener as? RoomViewMoreListener)?.roomView?.linkManager?.bizLink?.engineManager
                ?.muteRemoteAudioStream(!setting.roomVoice)
        }
        if (bean.kind == RoomMoreManager.KIND_RED_PACKET) {
            RoomSendRedPacketDialog().also { it.liveId = manager.liveId }
                .showSafely(manager.moreListener?.getFragmentManager(), "RoomSendRedPacketDialog")
        }
        manager.moreDialog?.dismissAllowingStateLoss()
    }
}

/** Gives the intro editor the room it edits. */
class RoomMoreIntroEditListener(val manager: RoomMoreManager) : RoomIntroEditDialog.IntroEditListener

/** Gives the in-room chat dialog its way back to the room view. */
class RoomMoreImChatCallback(val manager: RoomMoreManager)
