/*
 * Builds and tears down the room screen. The layout is inflated when the object is made, but the
 * managers exist only after initViews. initViews creates them in a fixed order, inflates their
 * bindings into the layout's containers and gives each a listener object that holds this view.
 * Until then every manager field is null, so each ?. call on it does nothing. Incoming seat lists
 * flow through handleLinkMessage to the seat, link and bottom managers. releaseManagers undoes
 * initViews in one pass (timer, managers, lucky banner listener and overlay) and is guarded so
 * that a second call returns at once.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.findLifecycleOwner
import chat.bithouse.kachi.biz.baseui.viewcontroller.BaseViewController
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.databinding.RoomBottomViewBinding
import chat.bithouse.kachi.databinding.RoomEffectViewBinding
import chat.bithouse.kachi.databinding.RoomHeaderViewBinding
import chat.bithouse.kachi.databinding.RoomLinkViewBinding
import chat.bithouse.kachi.databinding.RoomPkStartViewBinding
import chat.bithouse.kachi.databinding.RoomRaffleGiftViewBinding
import chat.bithouse.kachi.databinding.RoomRedPacketViewBinding
import chat.bithouse.kachi.databinding.RoomViewBinding
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.room.RoomViewCallback
import chat.bithouse.kachi.room.keybroaddialog.RoomKeyboardDialog
import chat.bithouse.kachi.room.manager.*
import chat.bithouse.kachi.room.manager.pk.RoomPKResultManager
import chat.bithouse.kachi.room.manager.pk.RoomPKStartManager
import chat.bithouse.kachi.room.queue.RoomLuckyGiftQueue
import chat.bithouse.kachi.room.utils.RoomUtils
import chat.bithouse.kachi.room.view.lucky.LuckyGiftBannerView
import chat.bithouse.kachi.room.vm.RoomLevelVM
import chat.bithouse.kachi.room.vm.RoomLinkVM
import chat.bithouse.kachi.share.ShareDialog
import com.opensource.svgaplayer.SVGASurfaceAnimationView
import java.util.Timer
import kotlinx.coroutines.launch
import unnamed.CommonUtils

/**
 * The room screen's main view: inflates [RoomViewBinding], creates the room managers, hands each
 * its part of the layout and its listener, and releases them all when the room closes.
 */
class RoomView(context: Context) : BaseViewController(context) {
    /**
     * Inflated without a parent; initViews makes its root this controller's rootView.
     */
    val binding = RoomViewBinding.inflate(LayoutInflater.from(context))
    val view: View get() = binding.root
    val rootLayout: View? get() = binding.roomRootView
    val smallGiftContainer get() = binding.smallgiftContainer
    /**
     * The context must lead to a LifecycleOwner, or the !! throws during construction. The
     * LiveData observers in initViews are tied to this owner and stop with it.
     */
    val lifecycleOwner: LifecycleOwner = context.findLifecycleOwner()!!

    var roomViewCallback: RoomViewCallback? = null
    var keyboardDialog: RoomKeyboardDialog? = null
    var shareDialog: ShareDialog? = null
    var effectSurfaceView: SVGASurfaceAnimationView? = null
    /**
     * Attached to the root view in initViews; releaseManagers ends its sessions.
     */
    internal var uiOverlayController: RoomAnimSurfaceUiOverlayController? = null
    /**
     * Replaced by initEnterTime, cancelled and cleared by releaseManagers.
     */
    private var enterTimer: Timer? = null
    /**
     * Set at the start of the first releaseManagers call and never reset, so the teardown body
     * runs at most once per view.
     */
    private var released = false

