/*
 * Builds the room's more sheet actions and carries out the one the user taps. bindRoomInfo stores
 * the room info and creates the titles and most action beans. RoomMoreManagerActionListener then
 * reads the room view, fragment manager and room info through this manager and branches on each
 * bean's kind byte. The room view and permissions are reachable only while moreListener is a
 * RoomViewMoreListener. Clearing gifts and switching all mics go through a lazily made view model,
 * whose results become toasts only for the active room.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.dialog.LinkSettingDialog
import chat.bithouse.kachi.room.dialog.RoomBottomInteractiveDialog
import chat.bithouse.kachi.room.dialog.RoomBottomMoreDialog
import chat.bithouse.kachi.room.dialog.RoomIntroEditDialog
import chat.bithouse.kachi.room.dialog.more.RoomBossAmountDialog
import chat.bithouse.kachi.room.mode.RoomModeActivity
import chat.bithouse.kachi.room.pk.dialog.RoomPKStartDialog
import chat.bithouse.kachi.room.record.RoomRecordActivity
import chat.bithouse.kachi.room.view.RoomView
import chat.bithouse.kachi.room.vm.RoomChatVM
import chat.bithouse.kachi.room.vm.RoomMoreVM
import unnamed.CommonUtils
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
    /**
     * Supplies the fragment manager that dialogs are shown with; a RoomViewMoreListener also gives
     * the room view.
     */
    interface RoomMoreListener {
        fun getFragmentManager(): FragmentManager?
    }

    /**
     * Until this is set, roomView is null, isAllowed returns false and no dialog can be shown.
     */
    var moreListener: RoomMoreListener? = null
    /**
     * The action listener dismisses it before any branch runs, so the sheet closes even when that
     * branch returns early.
     */
    var moreDialog: RoomBottomMoreDialog? = null
    /**
     * Holds this manager, so each click reads the room info and listener current at that time.
     */
    val actionClickListener = RoomMoreManagerActionListener(this)

    /**
     * Section headers, created by bindRoomInfo from string resources.
     */
    var toolsTitle: RoomMoreActionTitle? = null
    var settingsTitle: RoomMoreActionTitle? = null
    /**
     * bindRoomInfo never creates this one, so it stays null unless assigned elsewhere.
     */
    var defaultAction: RoomMoreActionBean? = null
    var onSeatAction: RoomMoreActionBean? = null
    var playMusicAction: RoomMoreActionBean? = null
    var clearGiftAction: RoomMoreActionBean? = null
    /**
     * Despite its name, bindRoomInfo fills it with the red packet action, kind KIND_RED_PACKET.
     */
    var extraAction: RoomMoreActionBean? = null
    var pkAction: RoomMoreActionBean? = null
    /**
     * Like defaultAction, bindRoomInfo leaves this one null.
     */
    var pkExtraAction: RoomMoreActionBean? = null
    var editRoomInfoAction: RoomMoreActionBean? = null
    var roomNoticeAction: RoomMoreActionBean? = null
    var backgroundAction: RoomMoreActionBean? = null
    var appointAction: RoomMoreActionBean? = null
    var seatSettingAction: RoomMoreActionBean? = null
    var modeChangeAction: RoomMoreActionBean? = null
    var bossSettingAction: RoomMoreActionBean? = null
    /**
     * Passes true to offOnAllMic, while silenceExtraAction passes false, both for the current live
     * id.
     */
    var silenceAction: RoomMoreActionBean? = null
    var silenceExtraAction: RoomMoreActionBean? = null
    var cleanMessageAction: RoomMoreActionBean? = null
    /**
     * Flips the stored voice setting and mutes or unmutes remote audio locally; no view model call
     * is made.
     */
    var roomVoiceAction: RoomMoreActionBean? = null
    var optRecordAction: RoomMoreActionBean? = null

    /** Whether the current user holds the room permission [key]. */
    fun isAllowed(key: String): Boolean =
        (moreListener as? RoomViewMoreListener)?.roomView?.permissionManager?.hasPermission(key) == true

    /**
     * Read anew on each access, so it follows changes to moreListener.
     */
    val roomView: RoomView? get() = (moreListener as? RoomViewMoreListener)?.roomView

    /** Clears gift counts and turns all mics off or on; its results are shown as toasts. */
    val moreVM: RoomMoreVM? by lazy {
        // Null when there is no activity, and since lazy keeps its first result, a null stays null
        // for this manager's lifetime. Observers are registered once, with the activity as
        // lifecycle owner.
        activity?.let { a ->
            CommonUtils.getViewModel(a, RoomMoreVM::class.java).also { vm ->
                vm.clearGiftLiveData.observe(a) { r ->
                    if (!isActiveRoom(r.sourceLiveId)) return@observe
                    // A failure shows its message. Success shows the success text and refreshes
                    // the seat gift counts.
                    r.result.exceptionOrNull()?.let { ToastUtils.showText(it.message) } ?: run {
                        ToastUtils.showText(StringUtils.getString(R.string.tip_modify_success))
                        roomView?.seatManager?.refreshGiftCount()
                    }
                }
                // Shows the success value as text, or the error message on failure; if both are
                // null the toast text is null.
                vm.micToggleLiveData.observe(a) { r ->
                    if (isActiveRoom(r.sourceLiveId)) ToastUtils.showText((r.result.getOrNull() ?: r.result.exceptionOrNull()?.message)?.toString())
                }
            }
        }
    }

    /**
     * Fills only titles and actions that are still null, so repeat calls keep the existing beans
     * and do not reload their text. Calling it twice, for example, leaves pkAction the same
     * object.
     */
    fun bindRoomInfo(info: RoomInfo) {
        roomInfo = info
        // Local helper that builds a bean from a kind, the text of a string resource and an icon
        // resource.
        fun action(kind: Byte, name: Int, icon: Int) = RoomMoreActionBean().also {
            it.kind = kind; it.actionName = StringUtils.getString(name); it.iconRes = icon
        }
        toolsTitle = toolsTitle ?: RoomMoreActionTitle().apply { title = StringUtils.getString(R.string.room_more_tools) }
        settingsTitle = settingsTitle ?: RoomMoreActionTitle().apply { title = StringUtils.getString(R.string.room_more_settings) }
        // The seat action has kind KIND_INTERACTIVE, which opens the interactive dialog.
        onSeatAction = onSeatAction ?: action(KIND_INTERACTIVE, R.string.room_more_interactive, R.drawable.icon_room_more_tool_interactive)
        playMusicAction = playMusicAction ?: action(KIND_PLAY_MUSIC, R.string.room_more_music, R.drawable.icon_room_more_tool_music)
        clearGiftAction = clearGiftAction ?: action(KIND_CLEAR_GIFT, R.string.room_more_clear_gift, R.drawable.icon_room_more_tool_clear_gift)
        pkAction = pkAction ?: action(KIND_PK, R.string.PK_entrance, R.drawable.icon_room_more_tool_pk)
        editRoomInfoAction = editRoomInfoAction ?: action(KIND_EDIT_ROOM_INFO, R.string.room_more_edit_info, R.drawable.icon_room_more_setting_info)
        roomNoticeAction = roomNoticeAction ?: action(KIND_ROOM_NOTICE, R.string.paidui_gengduo_fjgonggao, R.drawable.icon_room_more_setting_notice)
        backgroundAction = backgroundAction ?: action(KIND_BACKGROUND, R.string.room_more_background, R.drawable.icon_room_more_setting_background)
        appointAction = appointAction ?: action(KIND_APPOINT, R.string.room_more_admins, R.drawable.icon_room_more_setting_admin)
        seatSettingAction = seatSettingAction ?: action(KIND_SEAT_SETTING, R.string.room_more_seat_setting, R.drawable.icon_room_more_setting_seat)
        modeChangeAction = modeChangeAction ?: action(KIND_MODE_CHANGE, R.string.paidui_moshi_rukou, R.drawable.icon_room_more_setting_mode)
        bossSettingAction = bossSettingAction ?: action(KIND_BOSS_SETTING, R.string.laoban_maiwei_biaoqian, R.drawable.icon_room_more_setting_boss)
        silenceAction = silenceAction ?: action(KIND_SILENCE, R.string.room_more_mic_off, R.drawable.icon_room_more_setting_mic_off)
        silenceExtraAction = silenceExtraAction ?: action(KIND_SILENCE_EXTRA, R.string.room_more_mic_on, R.drawable.icon_room_more_setting_mic_on)
        cleanMessageAction = cleanMessageAction ?: action(KIND_CLEAN_MESSAGE, R.string.room_more_clean_message, R.drawable.icon_room_more_setting_clean)
        roomVoiceAction = roomVoiceAction ?: action(KIND_ROOM_VOICE, R.string.room_more_room_voice, R.drawable.icon_room_more_tool_voice_on)
        optRecordAction = optRecordAction ?: action(KIND_OPT_RECORD, R.string.fangjian_jilu_rukou, R.drawable.icon_room_more_setting_record)
        extraAction = extraAction ?: RoomMoreActionBean().apply {
            kind = KIND_RED_PACKET
            iconRes = R.drawable.icon_red_packet_btn_selected
            actionName = StringUtils.getString(R.string.room_more_red_packet)
        }
    }

    /**
     * Values stored in RoomMoreActionBean.kind that onActionClick switches on; each must stay
     * distinct, and an unknown kind only closes the sheet.
     */
    companion object {
        const val KIND_INTERACTIVE: Byte = 10
        const val KIND_PLAY_MUSIC: Byte = 11
        const val KIND_CLEAR_GIFT: Byte = 12
        const val KIND_PK: Byte = 13
        const val KIND_EDIT_ROOM_INFO: Byte = 14
        const val KIND_ROOM_NOTICE: Byte = 15
        const val KIND_BACKGROUND: Byte = 16
        const val KIND_APPOINT: Byte = 17
        const val KIND_SEAT_SETTING: Byte = 18
        const val KIND_MODE_CHANGE: Byte = 19
        const val KIND_ROOM_VOICE: Byte = 20
        const val KIND_BOSS_SETTING: Byte = 21
        const val KIND_SILENCE: Byte = 22
        const val KIND_SILENCE_EXTRA: Byte = 23
        const val KIND_CLEAN_MESSAGE: Byte = 24
        const val KIND_OPT_RECORD: Byte = 25
        /** Sending a red packet in the room, offered to everyone. */
        const val KIND_RED_PACKET: Byte = 26
    }
}

