/*
 * Shows a full-width menu that drops from the top of a room screen, with entries to minify, close
 * or exit, share, take the room offline and report it. Each action reaches the room through
 * `moreListener`. Its `headerManager` supplies the context, fragment manager, owner check and room
 * info, and its `headerManager.listener` is cast to `RoomViewHeaderListener` to reach the room
 * view. Minify, share and report dismiss the menu through `listener.moreDialog`, while close and
 * offline only open a confirmation tip dialog. `moreListener` and `hideOwnerActions` must be set
 * before `initViews` runs, because entry visibility is decided there once.
 */
package chat.bithouse.kachi.room.dialog

import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.baseui.dialog.BaseDialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.room.data.LiveFeedInfo
import chat.bithouse.kachi.room.view.RoomHeaderExitListener
import chat.bithouse.kachi.room.view.RoomHeaderMoreListener
import chat.bithouse.kachi.room.view.RoomHeaderPreOfflineListener
import chat.bithouse.kachi.room.view.RoomViewHeaderListener
import chat.bithouse.kachi.room.view.ShareRoomListener
import chat.bithouse.kachi.share.ShareDialog
import com.gyf.immersionbar.ImmersionBar

class RoomMoreDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Kept as fields so `initViews` can change their visibility after the click listener is
     * attached.
     */
    var offlineLayout: LinearLayout? = null
    var reportLayout: LinearLayout? = null

    /**
     * When true, both the offline and report entries are hidden, even for the owner. It is read
     * only in `initViews`.
     */
    var hideOwnerActions = false
    /**
     * While null, every click branch returns at once with no action and no dismissal, and the
     * offline entry stays hidden because the owner check is not `true`.
     */
    var moreListener: RoomHeaderMoreListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_room_more

    override fun getAnimationStyle(): Int = R.style.AnimTopInOut

    override fun getGravity(): Int = Gravity.TOP

    override fun getDimAmount(): Float =  0.75f

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * The transparent bar is set up on every resume and released again in `onDestroyView`.
     */
    override fun onResume() {
        ImmersionBar.with(this, false)
            .transparentBar()
            .init()
        super.onResume()
    }

    override fun initViews() {
        findView<LinearLayout>(R.id.ll_minify)?.setOnClickListener(this)
        findView<LinearLayout>(R.id.ll_close)?.setOnClickListener(this)
        findView<LinearLayout>(R.id.ll_share)?.setOnClickListener(this)
        offlineLayout = findView(R.id.ll_offline)
        offlineLayout?.setOnClickListener(this)
        reportLayout = findView(R.id.ll_report)
        reportLayout?.setOnClickListener(this)
        // The offline entry (closing the room) is offered to the room's owner only.
        offlineLayout?.visibility = if (moreListener?.headerManager?.isOwner() == true) View.VISIBLE else View.GONE
        // Runs after the owner check so it overrides it: an owner with `hideOwnerActions` set
        // still sees neither entry.
        if (hideOwnerActions) {
            offlineLayout?.visibility = View.GONE
            reportLayout?.visibility = View.GONE
        }

        // Clicks that fall on the root outside the entries, which handle their own clicks, close
        // the menu.
        findView<ConstraintLayout>(R.id.view_root)?.setOnClickListener { dismiss() }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_minify -> {
                val listener = moreListener ?: return
                val headerListener = listener.headerManager.listener
                if (headerListener != null) {
                    // Needs `headerManager.listener` to be a `RoomViewHeaderListener`; the cast
                    // throws for any other type.
                    val roomCallback = (headerListener as RoomViewHeaderListener).roomView.roomViewCallback
                    if (roomCallback != null) {
                        val activity = roomCallback.activity
                        val canDrawOverlays = Settings.canDrawOverlays(activity)
                        val lastRequestTime = PreferenceHelper.getLong("room_floating_window_request", 0L)
                        // Ask for the overlay permission at most once a day, otherwise minify directly
                        if (!canDrawOverlays && !DateUtils.isSameDay(System.currentTimeMillis(), lastRequestTime)) {
                            PreferenceHelper.putLong(System.currentTimeMillis(), "room_floating_window_request")
                            val floatingDialog = RoomFloatingDialog()
                            floatingDialog.title = StringUtils.getString(R.string.fangjian_fuchuang_quanxian1)
                            floatingDialog.message = StringUtils.getString(R.string.fangjian_fuchuang_quanxian2)
                            floatingDialog.show(activity.supportFragmentManager, "RoomFloatingDialog")
                        } else {
                            activity.minimizeRoom(false)
                        }
                    }
                }
                // Reached whether or not a room callback was found, so the menu closes even when
                // nothing was minimized.
                listener.moreDialog.dismissSafely()
            }
            R.id.ll_close -> {
                val listener = moreListener ?: return
                val headerManager = listener.headerManager
                // Stays null unless the current user's uid matches a seat user; with no seat
                // manager or header listener it also stays null.
                var selfUser: BizUserInfo? = null
                val headerListener = headerManager.listener
                if (headerListener != null) {
                    val seatUsers = (headerListener as RoomViewHeaderListener).roomView.seatManager?.seatUsers
                    if (seatUsers != null) {
                        selfUser = seatUsers.firstOrNull { it.uid == BizUtils.currentUid() }
                    }
                }
                // A user without a seat exits at once with no confirmation; only a seated user is
                // asked first.
                if (selfUser == null) {
                    (headerManager.listener as RoomViewHeaderListener?)?.exitRoom()
                    return
                }
                // Without a context the branch returns with no tip dialog, and the menu stays
                // open.
                val context = headerManager.context ?: return
                val builder = TipDialogBuilder.create(context)
                builder.content = StringUtils.getString(R.string.paidui_tuichu_tishi)
                builder.confirmText = StringUtils.getString(R.string.paidui_tuichu_queding)
                builder.cancelText = StringUtils.getString(R.string.paidui_tuichu_quxiao)
                val confirmTextColor = context.getColor(R.color.color_red_ff3c5f)
                builder.confirmBackground = R.drawable.stroke1_round24_ff3c5f
                builder.confirmTextColor = confirmTextColor
                // What happens on confirm or cancel is decided by `RoomHeaderExitListener`, which
                // is given the header manager.
                builder.clickListener = RoomHeaderExitListener(headerManager)
                builder.show()
            }
            R.id.ll_offline -> {
                val listener = moreListener ?: return
                val headerManager = listener.headerManager
                val context = headerManager.context ?: return
                val builder = TipDialogBuilder.create(context)
                builder.iconRes = R.drawable.icon_room_close_room
                builder.confirmText = StringUtils.getString(R.string.paidui_tuichu_queding)
                builder.cancelText = StringUtils.getString(R.string.paidui_tuichu_quxiao)
                builder.content = StringUtils.getString(R.string.paidui_guanbo_wenan)
                val confirmTextColor = context.getColor(R.color.color_red_ff3c5f)
                builder.confirmBackground = R.drawable.stroke1_round24_ff3c5f
                builder.confirmTextColor = confirmTextColor
                // Same confirmation style as exit, but confirming goes to
                // `RoomHeaderPreOfflineListener`. The menu itself is not dismissed here.
                builder.clickListener = RoomHeaderPreOfflineListener(headerManager)
                builder.show()
            }
            R.id.ll_share -> {
                val listener = moreListener ?: return
                val headerListener = listener.headerManager.listener
                if (headerListener != null) {
                    val roomViewListener = headerListener as RoomViewHeaderListener
                    val roomView = roomViewListener.roomView
                    // The share dialog is built once per room view and reused, so later taps show
                    // the same instance with the room data captured at the first tap.
                    if (roomView.shareDialog == null) {
                        val feed: LiveFeedInfo? = roomView.roomViewCallback?.activity?.roomInfo?.feed
                        // Missing values become empty strings, and only the first room tag is used
                        // for the icon and name.
                        val roomId = roomView.roomViewCallback?.activity?.liveId ?: ""
                        val cover = feed?.pr_cover ?: ""
                        val tagIcon = feed?.roomTags?.getOrNull(0)?.icon ?: ""
                        val tagName = feed?.roomTags?.getOrNull(0)?.name ?: ""
                        feed?.content
                        val roomName = feed?.pr_name ?: ""
                        val newShareDialog = ShareDialog()
                        newShareDialog.arguments = Bundle()
                        newShareDialog.roomLiveId = roomId
                        // Cached before the listener is attached. It is set through the
                        // cached reference.
                        roomView.shareDialog = newShareDialog
                        val shareTitle = StringUtils.getString(R.string.fenxiang_wenan_fb)
                        val shareContent = StringUtils.getString(R.string.share_room_content)
                        val shareDialog = roomView.shareDialog
                        shareDialog?.listener = ShareRoomListener(
                            shareTitle, shareContent, roomId, cover, tagIcon, tagName, roomName
                        )
                    }
                    // The dialog is shown only when a room callback exists, but the menu below is
                    // dismissed either way.
                    val roomCallback = roomView.roomViewCallback
                    if (roomCallback != null) {
                        val manager = roomCallback.fragmentManager
                        roomView.shareDialog?.show(manager, "RoomShareDialog")
                    }
                }
                listener.moreDialog.dismissSafely()
            }
            R.id.ll_report -> {
                val listener = moreListener ?: return
                val headerManager = listener.headerManager
                val manager = headerManager.fragmentManager
                if (manager != null) {
                    val reportDialog = RoomReportDialog()
                    // The room's `prid` is passed as the reported id, or an empty string when room
                    // info or feed is missing.
                    reportDialog.userId = headerManager.roomInfo?.feed?.prid ?: ""
                    reportDialog.targetType = "room"
                    reportDialog.reportSource = "2"
                    reportDialog.show(manager, "RoomReportDialog")
                }
                listener.moreDialog.dismissSafely()
            }
        }
    }

    /**
     * The immersion bar is released only when both the dialog and its activity are still present.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            activity?.let { act ->
                ImmersionBar.destroy(act, it)
            }
        }
    }
}