    /**
     * Every manager below stays null until initViews. Callers reach them with ?., so calls made
     * before then are skipped.
     */
    var headerManager: RoomHeaderManager? = null
    var seatManager: RoomSeatManager? = null
    var bottomManager: RoomBottomManager? = null
    var chatManager: RoomChatManager? = null
    var giftManager: RoomGiftManager? = null
    var linkManager: RoomLinkManager? = null
    var messageManager: RoomMessageManager? = null
    var syncPullManager: RoomSyncPullManager? = null
    var permissionManager: RoomPermissionManager? = null
    var userProfileManager: RoomUserProfileManager? = null
    var effectManager: RoomEffectManager? = null
    var raffleGiftManager: RoomRaffleGiftManager? = null
    var streamerManager: RoomStreamerManager? = null
    var lowStreamerManager: RoomLowStreamerManager? = null
    var emoticonManager: RoomEmoticonManager? = null
    var gameManager: RoomGameManager? = null
    var redPacketManager: RoomRedPacketManager? = null
    var luckyBagHotManager: RoomLuckyBagHotManager? = null
    var moreManager: RoomMoreManager? = null
    var manageManager: RoomManageManager? = null
    var tagsManager: RoomTagsManager? = null
    var topicsManager: RoomTopicsManager? = null
    var backgroundManager: RoomBackgroundManager? = null
    var featureSettingsManager: RoomFeatureSettingsManager? = null
    var discoManager: RoomDiscoManager? = null
    var musicManager: RoomMusicManager? = null
    var externalJumpManager: RoomExternalJumpManager? = null
    var pkStartManager: RoomPKStartManager? = null
    var pkResultManager: RoomPKResultManager? = null
    var activityManager: RoomActivityManager? = null
    /**
     * Created hidden and shown by RoomLuckyGiftBannerListener for each win.
     */
    internal var luckyGiftBanner: LuckyGiftBannerView? = null
    /**
     * Kept so releaseManagers can stop this same instance and remove it from the queue it joined.
     */
    private var luckyGiftListener: RoomLuckyGiftBannerListener? = null

    /** Key of the one-time room guide of the current user. */
    val roomGuideKey: String get() = BizUtils.currentUserKey() + "_room_guide"

