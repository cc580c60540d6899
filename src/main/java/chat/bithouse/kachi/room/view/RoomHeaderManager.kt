/*
 * Builds and refreshes a voice room's header from a RoomInfo. It writes feed fields such as title,
 * cover, tags, nameplate, ranking label, gift count, audience avatars and follow state into
 * RoomHeaderViewBinding, and mirrors later changes back into roomInfo. bindRoom is the entry
 * point: it wires the click listeners, runs each update method in turn, then starts coroutines on
 * lifecycleOwner for the delayed audience load, follow state, room results and the rank flow.
 * Follow changes arrive through setFollowed and the EventBus FollowEvent handler. release cancels
 * the rank job, drops the listener and dialog reference, disposes Rx subscriptions and unregisters
 * from EventBus.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizTags
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.event.FollowEvent
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.createLayeredGradient
import chat.bithouse.kachi.biz.base.utils.createRoundedGradient
import chat.bithouse.kachi.biz.base.utils.dpToPx
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.kt.getSmallResizedUrl
import chat.bithouse.kachi.databinding.RoomHeaderViewBinding
import chat.bithouse.kachi.lib.utils.WeakHandler
import chat.bithouse.kachi.main.search.bean.BizGroupInfo
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.dialog.RoomGiftOnlineDialog
import chat.bithouse.kachi.room.dialog.RoomMoreDialog
import chat.bithouse.kachi.room.manager.RoomBaseManager
import chat.bithouse.kachi.room.vm.RoomFollowVM
import chat.bithouse.kachi.room.vm.RoomHeaderVM

import coil.Coil
import coil.request.ImageRequest

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tuicore.interfaces.ITUINotification

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CommonUtils

/**
 * Header controller for one room view. It receives room teardown from RoomBaseManager, messages
 * from WeakHandler and notifications from the TUI core.
 */
class RoomHeaderManager(context: Context) : RoomBaseManager(context), WeakHandler.IHandler, ITUINotification {
    /**
     * Assigned by the owner of the view. While it is null, most update methods do nothing to the
     * screen, but updateTitle, updateCover, setGiftCount and setFollowed still write their values
     * into roomInfo.
     */
    var binding: RoomHeaderViewBinding? = null
    var headerVM: RoomHeaderVM? = null
    var followVM: RoomFollowVM? = null
    /**
     * Holds the coroutine running runRankFlow. bindRoom cancels the previous job before launching
     * a new one, so at most one job per manager is referenced here; release cancels it.
     */
    var loadJob: Job? = null
    var listener: RoomHeaderListener? = null
    /**
     * Disposed in release and never recreated, so RxJava disposes anything added afterwards as
     * soon as it is added.
     */
    var disposables = CompositeDisposable()
    /**
     * Room group copied from roomInfo.group in bindRoom; onNotifyEvent compares incoming group ids
     * against it.
     */
    var group: BizGroupInfo? = null
    /**
     * Filled with the three avatar views on the first bindRoom only. updateAudience indexes it by
     * position up to three, so its order is avatar1, avatar2, avatar3.
     */
    val audienceViews = ArrayList<AppCompatImageView?>()
    /**
     * Last count given to updateAudience, stored even when the view is absent;
     * showGiftOnlineDialog passes it to the dialog as its source string.
     */
    var onlineCount = 0
    /**
     * Weak so that a dismissed dialog is not kept alive by this manager. It is cleared by the
     * dialog's onItemAction and by release, and read by the closeEventLive observer to dismiss the
     * dialog.
     */
    var dialogRef: WeakReference<RoomGiftOnlineDialog>? = null

    /**
     * Host callbacks. roomUrl becomes the online dialog's roomId, roomView supplies the seat users
     * shown in that dialog, and exitRoom lets the host close the room.
     */
    interface RoomHeaderListener {
        val roomUrl: String
        val roomView: RoomView

        fun exitRoom()
    }

    /**
     * Room teardown runs the same cleanup as release.
     */
    override fun onRoomDestroy() {
        release()
    }

