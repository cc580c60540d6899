/*
 * Runs one party room screen: it builds a RoomView, then fills it with RoomInfo that comes either
 * from a minimized room held by RoomFloatManager or from a two-step fetch (room property, then
 * room info, with an optional password dialog in between). Once RoomInfo arrives, initRoomData
 * pushes it into each manager the view exposes. onNewIntent swaps in a fresh view and repeats the
 * fetch when a different liveid arrives. Server announcements are drawn on an overlay layer above
 * the room view while the screen is in the foreground. EventBus and socket subscriptions feed
 * events in, and memory-pressure callbacks turn off effect preferences.
 */
package chat.bithouse.kachi.room

import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.announcement.AnnouncementGrade
import chat.bithouse.kachi.biz.base.announcement.AnnouncementMessage
import chat.bithouse.kachi.biz.base.announcement.IAnnouncementListener
import chat.bithouse.kachi.biz.base.announcement.ServerAnnouncementManager
import chat.bithouse.kachi.biz.base.event.GameJumpEvent
import chat.bithouse.kachi.biz.base.event.RooReconnectEvent
import chat.bithouse.kachi.biz.base.event.RoomLotteryEvent
import chat.bithouse.kachi.biz.base.event.RoomUpdateSeatEvent
import chat.bithouse.kachi.biz.base.event.SocketEvent
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementUtils
import chat.bithouse.kachi.biz.h5.CookieUtils
import chat.bithouse.kachi.biz.link.BizLink
import chat.bithouse.kachi.h5.BizH5RYGameActivity
import chat.bithouse.kachi.h5.BizSubscriptH5Activity
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.lib.permission.RxPermissions
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.party.dialog.ProhibitOpenRoomDialog
import chat.bithouse.kachi.manager.AppResourceManager
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.manager.RoomHeartManager
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.dialog.RoomInputPasswordDialog
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.room.msgdispatch.HandleMessageDispatchManager
import chat.bithouse.kachi.room.queue.RoomEffectQueue
import chat.bithouse.kachi.room.view.RoomSeatManager
import chat.bithouse.kachi.room.view.RoomView
import chat.bithouse.kachi.room.vm.RoomActivityVM
import chat.bithouse.kachi.room.vm.RoomInfoState
import chat.bithouse.kachi.room.vm.RoomPropertyState
import chat.bithouse.kachi.utils.InBackgroundEvent
import chat.bithouse.kachi.utils.MemoryInfo
import chat.bithouse.kachi.video.bean.EventOpenVideo
import chat.bithouse.kachi.video.bean.EventReceiveVideo
import chat.bithouse.kachi.video.bean.EventResume
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered as a socket observer in onCreate and removed from the observer list in onDestroy.
 */
class RoomActivity : BizBaseActivity(),SocketObserveManager.SocketMessageObserve {

    /**
     * 根布局
     */
    private var rootLayout: FrameLayout? = null

   /**
    * Overlay added after the room view so it draws on top; it is replaced on each room switch, and
    * its top padding is the status bar inset plus 26dp.
    */
   private var announcementLayout: FrameLayout? = null

    /**
     * 房间主View
     */
    var roomView : RoomView? = null
        private set

    /**
     * 顶部状态栏高度
     */
    private var topInset = 0

    /**
     * The insets listener fills topInset and bottomInset, and only the first room view's root gets
     * that listener, so onNewIntent reapplies these stored values to the new view by hand.
     */
    private var bottomInset = 0

    /**
     * 房间信息数据
     */
    var roomInfo: RoomInfo? = null
        private set

    /**
     * Both view models are scoped to this activity, and their observers are attached in onCreate
     * before any request is started.
     */
    private var roomActivityVM: RoomActivityVM? = null
  /**
   * In the shown code, used only to upload the low-memory tracking event in trimRoomResources.
   */
  private var logUploadVM: LogUploadVM? = null

    /**
     * Created only when the property result marks a password room; it is dismissed on info
     * success, and its error text is revealed on code 4021.
     */
    private var passwordDialog: RoomInputPasswordDialog? = null

    /**
     * 打开视频时置为true，onResume时刷新rtc引擎并重置
     */
    private var needsEngineResume = false

    /**
     * Only sets the flag; the RTC listener refresh happens in the next onResume.
     */
    @Subscribe
    fun onEvent(event:EventOpenVideo){
         needsEngineResume = true
    }

