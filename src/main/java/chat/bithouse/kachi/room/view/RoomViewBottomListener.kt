package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.room.dialog.RoomBottomMoreDialog

/**
 * Answers bottom-bar queries and opens the more-actions dialog for [RoomView].
 */
class RoomViewBottomListener(
    override val roomView: RoomView
) : RoomBottomManager.RoomBottomListener {

    override fun canInviteToLink(): Boolean {
        return roomView.permissionManager?.hasPermission("link_invite") == true
    }

    /**
     * Actions appear in the order they are added. Each is skipped when null, and gated ones are
     * also skipped when isAllowed fails. Without a more manager no dialog is built.
     */
    override fun showMoreDialog() {
        val moreManager = roomView.moreManager ?: return
        val dialog = RoomBottomMoreDialog()
        dialog.actionListener = moreManager.actionClickListener
        val actions = ArrayList<MultiItemEntity>()
        moreManager.toolsTitle?.let { actions.add(it) }
        moreManager.defaultAction?.let { actions.add(it) }
        val moreListener = moreManager.moreListener
        if (moreListener != null) {
            // Only offered while the current user sits on a seat
            val seatManager = (moreListener as RoomViewMoreListener).roomView.seatManager
            if (seatManager?.findSeatViewByUid(BizUtils.getUid()) != null) {
                moreManager.onSeatAction?.let { actions.add(it) }
            }
        }
        if (moreManager.isAllowed("play_music")) {
            moreManager.playMusicAction?.let { actions.add(it) }
        }
        if (moreManager.isAllowed("clear_gift")) {
            moreManager.clearGiftAction?.let { actions.add(it) }
        }
        moreManager.extraAction?.let { actions.add(it) }
        if (moreManager.isAllowed("pk")) {
            // The dot flag is stored per user and stays true until that user's key is written
            // false.
            val showDot = PreferenceHelper.getBoolean(BizUtils.currentUserKey() + "_pk_more_action_dot", true)
            moreManager.pkAction?.let {
                it.showRedDot = showDot
                actions.add(it)
            }
        }
        // Added without the "pk" check, and it reads the same per-user dot key as pkAction.
        moreManager.pkExtraAction?.let {
            it.showRedDot = PreferenceHelper.getBoolean(BizUtils.currentUserKey() + "_pk_more_action_dot", true)
            actions.add(it)
        }
        moreManager.settingsTitle?.let { actions.add(it) }
        if (moreManager.isAllowed("edit_room_info")) {
            moreManager.editRoomInfoAction?.let { actions.add(it) }
        }
        if (moreManager.isAllowed("room_notice")) {
            moreManager.roomNoticeAction?.let { actions.add(it) }
        }
        if (moreManager.isAllowed("bg_img")) {
            moreManager.backgroundAction?.let { actions.add(it) }
        }
        if (moreManager.isAllowed("appoint")) {
            moreManager.appointAction?.let { actions.add(it) }
        }
        if (moreManager.isAllowed("seat_setting")) {
            moreManager.seatSettingAction?.let { actions.add(it) }
        }
        if (moreManager.isAllowed("mode_change")) {
            moreManager.modeChangeAction?.let { actions.add(it) }
        }
        if (moreManager.isAllowed("boss_setting")) {
            moreManager.bossSettingAction?.let { actions.add(it) }
        }
        if (moreManager.isAllowed("silence")) {
            moreManager.silenceAction?.let { actions.add(it) }
            moreManager.silenceExtraAction?.let { actions.add(it) }
        }
        if (moreManager.isAllowed("clean_message")) {
            moreManager.cleanMessageAction?.let { actions.add(it) }
        }
        moreManager.roomVoiceAction?.let {
            // A missing setting is treated as voice on.
            val roomVoice = moreManager.roomInfo?.setting?.roomVoice ?: true
            it.iconRes = if (roomVoice) R.drawable.icon_room_more_tool_voice_on else R.drawable.icon_room_more_tool_voice_off
            actions.add(it)
        }
        if (moreManager.isAllowed("opt_record")) {
            moreManager.optRecordAction?.let { actions.add(it) }
        }
        dialog.refreshActions(actions)
        // The dialog is stored on the manager even when no fragment manager is available to show
        // it.
        moreManager.moreDialog = dialog
        val listener = moreManager.moreListener
        if (listener != null) {
            val fragmentManager = (listener as RoomViewMoreListener).getFragmentManager()
            if (fragmentManager != null) {
                moreManager.moreDialog?.show(fragmentManager, "RoomBottomMoreDialog")
            }
        }
    }
}