    companion object {
        /**
         * Colour lists resolved once from app resources when the companion first loads. The
         * topRank pair styles the label when rankingType is 2, and the hourlyRank pair styles it
         * for every other type (see updateRankingType).
         */
        val topRankColors = listOf(
            BizUtils.app.getColor(R.color.color_e68555fd),
            BizUtils.app.getColor(R.color.color_e6ff4c7c),
            BizUtils.app.getColor(R.color.color_fffc9f2f)
        )

        val topRankStops = listOf(
            BizUtils.app.getColor(R.color.color_00ffe760),
            BizUtils.app.getColor(R.color.color_ffffe760),
            BizUtils.app.getColor(R.color.color_00ffe760)
        )

        val hourlyRankColors = listOf(
            BizUtils.app.getColor(R.color.color_ff2f73fc),
            BizUtils.app.getColor(R.color.color_e6932dff),
            BizUtils.app.getColor(R.color.color_d98255fd)
        )

        val hourlyRankStops = listOf(
            BizUtils.app.getColor(R.color.color_transparent_white),
            BizUtils.app.getColor(R.color.color_ffffeefe),
            BizUtils.app.getColor(R.color.color_transparent_white)
        )

        /**
         * Blank or null URLs return early, so the view keeps whatever image it already has;
         * otherwise Coil loads the image asynchronously into the view.
         */
        fun loadImage(view: AppCompatImageView, url: String?) {
            if (url.isNullOrBlank()) return
            Coil.imageLoader(view.context).enqueue(
                ImageRequest.Builder(view.context).data(url).target(view).build()
            )
        }
    }

    /**
     * Both lists need at least two colours, or the current label background is left unchanged. The
     * four 16f corner values and 0.5f are passed to createLayeredGradient as given.
     */
    fun updateRankBackground(colors: List<Int>, stops: List<Int>) {
        if (colors.size < 2 || stops.size < 2) return
        binding?.apply {
            rankTVBg.background = createLayeredGradient(
                colors.toIntArray(),
                GradientDrawable.Orientation.LEFT_RIGHT,
                floatArrayOf(16f, 16f, 16f, 16f),
                0.5f,
                stops.toIntArray()
            )
        }
    }

    /**
     * Required by WeakHandler.IHandler; messages are ignored.
     */
    override fun handleMessage(msg: Message) {
    }

    /**
     * Only updates the model: blank content and a missing feed are ignored, and no view in this
     * class is refreshed here.
     */
    fun updateContent(content: String?) {
        if (content.isNullOrBlank()) {
            return
        }
        roomInfo?.apply {
            val feed = feed ?: return
            feed.content = content
        }
    }

    /**
     * Shows the first tag of the list only. A null or empty list makes the tag view INVISIBLE,
     * which keeps its layout space, and any exception while styling it hides the view the same
     * way.
     */
    fun updateTags(list: ArrayList<BizTags>?) {
        if (binding == null) return
        if (list.isNullOrEmpty()) {
            binding?.tagView?.visibility = View.INVISIBLE
            return
        }
        val tags = list[0]
        try {
            binding!!.tagView.visibility = View.VISIBLE
            // A missing icon is passed on as an empty string rather than null.
            binding!!.tagView.setTagImage(tags.icon ?: "")
            // The name comes from the localized language map; without one the tag shows empty
            // text.
            val text = tags.nameLanguage?.languages?.let { getLocalizedText(it) } ?: ""
            binding!!.tagView.setTagName(parseColorOrDefault(tags.textColor, null), text)
            binding!!.tagView.setRoundBackground(
                Color.parseColor("#00000000"),
                dpToPxInt(100).toFloat()
            )
            binding!!.tagView.setTagTextSize(dpToPxInt(10).toFloat())
            binding!!.tagView.setTagNameBottomMargin(dpToPxInt(3))

            // Start and end padding are both zero dp, so only the 1dp top and bottom padding
            // changes the tag's inner spacing.
            val paddingSize = dpToPxInt(0)
            val paddingSizeSmall = dpToPxInt(0)
            binding!!.tagView.binding?.rootView?.setPaddingRelative(
                paddingSize,
                dpToPxInt(1),
                paddingSizeSmall,
                dpToPxInt(1)
            )
        } catch (e: Exception) {
            binding!!.tagView.visibility = View.INVISIBLE
        }
    }

    /**
     * Blank names are ignored. Otherwise both the feed's pr_name and the title view are updated,
     * so later reads of the model match the screen.
     */
    fun updateTitle(name: String?) {
        if (name.isNullOrBlank()) {
            return
        }
        roomInfo?.feed?.pr_name = name
        binding?.tvRoomTitle?.text = name
    }