    /**
     * Builds every manager. A link manager taken over from the floating room keeps its voice link;
     * otherwise a new one is made.
     */
    fun initViews(link: RoomLinkManager?) {
        // BaseViewController's rootView is set here, not at construction.
        rootView = binding.root
        val inflater = LayoutInflater.from(context)
        headerManager = RoomHeaderManager(context).also {
            it.listener = RoomViewHeaderListener(this)
            it.binding = RoomHeaderViewBinding.inflate(inflater, binding.roomHeaderContainer, true)
        }
        // linkVm is only assigned when the context is a FragmentActivity. Otherwise linkVm?. skips
        // the seatData observer, and the same cast skips the micPos observer.
        seatManager = RoomSeatManager(context).also {
            it.linkSeatListener = RoomViewLinkSeatListener(this)
            it.modeChangeListener = RenderModeChangeListener(this)
            it.linkViewBinding = RoomLinkViewBinding.inflate(inflater, binding.seatContainer, true)
            (context as? FragmentActivity)?.let { activity -> it.linkVm = CommonUtils.getViewModel(activity, RoomLinkVM::class.java) }
            // The seats a room already has on entry, and the answer to a seat switch.
            it.linkVm?.seatData?.observe(lifecycleOwner, MicListResultHandler(it))
            (context as? FragmentActivity)?.let { activity -> it.linkVm?.micPos?.observe(lifecycleOwner, SeatSwitchResultHandler(it, activity)) }
        }
        // Each click action receives the manager; the mute and like actions also receive the
        // binding b.
        bottomManager = RoomBottomManager(context).also {
            it.bottomListener = RoomViewBottomListener(this)
            val b = RoomBottomViewBinding.inflate(inflater, binding.roomBottomContainer, true)
            it.binding = b
            b.ivGift.setOnClickListener(RoomBottomManagerGiftClick(it))
            b.ivJoinIcon.setOnClickListener(RoomBottomManagerJoinMicClick(it))
            b.clAdmin.setOnClickListener(RoomBottomManagerLinkListClick(it))
            b.ivMore.setOnClickListener(RoomBottomManagerMoreClick(it))
            b.ivMute.setOnClickListener(RoomBottomManagerMuteClick(b, it))
            b.ivMessage.setOnClickListener(RoomBottomManagerMessageClick(it))
            b.btnStartComment.setOnClickListener { showKeyboard() }
            b.ivExpression.setOnClickListener { emoticonManager?.showEmoticonDialog() }
            b.clRoomLike.setOnClickListener(LikeClickAction(b, it))
            (context as? FragmentActivity)?.let { activity -> it.levelVM = CommonUtils.getViewModel(activity, RoomLevelVM::class.java) }
            // Both collectors run in the manager's own lifecycleScope, so they are cancelled when
            // that lifecycle is destroyed.
            it.lifecycleOwner.lifecycleScope.launch { it.collectLikeStates(b) }
            it.lifecycleOwner.lifecycleScope.launch { it.collectLevelRewards() }
        }
        chatManager = RoomChatManager(context).also {
            it.chatListener = RoomViewChatListener(this)
            it.recyclerView = binding.playCommentListview
            it.scrollToLatestView = binding.clNewMessage
            it.setupRecyclerView()
        }
        // A manager passed in keeps its state but gets a listener for this view and, through
        // updateContext, this view's context. A fresh one already has the context from its
        // constructor.
        linkManager = (link ?: RoomLinkManager(context)).also {
            it.linkListener = RoomLinkListener(this)
            if (link != null) it.updateContext(context)
        }
        giftManager = RoomGiftManager(context).also {
            it.roomListener = RoomGiftListener(this)
            it.setupRoomGift()
        }
        messageManager = RoomMessageManager(context).also {
            it.messageListener = RoomViewMessageListener(this)
            it.dispatchListener = RoomViewOnDispatchListener(this)
        }
        syncPullManager = RoomSyncPullManager(context).also { it.syncPullListener = SyncPullListener(this) }
        permissionManager = RoomPermissionManager(context).also { it.permissionListener = RoomViewPermissionListener(this) }
        userProfileManager = RoomUserProfileManager(context).also { it.listener = RoomViewUserProfileListener(this) }
        uiOverlayController = RoomAnimSurfaceUiOverlayController().also { it.attach(binding.roomRootView) }
        effectManager = RoomEffectManager(context).also {
            it.roomEffectListener = RoomViewEffectListener(this)
            it.binding = RoomEffectViewBinding.inflate(inflater, binding.flRoomEffect, true)
        }
        raffleGiftManager = RoomRaffleGiftManager(context).also {
            it.raffleBinding = RoomRaffleGiftViewBinding.inflate(inflater, binding.flRoomRaffleGift, true)
        }
        // Lucky wins show in their banner, in the win banners' place.
        luckyGiftBanner = LuckyGiftBannerView(context, null).also {
            it.visibility = View.GONE
            addTo(binding.flRoomRaffleGift, it)
            // The listener joins the queue returned by RoomLuckyGiftQueue.getInstance();
            // releaseManagers removes it from that queue again.
            luckyGiftListener = RoomLuckyGiftBannerListener(it).also { listener -> RoomLuckyGiftQueue.getInstance().addListener(listener) }
        }
        streamerManager = RoomStreamerManager(context).also { it.container = binding.roomStreamerContainer }
        lowStreamerManager = RoomLowStreamerManager(context).also { it.container = binding.roomLowStreamerContainer }
        emoticonManager = RoomEmoticonManager(context).also { it.listener = RoomViewRoomEmoticonListener(this) }
        gameManager = RoomGameManager(context).also {
            it.listener = RoomGameListenerImpl(this)
            it.initView()
            // The view is added only after initView has run; addTo ignores it if it is null or
            // already has a parent.
            addTo(binding.roomGameContainer, it.rootView)
        }
        redPacketManager = RoomRedPacketManager(context).also {
            it.listener = RoomRedPacketListener(this)
            it.binding = RoomRedPacketViewBinding.inflate(inflater, binding.roomRedPacketContainer, true)
            val gestures = GestureDetector(context, RoomRedPacketGestureListener(it))
            // Touches on the red packet container go to the gesture detector, whose return value
            // decides whether the touch is consumed.
            it.binding.container.setOnTouchListener { _, event -> gestures.onTouchEvent(event) }
        }
        luckyBagHotManager = RoomLuckyBagHotManager(context).also {
            it.listener = RoomLuckyBagHotListener(this)
            it.initView()
            // Shares roomGameContainer with the game view and is added after it.
            addTo(binding.roomGameContainer, it.view)
        }
        moreManager = RoomMoreManager(context).also { it.moreListener = RoomViewMoreListener(this) }
        manageManager = RoomManageManager(context).also { it.listener = RoomManageListener(this) }
        tagsManager = RoomTagsManager(context).also { it.listener = RoomTagsListener() }
        topicsManager = RoomTopicsManager(context)
        backgroundManager = RoomBackgroundManager(context).also { it.listener = RoomViewBackgroundListener(this) }
        featureSettingsManager = RoomFeatureSettingsManager(context).also { it.settingsListener = RoomViewSettingsListener(this) }
        discoManager = RoomDiscoManager(context)
        musicManager = RoomMusicManager(context).also {
            it.roomMusicListener = RoomMusicListener(this)
            it.initView()
            addTo(binding.flRoomMusic, it.binding?.root)
        }
        externalJumpManager = RoomExternalJumpManager(context)
        pkStartManager = RoomPKStartManager(context).also {
            it.listener = RoomPKStartListener(this)
            it.binding = RoomPkStartViewBinding.inflate(inflater, binding.flRoomPkStart, true)
        }
        pkResultManager = RoomPKResultManager(context).also {
            it.resultListener = RoomPKResultListener(this)
            it.initView()
            addTo(binding.flRoomPkResult, it.binding?.root)
        }
        activityManager = RoomActivityManager(context).also { it.widgetView = binding.roomActivityWidget }
    }