    /**
     * 房间id
     */
    var liveId: String? = ""
        private set

    /**
     * 标记当前房间从哪个位置进入
     */
    private var fromSource : String? = ""

    /**
     * 进入房间方式
     */
    private var enterWay: String = ""

    /**
     * minimizeRoom nulls roomView before calling finish, so a view handed to RoomFloatManager
     * skips this release; in all other cases the managers are released here.
     */
    override fun finish() {
        roomView?.releaseManagers()
        super.finish()
    }

    /**
     * Switches off all three effect preferences; refreshViews is false at startup, when the room
     * data isn't bound yet, and true for the later memory callbacks.
     */
    private fun trimRoomResources(refreshViews: Boolean, showToast: Boolean) {
        // Each key defaults to true when unset, so wasEnabled is true unless all three were
        // already false; for example, a second trim after the first finds all false and uploads
        // and toasts nothing.
        val wasEnabled =
            PreferenceHelper.getBoolean("room_entry_effect", true) ||
                PreferenceHelper.getBoolean("room_gift_effect", true) ||
                PreferenceHelper.getBoolean("ROOM_svga_effect", true)
        PreferenceHelper.putBoolean("room_entry_effect", false)
        PreferenceHelper.putBoolean("room_gift_effect", false)
        PreferenceHelper.putBoolean("ROOM_svga_effect", false)
        if (refreshViews) {
            roomView?.let { view ->
                view.seatManager?.seatViews?.forEach { it.model = it.model }
                // The effect queue is a shared instance, cleared only when this view has an effect
                // manager.
                if (view.effectManager != null) RoomEffectQueue.instance.clear()
                view.giftManager?.pausePlayback()
            }
        }
        if (wasEnabled) {
            logUploadVM?.upLoadLog(TrackParams().apply { biz = "low_memory"
                bizType = "low_memory_set" })
            if (showToast) ToastUtils.showById(R.string.device_ram_room_close_toast)
        }
    }

    /**
     * 公告
     */

    private suspend fun displayAnnouncement(data: AnnouncementMessage) {
        // 3 × 60 × 1000 = 180000 ms.
        val maxAgeMs = 3 * 60 * 1000 // 3分钟（毫秒）

        val currentTime = System.currentTimeMillis()
        // A message with no send time counts as sent now, so its age is about zero and it never
        // counts as stale.
        val sendTime = data.currentTime ?: System.currentTimeMillis()
        val timeDiff = currentTime - sendTime

        // Only messages from other rooms are aged out; for example, one from another room sent
        // 200000 ms ago exceeds 180000 and is dropped, while one from this room always passes.
        if (data.sourceId != liveId && timeDiff > maxAgeMs) {
            return
        }
        // In rooms whose seat layout type is "4", only this room's own announcements are shown.
        val layoutStyle =roomView?.seatManager?.seatLayoutType == "4"

        if(layoutStyle && data.sourceId != liveId){
            return
        }

        // If no view can be built for the message, nothing is shown and no delay happens.
        val announcementView = AnnouncementUtils.createAnnouncementView(
            context = this,
            message = data,
            isLiveRoom = true,
            onClickGo = {
                it.clickEventAgentWrapper(source = "4", inThisRoom = data.sourceId == liveId)
            }
        ) ?: return
        // With no overlay layer, the function returns at once without tracking or waiting.
        announcementLayout?.let { parent ->
            // 公告展示埋点
            data.eventAgentWrapper(source = "4", inThisRoom = data.sourceId == liveId)
            AnnouncementUtils.slideInView(parent, announcementView)
            delay(data.playTime)
            AnnouncementUtils.removeViewWithObjectAnimator(announcementView, parent)
            delay(500)
        }
    }