    /**
     * Looks on the top activity for a dialog already shown under the same tag. If one exists, only
     * dialogRef is re-pointed, so repeated taps never stack a second dialog. A
     * non-FragmentActivity top activity shows nothing.
     */
    fun showGiftOnlineDialog() {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        val existing = activity.supportFragmentManager
            .findFragmentByTag("RoomGiftOnlineDialog")
            as? RoomGiftOnlineDialog
        if (existing != null) {
            dialogRef = WeakReference(existing)
            return
        }

        val dialog = RoomGiftOnlineDialog().apply {
            roomId = this@RoomHeaderManager.listener?.roomUrl ?: ""
            targetUserId = roomInfo?.feed?.out_id ?: ""
            source = onlineCount.toString()
            // Copies the current seat users into a new list, so the dialog's items are fixed at
            // the moment it opens.
            giftItems = ArrayList<Any>(this@RoomHeaderManager.listener?.roomView?.seatManager?.seatUsers.orEmpty())
            // When the dialog reports an item action, the manager forgets it, so the close event
            // no longer reaches it.
            onItemAction = { _, _ -> this@RoomHeaderManager.dialogRef = null }
        }
        dialogRef = WeakReference(dialog)
        dialog.showSafely(activity.supportFragmentManager, "RoomGiftOnlineDialog")
    }

    /**
     * Owner actions are hidden only when the viewer owns the room and PR mode is enabled. The
     * dialog is shown only while a fragmentManager is available.
     */
    fun showRoomMoreDialog() {
        val dialog = RoomMoreDialog()
        dialog.moreListener = RoomHeaderMoreListener(this, dialog)
        dialog.hideOwnerActions = isOwner() && isPrModeEnabled()
        isPrModeEight()
        fragmentManager?.let {
            dialog.showSafely(it, "RoomMoreDialog")
        }
    }

    /**
     * Only a null or empty string is skipped here, unlike the blank check in updateTitle. The URL
     * is stored in the feed before the image loads.
     */
    fun updateCover(coverUrl: String?) {
        if (TextUtils.isEmpty(coverUrl)) {
            return
        }
        roomInfo?.feed?.pr_cover = coverUrl
        binding?.apply {
            ivHeadCover?.let {
                Coil.imageLoader(it.context).enqueue(
                    ImageRequest.Builder(it.context)
                        .data(coverUrl)
                        .target(it)
                        .build()
                )
            }
        }
    }

    /**
     * The rank job is cancelled before the base cleanup runs, so runRankFlow stops first. The
     * EventBus unregistration matches the subscription used by onEventMainThread.
     */
    override fun release() {
        loadJob?.cancel()
        loadJob = null
        super.release()
        listener = null
        dialogRef = null
        disposables.dispose()
        EventBusManager.getInstance().eventBus.unregister(this)
    }