    private fun addTo(parent: ViewGroup, child: View?) {
        // Android throws IllegalStateException when adding a view that already has a parent, so an
        // attached child is left where it is; a null child is ignored.
        if (child != null && child.parent == null) parent.addView(child)
    }

    private fun showKeyboard() {
        // Without a fragment manager nothing is shown and no dialog is created.
        val fm = roomViewCallback?.fragmentManager ?: return
        // The dialog is built once and reused; its input listener is set only when it is created.
        val dialog = keyboardDialog ?: RoomKeyboardDialog().also {
            it.editInputListener = RoomViewEditInputListener(this)
            keyboardDialog = it
        }
        dialog.show(fm, "RoomKeyboardDialog")
    }

    /** Releases every manager; the view is not used afterwards. */
    fun releaseManagers() {
        // Leaving closes the floating room and finishes the screen, each of which releases: the room is quit once.
        if (released) return
        released = true
        // The timer is cancelled first, so InitEnterTimeTask stops running before the managers are
        // released.
        enterTimer?.cancel()
        enterTimer = null
        // listOfNotNull drops managers that were never made, for example when initViews never ran;
        // the rest are released in the order listed.
        listOfNotNull(
            headerManager, seatManager, bottomManager, chatManager, giftManager, linkManager, messageManager,
            syncPullManager, permissionManager, userProfileManager, effectManager, raffleGiftManager,
            streamerManager, lowStreamerManager, emoticonManager, gameManager, redPacketManager,
            luckyBagHotManager, moreManager, manageManager, tagsManager, topicsManager, backgroundManager,
            featureSettingsManager, discoManager, musicManager, externalJumpManager, pkStartManager, pkResultManager,
            activityManager
        ).forEach { it.release() }
        // This runs only if initViews registered a listener. The listener is stopped and leaves
        // the queue, and then clear() is called on that same queue.
        luckyGiftListener?.let {
            it.release()
            RoomLuckyGiftQueue.getInstance().removeListener(it)
            RoomLuckyGiftQueue.getInstance().clear()
        }
        uiOverlayController?.endAllSessions()
    }

