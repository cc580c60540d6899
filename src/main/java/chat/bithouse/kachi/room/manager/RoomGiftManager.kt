/*
 * Coordinates a room's gift features: it opens and dismisses the gift panel dialog, forwards panel
 * sends to RoomGiftVM, reacts to the VM's results and the lifecycle, and drives gift playback
 * through a RoomGiftPlayManager. The manager and its dialog share roomKey, dialogKey, giftDialog,
 * dismissedDialog and pendingOpenRequest, which together decide whether an open request shows a
 * dialog now, reuses one, or waits. setupRoomGift wires the VM, memory callbacks and collectors.
 * updateRoom sets the room key and rebuilds the play manager, and should run before showGiftPanel
 * so the dialog key carries a room. release tears all of it down.
 */
package chat.bithouse.kachi.room.manager

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.stateFlow
import chat.bithouse.kachi.biz.gift.BizGiftView
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo
import chat.bithouse.kachi.biz.gift.smallgift.IProomVideoCover
import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftContainerView
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.dialog.GiftPanelOpenRequest
import chat.bithouse.kachi.room.dialog.HideReason
import chat.bithouse.kachi.room.dialog.RoomGiftDialog
import chat.bithouse.kachi.room.manager.gift.RoomGiftMultiplyView
import chat.bithouse.kachi.room.manager.gift.RoomGiftPlayManager
import chat.bithouse.kachi.room.manager.gift.RoomGiftPlayQueue
import chat.bithouse.kachi.room.view.RoomAvatarFrameRenderMode
import chat.bithouse.kachi.room.view.RoomGiftListener
import chat.bithouse.kachi.room.view.RoomLayoutUpdater
import chat.bithouse.kachi.room.vm.RoomGiftState
import chat.bithouse.kachi.room.vm.RoomGiftVM
import chat.bithouse.kachi.room.vm.SendGiftParams
import com.blankj.utilcode.util.ActivityUtils
import com.opensource.svgaplayer.SurfaceBitmapGroupItem
import unnamed.CommonUtils
import unnamed.DispatchRunnable3
import unnamed.TaggedRunnable
import unnamed.TaggedRunnable2
import java.util.Random

class RoomGiftManager(context: Context) : RoomBaseManager(context){
    /**
     * Assigned from outside and cleared by release; every lookup of roomView, seats, the raffle
     * view and the combo tray goes through it, so each of those becomes a no-op while it is null.
     */
    var roomListener: RoomGiftListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set by updateRoom to the room's prid, or to its liveid when prid is blank; null until the
     * first updateRoom call.
     */
    private var roomKey: String? = null
    /**
     * Key "roomKey:uid" of the dialog this manager currently owns; null when no dialog is owned.
     * showGiftPanel compares it against the current room and user to detect a stale panel.
     */
    private var dialogKey: String? = null
    /**
     * Open request that could not be shown yet; it is replayed with retry on the next RESUMED
     * lifecycle emission.
     */
    var pendingOpenRequest: GiftPanelOpenRequest? = null
    /**
     * Delayed retry posted on mainHandler after a failed show; every showGiftPanel call, a room
     * switch and release remove it first.
     */
    var pendingOpenTask: DispatchRunnable3? = null
    var playManager: RoomGiftPlayManager? = null
    private var giftVM: RoomGiftVM? = null
    var giftDialog: RoomGiftDialog? = null
    /**
     * Dialog that has been dismissed or is being destroyed; while it is set, showGiftPanel neither
     * looks up nor creates a dialog and queues the request instead.
     */
    private var dismissedDialog: RoomGiftDialog? = null

    init {
        Random()
    }

    val smallGiftContainer: ProomSmallGiftContainerView?
        get() = roomListener?.roomView?.smallGiftContainer

