/*
 * Routes incoming socket messages to app-wide reactions: dialogs on the top activity, stored level
 * changes, announcements, floating-room closing, logout and incoming video or voice calls.
 * MainModule is a SocketObserveManager observer, and onMessage is its single entry point. Each
 * case parses the payload with Gson into a BaseSocketBean whose extends field carries the typed
 * data, then shows, queues or forwards it. Call invites go through handleVideoMessage, which
 * chooses between the full-screen call route (routeVideoCall) and the floating call window
 * (handleBackgroundVideo). The shownVersions set is shared state: handleVideoMessage clears it on
 * every invite, and case 1023 reads it so a warning version is not shown twice during one call.
 */
package chat.bithouse.kachi.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.announcement.AnnouncementMessage
import chat.bithouse.kachi.biz.base.announcement.ServerAnnouncementManager
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import chat.bithouse.kachi.biz.base.data.main.FreeChatBean
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.manager.SoundPoolManager
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.isBackgroundServiceRunning
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogCallbacks
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.biz.im.BizIMChatActivity
import chat.bithouse.kachi.biz.im.BizIMChatIntent
import chat.bithouse.kachi.biz.im.dialog.BizIMChatCountDownDialog
import chat.bithouse.kachi.biz.user.account.AccountUtils
import chat.bithouse.kachi.h5.BizH5RYGameActivity
import chat.bithouse.kachi.level.bean.LevelMessage
import chat.bithouse.kachi.level.bean.SVIPUpMessage
import chat.bithouse.kachi.level.dialog.LevelUpgradeDialog
import chat.bithouse.kachi.level.dialog.RightsAndInterestsDialog
import chat.bithouse.kachi.level.dialog.SVIPUpgradeDialog
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.api.SayHiClearInfo
import chat.bithouse.kachi.main.dialog.showGoodReviews
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.dialog.RewardMedalDialog
import chat.bithouse.kachi.main.vm.MainVM
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.utils.AppLifecycleObserver
import chat.bithouse.kachi.utils.CommDialogManager
import chat.bithouse.kachi.utils.DialogGeneralQueueManager
import chat.bithouse.kachi.utils.MemoryInfo
import chat.bithouse.kachi.video.VideoCallActivity
import chat.bithouse.kachi.video.bean.VideoProcessStateData
import chat.bithouse.kachi.video.service.CallFloatingWindow
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import java.util.regex.Pattern

/**
 * Handles a 1017 payload: parses it as a SocketDiamondsDesc and hands it to the general dialog
 * queue, but only while the main screen is on top. Unparseable or empty payloads end the call with
 * no effect.
 */
private fun taskFinish(text: String) {
    // The TypeToken keeps the generic argument, so Gson builds the typed SocketDiamondsDesc inside
    // extends rather than a plain map.
    val token: Type = object : TypeToken<BaseSocketBean<SocketDiamondsDesc>>() {}.type
    val baseSocketBean: BaseSocketBean<*>? = Gson().fromJson<BaseSocketBean<*>>(text, token)
    val taskInfo = baseSocketBean?.extends as SocketDiamondsDesc? ?: return

    // 非主页面直接丢弃
    if (ActivityUtils.getTopActivity() !is MainActivity) return
    // The queue, not this function, decides when the dialog is actually displayed.
    DialogGeneralQueueManager.enqueue(taskInfo)
}

/**
 * A single observer that holds no UI reference of its own; every dialog is attached to whatever
 * ActivityUtils reports as the top activity when the message arrives.
 */
class MainModule : SocketObserveManager.SocketMessageObserve {

    /** 单次会话内已经展示过的版本号，用于避免同一版本的消息被重复处理。 */
    val shownVersions: LinkedHashSet<String> = LinkedHashSet()

    init {
        // Registers the send-message sound under cache key 1 once, when the module is created, so
        // later playback can look it up by that key.
        SoundPoolManager.getInstance().cache.put(1, R.raw.send_sound_msg)
    }

    /**
     * Parses a DecorationBean reward and commits a RewardMedalDialog on the top activity. A null
     * extends or a top activity that is not a FragmentActivity makes it return without showing
     * anything. Called from case 1015 on the main dispatcher, because committing a fragment needs
     * the main thread.
     */
    private fun handleRewardDialog(message: String) {
        val type = object : TypeToken<BaseSocketBean<DecorationBean>>() {}.type
        val baseSocketBean: BaseSocketBean<*>? = Gson().fromJson<BaseSocketBean<*>>(message, type)
        val decoration = baseSocketBean?.extends as DecorationBean? ?: return

        val currentTop = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        val dialog = RewardMedalDialog()
        dialog.decoration = decoration
        dialog.commitFragment(currentTop.supportFragmentManager, null)
    }