    /**
     * True only when RoomUtils.isSpecialRoomType accepts the feed's prMode.
     */
    fun isPrMode(): Boolean = RoomUtils.isSpecialRoomType(roomViewCallback?.activity?.roomInfo?.feed?.prMode)

    /**
     * False when no seat view holds that uid, and always false before initViews because
     * seatManager is null.
     */
    fun isOnSeat(uid: String?): Boolean = seatManager?.findSeatViewByUid(uid) != null

    /**
     * A null uid is never the owner. When room info is missing, owner_uid is null, so every uid is
     * rejected.
     */
    fun isOwner(uid: String?): Boolean = uid != null && uid == roomViewCallback?.activity?.roomInfo?.feed?.owner_uid

    /** Only the owner's seat stays marked while the owner is offline in PR mode. */
    fun isSeatAllowed(uid: String?): Boolean = isOwner(uid)

    /** Applies a seat list from the socket or from the mic-list request to the seats and the own link. */
    fun handleLinkMessage(info: BizMsgLinkInfo) {
        // Without link contents the whole update is skipped, host seats included.
        val contents = info.link?.contents ?: return
        // mode takes precedence over layout_type. For example, mode null and layout_type 8 give
        // type "8", and with 8 contents the key passed to setSeats is "8_8".
        val type = info.mode ?: info.layout_type.toString()
        seatManager?.setSeats(type, contents, false, "${type}_${contents.size}", true, false)
        // Each seat view then shows its occupant, or is emptied.
        (contents + info.host?.contents.orEmpty()).forEach { seatManager?.setGuestSeat(it) }
        // The own link is the first guest or host entry whose uid matches BizUtils.uid. If the
        // user is on no seat it becomes null, so leaving a seat clears it.
        linkManager?.linkContent = (contents + info.host?.contents.orEmpty()).firstOrNull { it.content?.uid == BizUtils.uid }
        // Refreshed last, after linkContent has its new value.
        bottomManager?.refreshLinkStatus()
    }

    fun updateMicList(info: BizMsgLinkInfo) = handleLinkMessage(info)

    /** After a text ("1") or emoticon ("2") comment is sent the public screen shows the newest message. */
    fun onCommentSent(type: String) {
        // type is not used; both kinds of comment scroll the same way.
        chatManager?.scrollToLatest()
    }

    fun updateInputState(type: String) = onCommentSent(type)

    fun showUserInfo(info: BizUserInfo) {
        userProfileManager?.showUserProfile(info, "2")
    }

    fun updatePrBgImage(url: String?) {
        // Outside PR mode the URL is ignored.
        if (isPrMode()) setBgImage(url)
    }

    fun setBgImage(url: String?) {
        // A null or empty URL keeps the current background.
        if (!url.isNullOrEmpty()) RoomHeaderManager.loadImage(binding.ivBackground, url)
    }

    /** Screen coordinates to coordinates on [effectSurfaceView]. */
    fun toSurfaceCoords(x: Float, y: Float): Pair<Float, Float> {
        // If effectSurfaceView is null, loc stays (0, 0) and the point is returned unchanged. For
        // example, a surface at (0, 120) on screen maps (300, 500) to (300, 380).
        val loc = IntArray(2)
        effectSurfaceView?.getLocationOnScreen(loc)
        return Pair(x - loc[0], y - loc[1])
    }

    /** Seat avatar frames start as SVGA views unless the shared surface is in use. */
    fun refreshSeatRenderMode() {
        // Does nothing before initViews; otherwise the manager's current render mode is applied to
        // the avatar frames again.
        val manager = seatManager ?: return
        manager.setAvatarFrameRenderMode(manager.getRenderMode())
    }

    /** Stores the time every second, so the last stored value is when the user left the room. */
    fun initEnterTime() {
        // Cancelling first keeps a single timer when this is called again.
        enterTimer?.cancel()
        // With delay 0 and period 1000 ms, the first task runs at once on the Timer's own thread,
        // then every second until the timer is cancelled here or in releaseManagers.
        enterTimer = Timer().also { it.schedule(InitEnterTimeTask(), 0, 1000) }
    }
}