    /**
     * Bridges the panel UI to the VM; bindDialog installs it both on the dialog and on the
     * dialog's gift view.
     */
    private val giftPanelListener = object : BizGiftView.GiftPanelListener {
        override fun getSeatPlayers(): ArrayList<BizGiftPlayerInfo> = seatPlayers()

        override fun onSendGift(
            gift: BizGiftInfo?,
            players: List<BizGiftPlayerInfo>?,
            quanmai: Boolean,
            rewardSource: String?,
            number: Int
        ) {
            if (gift == null) return
            // A null rewardSource is sent as an empty string; liveId and getPrid come from the
            // base manager.
            giftVM?.sendGift(liveId, getPrid(), gift, players, quanmai, rewardSource ?: "", number)

            val repeatGift = gift.property?.isRepeatGift() == true
            val mp4Gift = gift.property?.isEmoticonGift() == true
            val mp3Gift = gift.property?.isEffectGift() == true
            val experimentGift = gift.checkIsExperiment()
            // Only two kinds of gift go on to hide the panel and show the combo button: experiment
            // gifts, and gifts that are repeat and effect but not emoticon. Any other gift returns
            // here once it has been sent.
            if ((mp4Gift || !repeatGift || !mp3Gift) && !experimentGift) return

            giftDialog?.hide(HideReason.BIG_GIFT)

            val param= SendGiftParams().apply {
                giftInfo=gift
                selectedPlayers=players
                this.isQuanmai=quanmai
                this.rewardSource=rewardSource
                selectNum=number
            }

            roomListener?.showGiftCombo(param)
        }

        override fun onComboGift(
            gift: BizGiftInfo?,
            lastClickedNumber: Int,
            players: List<BizGiftPlayerInfo>?,
            quanmai: Boolean,
            rewardSource: String?,
            number: Int
        ) {
            // Each combo tap sends a repeat gift along with the last clicked number; the panel
            // stays open and the combo UI is left as it is.
            giftVM?.sendRepeatGift(
                liveId,
                getPrid(),
                lastClickedNumber,
                gift,
                players,
                quanmai,
                rewardSource ?: "",
                number
            )
        }

        override fun onNavigationBack() {
            giftDialog?.hide(HideReason.NAVIGATION)
        }
    }

    override fun onRoomDestroy() {
        release()
    }

    override fun release() {
        // The destroyed flag makes a second release a no-op, so onRoomDestroy followed by an
        // explicit release tears down only once.
        if (destroyed.get()) return

        val activity = context as? FragmentActivity
        // Read before super.release() runs; it decides below whether the open panel is dismissed
        // or left for the recreated activity to reattach in setupRoomGift.
        val changingConfigurations = activity?.isChangingConfigurations == true
        super.release()
        // Cancels a pending delayed show, so no retry can run against a released manager.
        pendingOpenTask?.let(mainHandler::removeCallbacks)
        pendingOpenTask = null
        pendingOpenRequest = null
        if (memoryCallbacksRegistered) {
            (context as? FragmentActivity)?.application?.unregisterComponentCallbacks(memoryCallbacks)
            memoryCallbacksRegistered = false
        }
        // Keep the panel across configuration changes
        if (!changingConfigurations) dismissGiftDialog()
        // References are cleared even when the dialog itself was kept, so the recreated manager
        // must rediscover it by tag.
        giftDialog = null
        dismissedDialog = null
        dialogKey = null

        playManager?.let { manager ->
            val surfaceStates = manager.surfaceStates
            val giftViews = manager.giftViews
            manager.cancelFadeAnimator()
            manager.comboFinishJob?.cancel()
            manager.animatorFinishJob?.cancel()
            // Each gift view is reset, and its surface gift and fly animation are released before
            // the maps are cleared.
            giftViews.forEach { (uid, view) ->
                view.reset()
                manager.releaseSurfaceGift(uid)
                manager.cancelSurfaceFly(uid)
            }
            // Iterates a copy of the keys, so the loop is not disturbed if the release or cancel
            // calls change surfaceStates.
            surfaceStates.keys.toList().forEach { uid ->
                manager.releaseSurfaceGift(uid)
                manager.cancelSurfaceFly(uid)
            }
            giftViews.clear()
            surfaceStates.clear()
            manager.surfaceMode = false
            manager.playing = false
            manager.hasPendingGifts = false
            manager.giftManager?.smallGiftContainer?.removeAllViews()
            manager.giftManager = null
            // RoomGiftPlayQueue is accessed as a shared object, so its queues and binding are
            // cleared here as well as in pausePlayback.
            RoomGiftPlayQueue.giftList.clear()
            RoomGiftPlayQueue.comboList.clear()
            RoomGiftPlayQueue.viewBinding = null
        }
        playManager = null
        giftVM = null
        roomListener=null
    }

