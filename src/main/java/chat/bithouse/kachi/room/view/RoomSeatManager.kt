/*
 * Manages the seat grid of a voice room. setSeats picks a layout from the link type and the seat
 * count, inflates it into linkViewBinding.clRoot, and rebuilds seatViews and cpLineViews to match.
 * Seat taps go through onClick, which opens a user profile, shows the admin mic dialog, moves the
 * user to another seat or starts a link request, with boss seat 100 gated by SVIP level. In PK
 * mode a coroutine counts down from serverTime, which socket messages of type "1" overwrite, and
 * updateProgress animates the split bar from progressRatio. release and onRoomDestroy cancel the
 * jobs and empty the view lists, and setAvatarFrameRenderMode switches the avatar frame controller
 * between SURFACE and SVGA_VIEW.
 */
package chat.bithouse.kachi.room.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.biz.baseui.dialog.style3SvipLimitCallbacks
import chat.bithouse.kachi.biz.baseui.utils.LevelIconConfig
import chat.bithouse.kachi.biz.baseui.utils.decodeFromAssets
import chat.bithouse.kachi.biz.baseui.utils.decodeFromAssetsNoVisible
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.biz.link.data.RoomPKProgressBean
import chat.bithouse.kachi.databinding.RoomLinkViewBinding
import chat.bithouse.kachi.databinding.RoomLinkViewSeatCouple2Binding
import chat.bithouse.kachi.databinding.RoomLinkViewSeatFree15Binding
import chat.bithouse.kachi.databinding.RoomLinkViewSeatFree20Binding
import chat.bithouse.kachi.databinding.RoomLinkViewSeatFree8Binding
import chat.bithouse.kachi.databinding.RoomLinkViewSeatHost12Binding
import chat.bithouse.kachi.databinding.RoomLinkViewSeatHost8Binding
import chat.bithouse.kachi.databinding.RoomLinkViewSeatPkBinding
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.room.dialog.RoomMicDialog
import chat.bithouse.kachi.room.manager.RoomBaseManager
import chat.bithouse.kachi.room.vm.RoomLinkVM
import coil.Coil
import coil.request.ImageRequest
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ActivityUtils
import com.opensource.svgaplayer.SVGAImageView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.RoomSeatRefreshTask
import unnamed.SeatAnimationUpdateListener
import unnamed.TaggedRunnable

/**
 * view, roomInfo, liveId, lifecycleOwner and isFastClick come from RoomBaseManager. This manager
 * is the click listener of every seat it registers, and it is dropped from
 * SocketObserveManager.observers in onRoomDestroy.
 */