    /**
     * roomInfo is stored before the destroyed and binding checks, so even a destroyed or detached
     * manager keeps the latest room for later calls.
     */
    fun bindRoom(roomInfo: RoomInfo) {
        this.roomInfo = roomInfo
        if (destroyed.get()) return
        val b = binding ?: return
        b.ivAddFollow.setOnClickListener(FollowClickListener(this, b))
        b.clInfo.setOnClickListener(LevelInfoClickListener(this))
        b.ivRoomLevelPic.setOnClickListener(LevelInfoClickListener(this))
        b.rankLayout.setOnClickListener(RankClickListener(this))
        b.vOnlineClick.setOnClickListener(ShowGiftOnlineClickListener(this))
        b.clGiftContent.setOnClickListener(ShowGiftOnlineOnCreateListener(this))
        b.imgRoomMore.setOnClickListener(ShowRoomMoreClickListener(this))
        // Fills the slots only once, so rebinding the same manager does not append duplicate views
        // that would shift the indexes in updateAudience.
        if (audienceViews.isEmpty()) audienceViews.addAll(listOf(b.imgAudienceAvatar1, b.imgAudienceAvatar2, b.imgAudienceAvatar3))
        val roomName = roomInfo.feed?.pr_name
        updateTitle(roomName)
        updateContent(roomInfo.feed?.content)
        updateCover(roomInfo.feed?.pr_cover)
        updateNameplate(roomInfo)
        // A missing rankingType becomes 0, which selects the hourly style.
        updateRankingType(roomInfo.feed?.rankingType ?: 0)
        // Passes the feed's current values; updateRankingStats leaves the view unchanged if the
        // values it needs are null.
        updateRankingStats(
            showValue = roomInfo.feed?.showSendGiftHeatRanking,
            getValue = roomInfo.feed?.onSendGiftHeatRanking,
            rankValue = roomInfo.feed?.sendGiftHeatRanking,
            dailyRankValue = roomInfo.feed?.sendGiftHeatDailyRanking,
            dailyGetValue = roomInfo.feed?.onSendGiftHeatDailyRanking,
            currentRankingType = roomInfo.feed?.rankingType
        )
        // In mode eight the ID line shows the DJ text; otherwise it shows "ID " followed by
        // out_id, which prints "null" when the feed has no out_id.
        if (isPrModeEight()) {
            val name = StringUtils.getString(R.string.disco_dj_name)
            if (isPrModeEight()) {
                binding?.tvRoomOutid?.text = StringUtils.getString(R.string.disco_dj_current, name)
            }
        } else {
            b.tvRoomOutid.text = "ID ${roomInfo.feed?.out_id}"
        }
        binding?.apply {
            // Rooms with prMode 7 get the pixel avatar background with 3dp padding on every side;
            // all other modes get the plain background with 2dp.
            if (roomInfo.feed?.prMode == 7L) {
                imgAudienceAvatar1.setBackgroundResource(R.drawable.room_audience_user_pixel_bg)
                imgAudienceAvatar2.setBackgroundResource(R.drawable.room_audience_user_pixel_bg)
                imgAudienceAvatar3.setBackgroundResource(R.drawable.room_audience_user_pixel_bg)
                imgAudienceAvatar1.setPadding(
                    BizUtils.dpToPx(3f),
                    BizUtils.dpToPx(3f),
                    BizUtils.dpToPx(3f),
                    BizUtils.dpToPx(3f)
                )
                imgAudienceAvatar2.setPadding(
                    BizUtils.dpToPx(3f),
                    BizUtils.dpToPx(3f),
                    BizUtils.dpToPx(3f),
                    BizUtils.dpToPx(3f)
                )
                imgAudienceAvatar3.setPadding(
                    BizUtils.dpToPx(3f),
                    BizUtils.dpToPx(3f),
                    BizUtils.dpToPx(3f),
                    BizUtils.dpToPx(3f)
                )
            } else {
                imgAudienceAvatar1.setBackgroundResource(R.drawable.room_audience_user_bg)
                imgAudienceAvatar2.setBackgroundResource(R.drawable.room_audience_user_bg)
                imgAudienceAvatar3.setBackgroundResource(R.drawable.room_audience_user_bg)
                imgAudienceAvatar1.setPadding(
                    BizUtils.dpToPx(2f),
                    BizUtils.dpToPx(2f),
                    BizUtils.dpToPx(2f),
                    BizUtils.dpToPx(2f)
                )
                imgAudienceAvatar2.setPadding(
                    BizUtils.dpToPx(2f),
                    BizUtils.dpToPx(2f),
                    BizUtils.dpToPx(2f),
                    BizUtils.dpToPx(2f)
                )
                imgAudienceAvatar3.setPadding(
                    BizUtils.dpToPx(2f),
                    BizUtils.dpToPx(2f),
                    BizUtils.dpToPx(2f),
                    BizUtils.dpToPx(2f)
                )
            }
        }

        // Takes the room's group, or clears the stored one when the room has none.
        val roomGroup = roomInfo.group
        group = roomGroup
        if (roomGroup == null) {
            group = null
        } else if (TextUtils.equals(roomGroup.group_id, roomGroup.group_id)) {
            group = roomGroup
            isOwner()
        }
        // Audience avatars are loaded in a coroutine through loadAudienceAfterDelay rather than
        // inline.
        lifecycleOwner.launch({
            loadAudienceAfterDelay()
        }, null)
        // Only followRoom == 1 counts as followed; any other value, including null, shows the
        // unfollowed state.
        val following = roomInfo.followRoom == 1
        setFollowed(following)
        updateTags(roomInfo.feed?.roomTags)
        updateGiftCount(roomInfo.feed?.giftCount ?: 0)
        // The view-model wiring runs only when the context is a FragmentActivity. RoomHeaderVM is
        // fetched at activity scope, so the close event is shared with other users of that
        // activity.
        val hostActivity = context as? FragmentActivity
        if (hostActivity != null) {
            val vm = CommonUtils.getViewModel(hostActivity, RoomHeaderVM::class.java)
            val closeEvent = vm.closeEventLive
            // Removes earlier observers before adding one, so each rebind leaves a single observer
            // that dismisses the online dialog.
            closeEvent.removeObservers(lifecycleOwner)
            closeEvent.observe(lifecycleOwner) {
                dialogRef?.get()?.dismissAllowingStateLoss()
            }
            headerVM = vm
            followVM = RoomFollowVM.findInstance()
            // Both collectors are started through launchWithState with the CREATED state on
            // lifecycleOwner.
            val state = Lifecycle.State.CREATED
            lifecycleOwner.launchWithState(state) {
                FollowStateLauncher(this@RoomHeaderManager)()
            }
            lifecycleOwner.launchWithState(state) {
                collectRoomResults()
            }
        }
        // Cancels any rank flow from a previous bind before starting a new one, so two flows never
        // update the same label.
        loadJob?.cancel()
        loadJob = lifecycleOwner.lifecycleScope.launch {
            runRankFlow()
        }
    }