    /**
     * Guards registerComponentCallbacks, so repeated setupRoomGift calls register the callbacks
     * once and release unregisters them only when registered.
     */
    private var memoryCallbacksRegistered = false
    private val memoryCallbacks = object : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: Configuration) = Unit

        override fun onLowMemory() {
            val activity = this@RoomGiftManager.context as? FragmentActivity ?: return
            // Memory callbacks can arrive off the main thread, so the work is posted to the UI
            // thread of the hosting activity.
            activity.runOnUiThread(TaggedRunnable2(this@RoomGiftManager, 2))
        }

        override fun onTrimMemory(level: Int) {
            // The UI-hidden level is ignored; only real memory pressure releases resources
            if (level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                return
            }
            val activity = this@RoomGiftManager.context as? FragmentActivity ?: return
            activity.runOnUiThread(TaggedRunnable2(this@RoomGiftManager, 2))
        }
    }

    /**
     * Attaches the panel listener and the banner callbacks to a dialog, and arranges for the
     * manager's references to be dropped when that dialog is destroyed.
     */
    private fun bindDialog(dialog: RoomGiftDialog) {
        dialog.panelListener = giftPanelListener
        dialog.bannerCallback = { visible, view ->
            bannerDisplay(visible, view)
        }
        dialog.giftView?.listener = giftPanelListener
        dialog.giftView?.displayBannerAction = { visible, view ->
            bannerDisplay(visible, view)
        }
        // giftDialog is cleared only when it is the same instance, so destruction of an older
        // dialog cannot drop a newer one. dialogKey is always cleared and the dialog is recorded
        // as dismissed.
        val onDestroyed: (RoomGiftDialog) -> Unit = { destroyed ->
            if (giftDialog === destroyed) {
                giftDialog = null
            }
            dialogKey = null
            dismissedDialog = destroyed
            mainHandler.post(TaggedRunnable(this, destroyed, 9))
        }
        // A dialog that is already destroyed gets the callback at once; otherwise it runs when
        // destruction completes.
        if (dialog.destroyed) onDestroyed(dialog) else dialog.destroyCallback = onDestroyed
    }

    /**
     * Moves the raffle play area out of the way of the panel's floating banner while it is
     * visible, and restores it when the banner hides.
     */
    private fun bannerDisplay(isVisible: Boolean, floatView: View?) {
        roomListener?.roomView?.raffleGiftManager?.let { view ->
            val binding = view.raffleBinding ?: return
            if (isVisible) {
                if (floatView == null) return
                view.isPlaying = true
                // Posting to flPlayContent defers the layout update until the view's next
                // message-queue turn, so it can measure floatView after layout.
                binding.flPlayContent.post(
                    RoomLayoutUpdater(
                        view,
                        floatView,
                        binding,
                        1,
                    )
                )
            } else {
                view.isPlaying = false
                // An active raffle view animates its own panel offset back to 0; otherwise the
                // container is animated back to translationY 0 over 300 ms.
                if (view.isActive()) view.animatePanelOffsetY(0f)
                else binding.flPlayContent.animate()
                    .translationY(0f).setDuration(300).start()
            }
        }
    }

    /**
     * Stops all running and queued gift playback without dropping the play manager, so playback
     * can resume when new gifts arrive.
     */
    fun pausePlayback() {
        val manager = playManager ?: return
        val surfaceStates = manager.surfaceStates
        manager.cancelFadeAnimator()
        manager.comboFinishJob?.cancel()
        manager.animatorFinishJob?.cancel()
        RoomGiftPlayQueue.giftList.clear()
        RoomGiftPlayQueue.comboList.clear()
        RoomGiftPlayQueue.viewBinding = null
        // Surface flights are cancelled before their gifts are released, and the key snapshot
        // allows the map to change during the loop.
        surfaceStates.keys.toList().forEach { uid ->
            manager.cancelSurfaceFly(uid)
            manager.releaseSurfaceGift(uid)
        }
        surfaceStates.clear()
        manager.giftViews.forEach { (uid, view) ->
            view.visibility = View.GONE
            manager.releaseSurfaceGift(uid)
        }
        // Captured before the flags are reset, so finishCallback, and with it endGiftTray, fires
        // only when something was actually playing or queued.
        val finished = manager.playing || manager.hasPendingGifts
        manager.playing = false
        manager.hasPendingGifts = false
        manager.surfaceMode = false
        if (finished) manager.finishCallback.invoke()
    }

    /**
     * Must run with a FragmentActivity context; any other context leaves the manager without a VM,
     * memory callbacks or collectors.
     */
    fun setupRoomGift() {
        val activity=(context as? FragmentActivity) ?: return
        giftVM= CommonUtils.getViewModel(activity, RoomGiftVM::class.java) as RoomGiftVM
        (activity.supportFragmentManager.findFragmentByTag(GIFT_DIALOG_TAG) as? RoomGiftDialog)?.let { dialog ->
            giftDialog = dialog
            // A tagged dialog that is already being torn down is not rebound; it is treated as
            // dismissed until its destroy callback runs.
            if (dialog.isDestroying) {
                dismissedDialog = dialog
                val onDestroyed: (RoomGiftDialog) -> Unit = { destroyed ->
                    if (giftDialog === destroyed) giftDialog = null
                    dialogKey = null
                    dismissedDialog = destroyed
                    mainHandler.post(TaggedRunnable(this, destroyed, 9))
                }
                if (dialog.destroyed) onDestroyed(dialog)
                else dialog.destroyCallback = onDestroyed
            } else {
                // When no room is known yet, dialogKey stays null here and updateRoom fills it in
                // later.
                dialogKey = roomKey?.let { "$it:${BizUtils.uid}" }
                bindDialog(dialog)
            }
        }

        if (!memoryCallbacksRegistered) {
            activity.application.registerComponentCallbacks(memoryCallbacks)
            memoryCallbacksRegistered = true
        }

        launchWithState(lifecycleOwner, Lifecycle.State.CREATED) {
            giftVM?.states?.collect { state ->
                if (!isActiveRoom(state.key)) return@collect
                when (state) {
                    is RoomGiftState.Fail -> {
                        giftDialog?.giftView?.hideLoading()
                        // Failure codes 2202 and 2221 each hide the panel and open ChargeDialog on
                        // the top activity with their own businessType; 2221 also passes a tips
                        // string. Neither shows the toast.
                        if (state.code == 2202) {
                            val rechargeActivity =
                                ActivityUtils.getTopActivity() as? FragmentActivity
                            if (rechargeActivity != null) {
                                giftDialog?.hide(HideReason.CHARGE)
                                ChargeDialog().apply {
                                    businessType = 10
                                    show(rechargeActivity.supportFragmentManager, null)
                                }
                            }
                            return@collect
                        }
                        if (state.code == 2221) {
                            val rechargeActivity =
                                ActivityUtils.getTopActivity() as? FragmentActivity
                            if (rechargeActivity != null) {
                                giftDialog?.hide(HideReason.CHARGE)
                                ChargeDialog().apply {
                                    businessType = 12
                                    val tips = StringUtils.getString(R.string.tongyong_chognzhi_xingyun)
                                    requireArguments().putString("arg_common_tips", tips)
                                    show(rechargeActivity.supportFragmentManager, null)
                                }
                            }
                            return@collect
                        }
                        // Any other failure shows the server-provided reason as a toast, after the
                        // loading state has been hidden.
                        ToastUtils.showText(state.reason)
                    }

                    is RoomGiftState.Success -> {
                        // Success feedback is shown only while the gift view is visible, so a
                        // hidden panel is not updated.
                        if (giftDialog?.isGiftViewVisible() == true) {
                            giftDialog?.giftView?.hideLoading()
                            giftDialog?.giftView?.showSuccess()
                        }
                    }

                    else -> Unit
                }
            }
        }

        launchWithState(lifecycleOwner, Lifecycle.State.CREATED) {
            lifecycleOwner.lifecycle.stateFlow()
                .collect { current ->
                    when {
                        // Reaching RESUMED replays a deferred open request with retry enabled; any
                        // other emitted state pauses playback.
                        current == Lifecycle.State.RESUMED -> {
                            val request = pendingOpenRequest ?: return@collect
                            showGiftPanel(
                                context,
                                request,
                                retry = true
                            )
                        }

                        else ->pausePlayback()
                    }
                }
        }
    }

    fun updateRoom(roomInfo: RoomInfo) {
        // Example: a prid of "" and a liveid of "42" give the key "42", and both values missing
        // give "".
        val activeKey = roomInfo.feed?.prid?.takeIf(String::isNotBlank) ?:roomInfo.feed?.liveid.orEmpty()
        val previousKey = roomKey
        // The first call, with previousKey null, never dismisses; a switch to a different key
        // drops any pending open and closes the panel that belongs to the old room.
        if (previousKey != null && previousKey != activeKey) {
            pendingOpenTask?.let(mainHandler::removeCallbacks)
            pendingOpenTask = null
            pendingOpenRequest = null
            dismissGiftDialog()
        }
        roomKey= activeKey
        this.roomInfo=roomInfo
        // Completes the key of a dialog reattached in setupRoomGift before any room was known.
        if (giftDialog != null && dialogKey == null) {
            dialogKey = "$roomKey:${BizUtils.uid}"
        }
        if (destroyed.get()) return
        // A new play manager is built on every call, even for the same room; the old one is paused
        // and its views are detached first.
        playManager?.let { old ->
            pausePlayback()
            old.giftViews.forEach { (uid, view) ->
                view.reset()
                old.cancelSurfaceFly(uid)
            }
            old.giftViews.clear()
            old.giftManager?.smallGiftContainer?.removeAllViews()
            old.giftManager = null
        }
        giftPlayManagerInit()
    }

    /**
     * Creates the play manager and connects its start, combo and finish callbacks to the raffle
     * view's gift tray and the seat avatar combo overlay.
     */
    private fun giftPlayManagerInit(){
        playManager= RoomGiftPlayManager().apply {
            giftManager=this@RoomGiftManager
            this.context=this@RoomGiftManager.context
            startCallback={ msg->
                roomListener?.roomView?.raffleGiftManager?.let{ view->
                    val number = (msg.giftNum ?: 0) * (msg.giftinfo?.relativeInfo?.repeatNum ?: 1)
                    val repeatGift = msg.giftinfo?.relativeInfo?.property?.isRepeatGift() ?: false
                    val mp4Gift = msg.giftinfo?.relativeInfo?.property?.isMp4Gift() ?: false
                    // The tray is used only for repeat, non-MP4 gifts whose total exceeds 1.
                    if (number > 1 && repeatGift && !mp4Gift) {
                        if (view.isActive()) view.startGiftTray(msg)
                        else {
                            view.addComboTrayView(msg)
                            view.updateComboTray(msg, false)
                        }
                    }
                }
            }
            comboCallback={msg->
                roomListener?.roomView?.raffleGiftManager?.let { view ->
                    val number = (msg.giftNum ?: 0) * (msg.giftinfo?.relativeInfo?.repeatNum ?: 1)
                    val repeatGift = msg.giftinfo?.relativeInfo?.property?.isRepeatGift() ?: false
                    val mp4Gift = msg.giftinfo?.relativeInfo?.property?.isMp4Gift() ?: false
                    if (number > 1 && repeatGift && !mp4Gift) {
                        // With an active view, the tray is restarted when no surface is available
                        // or its geometry is missing; with a combo binding present it is restarted
                        // only if no tray job is running. Otherwise the count layers are redrawn
                        // in place.
                        if (view.isActive()) {
                            val n = (msg.giftNum ?: 0) * (msg.giftinfo?.relativeInfo?.repeatNum ?: 1)
                            view.totalGiftCount = n
                            val surfaceView = view.surfaceView
                            if (surfaceView == null) {
                                view.startGiftTray(msg)
                            } else if (view.traySurfaceGeometry == null || view.trayItem == null) {
                                if (view.comboTrayBinding != null) {
                                    if (view.trayJob?.isActive != true) view.startGiftTray(msg)
                                } else view.startGiftTray(msg)
                            } else {
                                val layers = view.buildCountLayers(n)
                                if (layers.isNotEmpty()) {
                                    // Continue the running 500 ms tray animation from where it is
                                    val (delayMs, startOffset) = if (view.startElapsedTime <= 0) {
                                        0L to 0f
                                    } else {
                                        // Example: 200 ms after the tray started, remaining is 300
                                        // and the offset is trayOffsetX × 300 / 500, which is 0.6
                                        // of it. At 500 ms or later, timing and offset reset to
                                        // zero.
                                        var remaining =
                                            500L - (SystemClock.elapsedRealtime() - view.startElapsedTime)
                                        if (remaining < 0L) remaining = 0L
                                        if (remaining <= 0L) {
                                            view.startElapsedTime = 0L
                                            view.trayOffsetX = 0f
                                            0L to 0f
                                        } else {
                                            val offset =
                                                view.trayOffsetX * remaining / 500f
                                            remaining to offset
                                        }
                                    }
                                    val digits = n.toString().length
                                    // The tray body is laid out again only when the digit count
                                    // changes, for example going from 99 to 100.
                                    if (view.countDigits != digits) {
                                        view.showTrayBody(surfaceView, digits, delayMs, startOffset)
                                    }
                                    view.showCountOverlay(
                                        surfaceView,
                                        layers,
                                        true,
                                        delayMs,
                                        startOffset
                                    )
                                }
                            }
                        } else {
                            // An inactive view gets its combo tray view created once and is then
                            // updated with each message.
                            if (view.comboTrayBinding == null) view.addComboTrayView(msg)
                            view.updateComboTray(msg, true)
                        }
                    }
                }
            }
            finishCallback={
                roomListener?.endGiftTray()
            }
            // Draws an "Nx" combo count under a seat's avatar, and only works when that avatar
            // frame renders on a surface.
            comboListener=object : RoomGiftComboCallback(this@RoomGiftManager){
                override fun showComboAnimation(count: Int, uid: String) {
                    val manager = roomListener?.roomView?.seatManager ?: return
                    if (uid.isBlank()) return
                    val frameController = manager.avatarFrameController ?: return
                    val seatView = manager.findSeatViewByUid(uid) ?: return
                    val anchorView = seatView.getComboAnchor() ?: return
                    if (frameController.renderMode != RoomAvatarFrameRenderMode.SURFACE) return
                    val surfaceView = frameController.surfaceView ?: return
                    // A count of 1 or less removes the seat's overlay instead of drawing "1x".
                    if (count <= 1) {
                        frameController.clearCombo(uid)
                        return
                    }
                    val rect = frameController.getViewRectInAnchor(anchorView) ?: return
                    val center =
                        floatArrayOf(rect.centerX(), rect.centerY())
                    val countStr =
                        StringBuilder().append(count).append("x").toString()
                    // Example: a count of 12 becomes "12x", which maps to three drawable
                    // resources.
                    val digits = IntArray(countStr.length) { index ->
                        RoomGiftMultiplyView.getDigitDrawableRes(
                            countStr[index]
                        )
                    }
                    if (digits.isEmpty()) return
                    val digitH = dpToPxInt(18)
                    // Each glyph is 18 dp high and 0.8 of that wide, with no gap between glyphs,
                    // so the total width is digitW × glyph count and the row is centred on the
                    // anchor. Its vertical centre sits 20 dp below the anchor centre.
                    val digitW = (digitH * 0.8f)
                    val symbolW = dpToPxInt(0)
                    val layers = ArrayList<SurfaceBitmapGroupItem.Layer>(digits.size)
                    val comboY = center[1] + dpToPxInt(20)
                    val top = comboY - digitH / 2f
                    val totalW = digitW * digits.size + symbolW * (digits.size - 1)
                    val startX = center[0] - totalW / 2f
                    var currentX = startX
                    for (resId in digits) {
                        // Digit bitmaps are cached by resource id in pkResultCache; a bitmap that
                        // fails to load is skipped, but its slot is still advanced, which leaves a
                        // blank.
                        var bitmap = frameController.pkResultCache[resId]
                        if (bitmap == null) {
                            bitmap = frameController.loadDrawableBitmap(resId)
                            if (bitmap != null) frameController.pkResultCache[resId] = bitmap
                        }
                        if (bitmap != null) {
                            layers.add(
                                SurfaceBitmapGroupItem.Layer(
                                    bitmap, RectF(
                                        currentX, top, currentX + digitW, top + digitH
                                    )
                                )
                            )
                        }
                        currentX += digitW + symbolW
                    }
                    if (layers.isEmpty()) return
                    // The uid is recorded in comboKeys and the overlay id is derived from it, so
                    // each seat has its own combo overlay.
                    frameController.comboKeys.add(uid)
                    surfaceView.putOverlay(
                        SurfaceBitmapGroupItem(
                            id = "combo_$uid",
                            layers = layers,
                            pivotX = center[0],
                            pivotY = comboY - digitH / 2f + digitH / 2f,
                            bounceDurationMs = 250L,
                            autoExpireMs = 0L,
                            zIndex = 40
                        )
                    )
                }
            }
            flyListener=RoomGiftFlyCallback(this@RoomGiftManager)
        }
    }

    /**
     * Global visible rectangle of the small-gift container, or null when no room view is attached.
     */
    val smallGiftRect: Rect?
        get() = smallGiftContainer?.getGlobalVisibleRect()

    val giftPortHeight: Int
        get() = DisplayUtils.dimenToPx(BizUtils.app, R.dimen.gift_port_height)

    fun getSeatCover(uid: String?): IProomVideoCover? =
        roomListener?.roomView?.seatManager?.findSeatViewByUid(uid)

    /**
     * Shows the panel for the current room and user, reuses a live dialog, or stores the request
     * in pendingOpenRequest when the dialog or activity is not ready.
     */
    fun showGiftPanel(
        context: Context,
        request: GiftPanelOpenRequest,
        retry: Boolean,
    ) {
        // Any earlier retry is cancelled first, so at most one delayed show is outstanding.
        pendingOpenTask?.let(mainHandler::removeCallbacks)
        pendingOpenTask = null
        val activity = context as? FragmentActivity ?: return
        if (destroyed.get() || activity.isFinishing || activity.isDestroyed) return

        // With no room key the target is ":uid", which still differs from the key of any dialog
        // opened in a room.
        val targetKey = "${roomKey ?: ""}:${BizUtils.uid}"
        val currentKey = dialogKey
        // A panel opened for another room or user is dismissed and this request waits instead of
        // reusing it.
        if (currentKey != null && currentKey != targetKey) {
            pendingOpenRequest = request
            dismissGiftDialog()
            return
        }

        var dialog: RoomGiftDialog? = null
        if (dismissedDialog == null) {
            dialog =
                activity.supportFragmentManager.findFragmentByTag(GIFT_DIALOG_TAG) as? RoomGiftDialog
            // A tagged fragment that is mid-destruction cannot be shown again, so it is recorded
            // as dismissed and the request is queued below.
            if (dialog?.isDestroying == true) {
                dismissedDialog = dialog
                val onDestroyed: (RoomGiftDialog) -> Unit = { destroyed ->
                    if (giftDialog === destroyed) giftDialog = null
                    dialogKey = null
                    dismissedDialog = destroyed
                    mainHandler.post(TaggedRunnable(this, destroyed, 9))
                }
                if (dialog.destroyed) onDestroyed(dialog)
                else dialog.destroyCallback = onDestroyed
                dialog = null
            } else {
                // The order of preference is the fragment found by tag, then the kept giftDialog
                // if it is not being removed or destroyed, then a new dialog keyed to the target.
                dialog = dialog ?: giftDialog.takeUnless {
                    it == null || it.isRemoving || it.isDestroying
                }
                if (dialog == null) {
                    dialogKey = targetKey
                    dialog = RoomGiftDialog()
                }
                if (dialogKey == null) dialogKey = targetKey
                bindDialog(dialog)
                giftDialog = dialog
            }
        }

        val opening = dialog
        if (opening == null) {
            pendingOpenRequest = request
            return
        }

        val manager = activity.supportFragmentManager
        // Showing after state is saved, or before RESUMED, would fail the transaction, so the
        // request waits for the lifecycle collector to replay it.
        if (manager.isStateSaved || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            pendingOpenRequest = request
            return
        }
        pendingOpenRequest = null
        // A request that preselects a gift cancels the dialog VM's backpack load.
        if (request.selectedGiftId != null) {
            opening.giftVM?.giftBackpackJob?.cancel()
            opening.giftVM?.giftBackpackJob = null
        }
        opening.pendingRequest = request
        opening.hasPendingRequest = true
        if (opening.view != null) opening.refreshPanel()

        // An added but hidden panel is resumed instead of being shown again.
        if (opening.isAdded && !opening.isGiftViewVisible()) {
            opening.resumePanel()
            return
        }
        if (opening.isAdded) {
            opening.refreshPanel()
            return
        }
        // showRequested blocks a second show transaction while the first has not yet added the
        // fragment.
        if (opening.showRequested) return
        opening.showRequested = true
        // When show throws, the flag is reset and the request is kept; with retry, a
        // DispatchRunnable3 is posted after 100 ms and stored so later calls can cancel it.
        if (runCatching { opening.show(manager.beginTransaction(), GIFT_DIALOG_TAG) }.isFailure) {
            opening.showRequested = false
            pendingOpenRequest = request
            if (retry) {
                val task = DispatchRunnable3(this, request, activity, 20)
                mainHandler.postDelayed(task, 100)
                pendingOpenTask = task
            }
        }
    }

    /**
     * Dismisses the owned dialog, or the one found by tag after recreation, and clears the key so
     * the next open starts fresh.
     */
    fun dismissGiftDialog() {
        val activity = context as? FragmentActivity
        val dialog =
            giftDialog ?: (activity?.supportFragmentManager?.findFragmentByTag(GIFT_DIALOG_TAG) as? RoomGiftDialog)
            ?: return
        giftDialog = null
        dismissedDialog = dialog
        dialogKey = null
        dialog.dismissGiftPanel()
    }

    /**
     * Builds the recipient list for the panel from seat users; a null roomListener gives an empty
     * list.
     */
    private fun seatPlayers(): ArrayList<BizGiftPlayerInfo> {
        val seatsInfo =
            roomListener?.let { roomListener ->
                var users: List<BizUserInfo> = roomListener.roomView.seatManager?.seatUsers ?: ArrayList()
                // Optionally leave the current user out of the recipients
                if (PreferenceHelper.getInt("user_send_gift_self", 0) != 0) {
                    users = ArrayList(users.filter { it.uid != BizUtils.uid })
                }
                users
            }.orEmpty()
        return ArrayList(seatsInfo.map { user ->
            BizGiftPlayerInfo().apply {
                uid = user.uid
                nickname = user.nickname
                avatar = user.avatar
                gender = user.gender
                // The seat number is passed on as a string.
                seat = user.seat.toString()
            }
        })
    }

    companion object {
        /**
         * Shared tag for show and lookup, which lets a recreated manager find a panel kept across
         * a configuration change.
         */
        private const val GIFT_DIALOG_TAG = "RoomGiftDialog"

        @JvmStatic
        fun openGiftPanel(
            giftManager: RoomGiftManager,
            context: Context,
            user: BizGiftPlayerInfo? = null,
            tabType: Int? = null
        ) {
            // Holds the user's uid only when it is non-empty and belongs to a seated user in the
            // current room view; otherwise it is null.
            val seatView=
                user?.uid?.takeIf{user->
                    giftManager.roomListener?.roomView?.let{ roomView->
                        !TextUtils.isEmpty(user)
                        && roomView.seatManager?.findSeatViewByUid(user)!=null
                    }==true
                }

            // A seated user is preselected by uid; anyone else, or a null user, is passed as
            // singleAnchor, and either way the open is retried on failure.
            val request = if (seatView != null) {
                GiftPanelOpenRequest(
                    selectedUids = listOf(seatView),
                    tabType = tabType,
                )
            } else {
                GiftPanelOpenRequest(
                    singleAnchor = user,
                    tabType = tabType,
                )
            }
            giftManager.showGiftPanel(context, request, true)
        }
    }
}