    /**
     * Enabled from the start, so back never finishes the room directly; it opens the room's more
     * dialog instead.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            roomView?.headerManager?.showRoomMoreDialog()
        }
    }

     override  fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this lifecycle owner, so the callback is removed with the activity.
        this@RoomActivity.onBackPressedDispatcher.addCallback(this, backPressedCallback)

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Registered before the intent check, so even the early finish path reaches onDestroy,
        // which removes it again.
        SocketObserveManager.addObserver(this)

        if (intent == null) {
            finish()
            return
        }

        // The observers below are attached before any request starts at the end of onCreate, so no
        // result can arrive before they are set.
        roomActivityVM = ViewModelProvider(this).get(RoomActivityVM::class.java)
        logUploadVM = ViewModelProvider(this).get(LogUploadVM::class.java)

        // The property step decides whether a password is needed; a failed property call still
        // requests room info, without a password.
        roomActivityVM?.roomPropertyLiveData?.observe(this@RoomActivity) { event ->
            if (event is RoomPropertyState.Fail) {
                roomActivityVM?.getRoomInfo(liveId ?: "", null)
            } else if (event is RoomPropertyState.Success) {
                if (event.info?.isPasswordRoom == true) {
                    // Dismissing the dialog finishes the room; each submit retries the info
                    // request with the typed password, and the dialog stays up until an info
                    // success dismisses it.
                    passwordDialog = RoomInputPasswordDialog().apply {
                        onDismissCallback = {
                            finish()
                        }

                        onSubmitCallback = { password ->
                            roomActivityVM?.getRoomInfo(liveId ?: "", password)
                        }

                        show(supportFragmentManager, "RoomInputPasswordDialog")
                    }
                } else {
                    roomActivityVM?.getRoomInfo(liveId ?: "", null)
                }
            }
        }


        // Result.onSuccess carries the server's own success or failure state; onFailure carries a
        // thrown exception.
        roomActivityVM?.roomInfoLiveData?.observe(this@RoomActivity) { result ->
            result.onSuccess { event ->
                when (event) {
                    is RoomInfoState.Success -> {
                        passwordDialog?.dismissAllowingStateLoss()
                        val info = event.roomInfo
                        if (info != null) {
                            // Logs the requested id next to the id in the response, so a mismatch
                            // after a room switch shows in the trace.
                            val requestedLiveId = liveId
                            val responseLiveId = info.feed?.liveid
                            Zlog.write(
                                "RoomLikeTrace",
                                "roomInfoSuccess requestedLiveId=$requestedLiveId responseLiveId=$responseLiveId action=initRoomView"
                            )
                            roomInfo = info
                            // Stamps the entry source from the intent onto the room info.
                            info.from = fromSource

                            //内容已下架 直接返回到上个页面
                            if (roomInfo != null && roomInfo?.feed?.isOffline() == true) {
                                ToastUtils.showById(R.string.room_offline_success)
                                ThreadUtils.getHandler()
                                    .postDelayed({ finish() }, 1000)
                            } else {
                                initRoomData(roomInfo, false)
                            }
                        } else {
                            ToastUtils.showById(R.string.network_unavailable)
                            ThreadUtils.getHandler()
                                .postDelayed({ finish() }, 1000)
                        }
                    }

                    is RoomInfoState.Fail -> {
                        val code = event.code
                        val message = event.message
                        when (code) {
                            // Password error
                            4021 -> {
                                // Only reveals the error text; the dialog stays open so the user
                                // can submit again.
                                passwordDialog?.apply {
                                    binding?.let {
                                        it.tvInputError.visibility = View.VISIBLE
                                    }
                                }
                            }

                            // Open room prohibited
                            4020 -> {
                                // The dialog goes on whichever activity is on top, and only if
                                // that is a FragmentActivity; otherwise nothing is shown and the
                                // room stays open.
                                ActivityUtils.getTopActivity()?.let { activity ->
                                    if (activity is FragmentActivity) {
                                        ProhibitOpenRoomDialog().apply {
                                            this.message = message
                                            onClickDismiss = {
                                                finish()
                                            }
                                            show(activity.supportFragmentManager, "ProhibitOpenRoomDialog")
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Every other code shows a toast, and only the three codes listed
                                // below also close the room, after 1200 ms.
                                ToastUtils.showTextOrNetworkError(message)
                                if (code == 1505 || code == 2312 || code == 4018) {
                                    ThreadUtils.getHandler()
                                        .postDelayed({ finish() }, 1200)
                                }
                            }
                        }
                    }
                }
            }

            // A thrown failure shows its message, or an empty text when there is none, then
            // finishes after 1000 ms.
            result.onFailure { exception ->
                ToastUtils.showText(exception.message ?: "")
                ThreadUtils.getHandler().postDelayed({ finish() }, 1000)
            }
        }

        // liveid may be null here; the later calls pass "" in that case.
        liveId = intent.getStringExtra("liveid")
        fromSource = intent.getStringExtra("from")
        enterWay = intent.getStringExtra("enter_way") ?: ""
        // isFirst is true when the key already exists, meaning the user has entered before; so the
        // first entry ever writes the key and reports if_first "1", and every later one reports
        // "0".
        val isFirst = PreferenceHelper.contains("room_is_first_in")
        if (!isFirst) {
            PreferenceHelper.putString("room_is_first_in", "1")
        }
        EventAgentWrapper.track("party_room_in_click",
            "party_id" to (liveId ?: ""),
            "in_path" to enterWay,
            "if_first" to if (isFirst) "0" else "1")

        var curRoomView: RoomView? = null
        val floatManager = RoomFloatManager.getInstance()
        // TextUtils.equals treats two nulls as equal and otherwise compares content.
        if (TextUtils.equals(liveId, floatManager.context)) {
            curRoomView = floatManager.roomView
        }

        // Reuse path: RoomInfo comes from the minimized room, a new RoomView is built around the
        // old view's linkManager so the link session carries over, and data is bound at once with
        // isMin true, with no network fetch.
        if (curRoomView != null) {
            roomInfo = RoomFloatManager.getInstance().roomInfo
            roomView = RoomView(this).also {
                it.roomViewCallback = roomViewCallback
            }
            roomView?.initViews(curRoomView.linkManager)
            initRoomData(roomInfo, true)

            RoomFloatManager.getInstance().clearState()
            Zlog.write("Room", "------->min open current")
        } else {
            // Fresh path: any other minimized room is closed first, and then the
            // property-then-info fetch starts; data is bound later, in the info observer.
            RoomFloatManager.getInstance().closeRoom(false)

            roomView = RoomView(this).also {
                it.roomViewCallback = roomViewCallback
            }
            roomView?.initViews(null)

            val liveId = liveId ?: ""
            roomActivityVM?.getRoomProperty(liveId)
            Zlog.write("Room", "------->min open other")
        }

        // The room view is added first and the announcement layer second, so announcements draw
        // above the room.
        rootLayout = FrameLayout(this)
        announcementLayout = FrameLayout(this)
        rootLayout?.addView(roomView?.view)
        rootLayout?.addView(announcementLayout)
        setContentView(rootLayout)
        // Bars are transparent, so the content extends under them and the insets are applied below
        // as padding.
        ImmersionBar.with(this, false)
            .transparentBar()
            .init()
        // The room root is padded by both system bars, while the announcement layer is offset only
        // at the top, by the status bar plus 26dp; both insets are kept for onNewIntent.
        roomView?.rootLayout.setWindowInsetsListener { bar ->
            topInset = bar.top
            bottomInset = bar.bottom
            val statusBarHeight = bar.top
            val navigationBarHeight = bar.bottom

            roomView?.rootLayout?.let {
                it.setPadding(0, statusBarHeight, 0, navigationBarHeight)
            }
            announcementLayout?.let {
                it.setPadding(
                    0,
                    topInset + dpToPxInt(26),
                    0,
                    0
                )
            }
        }

        // 公告
        registerAnnouncements(true)
        // Announcements are registered right away and again on every resume, and unregistered on
        // stop.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                registerAnnouncements(true)
            }

            override fun onStop(owner: LifecycleOwner) {
                registerAnnouncements(false)

            }
        })

        // At startup the preferences are turned off silently: no view refresh and no toast; the
        // upload still runs if any effect was on.
        if (MemoryInfo.isMemoryLow(this)) trimRoomResources(refreshViews = false, showToast = false)
    }

    @Subscribe
    fun onResumeEvent(event: EventResume) {
        // Re-registers on this event too, in addition to the lifecycle resume.
        registerAnnouncements(true)
    }

    /**
     * Removing the listener before adding it means repeated calls from onCreate, onResume and
     * EventResume don't stack copies in the list; when inactive, the grade drops to LEVE_0 and the
     * listener is removed.
     */
    private fun registerAnnouncements(isActive: Boolean) {
        val grade = AnnouncementGrade.LEVE_ROOM
        val listener = announcementListener
        if (isActive) {
            ServerAnnouncementManager.getInstance().changeGrade(grade, grade)
            ServerAnnouncementManager.getInstance().removeListener(listener)
            ServerAnnouncementManager.getInstance().listeners.add(listener)
        } else {
            ServerAnnouncementManager.getInstance().changeGrade(AnnouncementGrade.LEVE_0, grade)
            ServerAnnouncementManager.getInstance().removeListener(listener)
        }
    }