/** Clicks in the more sheet: each kind opens the room's own dialog or screen for it, or acts at once. */
class RoomMoreManagerActionListener(val manager: RoomMoreManager) : RoomMoreActionAdapter.ActionListener {
    /**
     * Reads the room view, fragment manager, feed and live id first, then dismisses the sheet and
     * runs the branch for bean.kind.
     */
    override fun onActionClick(bean: RoomMoreActionBean) {
        val roomView = manager.roomView
        // When null, the branches using fm ?: return end without showing their dialog.
        val fm = manager.moreListener?.getFragmentManager()
        val feed = manager.roomInfo?.feed
        val liveId = manager.liveId
        manager.moreDialog?.dismissAllowingStateLoss()
        when (bean.kind) {
            // Without room info this does nothing. Otherwise, for example, roomVoice true becomes
            // false and remote audio is muted with muteRemoteAudioStream(true).
            RoomMoreManager.KIND_ROOM_VOICE -> {
                val setting = manager.roomInfo?.setting ?: return
                setting.roomVoice = !setting.roomVoice
                roomView?.linkManager?.bizLink?.engineManager?.muteRemoteAudioStream(!setting.roomVoice)
            }
            // Preselects the seat whose uid matches the current user, or null when that user is
            // not seated. The dialog is built before fm is checked.
            RoomMoreManager.KIND_INTERACTIVE -> RoomBottomInteractiveDialog().apply {
                selectedUser = roomView?.seatManager?.seatUsers?.firstOrNull { it.uid == BizUtils.getUid() }
                sourceTag = liveId
            }.show(fm ?: return, "RoomBottomInteractiveDialog")
            RoomMoreManager.KIND_PLAY_MUSIC -> roomView?.musicManager?.updateVisibility()
            // The outcome arrives through clearGiftLiveData in moreVM; nothing happens when moreVM
            // is null.
            RoomMoreManager.KIND_CLEAR_GIFT -> manager.moreVM?.clearGift(liveId)
            RoomMoreManager.KIND_PK -> {
                // The per-user PK dot flag is cleared before fm is checked, so the dot goes away
                // even if no dialog opens.
                PreferenceHelper.putBoolean(BizUtils.currentUserKey() + "_pk_more_action_dot", false)
                fm ?: return
                RoomPKStartDialog().apply {
                    pkConfig = manager.roomInfo?.config?.pk
                    roomId = liveId
                    userList = roomView?.seatManager?.seatUsers.orEmpty()
                }.show(fm, "RoomPKStartDialog")
            }
            // Sends the first room tag id and the whole room info as JSON from JSONUtils.gson.
            RoomMoreManager.KIND_EDIT_ROOM_INFO -> RouterConfig.Room.openRoomInfo(liveId = liveId, tag = feed?.roomTags?.firstOrNull()?.id,
                name = feed?.pr_name, cover = feed?.pr_cover, password = feed?.password, mode = feed?.mode,
                infoJson = JSONUtils.gson.toJson(manager.roomInfo))
            RoomMoreManager.KIND_ROOM_NOTICE -> RoomIntroEditDialog().apply {
                // The editor starts from the current room content, or from an empty string.
                listener = RoomMoreIntroEditListener(manager)
                intro = feed?.content ?: ""
            }.show(fm ?: return, "RoomIntroEditDialog")
            RoomMoreManager.KIND_BACKGROUND -> roomView?.backgroundManager?.showBackgrounds()
            RoomMoreManager.KIND_APPOINT -> roomView?.manageManager?.showManage()
            RoomMoreManager.KIND_SEAT_SETTING -> LinkSettingDialog().apply {
                roomId = liveId
                // Falls back to mic mode 1 and 8 seats when feed fields are missing.
                micMode = feed?.mic_mode ?: 1
                selectedSeatCount = feed?.seatNum ?: 8
            }.show(fm ?: return, "LinkSettingDialog")
            // Sends the live id, the seat count (8 by default) and the mode ("1" by default).
            RoomMoreManager.KIND_MODE_CHANGE -> manager.context.startActivity(Intent(manager.context, RoomModeActivity::class.java)
                .putExtra("key_room_live_id", liveId).putExtra("key_room_seat_num", feed?.seatNum ?: 8).putExtra("key_room_mode", feed?.mode ?: "1"))
            RoomMoreManager.KIND_BOSS_SETTING -> RoomBossAmountDialog().apply {
                hintAmount = manager.roomInfo?.config?.amountLimitOfBossSeat ?: 0
                currentAmount = feed?.bossSeatAmount ?: 0
                targetId = liveId
            }.show(fm ?: return, "RoomBossAmountDialog")
            // The outcome toast comes from micToggleLiveData, and only for the active room.
            RoomMoreManager.KIND_SILENCE -> manager.moreVM?.offOnAllMic(liveId, true)
            RoomMoreManager.KIND_SILENCE_EXTRA -> manager.moreVM?.offOnAllMic(liveId, false)
            // The room's chat view model clears it for everyone; the chat manager clears the screen on its answer.
            RoomMoreManager.KIND_CLEAN_MESSAGE -> CommonUtils.getViewModel(manager.activity ?: return, RoomChatVM::class.java).clearPublicMsg(liveId)
            RoomMoreManager.KIND_OPT_RECORD -> manager.context.startActivity(Intent(manager.context, RoomRecordActivity::class.java)
                .putExtra("key_room_live_id", liveId))
            // Unlike the other dialogs, a null fm is passed to showSafely instead of ending the
            // branch.
            RoomMoreManager.KIND_RED_PACKET -> RoomSendRedPacketDialog().also { it.liveId = liveId }.showSafely(fm, "RoomSendRedPacketDialog")
        }
    }
}

/** Gives the intro editor the room it edits. */
class RoomMoreIntroEditListener(val manager: RoomMoreManager) : RoomIntroEditDialog.IntroEditListener

/** Gives the in-room chat dialog its way back to the room view. */
class RoomMoreImChatCallback(val manager: RoomMoreManager)