class RoomSeatManager(context: Context) :
    RoomBaseManager(context),
    View.OnClickListener,
    SocketObserveManager.SocketMessageObserve {

    // PK结算区域展示的Job
    var pkEndJob: Job? = null
    /**
     * Cancelled and set to null in release together with the PK jobs.
     */
    var linkJob: Job? = null
    /**
     * Cancelled and set to null in release; no method in this class starts it.
     */
    var pkSeatJob: Job? = null

    var pkLeftAnimatorSet: AnimatorSet? = null
    var pkRightAnimatorSet: AnimatorSet? = null
    /**
     * Holds one pending hide per side, because hideTailFlameLater cancels the old job before it
     * stores the new one. Only the newest hide request for a side stays pending.
     */
    var leftTailFlameJob: Job? = null
    var rightTailFlameJob: Job? = null

    /**
     * Holds the container that every setSeats branch empties and inflates into. When it is null,
     * the branch skips inflation, but setSeats still stores the new layout key.
     */
    var linkViewBinding: RoomLinkViewBinding? = null

    // 进度更新动画
    var progressAnimator: ValueAnimator? = null

    /**
     * Loads seat and gift data and switches mic positions. If it is set when release runs, the
     * room link for liveId is destroyed.
     */
    var linkVm: RoomLinkVM? = null
    /**
     * Gives access to roomView and its managers. onClick stops after the seat-change case when it
     * is null, and requestSeatChange then keeps linkId empty.
     */
    var linkSeatListener: RoomViewLinkSeatListener? = null
    var pkCountDownJob: Job? = null // PK倒计时Job
    /**
     * Holds the last layoutKey given to setSeats. Every branch compares the incoming key with it
     * and keeps the current views when the two are equal.
     */
    var seatLayoutKey: String = ""
    /**
     * Holds the last linkType given to setSeats, stored as "1" when linkType is null.
     */
    var seatLayoutType: String = "1"

    /**
     * Only the PK branch ("4") of setSeats assigns it. Every PK method here returns early while it
     * is null.
     */
    var pkBinding: RoomLinkViewSeatPkBinding? = null
    /**
     * Only the couple branch ("3") of setSeats assigns it.
     */
    var couple2Binding: RoomLinkViewSeatCouple2Binding? = null
    // 记录当前PK是否已显示结果
    var pkResultShown = false
    /**
     * Millisecond clock for the PK countdown. startPKCountDown sets it, each loop tick adds 1000
     * to it, and socket messages of type "1" with a time field overwrite it.
     */
    var serverTime: Long = 0L

    /**
     * While it is null, getRenderMode reports SVGA_VIEW and setAvatarFrameRenderMode returns at
     * once.
     */
    var avatarFrameController: RoomSeatAvatarFrameSurfaceController? = null
    /**
     * Called with the new mode only after the controller has switched and its state has been
     * cleared.
     */
    var modeChangeListener: ((RoomAvatarFrameRenderMode) -> Unit)? = null
    /**
     * Cleared whenever SURFACE is requested and a controller exists, even if the controller is
     * already in SURFACE.
     */
    var avatarFrameRenderPending: Boolean = false
    var inited: Boolean = false
    /**
     * Seats of the current layout in the order they were added. Regular seats take positions 1..n
     * from their index, and the host layouts add the host (99) and boss (100) seats at the end.
     * Look seats up by seatPosition, not by list index.
     */
    val seatViews = ArrayList<RoomLinkSeatView>()
    /**
     * Couple-line views of the current layout. Each one takes cpSeatPos index + 1, and the host
     * line in host layouts is tagged 99.
     */
    val cpLineViews = ArrayList<RoomCPSVGAImageView>()

    /**
     * resetSeatFrames assigns this shared delegate to every seat's frameDelegate after each new
     * layout.
     */
    val avatarFrameDelegate: SeatAvatarFrameDelegate =
        AvatarFrameDelegate(this)

    /**
     * One listener instance shared by all seats of every layout.
     */
    val seatListener = RoomSeatListener(this)

    /**
     * Builds a new list on each read, so changing the returned list does not touch seatViews.
     */
    val seatUsers: List<BizUserInfo>
        get() {
            val list = ArrayList<BizUserInfo>()
            for (view in seatViews) {
                // Empty seats are skipped, so the list holds only occupied seats, in seatViews
                // order.
                val userInfo = view.getUserInfo() ?: continue
                // Writes the seat position into the user info before it is returned, so callers
                // can read user.seat.
                userInfo.seat = view.seatPosition
                list.add(userInfo)
            }
            return list
        }

    /**
     * Every layout branch of setSeats calls this last. It empties the controller's per-seat
     * frames, surface items, emoticons, top UIs and combos, so nothing drawn for the removed views
     * is left. It then gives the new seats the shared delegate and queues RoomSeatRefreshTask with
     * code 0 on the base view; nothing is queued while that view is null.
     */
    fun resetSeatFrames() {
        avatarFrameController?.apply {
            seatFrames.clear()
            surfaceView?.clearItems()
            clearSeatEmoticons()
            clearSeatTopUis()
            clearCombos()
        }
        seatViews.forEach { it.frameDelegate = avatarFrameDelegate }

        view?.post(RoomSeatRefreshTask(this, 0))
    }

    /**
     * Falls back to SVGA_VIEW when no controller exists.
     */
    fun getRenderMode(): RoomAvatarFrameRenderMode {
        return avatarFrameController?.renderMode ?: RoomAvatarFrameRenderMode.SVGA_VIEW
    }

    /**
     * A SURFACE request first clears avatarFrameRenderPending, even if the mode does not change.
     * Switching to SURFACE only resets the surface failure state and reapplies controller.active.
     * Switching away tears down everything the surface mode kept: frames, interactive tokens and
     * jobs, emoticons, top UIs, the PK result and its mask overlay, combos, items, overlays and
     * gift flies. It also puts back a saved view background. Last, it notifies the listener,
     * rebinds every seat and queues a TaggedRunnable with code 12.
     */
    fun setAvatarFrameRenderMode(mode: RoomAvatarFrameRenderMode) {
        val controller = avatarFrameController ?: return
        if (mode == RoomAvatarFrameRenderMode.SURFACE) {
            avatarFrameRenderPending = false
        }
        val currentMode = controller.renderMode
        if (currentMode == mode) {
            return
        }
        val jobs = controller.interactiveJobs
        if (currentMode != mode) {
            controller.renderMode = mode
            if (mode == RoomAvatarFrameRenderMode.SURFACE) {
                controller.surfaceView?.resetRenderFailure()
                controller.surfaceView?.setActive(controller.active)
            } else {
                controller.seatFrames.clear()
                controller.interactiveTokens.clear()
                // Cancels the jobs from a copied list and then clears the map itself. The loop
                // never runs over the live map while jobs are being cancelled.
                jobs.values.toList().forEach { it.cancel() }
                jobs.clear()
                controller.clearSeatEmoticons()
                controller.clearSeatTopUis()
                controller.clearPkResult()

                controller.surfaceView?.removeOverlay("pk_result_mask")

                // Puts the saved background back only when the referenced view is still reachable
                // and a background was saved. Both references are dropped in either case.
                val maskedView = controller.maskedViewRef?.get()
                val background = controller.maskedBackground
                if (maskedView != null && background != null) {
                    maskedView.background = background
                }
                controller.maskedViewRef = null
                controller.maskedBackground = null

                controller.clearCombos()
                controller.surfaceView?.clearItems()

                val surfaceView = controller.surfaceView
                surfaceView?.clearOverlays()
                surfaceView?.clearGiftFlies()

                // Deactivated last, after every item and overlay has been cleared.
                controller.surfaceView?.setActive(false)
            }
        }
        val listener = modeChangeListener
        if (listener != null) {
            listener(mode)
        }

        for (view in seatViews) {
            // Sets each seat's model to itself so the model setter runs again under the new render
            // mode.
            view.model = view.model
        }

        view?.post(TaggedRunnable(controller, this, 12))
    }

    /**
     * Final teardown when the room closes. It resets the controller, empties seatViews and
     * unregisters from socket messages. It also clears every entity in the shared SVGA entity
     * cache and evicts them all.
     */
    override fun onRoomDestroy() {
        avatarFrameController?.reset()
        avatarFrameController = null
        modeChangeListener = null
        seatViews.clear()
        linkSeatListener = null
        // Holds the cache lock for the whole clear-and-evict, so other code that takes the same
        // lock never sees entities that are cleared but still cached.
        synchronized(SVGAEntityCache.lock) {
            // Works on a snapshot so each cached entity can be cleared before evictAll empties the
            // live cache. Null values are skipped by the safe call.
            val caches = SVGAEntityCache.entityCache.snapshot()
            // 遍历缓存，清理Entity
            for (entity in caches.values) {
                entity?.clear()
            }
            SVGAEntityCache.entityCache.evictAll()
        }
        SocketObserveManager.observers.remove(this)
    }

    /**
     * Cancels the countdown, PK end, PK seat and link jobs, drops the avatar frame controller and
     * empties seatViews. The room link for liveId is destroyed only when linkVm was set.
     */
    override fun release() {
        super.release()
        pkCountDownJob?.cancel()
        pkCountDownJob = null
        pkEndJob?.cancel()
        pkEndJob = null
        pkSeatJob?.cancel()
        pkSeatJob = null
        linkJob?.cancel()
        linkJob = null
        avatarFrameController?.reset()
        avatarFrameController = null
        modeChangeListener = null
        if (linkVm != null) {
            RoomLinkVM.destroyRoomLink(liveId)
        }

        seatViews.clear()
        linkSeatListener = null
    }

    /**
     * Of data, only its size is read. It picks the host layout in "2" and the free layout in the
     * default branch. linkType "2" builds host layouts, "3" builds a two-seat couple layout, "4"
     * builds the 15-seat PK layout, and any other value, null included, builds a free layout.
     * revGiftCount and isRefresh matter only for "4". isHistory decides whether the non-PK
     * branches clear the PK background image.
     */
    fun setSeats(
        linkType: String?, data: List<BizMsgLinkInfo.ContentsBean>, revGiftCount: Boolean,
        layoutKey: String, isRefresh: Boolean, isHistory: Boolean
    ) {
        val cpLineViews = this.cpLineViews
        val seatViews = this.seatViews
        // The labelled run block lets each branch leave with return@setup and still reach the key
        // and type bookkeeping that follows it.
        run setup@{
            when (linkType) {
                "2" -> {
                    // Runs before the layout-key check, so a live (non-history) update clears the
                    // feed's PK background image even when the layout is kept.
                    if (!isHistory) {
                        roomInfo?.feed?.pkBgImage = ""
                    }
                    // Exactly 12 entries pick the 12-seat host layout. Any other count, for
                    // example 8 or 9, goes to the 8-seat host layout.
                    val totalSeatCount = data.size
                    if (seatLayoutKey == layoutKey) {
                        return@setup
                    }
                    // Cancels the PK countdown and end jobs before the old views are removed.
                    updateSeat()

                    if (totalSeatCount == 12) {
                        Zlog.write("Room", "-------->setHost12Seat")
                        val linkViewBinding = this.linkViewBinding ?: return@setup
                        // Detaches the previous layout so only the new binding's views remain in
                        // the container.
                        linkViewBinding.clRoot.removeAllViews()
                        // 1. 使用正确的Binding填充布局
                        val hostBinding = RoomLinkViewSeatHost12Binding.inflate(
                            LayoutInflater.from(linkViewBinding.clRoot.context),
                            linkViewBinding.clRoot,
                            true
                        )

                        // 2. 清空并重新注册所有座位
                        seatViews.clear()

                        // 3. 正确引用嵌套布局中的视图
                        seatViews.add(hostBinding.includeSeatsRow0.roomLinkSeat1)
                        // Added row by row, seat1 to seat4 in each row, so the forEachIndexed
                        // below gives positions 1–12 in that order.
                        seatViews.add(hostBinding.includeSeatsRow0.roomLinkSeat2)
                        seatViews.add(hostBinding.includeSeatsRow0.roomLinkSeat3)
                        seatViews.add(hostBinding.includeSeatsRow0.roomLinkSeat4)
                        seatViews.add(hostBinding.includeSeatsRow1.roomLinkSeat1)
                        seatViews.add(hostBinding.includeSeatsRow1.roomLinkSeat2)
                        seatViews.add(hostBinding.includeSeatsRow1.roomLinkSeat3)
                        seatViews.add(hostBinding.includeSeatsRow1.roomLinkSeat4)
                        seatViews.add(hostBinding.includeSeatsRow2.roomLinkSeat1)
                        seatViews.add(hostBinding.includeSeatsRow2.roomLinkSeat2)
                        seatViews.add(hostBinding.includeSeatsRow2.roomLinkSeat3)
                        seatViews.add(hostBinding.includeSeatsRow2.roomLinkSeat4)
                        // 4. 初始化所有普通座位
                        seatViews.forEachIndexed { index, seatView ->
                            seatView.setOnClickListener(this)
                            seatView.setSeatListener(seatListener)
                            seatView.seatPosition = index + 1
                            // A null model shows the seat empty until setGuestSeat or another
                            // caller assigns data.
                            seatView.model = null
                        }

                        // 5. 处理房主和老板座位
                        hostBinding.roomLinkHost // 房主座位ID
                            .apply {
                                setOnClickListener(this@RoomSeatManager)
                                setSeatListener(seatListener)
                                seatPosition = 99 // 房主座位号
                                model = null
                                // The host and boss seats are added after the twelve regular
                                // seats, so seatViews ends with 14 entries and position 99 sits at
                                // index 12.
                                seatViews.add(this)
                            }

                        hostBinding.roomLinkBoss // 老板座位ID
                            .apply {
                                setOnClickListener(this@RoomSeatManager)
                                setSeatListener(seatListener)
                                // Position 100 is the seat checkSvipLimit guards in onClick and
                                // requestSeatChange.
                                seatPosition = 100 // 老板座位号
                                model = null
                                seatViews.add(this)
                            }

                        // 6. 更新CP线视图（12人版本需要10条CP线）
                        cpLineViews.clear()
                        // Three lines per four-seat row, added in row order, so they get cpSeatPos
                        // 1–9 from the loop below.
                        cpLineViews.add(hostBinding.includeSeatsRow0.cpLine1)
                        cpLineViews.add(hostBinding.includeSeatsRow0.cpLine2)
                        cpLineViews.add(hostBinding.includeSeatsRow0.cpLine3)
                        cpLineViews.add(hostBinding.includeSeatsRow1.cpLine1)
                        cpLineViews.add(hostBinding.includeSeatsRow1.cpLine2)
                        cpLineViews.add(hostBinding.includeSeatsRow1.cpLine3)
                        cpLineViews.add(hostBinding.includeSeatsRow2.cpLine1)
                        cpLineViews.add(hostBinding.includeSeatsRow2.cpLine2)
                        cpLineViews.add(hostBinding.includeSeatsRow2.cpLine3)

                        // 设置CP线视图的位置标签
                        cpLineViews.forEachIndexed { index, cpView ->
                            cpView.cpSeatPos = index + 1
                        }

                        // 房主的CP线
                        hostBinding.cpLine1
                            .apply {
                                cpSeatPos = 99 // 特殊位置标识
                                cpLineViews.add(this)
                            }

                        // Runs after all seats are registered so the delegate and the refresh task
                        // reach the new views.
                        resetSeatFrames()
                    } else {
                        Zlog.write("Room", "-------->setHost9Seat")
                        // Same sequence as the 12-seat case with two rows. Regular seats get
                        // positions 1–8, the host and boss seats keep 99 and 100, and the six row
                        // lines are numbered 1–6 before the host line (99) is added.
                        val linkViewBinding = this.linkViewBinding ?: return@setup
                        linkViewBinding.clRoot.removeAllViews()
                        // 1. 使用正确的Binding填充布局
                        val hostBinding = RoomLinkViewSeatHost8Binding.inflate(
                            LayoutInflater.from(linkViewBinding.clRoot.context),
                            linkViewBinding.clRoot,
                            true
                        )
                        // 2. 清空并重新注册所有座位
                        seatViews.clear()
                        // 3. 正确引用嵌套布局中的视图
                        seatViews.add(hostBinding.includeSeatsRow0.roomLinkSeat1)
                        seatViews.add(hostBinding.includeSeatsRow0.roomLinkSeat2)
                        seatViews.add(hostBinding.includeSeatsRow0.roomLinkSeat3)
                        seatViews.add(hostBinding.includeSeatsRow0.roomLinkSeat4)
                        seatViews.add(hostBinding.includeSeatsRow1.roomLinkSeat1)
                        seatViews.add(hostBinding.includeSeatsRow1.roomLinkSeat2)
                        seatViews.add(hostBinding.includeSeatsRow1.roomLinkSeat3)
                        seatViews.add(hostBinding.includeSeatsRow1.roomLinkSeat4)
                        // 4. 初始化所有普通座位
                        seatViews.forEachIndexed { index, seatView ->
                            seatView.setOnClickListener(this)
                            seatView.setSeatListener(seatListener)
                            seatView.seatPosition = index + 1
                            seatView.model = null
                        }
                        // 5. 处理房主和老板座位
                        hostBinding.roomLinkHost // 房主座位ID
                            .apply {
                                setOnClickListener(this@RoomSeatManager)
                                setSeatListener(seatListener)
                                seatPosition = 99 // 房主座位号
                                model = null
                                seatViews.add(this)
                            }
                        hostBinding.roomLinkBoss // 老板座位ID
                            .apply {
                                setOnClickListener(this@RoomSeatManager)
                                setSeatListener(seatListener)
                                seatPosition = 100
                                model = null
                                seatViews.add(this)
                            }
                        // 6. 更新CP线视图
                        cpLineViews.clear()
                        // Row 0 lines get cpSeatPos 1–3 and row 1 lines get 4–6.
                        cpLineViews.add(hostBinding.includeSeatsRow0.cpLine1)
                        cpLineViews.add(hostBinding.includeSeatsRow0.cpLine2)
                        cpLineViews.add(hostBinding.includeSeatsRow0.cpLine3)
                        cpLineViews.add(hostBinding.includeSeatsRow1.cpLine1)
                        cpLineViews.add(hostBinding.includeSeatsRow1.cpLine2)
                        cpLineViews.add(hostBinding.includeSeatsRow1.cpLine3)

                        // 设置CP线视图的位置标签
                        cpLineViews.forEachIndexed { index, cpView ->
                            cpView.cpSeatPos = index + 1
                        }

                        // 房主的CP线
                        hostBinding.cpLine1
                            .apply {
                                cpSeatPos = 99 // 特殊位置标识
                                cpLineViews.add(this)
                            }
                        resetSeatFrames()
                    }
                }

                "3" -> {
                    // Couple layout: two seats at positions 1 and 2, with no host or boss seat.
                    if (!isHistory) {
                        roomInfo?.feed?.pkBgImage = ""
                    }
                    // use current data
                    if (seatLayoutKey == layoutKey) {
                        return@setup
                    }
                    updateSeat()
                    Zlog.write("Room", "-------->setCouple2Seat")
                    val linkViewBinding = this.linkViewBinding ?: return@setup
                    linkViewBinding.clRoot.removeAllViews()
                    // The binding is stored in couple2Binding before the seats are registered.
                    val coupleBinding = RoomLinkViewSeatCouple2Binding.inflate(
                        LayoutInflater.from(linkViewBinding.clRoot.context),
                        linkViewBinding.clRoot,
                        true
                    ).also { couple2Binding = it } ?: return@setup
                    seatViews.clear()
                    seatViews.add(coupleBinding.roomLinkSeat1)
                    seatViews.add(coupleBinding.roomLinkSeat2)
                    seatViews.forEachIndexed { index, seatView ->
                        seatView.setOnClickListener(this)
                        seatView.setSeatListener(seatListener)
                        seatView.seatPosition = index + 1
                        seatView.model = null
                    }
                    resetSeatFrames()
                }

                "4" -> {
                    // Runs before the layout-key check. When a PK binding already exists and this
                    // is not a refresh, a blank left gift count triggers a reload even if the
                    // layout is kept.
                    val pkBinding = pkBinding
                    if (pkBinding != null && !isRefresh) {
                        val leftCount = pkBinding.tvLeftGiftCount.text
                        if (leftCount.isNullOrBlank()) {
                            refreshGiftCount()
                        }
                    }

                    // use current data
                    if (seatLayoutKey == layoutKey) {
                        return@setup
                    }
                    updateSeat()
                    Zlog.write("Room", "-------->setPK8Seat")
                    val linkViewBinding = this.linkViewBinding ?: return@setup
                    linkViewBinding.clRoot.removeAllViews()
                    // Replaces pkBinding, so later PK updates target the new views.
                    val binding = RoomLinkViewSeatPkBinding.inflate(
                        LayoutInflater.from(linkViewBinding.clRoot.context),
                        linkViewBinding.clRoot,
                        true
                    ).also { this.pkBinding = it } ?: return@setup
                    // Fifteen seats take positions 1–15 in seat1..seat15 order.
                    seatViews.clear()
                    seatViews.add(binding.seat1)
                    seatViews.add(binding.seat2)
                    seatViews.add(binding.seat3)
                    seatViews.add(binding.seat4)
                    seatViews.add(binding.seat5)
                    seatViews.add(binding.seat6)
                    seatViews.add(binding.seat7)
                    seatViews.add(binding.seat8)
                    seatViews.add(binding.seat9)
                    seatViews.add(binding.seat10)
                    seatViews.add(binding.seat11)
                    seatViews.add(binding.seat12)
                    seatViews.add(binding.seat13)
                    seatViews.add(binding.seat14)
                    seatViews.add(binding.seat15)
                    seatViews.forEachIndexed { index, seatView ->
                        seatView.setOnClickListener(this)
                        seatView.setSeatListener(seatListener)
                        seatView.seatPosition = index + 1
                        // Only PK seat views have the gift content toggle, and it is switched on
                        // for each of them.
                        if (seatView is RoomLinkPKSeatView) {
                            seatView.setGiftContentShowOrHide(true)
                        }
                        seatView.model = null
                    }

                    // Queued rather than run now. updateProgress returns without doing anything
                    // while the progress container still has zero width.
                    binding.vRightProgress.post(RoomSeatRefreshTask(this, 1))

                    binding.svgaSlider.decodeFromAssets("svga_room_pk_slider.svga", 28)
                    binding.svgaLeftTailFlame.decodeFromAssetsNoVisible("svga_room_pk_tail_flame.svga")
                    binding.svgaRightTailFlame.decodeFromAssetsNoVisible("svga_room_pk_tail_flame.svga")
                    binding.svgaCountDown.decodeFromAssetsNoVisible("svga_room_pk_count_down.svga")
                    binding.svgaCountDown.visibility = View.INVISIBLE
                    binding.svgaRightTailFlame.scaleX = -1f

                    // Mirror flames in RTL layout
                    val isRtl = BizUtils.isRtl()
                    // The flames face each other. In LTR the right flame is mirrored and in RTL
                    // the left one is. Both are then hidden until PK progress shows them.
                    if (isRtl) {
                        binding.svgaLeftTailFlame.scaleX = -1f
                        binding.svgaRightTailFlame.scaleX = 1f
                    } else {
                        binding.svgaLeftTailFlame.scaleX = 1f
                        binding.svgaRightTailFlame.scaleX = -1f
                    }

                    binding.svgaLeftTailFlame.visibility = View.INVISIBLE
                    binding.svgaRightTailFlame.visibility = View.INVISIBLE

                    // Puts every ranking slot back to its default image and an empty tag for the
                    // new PK layout.
                    initPKRanking()

                    // revGiftCount asks for gift counts straight away. The isRefresh check below
                    // can ask again when the left count text is blank.
                    if (revGiftCount) {
                        refreshGiftCount()
                    }

                    binding.ivPkGiftLeft.setSingleClickListener(RoomSeatManagerPk8LeftGiftClick(this))
                    binding.ivPkGiftRight.setSingleClickListener(RoomSeatManagerPk8RightGiftClick(this))
                    binding.ivPkSeatFaq.setSingleClickListener(RoomSeatManagerPk8FaqClick(this))

                    if (!isRefresh) {
                        val leftCount = binding.tvLeftGiftCount.text
                        if (leftCount.isNullOrBlank()) {
                            refreshGiftCount()
                        }
                    }
                    // In RTL the seat content image is flipped horizontally.
                    if (BizUtils.isRtl()) {
                        binding.ivSeatContent.scaleX = -1f
                    }
                    resetSeatFrames()
                }

                else -> {
                    // Free layouts. Unlike the other branches, a matching layout key skips only
                    // the inflation, and the feed's seatNum is written only when a new layout is
                    // chosen.
                    if (!isHistory) {
                        roomInfo?.feed?.pkBgImage = ""
                    }
                    // 15 and 20 pick their own layouts. Any other count, zero included, gets the
                    // 8-seat layout.
                    val seatCount = data.size
                    if (seatLayoutKey != layoutKey) {
                        updateSeat()
                        when (seatCount) {
                            15 -> {
                                Zlog.write("Room", "-------->set15Seat")
                                val linkViewBinding = this.linkViewBinding
                                if (linkViewBinding != null) {
                                    linkViewBinding.clRoot.removeAllViews()
                                    val binding = RoomLinkViewSeatFree15Binding.inflate(
                                        LayoutInflater.from(linkViewBinding.clRoot.context),
                                        linkViewBinding.clRoot,
                                        true
                                    )
                                    seatViews.clear()
                                    // Three rows of five seats give positions 1–15 in row order.
                                    seatViews.add(binding.includeSeatsRow0.roomLink5Seat1)
                                    seatViews.add(binding.includeSeatsRow0.roomLink5Seat2)
                                    seatViews.add(binding.includeSeatsRow0.roomLink5Seat3)
                                    seatViews.add(binding.includeSeatsRow0.roomLink5Seat4)
                                    seatViews.add(binding.includeSeatsRow0.roomLink5Seat5)
                                    seatViews.add(binding.includeSeatsRow1.roomLink5Seat1)
                                    seatViews.add(binding.includeSeatsRow1.roomLink5Seat2)
                                    seatViews.add(binding.includeSeatsRow1.roomLink5Seat3)
                                    seatViews.add(binding.includeSeatsRow1.roomLink5Seat4)
                                    seatViews.add(binding.includeSeatsRow1.roomLink5Seat5)
                                    seatViews.add(binding.includeSeatsRow2.roomLink5Seat1)
                                    seatViews.add(binding.includeSeatsRow2.roomLink5Seat2)
                                    seatViews.add(binding.includeSeatsRow2.roomLink5Seat3)
                                    seatViews.add(binding.includeSeatsRow2.roomLink5Seat4)
                                    seatViews.add(binding.includeSeatsRow2.roomLink5Seat5)
                                    seatViews.forEachIndexed { index, seatView ->
                                        seatView.setOnClickListener(this)
                                        seatView.setSeatListener(seatListener)
                                        seatView.seatPosition = index + 1
                                        seatView.model = null
                                    }
                                    cpLineViews.clear()
                                    // Four lines per five-seat row, so 12 lines numbered 1–12.
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine1)
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine2)
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine3)
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine4)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine1)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine2)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine3)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine4)
                                    cpLineViews.add(binding.includeSeatsRow2.cpLine1)
                                    cpLineViews.add(binding.includeSeatsRow2.cpLine2)
                                    cpLineViews.add(binding.includeSeatsRow2.cpLine3)
                                    cpLineViews.add(binding.includeSeatsRow2.cpLine4)
                                    cpLineViews.forEachIndexed { index, cpView ->
                                        cpView.cpSeatPos = index + 1
                                    }
                                    resetSeatFrames()
                                }
                                // Written even when linkViewBinding is null and no views were
                                // inflated.
                                roomInfo?.feed?.seatNum = 15
                            }
                            20 -> {
                                Zlog.write("Room", "-------->set20Seat")
                                val linkViewBinding = this.linkViewBinding
                                if (linkViewBinding != null) {
                                    linkViewBinding.clRoot.removeAllViews()
                                    val binding = RoomLinkViewSeatFree20Binding.inflate(
                                        LayoutInflater.from(linkViewBinding.clRoot.context),
                                        linkViewBinding.clRoot,
                                        true
                                    )
                                    seatViews.clear()
                                    // Four rows of five seats give positions 1–20 in row order.
                                    seatViews.add(binding.includeSeatsRow0.roomLink5Seat1)
                                    seatViews.add(binding.includeSeatsRow0.roomLink5Seat2)
                                    seatViews.add(binding.includeSeatsRow0.roomLink5Seat3)
                                    seatViews.add(binding.includeSeatsRow0.roomLink5Seat4)
                                    seatViews.add(binding.includeSeatsRow0.roomLink5Seat5)
                                    seatViews.add(binding.includeSeatsRow1.roomLink5Seat1)
                                    seatViews.add(binding.includeSeatsRow1.roomLink5Seat2)
                                    seatViews.add(binding.includeSeatsRow1.roomLink5Seat3)
                                    seatViews.add(binding.includeSeatsRow1.roomLink5Seat4)
                                    seatViews.add(binding.includeSeatsRow1.roomLink5Seat5)
                                    seatViews.add(binding.includeSeatsRow2.roomLink5Seat1)
                                    seatViews.add(binding.includeSeatsRow2.roomLink5Seat2)
                                    seatViews.add(binding.includeSeatsRow2.roomLink5Seat3)
                                    seatViews.add(binding.includeSeatsRow2.roomLink5Seat4)
                                    seatViews.add(binding.includeSeatsRow2.roomLink5Seat5)
                                    seatViews.add(binding.includeSeatsRow3.roomLink5Seat1)
                                    seatViews.add(binding.includeSeatsRow3.roomLink5Seat2)
                                    seatViews.add(binding.includeSeatsRow3.roomLink5Seat3)
                                    seatViews.add(binding.includeSeatsRow3.roomLink5Seat4)
                                    seatViews.add(binding.includeSeatsRow3.roomLink5Seat5)
                                    seatViews.forEachIndexed { index, seatView ->
                                        seatView.setOnClickListener(this)
                                        seatView.setSeatListener(seatListener)
                                        seatView.seatPosition = index + 1
                                        seatView.model = null
                                    }
                                    cpLineViews.clear()
                                    // Sixteen lines, four per row, numbered 1–16.
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine1)
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine2)
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine3)
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine4)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine1)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine2)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine3)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine4)
                                    cpLineViews.add(binding.includeSeatsRow2.cpLine1)
                                    cpLineViews.add(binding.includeSeatsRow2.cpLine2)
                                    cpLineViews.add(binding.includeSeatsRow2.cpLine3)
                                    cpLineViews.add(binding.includeSeatsRow2.cpLine4)
                                    cpLineViews.add(binding.includeSeatsRow3.cpLine1)
                                    cpLineViews.add(binding.includeSeatsRow3.cpLine2)
                                    cpLineViews.add(binding.includeSeatsRow3.cpLine3)
                                    cpLineViews.add(binding.includeSeatsRow3.cpLine4)
                                    cpLineViews.forEachIndexed { index, cpView ->
                                        cpView.cpSeatPos = index + 1
                                    }
                                    resetSeatFrames()
                                }
                                roomInfo?.feed?.seatNum = 20
                            }
                            else -> {
                                Zlog.write("Room", "-------->set8Seat")
                                val linkViewBinding = this.linkViewBinding
                                if (linkViewBinding != null) {
                                    linkViewBinding.clRoot.removeAllViews()
                                    val binding = RoomLinkViewSeatFree8Binding.inflate(
                                        LayoutInflater.from(linkViewBinding.clRoot.context),
                                        linkViewBinding.clRoot,
                                        true
                                    )
                                    seatViews.clear()
                                    // Two rows of four seats give positions 1–8.
                                    seatViews.add(binding.includeSeatsRow0.roomLinkSeat1)
                                    seatViews.add(binding.includeSeatsRow0.roomLinkSeat2)
                                    seatViews.add(binding.includeSeatsRow0.roomLinkSeat3)
                                    seatViews.add(binding.includeSeatsRow0.roomLinkSeat4)
                                    seatViews.add(binding.includeSeatsRow1.roomLinkSeat1)
                                    seatViews.add(binding.includeSeatsRow1.roomLinkSeat2)
                                    seatViews.add(binding.includeSeatsRow1.roomLinkSeat3)
                                    seatViews.add(binding.includeSeatsRow1.roomLinkSeat4)
                                    seatViews.forEachIndexed { index, seatView ->
                                        seatView.setOnClickListener(this)
                                        seatView.setSeatListener(seatListener)
                                        seatView.seatPosition = index + 1
                                        seatView.model = null
                                    }
                                    // Only the 8-seat free layout points the base view at the link
                                    // root and registers this manager as its attach listener.
                                    // Removing the listener first keeps repeated inflations from
                                    // adding it twice.
                                    val root = linkViewBinding.root
                                    view = root
                                    root.removeOnAttachStateChangeListener(this)
                                    root.addOnAttachStateChangeListener(this)
                                    cpLineViews.clear()
                                    // Three lines per row give cpSeatPos 1–6.
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine1)
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine2)
                                    cpLineViews.add(binding.includeSeatsRow0.cpLine3)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine1)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine2)
                                    cpLineViews.add(binding.includeSeatsRow1.cpLine3)
                                    cpLineViews.forEachIndexed { index, cpView ->
                                        cpView.cpSeatPos = index + 1
                                    }
                                    resetSeatFrames()
                                }
                                roomInfo?.feed?.seatNum = 8
                            }
                        }
                    }
                }
            }
        }
        // Reached from every path out of the run block, early returns included, so a call that
        // inflated nothing still records the key and type.
        seatLayoutKey = layoutKey
        seatLayoutType = linkType ?: "1"
    }

    /**
     * Taps arriving less than 500 ms after the last accepted click are dropped. Otherwise the
     * order decides the result: a seated non-admin tapping an empty seat moves; an occupied seat
     * opens the profile; an admin gets the mic dialog. Anyone else first has the already-seated
     * and boss-seat SVIP checks applied, and then links directly with link_invite permission or
     * applies to link otherwise.
     */
    override fun onClick(view: View?) {
        TrackInstrument.trackViewOnClick(view)
        if (view == null) return
        if (view !is RoomLinkSeatView) return
        if (isFastClick(500)) return
        val isAdmin = linkSeatListener?.roomView?.permissionManager?.isAdmin() ?: false
        val mySeatView = findSeatViewByUid(BizUtils.getUid())
        // 普通用户已在麦上时点击空麦位，切换位置
        if (view.getUserInfo() == null && !isAdmin && mySeatView != null) {
            Zlog.write("Room", "普通用户切换位置")
            requestSeatChange(view.seatPosition)
            return
        }

        val listener = linkSeatListener ?: return
        val userInfo = view.getUserInfo()
        val seatPosition = view.seatPosition
        val roomView = listener.roomView
        // Any occupied seat opens that user's profile with source "1", for admins too.
        if (userInfo != null) {
            Zlog.write("Room", "显示用户信息弹窗")
            roomView.userProfileManager?.showUserProfile(userInfo, "1")
            return
        }

        val isManager = roomView.permissionManager?.isAdmin() ?: false
        val fragmentManager = roomView.roomViewCallback?.fragmentManager
        // The mic dialog opens only when the user is an admin and a fragment manager is available.
        // An admin without one falls through to the link path below.
        if (isManager && fragmentManager != null) {
            Zlog.write("Room", "管理员显示麦位管理")
            val model = roomView.seatManager?.findSeatView(seatPosition)?.model
            val dialog = RoomMicDialog()
            dialog.seatIndex = seatPosition
            dialog.seatTag = roomView.roomViewCallback?.liveId ?: ""
            // With no model, isMicEnabled counts as false, so the dialog opens with the seat shown
            // as muted and not closed.
            dialog.muted = !(model?.isMicEnabled() ?: false)
            dialog.seatClosed = model?.isClosed() ?: false
            // Each dialog action is shown only when the user holds the matching permission key.
            dialog.inviteVisible = roomView.permissionManager?.hasPermission("link_invite") ?: false
            dialog.muteVisible = roomView.permissionManager?.hasPermission("mute") ?: false
            dialog.closeSeatVisible = roomView.permissionManager?.hasPermission("seat_setting") ?: false
            // Both listeners capture the seat position, so the chosen action applies to the tapped
            // seat.
            dialog.inviteListener = RoomViewMicManagerInvite(fragmentManager, dialog, roomView, seatPosition)
            dialog.upMicListener = RoomViewMicManagerAction(roomView, seatPosition, dialog)
            dialog.show(fragmentManager, "RoomMicDialog")
            return
        }

        val uid = BizUtils.getUid()
        if (!TextUtils.isEmpty(uid)) {
            // A user who is already seated gets a toast instead of a second link request.
            if (roomView.seatManager?.findSeatViewByUid(uid) != null) {
                Zlog.write("Room", "已经在麦上提示")
                ToastUtils.show(StringUtils.getString(R.string.maishang_paimai_toast))
                return
            }
        }

        // Defaults to 0 when any link in the chain is null.
        val needSVip = roomView.roomViewCallback?.activity?.roomInfo?.config?.unlockRoomBossSeat ?: 0
        if (checkSvipLimit(seatPosition, needSVip)) {
            return
        }
        // Users with link_invite permission take the seat directly with linkNow, and everyone else
        // applies with tryLink.
        if (roomView.permissionManager?.hasPermission("link_invite") ?: false) {
            Zlog.write("Room", "管理员请求上麦")
            roomView.linkManager?.linkNow(seatPosition)
        } else {
            Zlog.write("Room", "普通用户申请上麦")
            roomView.linkManager?.tryLink(seatPosition)
        }
    }

    /**
     * Only type "1" is handled. A message that is not valid JSON makes the JSONObject constructor
     * throw JSONException, and this method does not catch it.
     */
    override fun onMessage(type: String, message: String) {
        when (type) {
            "1" -> {
                val jsonObject = JSONObject(message)
                if (jsonObject.has("time")) {
                    val time = jsonObject.getLong("time")
                    // The running countdown loop reads serverTime on every tick, so this resyncs
                    // the remaining time to the server's clock.
                    if (time != serverTime) {
                        serverTime = time
                    }
                }
            }
        }
    }

    // 根据位置查找座位视图
    fun findSeatView(position: Int?): RoomLinkSeatView? {
        // Compares by seatPosition, so host 99 and boss 100 are found even though they sit at the
        // end of the list. A null position matches no seat.
        if (seatViews.isEmpty()) return null
        return seatViews.find { it.seatPosition == position }
    }

    // 根据UID查找座位视图
    fun findSeatViewByUid(uid: String?): RoomLinkSeatView? {
        // 检查uid是否有效
        if (uid.isNullOrEmpty()) {
            return null
        }

        // 检查座位视图列表是否有效
        if (seatViews.isNullOrEmpty()) {
            return null
        }

        // 遍历查找匹配UID的座位视图
        for (view in seatViews) {
            // 检查用户信息是否存在且UID不为空
            view.getUserInfo()?.let { userInfo ->
                if (userInfo.uid?.isNotEmpty() == true && userInfo.uid.equals(uid)) {
                    return view
                }
            }
        }

        return null
    }

    /**
     * The SVIP check runs before the linkVm check, so the boss-seat dialog can show even when no
     * request can be sent. The link id comes from the pending application when it has one,
     * otherwise from the link message content, otherwise it stays empty.
     */
    fun requestSeatChange(index: Int) {
        val needSVip = roomInfo?.config?.unlockRoomBossSeat ?: 0
        if (checkSvipLimit(index, needSVip)) {
            return
        }
        val vm = linkVm ?: return
        var linkId = ""
        val listener = linkSeatListener
        if (listener != null) {
            val linkManager = listener.roomView.linkManager
            // Example: with a linkManager whose apply linkid is "a1", "a1" is sent. With a blank
            // apply id, the link message's link_id is used. With no linkManager, applyLinkId is
            // null, the link content lookup also gives null, and linkId stays "".
            val applyLinkId = if (linkManager != null) linkManager.bizLink?.applyInfo?.linkid ?: "" else null
            // 没有申请中的连麦ID时，使用连麦消息中的ID
            val resolvedLinkId = if (TextUtils.isEmpty(applyLinkId)) {
                linkManager?.linkContent?.content?.link_id
            } else {
                linkManager?.bizLink?.applyInfo?.linkid ?: ""
            }
            if (resolvedLinkId != null) {
                linkId = resolvedLinkId
            }
        }
        vm.switchMicPos(index, liveId, linkId)
    }

    /**
     * Sets role only when the guest has a uid: 2 for the feed owner, 1 for a uid in adminUidList,
     * otherwise 0. The role stays 0 when roomInfo is null. The bean is then bound to the seat at
     * its position, or dropped when no seat has that position.
     */
    fun setGuestSeat(bean: BizMsgLinkInfo.ContentsBean) {
        val guest = bean.content?.guest_user
        guest?.uid?.let { uid ->
            bean.role = 0
            roomInfo?.let { info ->
                val owner = info.feed?.owner_uid
                val adminList = info.adminUidList
                bean.role = when {
                    TextUtils.equals(uid, owner) -> 2
                    adminList != null && adminList.contains(uid) -> 1
                    else -> 0
                }
            }
        }
        val seatView = findSeatView(bean.position) ?: return
        seatView.model = bean
    }

    /**
     * Needs pkBinding. It starts or resyncs the countdown and hides the countdown animation. It
     * resets the timer text to white regular, undoing the red bold style of the last ten seconds,
     * and reloads the slider.
     */
    fun setupPK(serverTime: Long, endTime: Long) {
        val bind = pkBinding ?: return
        bind.ivPkImage.decodeFromAssets("svga_room_pk_vs.svga", 24)
        startPKCountDown(serverTime, endTime)
        bind.svgaCountDown.visibility = View.INVISIBLE
        // Reset PK countdown text color to default
        bind.tvPkTimeCountDown.apply {
            setTextColor(BizUtils.app.getColor(R.color.color_white_ffffff))
            typeface = ResourcesCompat.getFont(BizUtils.app, R.font.display_regular)
        }
        bind.svgaSlider.decodeFromAssets("svga_room_pk_slider.svga", 28)
        // Reset PK result tracking
        pkResultShown = false
    }

    /**
     * serverTime is updated even when a countdown is already running, and that running loop reads
     * it on its next tick. That is how later progress messages resync the countdown without
     * starting a second job.
     */
    fun startPKCountDown(currentTime: Long, endTime: Long) {
        serverTime = currentTime
        // 如果 Job 正在运行，就不要再次启动
        if (pkCountDownJob?.isActive == true) {
            return
        }
        pkCountDownJob?.cancel()
        // The job runs in the lifecycle scope, so it also stops when that lifecycle is destroyed.
        // Example: current 10000 and end 13500 show 00:03, 00:02 and 00:01. At 13000 the display
        // shows 00:00 and starts the end job, and at 14000 the display shows 00:00 again before
        // the loop breaks.
        pkCountDownJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // 循环直到协程被取消
            while (isActive) {
                // 1. 更新倒计时UI
                updatePKCountDown(serverTime, endTime)
                // 2. 如果倒计时结束，则退出循环
                if (serverTime >= endTime) {
                    break
                }

                // 3. 等待1秒
                delay(1000)
                serverTime += 1000
            }
        }
    }

    /**
     * Example: 75400 ms left is 75 s, so minutes 1 and seconds 15, shown as "01:15". Division
     * truncates, so anything under 1000 ms shows "00:00".
     */
    fun updatePKCountDown(currentTime: Long, endTime: Long) {
        // 计算剩余时间（毫秒）
        val remainingTime = endTime - currentTime
        val totalSeconds = (remainingTime / 1000)
        val minutes = (totalSeconds / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()

        // 更新倒计时UI
        pkBinding?.apply {
            tvPkTimeCountDown.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
            // Check if time is within the last 10 seconds (minutes==0 means less than 60 seconds)
            if (minutes == 0 && seconds <= 10) {
                svgaCountDown.visibility = View.VISIBLE

                tvPkTimeCountDown.apply {
                    setTextColor(BizUtils.app.getColor(R.color.color_red_ff187c))
                    typeface = ResourcesCompat.getFont(BizUtils.app, R.font.display_bold)
                }
            }

            // The end job starts at most once while it is active, even though 00:00 can be
            // computed on two ticks in a row.
            if (minutes == 0 && seconds == 0) {
                // 倒计时结束时显示结算
                pkBinding?.let { binding ->
                    if (pkEndJob?.isActive != true) {
                        pkEndJob = lifecycleOwner.lifecycleScope.launch {
                            binding.svgaCountDown.visibility = View.INVISIBLE
                            binding.tvPkTimeCountDown.text = "00:00"

                            runEndCalculateCountdown(binding)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets all six ranking slots to the side's default ranking drawable, which is used as both
     * placeholder and error image, and clears each tag. A click only logs the uid stored in the
     * tag.
     */
    fun initPKRanking() {
        val binding = pkBinding ?: return
        loadRightRanking(binding.ivRightRanking1, "")
        loadRightRanking(binding.ivRightRanking2, "")
        loadRightRanking(binding.ivRightRanking3, "")
        binding.ivRightRanking1.tag = ""
        binding.ivRightRanking1.setSingleClickListener {
            Zlog.write("Room", "Right Ranking 1 clicked, UID: ${binding.ivRightRanking1.tag}")
        }

        binding.ivRightRanking2.tag = ""
        binding.ivRightRanking2.setSingleClickListener {
            Zlog.write("Room", "Right Ranking 2 clicked, UID: ${binding.ivRightRanking2.tag}")
        }

        binding.ivRightRanking3.tag = ""
        binding.ivRightRanking3.setSingleClickListener {
            Zlog.write("Room", "Right Ranking 3 clicked, UID: ${binding.ivRightRanking3.tag}")
        }

        loadLeftRanking(binding.ivLeftRanking1, "")
        loadLeftRanking(binding.ivLeftRanking2, "")
        loadLeftRanking(binding.ivLeftRanking3, "")
        binding.ivLeftRanking1.tag = ""
        binding.ivLeftRanking1.setSingleClickListener {
            Zlog.write("Room", "Left Ranking 1 clicked, UID: ${binding.ivLeftRanking1.tag}")
        }

        binding.ivLeftRanking2.tag = ""
        binding.ivLeftRanking2.setSingleClickListener {
            Zlog.write("Room", "Left Ranking 2 clicked, UID: ${binding.ivLeftRanking2.tag}")
        }

        binding.ivLeftRanking3.tag = ""
        binding.ivLeftRanking3.setSingleClickListener {
            Zlog.write("Room", "Left Ranking 3 clicked, UID: ${binding.ivLeftRanking3.tag}")
        }
    }

    /**
     * Live updates resync the countdown. A missing time falls back to the device clock. With both
     * times missing, endTime is read a moment after currentTime, so the countdown shows 00:00 and
     * ends on its first tick. The layout work is queued on vLeftProgress as RoomLayoutUpdater with
     * code 2.
     */
    fun updatePKProgress(bean: RoomPKProgressBean, isHistory: Boolean) {
        val binding = pkBinding ?: return
        // 如果不是历史数据，启动倒计时
        if (!isHistory) {
            startPKCountDown(
                bean.currentTime ?: System.currentTimeMillis(),
                bean.endTime ?: System.currentTimeMillis()
            )
        }

        binding.vLeftProgress.post(RoomLayoutUpdater(bean, this, binding, 2))
    }

    /** Hides a tail flame a second later; a newer call for the same side replaces the pending hide. */
    fun hideTailFlameLater(view: SVGAImageView, left: Boolean) {
        if (left) {
            leftTailFlameJob?.cancel()
            leftTailFlameJob = lifecycleOwner.lifecycleScope.launch { delayLeftHideTailFlame(view) }
        } else {
            rightTailFlameJob?.cancel()
            rightTailFlameJob = lifecycleOwner.lifecycleScope.launch { delayRightHideTailFlame(view) }
        }
    }

    fun updateSeat() {
        // The old layout's PK countdown and result jobs stop with it.
        pkCountDownJob?.cancel()
        pkEndJob?.cancel()
    }

    /**
     * Does nothing while linkVm is null.
     */
    fun refreshGiftCount() {
        linkVm?.loadSeatData(0, liveId)
    }

    /**
     * Returns early while the container is not yet measured (width 0). The gap is clamped to
     * 0.2–0.8, so 0.95 becomes 0.8 and 0.1 becomes 0.2. An init call places the views at once and
     * stores progressRatio. Any other call animates for one second with deceleration from the
     * current left fraction to the gap.
     */
    fun updateProgress(isInit: Boolean, invalidGap: Float) {
        val pkBinding = pkBinding ?: return
        val vLeftProgress: View = pkBinding.vLeftProgress
        val vRightProgress: View = pkBinding.vRightProgress
        val svgaSlider: SVGAImageView = pkBinding.svgaSlider
        val svgaLeftTailFlame = pkBinding.svgaLeftTailFlame
        val svgaRightTailFlame = pkBinding.svgaRightTailFlame
        val container = pkBinding.clRightProgress
        val containerWidth = container.width.toFloat()
        if (containerWidth <= 0f) return

        val isRtl = BizUtils.isRtl()
        val safeGap = invalidGap.coerceIn(0.2f, 0.8f)

        // While an animation runs, the start point is read back from the left bar's offset so a
        // new update continues from where the bar is. Example in LTR with width 400: translationX
        // -120 gives effective 120, so (400 − 120) / 400 = 0.7.
        val currentLeftFraction = if (progressAnimator?.isRunning == true) {
            val currentOffset = vLeftProgress.translationX
            val effectiveOffset = if (isRtl) currentOffset else -currentOffset
            (containerWidth - effectiveOffset) / containerWidth
        } else {
            progressRatio
        }

        // Cancelled only after its position has been read, so the new animation starts from the
        // same point.
        progressAnimator?.cancel()

        if (isInit) {
            applyProgressTranslations(
                containerWidth,
                isRtl,
                vLeftProgress,
                vRightProgress,
                svgaSlider,
                svgaLeftTailFlame,
                svgaRightTailFlame,
                safeGap
            )
            progressRatio = safeGap
            return
        }

        val animator = ValueAnimator.ofFloat(currentLeftFraction, safeGap).apply {
            duration = 1000L
            interpolator = DecelerateInterpolator()
            addUpdateListener(
                SeatAnimationUpdateListener(
                    containerWidth, isRtl,
                    vLeftProgress, vRightProgress, svgaSlider,
                    svgaLeftTailFlame, svgaRightTailFlame
                )
            )
            addListener(RoomSeatManagerUpdateProgressListener(this@RoomSeatManager, safeGap))
        }
        progressAnimator = animator
        animator.start()
    }

    /**
     * Left fraction from the last init placement. It starts at 0.5, an even split.
     */
    var progressRatio = 0.5f

    companion object {

        // 老板麦位需要足够的SVIP等级，不足时弹出提示并返回 true
        fun checkSvipLimit(position: Int, needSvip: Int): Boolean {
            if (position == 100 && BizUtils.getSvip() < needSvip) {
                val activity = ActivityUtils.getTopActivity() as? FragmentActivity
                if (activity != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    Style3DialogFragment.show(
                        supportFragmentManager,
                        Style3DialogType.SVIP_LIMIT,
                        Style3DialogData(
                            imageUrl = LevelIconConfig.getSvipMedalUrl(needSvip),
                            title = StringUtils.getString(R.string.tishi),
                            description = StringUtils.getString(R.string.laoban_svip_toast, needSvip),
                            primaryText = StringUtils.getString(R.string.svip_liwu_anniu1)
                        ),
                        style3SvipLimitCallbacks()
                    )
                }
                return true
            }
            return false
        }

        // 按左侧比例移动PK进度条、滑块和尾焰
        @JvmStatic
        fun applyProgressTranslations(
            width: Float,
            isRtl: Boolean,
            leftProgress: View,
            rightProgress: View,
            slider: SVGAImageView,
            leftTailFlame: SVGAImageView,
            rightTailFlame: SVGAImageView,
            leftFraction: Float
        ) {
            // Example: width 400 and fraction 0.7 give leftOffset 120 and rightOffset 280. In LTR
            // the left bar, left flame and slider base move by −120, the right bar by +280, and
            // the right flame sits one flame width right of −120. RTL mirrors the signs.
            // slider.width / 2 is integer division, so a 41-pixel slider adds 20.
            val leftOffset = (1.0f - leftFraction) * width
            val rightOffset = leftFraction * width
            if (!isRtl) {
                val shift = -leftOffset
                leftProgress.translationX = shift
                rightProgress.translationX = rightOffset
                slider.translationX = slider.width / 2 + shift
                leftTailFlame.translationX = shift
                rightTailFlame.translationX = shift + rightTailFlame.width
                return
            }
            leftProgress.translationX = leftOffset
            rightProgress.translationX = -rightOffset
            slider.translationX = leftOffset - slider.width / 2
            leftTailFlame.translationX = leftOffset
            rightTailFlame.translationX = leftOffset - rightTailFlame.width
        }

        // 水平平移并在结尾淡出的动画
        @JvmStatic
        fun createSlideAnimator(view: AppCompatImageView, distance: Float): AnimatorSet {
            // In RTL the distance is negated, so the view moves left.
            val isRtl = BizUtils.isRtl()
            val start = if (isRtl) -0.0f else 0.0f
            val end = if (isRtl) -distance else distance
            val translate = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, start, end)
            translate.duration = 1000L
            translate.interpolator = LinearInterpolator()
            // Four evenly spaced values keep the view fully opaque for the first two thirds of the
            // second and fade it out in the last third.
            val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 1.0f, 1.0f, 0.0f)
            val set = AnimatorSet()
            // The set's duration and interpolator apply to both child animations.
            set.duration = 1000L
            set.interpolator = LinearInterpolator()
            set.playTogether(translate, alpha)
            return set
        }

        @JvmStatic
        fun loadLeftRanking(view: AppCompatImageView, url: String) {
            // The request is queued and loads asynchronously. The left placeholder shows while
            // loading and stays when the load fails.
            val imageLoader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .placeholder(R.drawable.icon_room_pk_seat_ranking_left)
                .error(R.drawable.icon_room_pk_seat_ranking_left)
                .build()
            imageLoader.enqueue(request)
        }

        @JvmStatic
        fun loadRightRanking(view: AppCompatImageView, url: String) {
            // Same as loadLeftRanking but with the right-side default icon.
            val imageLoader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .placeholder(R.drawable.icon_room_pk_seat_ranking_right)
                .error(R.drawable.icon_room_pk_seat_ranking_right)
                .build()
            imageLoader.enqueue(request)
        }
    }
}