    /**
     * Property initializers run at construction, before onCreate, so this listener exists before
     * registerAnnouncements first uses it.
     */
    private val announcementListener = object : IAnnouncementListener {
        override suspend fun onAnnouncement(message: AnnouncementMessage) {
            displayAnnouncement(message)
    }
    }
    /**
     * The getters read live values, so after onNewIntent changes liveId, views see the new id
     * without being rebuilt.
     */
    private val roomViewCallback = object : RoomViewCallback {
        override val fragmentManager: FragmentManager
            get() = supportFragmentManager

        override val liveId: String?
            get() = this@RoomActivity.liveId

        override val activity: RoomActivity get() = this@RoomActivity
    }

    /**
     * 初始化进入房间数据
     */
    private fun initRoomData(roomInfo: RoomInfo?, isMin: Boolean) {
        // Skipped when there is no info or the activity is already destroyed, as can happen with a
        // late network result.
        if (roomInfo == null || isDestroyed) {
            Zlog.write(
                "RoomLikeTrace",
                "initRoomDataSkipped currentLiveId=$liveId roomInfoNull=${roomInfo == null} activityDestroyed=$isDestroyed"
            )
            return
        }
        Zlog.write(
            "RoomLikeTrace",
            "initRoomData currentLiveId=$liveId infoLiveId=${roomInfo.feed?.liveid} isMin=$isMin"
        )
        // The lottery check started from the extras keeps this room's id.
        roomView?.externalJumpManager?.roomInfo = roomInfo
        // Extras are read from the current intent, which onNewIntent replaces, so a room switch
        // acts on the new intent's game, lottery and H5 extras.
        intent?.let {
            val gameUrl = it.getStringExtra("game_url") ?: ""
            if (!gameUrl.isEmpty()) {
                val gameRatio = it.getStringExtra("game_ratio") ?: ""
                Zlog.write("RoomActivity", "openGame---> gameUrl = $gameUrl")
                BizH5RYGameActivity.start(this, gameUrl, gameRatio)
            }
            if (it.getBooleanExtra("open_lottery", false)) {
                openLottery()
            }

            it.getStringExtra("open_h5")?.let { link ->
                if (link.isNotBlank()) {
                    // The page opens in dialog style: full ratio, transparent background, no top
                    // bar, and queued with other dialogs.
                    JumpUtils.SubscriptH5Inner.createSubscript(link).apply {
                        this.setDialogRatio(1f)
                        this.bgColorRes = R.color.color_transparent
                        this.hideTopbar = true
                        this.inDialogSeq = true
                    }.launch(this)
                }
            }
        }
        AppResourceManager.loadResources("room")
        roomView?.let {
            // The heartbeat uses the liveid from the response, not the requested one.
            RoomHeartManager.sendHeart(roomInfo.feed?.liveid)
            it.seatManager?.let { seatManager ->
                seatManager.roomInfo = roomInfo
                seatManager.refreshGiftCount()
            }
            it.updatePrBgImage(roomInfo.feed?.pr_bg_img)
            it.headerManager?.bindRoom(roomInfo)
            // Only a reused minimized view refreshes its feed info here; a fresh view gets it
            // through its own binding.
            if (isMin) {
                it.headerManager?.let { manager ->
                    manager.headerVM?.getSimpleFeedInfo(manager.liveId)
                }
            }
            // Pending queues are cleared only on managers that are not destroyed.
            it.streamerManager?.let { manager ->
                manager.roomInfo = roomInfo
                if (!manager.destroyed.get()) {
                    manager.queue.clear()
                }
            }
            it.lowStreamerManager?.let { manager ->
                manager.roomInfo = roomInfo
                if (!manager.destroyed.get()) {
                    manager.streamerQueue.clear()
                }
            }
            it.emoticonManager?.roomInfo = roomInfo
            it.syncPullManager?.attachRoom(roomInfo)
            it.chatManager?.bindRoom(roomInfo)
            it.messageManager?.let { manager ->
                manager.roomInfo = roomInfo
                if (!manager.destroyed.get()) {
                    // A new dispatch manager is created on each bind and wired to the manager's
                    // listener, so routing starts fresh for this room.
                    manager.messageDispatchManager = HandleMessageDispatchManager().also { dispatchManager ->
                        dispatchManager.setDispatchListener(manager.dispatchListener)
                    }

                    // If no connection api is available, connectionApi becomes null and the join
                    // below is skipped.
                    manager.connectionApi = MsgConnection.getTimApi()?.also { timApi ->
                        timApi.addMsgListener(manager.timMsgListener)
                    }

                    manager.connectionApi?.let { timApi ->
                        timApi.joinRoomListener = manager.joinRoomListener
                        // The join listener is set before joinRoom so it is in place for the join
                        // result.
                        timApi.joinRoom(manager.joinToken.value.toLong(), manager.liveId)
                    }
                }
            }
            it.userProfileManager?.roomInfo = roomInfo
            it.giftManager?.updateRoom(roomInfo)
            it.permissionManager?.let { manager ->
                manager.roomInfo = roomInfo
                if (!manager.destroyed.get()) {
                    manager.loadMyPermission(manager.getPrid())
                }
            }
            it.bottomManager?.initData(roomInfo)
            it.gameManager?.let { manager ->
                manager.roomInfo = roomInfo
                manager.getGameList()
            }
            it.redPacketManager?.let { manager ->
                manager.roomInfo = roomInfo
                manager.loadRedPacketList()
                // The old timer job is cancelled and the offset reset before the restart, so a
                // re-bind doesn't leave the previous job running next to the new one.
                manager.timerJob?.cancel()
                manager.timerJob = null
                manager.timeOffset = 0
                manager.startTimer()
            }
            it.luckyBagHotManager?.let { manager ->
                manager.roomInfo = roomInfo
                manager.fetchLuckyBagList()
                manager.getHot()

                // Same restart pattern as the red packet timer, with the server time reset to 0.
                manager.timerJob?.cancel()
                manager.timerJob = null
                manager.serverTime = 0
                manager.startTimer()
            }
            it.moreManager?.bindRoomInfo(roomInfo)
            it.manageManager?.roomInfo = roomInfo
            it.tagsManager?.roomInfo = roomInfo
            it.topicsManager?.roomInfo = roomInfo
            it.backgroundManager?.roomInfo = roomInfo
            it.featureSettingsManager?.roomInfo = roomInfo
            it.activityManager?.onRoomInfoChanged(roomInfo)
            it.linkManager?.let { manager ->
                if (isMin) { // 房间最小化
                    manager.roomInfo = roomInfo
                    manager.bizLink?.refreshApplyList()
                    manager.updateContext(it.context)
                } else { // 正常进入房间
                    manager.roomInfo = roomInfo
                    if (manager.destroyed.get()) {
                        return@let
                    } else {
                        manager.linkListener?.roomView?.context?.let { context ->
                            manager.autoLink = true
                            manager.bizLink = BizLink(context).also { bizLink ->
                                bizLink.roomListener = manager.bizLinkListener
                                bizLink.liveId = manager.liveId
                            }
                            manager.bizLink?.let { bizLink ->
                                manager.linkListener?.canOpenPrMode()
                                // A missing mic_mode falls back to 1.
                                bizLink.onModeChanged(manager.roomInfo?.feed?.mic_mode ?: 1)
                            }
                            if (manager.bizLink != null) manager.roomInfo?.trtc_sig
                            manager.bizLink?.initEngine()
                        }
                    }
                }
            }
            // In PR mode, an http or https disco page either gets its cookies synced (allowed
            // hosts) or opens in the in-app browser (any other host, or a URL that fails to
            // parse).
            if (it.isPrMode()) {
                it.discoManager?.let { manager ->
                    manager.roomInfo = roomInfo
                    if (manager.destroyed.get()) {
                        return@let
                    } else {
                        val discoH5 = roomInfo.disco_h5 ?: ""
                        if (!TextUtils.isEmpty(discoH5) && (discoH5.startsWith("https://") || discoH5.startsWith("http://"))) {
                            try {
                                val hostName = URI(discoH5).host?.lowercase()
                                // Hosts are lowercased before the check; a synced host returns
                                // early and is never opened in the browser.
                                if (hostName != null && isCookieSyncHost(hostName)) {
                                    CookieUtils.syncCookies(discoH5)
                                    return@let
                                }
                            } catch (e: Exception) {

                            }
                            JumpUtils.H5Inner.openBrowser(BizUtils.app, discoH5)
                        }
                    }
                }
            } else {
                val roomGuideKey = it.roomGuideKey
                PreferenceHelper.getBoolean(roomGuideKey, false)
            }
            it.effectManager?.roomInfo = roomInfo
            it.musicManager?.roomInfo = roomInfo
            it.pkStartManager?.roomInfo = roomInfo
            it.pkResultManager?.roomInfo = roomInfo
            // Render mode and enter time are set last, after all managers hold the new RoomInfo.
            it.refreshSeatRenderMode()
            it.initEnterTime()
        }
    }