    /**
     * Stores the count first so the online dialog sees it even while the view is detached.
     */
    fun updateAudience(count: Int, audiences: ArrayList<out Any>?) {
        onlineCount = count
        if (binding == null) return
        // The avatar row and the count are hidden together when there is no room, no audience, or
        // the room is in mode eight.
        if (roomInfo == null || audiences.isNullOrEmpty() || isPrModeEight()) {
            binding!!.roomAudiencesContainer.visibility = View.GONE
            binding!!.tvOnlineCount.visibility = View.GONE
            return
        }
        binding!!.roomAudiencesContainer.visibility = View.VISIBLE
        binding!!.tvOnlineCount.visibility = View.VISIBLE
        // All slots are hidden first, then the first min(size, 3) are shown. With five audiences
        // three avatars appear; with two, slots one and two are shown and slot three stays hidden.
        audienceViews.forEach { it?.visibility = View.GONE }

        val displayCount = if (audiences.size > 3) 3 else audiences.size
        for (i in 0 until displayCount) {
            audienceViews[i]?.apply {
                // Each displayed element must be a BizUserInfo; any other type makes this cast
                // throw.
                val user = audiences[i] as BizUserInfo
                visibility = View.VISIBLE
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(getSmallResizedUrl(user.avatar))
                        .target(this)
                        .placeholder(R.drawable.register_avatar_round_def_room)
                        .error(R.drawable.register_avatar_round_def_room)
                        .build()
                )
            }
        }
        // Avatars overlap by 7dp only when the next avatar is visible. The margin goes on the left
        // in RTL and on the right otherwise. With two shown, avatar1 gets -7dp and avatar2 gets 0;
        // with three, both get -7dp.
        val isFirstInCenter = BizUtils.isRtl()
        if (isFirstInCenter) {
            (binding!!.imgAudienceAvatar1.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                if (displayCount < 2) 0 else -BizUtils.dpToPx(7f)
            (binding!!.imgAudienceAvatar2.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                if (displayCount < 3) 0 else -BizUtils.dpToPx(7f)
        } else {
            (binding!!.imgAudienceAvatar1.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                if (displayCount < 2) 0 else -BizUtils.dpToPx(7f)
            (binding!!.imgAudienceAvatar2.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                if (displayCount < 3) 0 else -BizUtils.dpToPx(7f)
        }
        // Counts from 1000 up are shown in thousands with one decimal, and Locale.US keeps a dot
        // as the separator: 1530 becomes "1.5k", while 999 stays "999".
        val onlineCountStr = if (count >= 1000) {
            String.format(Locale.US, "%.1fk", count / 1000.0f)
        } else {
            count.toString()
        }
        binding!!.tvOnlineCount.text = onlineCountStr
    }

    /**
     * Writes the three follow flags held in different parts of RoomInfo so every reader agrees.
     * The follow button is hidden for the owner, and its isSelected state is what
     * isOwnerOrFollowing reads.
     */
    fun setFollowed(isFollowed: Boolean) {
        roomInfo?.followRoom = if (isFollowed) 1 else 0
        roomInfo?.author?.followed = isFollowed
        roomInfo?.feed?.followStatus = isFollowed
        binding?.ivAddFollow?.visibility = if (isOwner()) View.GONE else View.VISIBLE
        binding?.ivAddFollow?.setImageResource(if (isFollowed) R.drawable.icon_room_folloled else R.drawable.icon_room_follow)
        binding?.ivAddFollow?.isSelected = isFollowed
    }

    /**
     * Same thousands format as the online count: 12345 becomes "12.3k" and 0 stays "0".
     */
    fun updateGiftCount(count: Int) {
        val b = binding ?: return
        b.tvRoomGitfCount.text = if (count >= 1000) {
            String.format(Locale.US, "%.1fk", count / 1000.0f)
        } else {
            count.toString()
        }
    }

    /**
     * Type 2 selects the top-ranking colours and label image; every other value, including 0 and
     * 1, selects the hourly ones.
     */
    fun updateRankingType(type: Int) {
        if (type == 2) {
            updateRankBackground(topRankColors, topRankStops)
            binding?.rankBgIV?.setImageResource(R.drawable.icon_dialog_room_rank_label_bg)
        } else {
            updateRankBackground(hourlyRankColors, hourlyRankStops)
            binding?.rankBgIV?.setImageResource(R.drawable.icon_dialog_room_hourly_rank_label_bg)
        }
    }

    /**
     * A null count changes nothing; otherwise the feed is updated before the view.
     */
    fun setGiftCount(count: Int?) {
        if(count!=null) {
            roomInfo?.feed?.giftCount = count
            updateGiftCount(count)
        }
    }

    /**
     * Only events whose uid matches the room owner are handled. A non-zero errno shows the server
     * message, or the network toast when the message is blank, and leaves the follow state
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FollowEvent?) {
        if (null == event) return
        if (TextUtils.equals(event.uid, roomInfo?.feed?.owner_uid)) {
            if (0 != event.errno) {
                val errMsg = event.errMsg
                ToastUtils.showText(
                    if (errMsg.isNullOrBlank()) StringUtils.getString(
                        R.string.wangluo_wu_toast
                    )
                    else errMsg
                )
                return
            }
            // Event 1 marks the room followed and event 2 unfollowed; other event values are
            // ignored.
            if (1 == event.event) {
                setFollowed(true)
            } else if (2 == event.event) {
                setFollowed(false)
            }
        }
    }

    /**
     * Acts only on "eventGroup" notifications that carry a subKey and a String groupId equal to
     * the current group's id.
     */
    override fun onNotifyEvent(key: String, subKey: String?, param: Map<String, Any>?) {
        if (TextUtils.equals("eventGroup", key)) {
            if (subKey == null) return
            val groupId = param?.get("groupId") ?: return
            if (groupId !is String) return
            if (TextUtils.equals(group?.group_id, groupId)) {
                subKey == "eventSubKeyJoinGroup"
            }
        }
    }

    /**
     * The outer condition turns on the `== null` at its end: `?.also` returns the colour array, so
     * the decorated branch runs when bgColors yield at least two colours, and the fallback runs
     * when the nameplate, bgColors or enough colours are missing.
     */
    fun updateNameplate(info: RoomInfo) {
        val b = binding ?: return
        val nameplate = info.feed?.nameplateInfo
        if (nameplate?.bgColors?.let { colors ->
                val gradientColors = colors.map { parseColorOrDefault(it, "#80000000") }
                if (gradientColors.size < 2) null else gradientColors.toIntArray()
            }?.also { gradientColors ->
                val radii = if (BizUtils.isRtl()) floatArrayOf(16f, 8f, 8f, 16f)
                else floatArrayOf(8f, 16f, 16f, 8f)
                // A non-blank frameColor adds a 1dp border drawn by GradientDrawable; otherwise
                // createRoundedGradient builds the background without a border.
                if (!nameplate.frameColor.isBlank()) {
                    val frameColor = parseColorOrDefault(nameplate.frameColor, "#00FFFFFF")
                    val displayMetrics = BizUtils.app.resources.displayMetrics
                    b.ivBg.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        gradientColors
                    ).apply {
                        shape = GradientDrawable.RECTANGLE
                        // GradientDrawable needs eight values, an x and a y radius per corner, so
                        // index i reads radii[i / 2]: indices 0 and 1 both take the top-left value
                        // converted to pixels.
                        cornerRadii = FloatArray(8) { i ->
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, radii[i / 2], displayMetrics
                            )
                        }
                        setStroke(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 1f, displayMetrics
                            ).toInt(), frameColor
                        )
                    }
                } else {
                    b.ivBg.background = createRoundedGradient(
                        gradientColors,
                        BizUtils.app,
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        *radii
                    )
                }
                // The avatar ring also needs at least two parsed colours; fewer removes the ring.
                val avatarFrameColors = nameplate.avatarFrameColor?.let { colors ->
                    val frameColors = colors.map { parseColorOrDefault(it, "#80000000") }
                    if (frameColors.size < 2) null else frameColors.toIntArray()
                }
                if (avatarFrameColors != null && avatarFrameColors.isNotEmpty()) {
                    val avatarCornerRadii = floatArrayOf(
                        dpToPx(6f), dpToPx(6f), dpToPx(6f), dpToPx(6f),
                        dpToPx(6f), dpToPx(6f), dpToPx(6f), dpToPx(6f)
                    )
                    // The ring is drawn on ivHeadCoverRound, while the cover itself gets a 1dp
                    // transparent stroke.
                    b.ivHeadCoverRound.visibility = View.VISIBLE
                    b.ivHeadCover.setStrokeWidth(dpToPx(1f))
                    b.ivHeadCover.setStrokeColor(BizUtils.app.getColor(R.color.transparent))
                    // ring of 1dp width: inner radii shrink by the inset
                    val inset = dpToPx(1f)
                    // For RoundRectShape this RectF gives the inner hole's distance from each
                    // edge, 1dp on every side. The inner radii shrink by that inset so the ring
                    // stays even: a 6dp outer corner gets a 5dp inner one.
                    val innerRect = RectF(inset, inset, inset, inset)
                    val innerRadii = avatarCornerRadii.map { if (it != 0f) it - inset else it }.toFloatArray()
                    // The gradient is built in resize because only then is the drawable's height
                    // known; the colours run top to bottom over that height.
                    val shaderFactory = object : ShapeDrawable.ShaderFactory() {
                        override fun resize(width: Int, height: Int): Shader =
                            LinearGradient(
                                0f, 0f, 0f, height.toFloat(),
                                avatarFrameColors, null, Shader.TileMode.CLAMP
                            )
                    }
                    b.ivHeadCoverRound.background =
                        ShapeDrawable(RoundRectShape(avatarCornerRadii, innerRect, innerRadii)).apply {
                            setShaderFactory(shaderFactory)
                        }
                } else {
                    b.ivHeadCoverRound.visibility = View.GONE
                    b.ivHeadCover.setStrokeWidth(0f)
                }
                // Corner decorations are flipped horizontally in RTL so they face the mirrored
                // layout.
                if (BizUtils.isRtl()) {
                    b.ivLevelLeftTop.scaleX = -1f
                    b.ivLevelRightTop.scaleX = -1f
                    b.ivLevelLeftBottom.scaleX = -1f
                    b.ivLevelRightBottom.scaleX = -1f
                    b.ivLevelRightCenter.scaleX = -1f
                    b.ivLevelTopCenter.scaleX = -1f
                }
                // Each decoration loads only when its URL is non-blank; see loadImage.
                loadImage(b.ivLevelLeftTop, nameplate.topLeftImg)
                loadImage(b.ivLevelRightTop, nameplate.topRightImg)
                loadImage(b.ivLevelLeftBottom, nameplate.bottomLeftImg)
                loadImage(b.ivLevelRightBottom, nameplate.bottomRightImg)
                loadImage(b.ivLevelRightCenter, nameplate.rightCenterImg)
                loadImage(b.ivLevelTopCenter, nameplate.topCenterImg)
            } == null
        ) {
            // Fallback: all decorations and the avatar ring are hidden, the stroke is removed, and
            // the background uses one resource colour three times with RTL-mirrored corners.
            b.ivLevelLeftTop.visibility = View.GONE
            b.ivLevelRightTop.visibility = View.GONE
            b.ivLevelLeftBottom.visibility = View.GONE
            b.ivLevelRightBottom.visibility = View.GONE
            b.ivLevelRightCenter.visibility = View.GONE
            b.ivLevelTopCenter.visibility = View.GONE
            b.ivHeadCoverRound.visibility = View.GONE
            b.ivHeadCover.setStrokeWidth(0f)
            val defaultColor = BizUtils.app.getColor(R.color.color_000000_4d)
            val gradientColors = intArrayOf(defaultColor, defaultColor, defaultColor)
            b.ivBg.background = if (BizUtils.isRtl()) createRoundedGradient(
                gradientColors,
                BizUtils.app,
                GradientDrawable.Orientation.TOP_BOTTOM,
                *floatArrayOf(dpToPxInt(16).toFloat(), dpToPxInt(8).toFloat(),
                    dpToPxInt(8).toFloat(), dpToPxInt(16).toFloat())
            ) else createRoundedGradient(
                gradientColors,
                BizUtils.app,
                GradientDrawable.Orientation.TOP_BOTTOM,
                *floatArrayOf(dpToPxInt(8).toFloat(), dpToPxInt(16).toFloat(),
                    dpToPxInt(16).toFloat(), dpToPxInt(8).toFloat())
            )
        }
        // The room level picture loads in every case, whatever the nameplate branch did.
        val levelPic = b.ivRoomLevelPic
        Coil.imageLoader(levelPic.context).enqueue(
            ImageRequest.Builder(levelPic.context)
                .data(info.feed?.roomLevelPic)
                .target(levelPic)
                .build()
        )
    }