    /**
     * Shows a chat-card-reward style dialog for case 1021 with the icon, title and description of
     * the bean and a fixed confirm text. Unlike case 1018, it has no count value and no secondary
     * button, and both callbacks are empty.
     */
    private fun showFreeChatNotice(info: FreeChatBean) {
        val currentTop = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        Style3DialogFragment.show(
            currentTop.supportFragmentManager,
            Style3DialogType.CHAT_CARD_REWARD,
            Style3DialogData(
                imageUrl = info.content?.icon,
                topTitle = info.title,
                description = info.description,
                primaryText = StringUtils.getString(R.string.sure)
            ),
            Style3DialogCallbacks(
                onSecondaryClick = {},
                onHelpClick = {}
            )
        )
    }

    /**
     * Runs CloseFreePrivateMsgPopupCallback off the main thread. Both the close and the tips-click
     * actions of the 1034 countdown dialog call it. Each call creates a new scope with its own Job
     * that nothing keeps, so the work cannot be cancelled from here.
     */
    fun closeFreePrivateMsgPopupCallback() {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            CloseFreePrivateMsgPopupCallback(this@MainModule).run()
        }
    }

    /**
     * Entry for call invites. The type argument is the number chosen in onMessage: 2002 gives 1,
     * 2102 gives 2, 2202 gives 4 and 2302 gives 5.
     */
    fun handleVideoMessage(type: Int, msg: String) {
        // 清理上次可能存在的数据
        shownVersions.clear()
        // parseModel may return null; the floating path and the full-screen path both tolerate
        // this and do nothing in that case.
        val info = VideoMessageData.CREATOR.parseModel(msg)

        // While the background service runs, the invite can only appear as a floating window.
        // Without overlay permission it is dropped, and the full-screen route below is never
        // tried.
        if (isBackgroundServiceRunning()) {
            if (CallFloatingWindow.canDrawOverlays(BizUtils.app)) {
                handleBackgroundVideo(type, info)
            }
            return
        }

        // On the H5 game screen, and in a room where the current user holds a seat, the
        // full-screen call would take the user away from that screen, so the floating window is
        // used instead.
        when (val topActivity = ActivityUtils.getTopActivity()) {
            is BizH5RYGameActivity -> {
                handleBackgroundVideo(type, info)
                return
            }

            is RoomActivity -> {
                val rv = topActivity.roomView
                val seatManager = rv?.seatManager
                // A room viewer with no seat falls through to the full-screen route; a missing
                // roomView or seatManager also counts as not seated.
                if (seatManager?.findSeatViewByUid(BizUtils.getUid()) != null) {
                    handleBackgroundVideo(type, info)
                    return
                }
            }
        }

        // Reached when no earlier case returned, for example on the main screen or an IM chat.
        if (info != null) {
            routeVideoCall(type, info)
        }
    }

    /**
     * Shows the incoming call in the floating window. A null videoData ends the call with no
     * effect. isAudioCall decides from the type number whether the window shows the voice-call
     * form.
     */
    fun handleBackgroundVideo(type: Int, videoData: VideoMessageData?) {
        if (videoData == null) {
            return
        }

        val app = BizUtils.app
        val isVoiceCall = VideoCallActivity.isAudioCall(type)

        // Answer brings the app forward and then opens the full-screen call, which the call route
        // refuses while the app is in the background; close hangs the call up.
        CallFloatingWindow.show(
            app, videoData, isVoiceCall,
            {
                // Runs before the coroutine starts, so MainActivity is launched first and the call
                // screen is opened afterwards on the main dispatcher.
                IntentUtils.startActivityClass(app, MainActivity::class.java)
                CoroutineScope(Dispatchers.Main + Job()).launch { HandleBackgroundVideo(this@MainModule, videoData, type).run() }
            },
            BackgroundVideoHangUpAction(this, videoData, type)
        )
    }

    /**
     * Hangs up a call minimized to the floating window: logs it, sends the hang-up message of its
     * type and closes the window.
     */
    fun hangUpVideoAndFinish(videoData: VideoMessageData, hangUpType: Byte) {
        // The hang-up type is widened from Byte to Int for the log action, which receives the call
        // data together with it.
        BackgroundVideoLogAction(hangUpType.toInt(), videoData).invoke()
        // The window is dismissed after the log action has run, so that action still has the
        // window state when it reads it.
        CallFloatingWindow.dismiss()
    }

    // Malformed socket payloads are dropped silently.
    override fun onMessage(type: String, data: String) {
        when (type) {
            "205" -> {
                try {
                    // Type 205: close the floating room only when a room is floating and the live
                    // id in the payload equals that room's feed liveid; any other live id is
                    // ignored.
                    val roomInfo = RoomFloatManager.Companion.getInstance().roomInfo ?: return
                    val liveId = BizMsgUtils.parseLiveId(data) ?: return
                    if (liveId == roomInfo.feed?.liveid) {
                        RoomFloatManager.Companion.getInstance().closeRoom(false)
                    }
                } catch (e: Exception) {
                }
            }

            "403" -> {
                Zlog.write("UID", "MainModule incomingSocketMessage-------->")
                // Type 403 logs the user out with mask value 4 after writing a trace line. It
                // needs no payload.
                AccountUtils.logoutWithMask(BizUtils.app, 4)
            }

            "1032" -> {
                showGoodReviews(true)
            }

            "1034" -> {
                // Type 1034: a countdown chat-card dialog. Its tips link is visible only when
                // extra is non-blank, and the link text falls back to an empty string.
                try {
                    val chatCardDialogTypeToken = object :
                        TypeToken<BaseSocketBean<SocketDiamondsDesc>>() {}
                    val baseSocketBean: BaseSocketBean<*>? =
                        Gson().fromJson<BaseSocketBean<*>>(data, chatCardDialogTypeToken.type)
                    val diamondsDesc = baseSocketBean?.extends as SocketDiamondsDesc?
                    if (diamondsDesc == null) return
                    val currentTop = ActivityUtils.getTopActivity()
                    val currentActivity =
                        currentTop as? FragmentActivity ?: return
                    val hasAction = !diamondsDesc.extra.isNullOrBlank()

                    val chatCardDialog = BizIMChatCountDownDialog().apply {
                        this@apply.diamondsDesc = diamondsDesc
                        this@apply.tipsClickVisible = hasAction
                        this@apply.tipsClickText = diamondsDesc.extra ?: ""

                        // Closing the dialog and tapping the tips link both send the same close
                        // callback.
                        this@apply.closeAction = { closeFreePrivateMsgPopupCallback() }
                        this@apply.tipsClickAction = { closeFreePrivateMsgPopupCallback() }
                    }
                    chatCardDialog.commitFragment(currentActivity.supportFragmentManager, null)
                } catch (e: Exception) {
                }
            }

            "1044" -> {
                // Type 1044 looks for a MainActivity anywhere in the activity stack, not only on
                // top. ViewModelProvider returns that activity's existing MainVM, so the clear
                // request reaches the list the main screen shows. With no MainActivity the message
                // is dropped.
                kotlin.runCatching {
                    val sayHiClearTypeToken = object :
                        TypeToken<BaseSocketBean<SayHiClearInfo>>() {}
                    val info = Gson().fromJson<BaseSocketBean<*>>(
                        data,
                        sayHiClearTypeToken.type
                    )?.extends as SayHiClearInfo? ?: return@runCatching

                    val mainActivity = ActivityUtils.getActivityList().filterIsInstance<MainActivity>().firstOrNull()
                    ViewModelProvider(mainActivity ?: return@runCatching).get(MainVM::class.java).sayHiClearList(listOf(info))
                }
            }

            "2000" -> {
                // Type 2000 ends a pending invite. When the call screen is not on top, 2001 is
                // sent back over the socket, and the floating call window is closed in every case.
                if (ActivityUtils.getTopActivity() !is VideoCallActivity) {
                    SocketManager.sendTypeMessage("2001")
                }
                CallFloatingWindow.dismiss()
            }

            "2002" -> handleVideoMessage(1, data)
            "2102" -> handleVideoMessage(2, data)
            "2202" -> handleVideoMessage(4, data)
            "2302" -> handleVideoMessage(5, data)

            "2040" -> {
                // Type 2040 is answered at once with a 2041 report of the current call's process
                // state. A missing payload or callId reports callId 0.
                try {
                    val processReportTokenType = object :
                        TypeToken<BaseSocketBean<VideoProcessStateData>>() {}
                    val baseSocketBean: BaseSocketBean<*>? =
                        Gson().fromJson<BaseSocketBean<*>>(
                            data, processReportTokenType.type
                        )
                    val reportData = baseSocketBean?.extends as VideoProcessStateData?
                    val callId: Long = reportData?.callId ?: 0L

                    val bean: BaseSocketBean<VideoProcessStateData?> =
                        BaseSocketBean<VideoProcessStateData?>()

                    bean.type = "2041"

                    bean.time = System.currentTimeMillis()

                    // processState is 2 while the app is in the background and 1 in the
                    // foreground; floatPermission is 1 only when overlays are allowed. Example: a
                    // backgrounded app with overlay permission reports processState 2 and
                    // floatPermission 1.
                    val stateData: VideoProcessStateData = VideoProcessStateData().apply {
                        this.callId = callId
                        if (AppLifecycleObserver.inBackground) {
                            processState = 2
                        } else {
                            processState = 1
                        }
                        if (!CallFloatingWindow.canDrawOverlays(BizUtils.app)) {
                            floatPermission = 0
                        } else {
                            floatPermission = 1
                        }
                    }

                    bean.extends = stateData

                    // The report is timestamped with the send time, not with the time of the
                    // request.
                    SocketManager.sendBean(bean)
                } catch (e: Exception) {
                }
            }

            "3300" -> {
                // Noble users never see the medal reward dialog, and the payload is not parsed for
                // them.
                if (AppConfig.isNobleUser()) return
                try {
                    val rewardMedalDialogTypeToken = object :
                        TypeToken<BaseSocketBean<DecorationBean>>() {}
                    val baseSocketBean: BaseSocketBean<*>? =
                        Gson().fromJson<BaseSocketBean<*>>(
                            data, rewardMedalDialogTypeToken.type
                        )
                    val decorationBean = baseSocketBean?.extends as DecorationBean?
                    val currentTop = ActivityUtils.getTopActivity()
                    val currentActivity =
                        currentTop as? FragmentActivity ?: return
                    // The dialog is committed from the socket callback's own thread, unlike case
                    // 1015, which switches to the main dispatcher first.
                    val dialog = RewardMedalDialog()
                    dialog.decoration = decorationBean
                    dialog.commitFragment(currentActivity.supportFragmentManager, null)
                } catch (e: Exception) {
                }
            }

            "3400" -> try {
                // Type 3400: the new SVIP level is stored in memory and in preferences under
                // user_svip before the top activity is checked, so the level updates even when no
                // dialog can be shown.
                val svipUpTypeToken = object :
                    TypeToken<BaseSocketBean<SVIPUpMessage>>() {}
                val baseSocketBean: BaseSocketBean<*>? =
                    Gson().fromJson<BaseSocketBean<*>>(data, svipUpTypeToken.type)
                val svipUpMessage = baseSocketBean?.extends as SVIPUpMessage?
                if (svipUpMessage == null) return
                BizUtils.svip = svipUpMessage.level
                PreferenceHelper.putInt(BizUtils.svip, "user_svip")
                val currentTop = ActivityUtils.getTopActivity()
                val currentActivity =
                    currentTop as? FragmentActivity ?: return
                val dialog = SVIPUpgradeDialog()
                dialog.iconUrl = svipUpMessage.upgradeIcon ?: ""
                // The upgrade text goes through getLocalizedText; a missing text becomes an empty
                // message instead of null.
                dialog.message = svipUpMessage.upgradeText?.let { getLocalizedText(it) } ?: ""
                dialog.show(currentActivity.supportFragmentManager, "SVIPUpgradeDialog")
            } catch (e: Exception) {
            }

            "1014" -> try {
                // Type 1014: only a level message whose type is "1" updates and stores the wealth
                // level under user_wealth_level; other level types only show a dialog.
                val levelUpGradeDialogTypeToken =
                    object : TypeToken<BaseSocketBean<LevelMessage>>() {}
                val baseSocketBean: BaseSocketBean<*>? =
                    Gson().fromJson<BaseSocketBean<*>>(data, levelUpGradeDialogTypeToken.type)
                val levelMessage = baseSocketBean?.extends as LevelMessage?
                if (levelMessage?.type == "1") {
                    BizUtils.wealthLevel = levelMessage.level
                    PreferenceHelper.putInt(BizUtils.wealthLevel, "user_wealth_level")
                }
                val currentTop = ActivityUtils.getTopActivity()
                val currentActivity = currentTop as? FragmentActivity
                // No level dialog is shown over the call screen or on a top activity that is not a
                // FragmentActivity.
                if (currentActivity != null && currentActivity !is VideoCallActivity) {
                    val privilegeList = levelMessage?.privilegeList
                    // Only an empty, non-null privilege list selects the plain upgrade dialog. A
                    // null or non-empty list selects the rights dialog, and both dialogs use the
                    // same fragment tag.
                    if (privilegeList != null && privilegeList.isEmpty()) {
                        val dialog = LevelUpgradeDialog()
                        dialog.levelMessage = levelMessage
                        dialog.show(currentActivity.supportFragmentManager, "LevelUpgradeDialog")
                    } else {
                        val rightsInterestsDialog = RightsAndInterestsDialog()
                        rightsInterestsDialog.levelMessage = levelMessage
                        rightsInterestsDialog.show(
                            currentActivity.supportFragmentManager, "LevelUpgradeDialog"
                        )
                    }
                }
            } catch (e: Exception) {
            }

            "1015" -> {
                // Type 1015 moves parsing and display onto the main dispatcher before
                // handleRewardDialog commits its fragment.
                CoroutineScope(Dispatchers.Main + Job()).launch {
                    handleRewardDialog(data)
                }
            }

            "1016" -> {
                try {
                    // Type 1016 server announcements are skipped for noble users. Game notices
                    // (noticeType 21 or 22) also need an app config whose game center has canGame
                    // equal to 1.
                    if (AppConfig.isNobleUser()) return
                    val serverAnnouncementTypeToken =
                        object : TypeToken<BaseSocketBean<AnnouncementMessage>>() {}

                    val baseSocketBean: BaseSocketBean<*>? =
                        Gson().fromJson<BaseSocketBean<*>>(
                            data, serverAnnouncementTypeToken.type
                        )

                    val announcementMessage = baseSocketBean?.extends as AnnouncementMessage?
                    val noticeType = announcementMessage?.noticeType

                    if ((noticeType == 21) || (noticeType == 22)) {
                        val appConfig = AppConfig.getConfig() ?: return

                        val gameCenterInfo = appConfig.gameCenter
                        if (gameCenterInfo == null || gameCenterInfo.canGame != 1) {
                            return
                        }
                    }

                    val displayAreas = announcementMessage?.displayAreas

                    // MemoryInfo.memoryCheckEnabled switches all global announcements off when it
                    // is false; it is checked after parsing and the game-center check.
                    val globalNotice = MemoryInfo.memoryCheckEnabled

                    if (!globalNotice) return

                    // An empty or missing area list means the notice goes everywhere. Otherwise
                    // one entry must contain the user's area as a substring; for example, the
                    // entry "SA,AE" matches area "AE".
                    if (!displayAreas.isNullOrEmpty()) {
                        if (displayAreas.none { area -> area.contains(BizUtils.getArea()) }) {
                            return
                        }
                    }

                    // 解决重复展示公告问题
                    val triggerUid = announcementMessage?.triggerUid
                    if (triggerUid != null && triggerUid == announcementMessage.receiver) return

                    // Priority depends on whether the user is currently in the room that triggered
                    // the notice: weight applies inside that room and otherWeight elsewhere, with
                    // 999 when either is missing. Example: liveId 12 equal to triggerLiveId 12
                    // takes displayRoomWeight.weight.
                    val roomActivity =
                        ActivityUtils.getActivityList().find { it is RoomActivity } as? RoomActivity
                    val liveId = roomActivity?.liveId

                    if (liveId != null && liveId == announcementMessage?.triggerLiveId) {
                        announcementMessage?.priority = announcementMessage?.displayRoomWeight?.weight ?: 999
                    } else {
                        announcementMessage?.priority = announcementMessage?.displayRoomWeight?.otherWeight ?: 999
                    }

                    // The arrival time is stamped before posting so the announcement manager can
                    // order or age the messages it queues.
                    announcementMessage?.currentTime = System.currentTimeMillis()

                    val instance = ServerAnnouncementManager.getInstance()
                    if (announcementMessage == null) return
                    instance.postMessage(announcementMessage)
                } catch (e: Exception) {
                }
            }

            "1017" -> {
                // Type 1017 is skipped for noble users; otherwise parsing and queueing happen in
                // taskFinish on the main dispatcher.
                if (AppConfig.isNobleUser()) return
                try {
                    CoroutineScope(Dispatchers.Main + Job()).launch {
                        taskFinish(data)
                    }
                } catch (e: Exception) {
                }
            }

            "1018" -> {
                try {
                    val freeChatDialogTypeToken = object :
                        TypeToken<BaseSocketBean<FreeChatBean>>() {}
                    val baseSocketBean: BaseSocketBean<*>? =
                        Gson().fromJson<BaseSocketBean<*>>(data, freeChatDialogTypeToken.type)
                    val freeChatBean = baseSocketBean?.extends as FreeChatBean?
                    if (freeChatBean == null) return
                    val currentTop = ActivityUtils.getTopActivity()
                    val currentActivity =
                        currentTop as? FragmentActivity ?: return

                    // Type 1018: a toast-style bean arriving while an IM chat is on top becomes a
                    // chat-card animation in that chat. Every other case shows the reward dialog
                    // and records an exposure event.
                    if (freeChatBean.checkIsToast() && currentActivity is BizIMChatActivity) {
                        currentActivity.chatFragment?.viewModel?.handleIntent(BizIMChatIntent.ChatCardAnimationRequested(freeChatBean))
                    } else {
                        val expoType = freeChatBean.expoType ?: ""

                        // With a missing expoType the events are tracked as the bare _expo and
                        // _click names.
                        EventAgentWrapper.track(expoType + "_expo")

                        // The title has the trailing count removed because the count is shown
                        // separately as valueText; for example, description "Card x 3" with num
                        // "3" gives title "Card" and value "3".
                        Style3DialogFragment.show(
                            currentActivity.supportFragmentManager,
                            Style3DialogType.CHAT_CARD_REWARD,
                            Style3DialogData(
                                imageUrl = freeChatBean.content?.icon,
                                topTitle = freeChatBean.title,
                                title = stripTrailingCount(
                                    freeChatBean.content?.description ?: "",
                                    freeChatBean.content?.num
                                ),
                                valueText = freeChatBean.content?.num ?: "",
                                description = freeChatBean.description,
                                primaryText = freeChatBean.confirmButtonText.ifBlank { null }
                                    ?: StringUtils.getString(R.string.sure),
                                secondaryText = freeChatBean.extra?.takeIf { it.isNotBlank() }
                            ),
                            Style3DialogCallbacks(
                                onSecondaryClick = {
                                    EventAgentWrapper.track(expoType + "_click")
                                },
                                onHelpClick = {}
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }

            "1020" -> {
                try {
                    val statusDialogTypeToken = object :
                        TypeToken<BaseSocketBean<FreeChatBean>>() {}
                    val baseSocketBean: BaseSocketBean<*>? =
                        Gson().fromJson<BaseSocketBean<*>>(
                            data, statusDialogTypeToken.type
                        )
                    val freeChatBean = baseSocketBean?.extends as FreeChatBean?
                    if (freeChatBean == null) return
                    // Type 1020 only parses here; DisplayStatusDialog runs on the main dispatcher.
                    CoroutineScope(Dispatchers.Main + Job()).launch {
                        DisplayStatusDialog(freeChatBean).run()
                    }
                } catch (e: Exception) {
                }
            }

            "1021" -> {
                try {
                    val compensateDialogTypeToken = object :
                        TypeToken<BaseSocketBean<FreeChatBean>>() {}
                    val baseSocketBean: BaseSocketBean<*>? =
                        Gson().fromJson<BaseSocketBean<*>>(
                            data, compensateDialogTypeToken.type
                        )
                    val freeChatBean = baseSocketBean?.extends as FreeChatBean?
                    if (freeChatBean == null) return
                    // Type 1021 shows the simpler free-chat notice on the main dispatcher.
                    CoroutineScope(Dispatchers.Main + Job()).launch {
                        showFreeChatNotice(freeChatBean)
                    }
                } catch (e: Exception) {
                }
            }

            "1022" -> {
                try {
                    val generalTypeToken =
                        object : TypeToken<BaseSocketBean<SocketDiamondsDesc>>() {}
                    val baseSocketBean: BaseSocketBean<*>? =
                        Gson().fromJson<BaseSocketBean<*>>(
                            data, generalTypeToken.type
                        )
                    val diamondsDesc = baseSocketBean?.extends as SocketDiamondsDesc?
                    if (diamondsDesc == null) return
                    // Type 1022 with biz videoRecommendTag always goes to the general queue,
                    // whatever screen is on top.
                    if (diamondsDesc.biz == "videoRecommendTag") {
                        DialogGeneralQueueManager.enqueue(diamondsDesc)
                        return
                    }
                    val currentTop = ActivityUtils.getTopActivity()
                    val currentActivity =
                        currentTop as? FragmentActivity ?: return
                    // A dialog limited to the home screen that arrives elsewhere is parked in
                    // CommDialogManager.pendingDialogs instead of being shown.
                    if (diamondsDesc.onlyHomeShow == 1 && currentActivity !is MainActivity) {
                        CommDialogManager.pendingDialogs.add(diamondsDesc)
                        return
                    }
                    // Otherwise the diamonds dialog is committed at once, with its tips link shown
                    // only for a non-blank extra.
                    val dialog = DiamondsDescDialog()
                    dialog.diamondsDesc = diamondsDesc
                    dialog.tipsClickVisible = !diamondsDesc.extra.isNullOrBlank()
                    dialog.tipsClickText = diamondsDesc.extra ?: ""
                    dialog.commitFragment(currentActivity.supportFragmentManager, null)
                } catch (e: Exception) {
                }
            }

            "1023" -> {
                // Type 1023: the video special warning is deduplicated by version within the
                // current call, because shownVersions is cleared whenever a new invite arrives.
                try {
                    val videoSpecialWarningTypeToken = object :
                        TypeToken<BaseSocketBean<FreeChatBean>>() {}
                    val baseSocketBean: BaseSocketBean<*>? =
                        Gson().fromJson<BaseSocketBean<*>>(
                            data, videoSpecialWarningTypeToken.type
                        )
                    val freeChatBean = baseSocketBean?.extends as FreeChatBean?
                    if (freeChatBean == null) return
                    val version = freeChatBean.version ?: ""

                    // 若已展示过该版本的事件，直接忽略
                    if (shownVersions.contains(version)) return
                    CoroutineScope(Dispatchers.Main + Job()).launch {
                        // The dialog records the version once it is shown over the call screen.
                        DisplayVideoSpecialWarningDialog(this@MainModule, version, freeChatBean).run()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun routeVideoCall(type: Int, data: VideoMessageData) {
            RouterConfig.Video.openVideoCall(
                data.inviteUid?.toString().orEmpty(),
                data.callId ?: 0L,
                type,
                null,
                UserCostBean().apply {
                    currency = data.currency ?: 0
                    // The amount is converted with toInt, so any fractional part is dropped; an
                    // absent amount gives cost 0.
                    cost = data.amount?.toInt() ?: 0
                    unit = data.unit ?: ""
                    freeCost = data.freeCost ?: 0
                    showIncomeOfMinDuration = data.showIncomeOfMinDuration ?: 0
                    amountTip = data.amountTip
                    invitationTip = data.invitationTip
                    allowHangupCountdown = data.allowHangupCountdown ?: 0
                    isMatchCall = data.isMatchCall ?: 0
                },
                data
            )
        }

        /**
         * 去除文本结尾的数量后缀。
         * 例如 stripTrailingCount("Card × 999","999") -> "Card"
         * 同时兼容形如 "xxx x 999"、"xxx×999"、"xxx x   999" 等格式。
         * 去除后为空白时返回原文本。
         */
        @JvmStatic
        fun stripTrailingCount(description: String, num: String?): String {
            // A null or blank count returns the description unchanged before any regex is built.
            val safeNum = num?.trim().orEmpty()
            if (safeNum.isBlank()) return description

            // Quoting makes the count match literally, so a value such as 1.5 does not treat the
            // dot as a wildcard.
            val quotedNum = Pattern.quote(safeNum)
            // The pattern requires one separator from the character class, with optional spaces on
            // either side, then the count at the very end. A description that is only "5" with num
            // "5" has no separator and is left as it is.
            val regex = Regex("\\s*[xX\u00d7*\uff0a\uff38\uff58]\\s*$quotedNum\\s*$")
            val stripped = regex.replace(description, "").trimEnd()
            // Example: "x 5" with num "5" strips to an empty string, so the original "x 5" is
            // returned.
            return stripped.ifBlank { description }
        }
    }
}