    /**
     * Entries in the first list carry a leading dot, so they match subdomains only; entries in the
     * second list match either the exact host or a dot-prefixed subdomain, so a host that merely
     * ends with the same letters but has no dot before them does not match.
     */
    private fun isCookieSyncHost(host: String): Boolean {
        val subdomainSuffixes = listOf(".360.cn", ".360.com", ".so.com", ".360kan.com", ".360pay.cn", ".alipay.com", ".partyroom.example")
        val domains = listOf("huajiao.com", "friendapp.example")
        return subdomainSuffixes.any { host.endsWith(it) } ||
            domains.any { host == it || host.endsWith(".$it") }
    }

    // 新接收到的调用
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first so initRoomData later reads this intent's extras.
        setIntent(intent)
        val newLiveId = intent.getStringExtra("liveid")
        // An empty id or the current room's id keeps the current room and only clears the
        // minimized state.
        if (newLiveId == null || TextUtils.isEmpty(newLiveId) || TextUtils.equals(
                newLiveId,
                liveId
            )
        ) {
            RoomFloatManager.getInstance().clearState()
            return
        }

        Zlog.write(
            "RoomLikeTrace",
            "switchRoom oldLiveId=$liveId newLiveId=$newLiveId action=destroyOldRoomView"
        )
        // roomInfo is cleared so minimizeRoom does nothing until the new room's info arrives; the
        // old managers are then released.
        roomInfo = null
        liveId = newLiveId
        roomView?.releaseManagers()