    /**
     * True for the room owner (owner_uid equals the current uid), or when the follow button is
     * selected, which setFollowed keeps in step with the follow state.
     */
    fun isOwnerOrFollowing(): Boolean {
        return roomInfo?.feed?.owner_uid == BizUtils.getUid()
                || (binding?.ivAddFollow?.isSelected == true)
    }

    /**
     * Needs a room, its liveid and a context, or nothing happens. Already following opens an
     * unfollow confirmation, a blocked author opens a tip dialog whose confirm goes through
     * FollowConfirmListener, and otherwise RoomFollowVM follows directly when followVM is set.
     */
    fun onFollowClicked() {
        val room = roomInfo ?: return
        val liveId = room.feed?.liveid ?: return
        val baseActivity = context ?: return

        if (room.followRoom == 1) {
            TipDialogBuilder.create(baseActivity).apply {
                title = StringUtils.getString(R.string.voice_room_unfollow)
                text = StringUtils.getString(R.string.voice_room_unfollow_confirm)
                cancelText = StringUtils.getString(R.string.voice_room_unfollow_dialog_cancel)
                confirmText = StringUtils.getString(R.string.voice_room_unfollow_dialog_confirm)
                listener = UnfollowConfirmListener(this@RoomHeaderManager, liveId)
            }.show()
            return
        }

        if (room.author?.blocked == true) {
            TipDialogBuilder.create(baseActivity).apply {
                text = StringUtils.getString(
                    R.string.follow_blocked_tip,
                    room.author?.nickname
                )
                cancelText = StringUtils.getString(R.string.biz_audio_replace_cancel_text)
                listener = FollowConfirmListener(this@RoomHeaderManager, liveId)
            }.show()
            return
        }
        followVM?.let { RoomFollowVM.follow(it, liveId) }
    }