        // 创建新的房间 View
        Zlog.write(
            "RoomLikeTrace",
            "switchRoom currentLiveId=$liveId action=createNewRoomView"
        )
        roomView = null
        // The new view starts without a carried-over link manager, so its link is built fresh when
        // the new info is bound.
        roomView = RoomView(this).also {
            it.roomViewCallback = roomViewCallback
        }
        roomView?.initViews(null)
        announcementLayout = FrameLayout(this)

        // 清空旧 View，重新添加房间 View 和公告层
        rootLayout?.let {
            // Removing all children drops the old room view and the old announcement layer
            // together.
            it.removeAllViews()
            it.addView(roomView?.view)
            it.addView(announcementLayout)
        } ?: run {
            rootLayout = FrameLayout(this).also {
                it.addView(roomView?.view)
            }
            rootLayout?.addView(announcementLayout)
            setContentView(rootLayout)
        }

        val liveId = liveId ?: ""
        // Restarts the property-then-info flow, which the observers from onCreate handle.
        roomActivityVM?.getRoomProperty(liveId)
        enterWay = intent.getStringExtra("enter_way") ?: ""
        // The new root doesn't get the insets listener, so the stored insets are applied by hand.
        roomView?.rootLayout?.let {
            it.setPadding(0, topInset, 0, bottomInset)
        }
        announcementLayout?.let {
            it.setPadding(0, topInset + dpToPxInt(26), 0, 0)
        }

        // A room switch always reports if_first "1" and prefixes the path with "new_intent_".
        EventAgentWrapper.track("party_room_in_click",
            "party_id" to (liveId),
            "in_path" to "new_intent_$enterWay",
            "if_first" to "1")

        // 清除最小化状态
        RoomFloatManager.getInstance().clearState()
    }

    override fun onDestroy() {
        // Drops any pending finish tasks first, so they can't run against a destroyed activity.
        mainHandler.removeCallbacks(pendingDelayTask)
        mainHandler.removeCallbacks(pendingExitTask)
        super.onDestroy()
        SocketObserveManager.observers.remove(this)
        // ActivityUtils.finishActivity by class closes the open game and subscript H5 pages along
        // with the room.
        ActivityUtils.finishActivity(BizH5RYGameActivity::class.java)
        ActivityUtils.finishActivity(BizSubscriptH5Activity::class.java)
    }

    /**
     * 小窗处理
     */
    fun minimizeRoom(isSwitchCurrent: Boolean) {
        // Without room info there is nothing to restore, so minimizing is ignored; the float
        // window is shown only when isSwitchCurrent is true, but the room is always handed over
        // and finished.
        if (roomInfo == null) return
        val floatManager = RoomFloatManager.getInstance()
        floatManager.context = liveId
        floatManager.roomInfo = roomInfo
        floatManager.roomView = roomView
        if (isSwitchCurrent) {
            floatManager.showFloatView(ActivityUtils.getTopActivity())
        }
        // Nulling roomView keeps finish from releasing the managers that RoomFloatManager now
        // holds.
        roomView = null
        finish()
    }
    private fun openLottery() {
        // Needs both a view and a room id; otherwise it is a silent no-op.
        val roomView = roomView ?: return
        val roomId = liveId?: return
        roomView.externalJumpManager?.checkOpenLottery(roomId)
    }

    @Subscribe
    fun onEvent(event: EventReceiveVideo){
        // Closes any minimized room, then this one.
        RoomFloatManager.getInstance().closeRoom(true)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SocketEvent?) {

    }

    @Subscribe
    fun onBackgroundEvent(event: InBackgroundEvent) {
        // Minimizes to a float window only when overlay permission is granted; otherwise the room
        // stays as it is.
        if (Settings.canDrawOverlays(this)) {
            minimizeRoom(true)
        }
    }

    @Subscribe
    fun onRoomLotteryEvent(event: RoomLotteryEvent) {
        openLottery()
    }

    @Subscribe
    fun onRoomReconnect(event: RooReconnectEvent) {
        roomView?.seatManager?.let {
            it.refreshGiftCount()
        }
    }

    @Subscribe
    fun onRoomSeatUpdate(event: RoomUpdateSeatEvent) {
        roomView?.seatManager?.let {
            // Reloads seat data for the seat manager's own liveId.
            it.linkVm?.loadSeatData(1, it.liveId)
        }
    }

    override fun onResume() {
        super.onResume()

        // If the link permission dialog is still showing and the permissions are now granted, it
        // is dismissed and the admin link continues; errors from dismiss are swallowed so the link
        // call still runs.
        roomView?.linkManager?.bizLink?.let { bizLink ->
            val activity = ActivityUtils.getTopActivity()
            if (activity != null) {
                val permissionDialog = bizLink.permissionDialog
                if (permissionDialog != null && permissionDialog.isShowing) {
                    if (RxPermissions.hasPermissions(activity, *bizLink.permissions)) {
                        try {
                            bizLink.permissionDialog?.dismiss()
                        } catch (e: Exception) {
                        }
                        bizLink.adminLinkWithPermission(-1, false)
                    }
                }
            }
        }

        // The flag is reset before the refresh, so each video open triggers one refresh only.
        if (needsEngineResume) {
            needsEngineResume = false
            roomView?.linkManager?.bizLink?.engineManager?.refreshRtcListener()
        }

    }


    override fun onLowMemory() {
        super.onLowMemory()
        // Only acts when MemoryInfo also reports low memory.
        if (!MemoryInfo.isMemoryLow(this)) return
        trimRoomResources(refreshViews = true, showToast = true)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // 界面隐藏的通知不做处理
        if (level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) return
        if (MemoryInfo.isMemoryLow(this)) trimRoomResources(refreshViews = true, showToast = true)
    }
    /**
     * Main-looper handler whose two tasks are removed in onDestroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val pendingExitTask = Runnable { finish() }
    private val pendingDelayTask = Runnable { finish() }

    @Subscribe(priority = 1)
    fun onGameJump(event: GameJumpEvent) {
        // Priority 1 gets this subscriber the event before default-priority ones, and cancelling
        // stops delivery to them; the event is consumed even when the URL is empty and no game
        // opens.
        EventBusManager.getInstance().eventBus.cancelEventDelivery(event)
        val gameUrl = event.jumpData.data.halfGameUrl
        Zlog.write("RoomActivity", "onGameJump---> gameUrl = $gameUrl")
        if (!TextUtils.isEmpty(gameUrl)) {
            val gameRatio = event.jumpData.data.gameRatio
            Zlog.write("RoomActivity", "openGame---> gameUrl = $gameUrl")
            BizH5RYGameActivity.start(this, gameUrl, gameRatio)
        }
    }


    override fun onMessage(action: String, msg: String?) {
        if ("-666" == action || "-667" == action) {
            CoroutineScope(Dispatchers.Main).launch {
            }
        }
    }

}