    fun updateRankingStats(
        showValue: Int?,
        getValue: Int?,
        rankValue: Int?,
        dailyRankValue: Int?,
        dailyGetValue: Int?,
        currentRankingType: Int?
    ) {
        // Type 2 reads the daily values, any other type the overall ones. If the show flag or the
        // chosen pair is null, the method returns before touching the model or the view.
        val isDailyRanking = currentRankingType == 2
        val actualGetValue = if (isDailyRanking) dailyGetValue else getValue
        val actualRankValue = if (isDailyRanking) dailyRankValue else rankValue
        if (showValue == null || actualGetValue == null || actualRankValue == null) return
        // The type is compared with the stored one before it is overwritten, so the background is
        // restyled only when the type actually changes; bindRoom's own call therefore does not
        // restyle twice.
        if (roomInfo?.feed?.rankingType != currentRankingType && currentRankingType != null) {
            updateRankingType(currentRankingType)
        }
        // All raw values are stored, including the pair not shown, so a later change of type can
        // use them.
        roomInfo?.feed?.apply {
            showSendGiftHeatRanking = showValue
            onSendGiftHeatRanking = getValue
            sendGiftHeatRanking = rankValue
            sendGiftHeatDailyRanking = dailyRankValue
            onSendGiftHeatDailyRanking = dailyGetValue
            rankingType = currentRankingType
        }
        // The rank group is visible only when the show flag is exactly 1.
        binding?.rankGroup?.setVisible(showValue == 1)

        // A get flag of 1 shows the actual position and any other value shows "TOP 50+". For
        // example, type 2 with a daily get flag of 1 and a daily rank of 7 gives "TOP 7".
        binding?.rankTV?.text = if (actualGetValue == 1) "TOP $actualRankValue"
        else "TOP 50+"
    }
}
