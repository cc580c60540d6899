/*
 * Hosts the app's main screen. The bottom tab bar calls switchTab, which shows one of five
 * fragments in a single container: discover, dynamics, party, messages and my. The fragment being
 * left is hidden and held at STARTED, so only the visible tab is resumed. onCreate guards against
 * rapid relaunch loops after a language change, builds a skeleton list that stays until another
 * tab is chosen, and starts RTC setup and a chain of home requests in MainVM's scope. EventBus
 * subscriptions let other screens switch tabs, refresh lists or route URIs. onResume repeats
 * per-visit checks: notification prompt, location report, daily sign-in, active popups and queued
 * dialogs.
 */
package chat.bithouse.kachi.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.config.AppConfigViewModel
import chat.bithouse.kachi.biz.base.event.DispatchEvent
import chat.bithouse.kachi.biz.base.event.DynamicRefreshEvent
import chat.bithouse.kachi.biz.base.event.GameJumpEvent
import chat.bithouse.kachi.biz.base.event.GuildEvent
import chat.bithouse.kachi.biz.base.event.IMEvent
import chat.bithouse.kachi.biz.base.event.LogoutEvent
import chat.bithouse.kachi.biz.base.event.MainTabEvent
import chat.bithouse.kachi.biz.base.event.NewUserSignEvent
import chat.bithouse.kachi.biz.base.event.OpenInstallOpenPage
import chat.bithouse.kachi.biz.base.event.SocketEvent
import chat.bithouse.kachi.biz.base.event.TaskFinishEvent
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.AppLanguageManager
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showAwait
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog
import chat.bithouse.kachi.biz.baseui.dialog.NewUserRewardDialog
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.pickColorByIndex
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.BizNotify
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.biz.user.account.AccountUtils
import chat.bithouse.kachi.biz.user.request.BizProfileSyncRequest
import chat.bithouse.kachi.databinding.ActivityMainBinding
import chat.bithouse.kachi.databinding.LayoutMainVideoGuideBinding
import chat.bithouse.kachi.databinding.LayoutRoomGuideFloatBinding
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.dynamic.DynamicContainerFragment
import chat.bithouse.kachi.dynamic.vm.DynamicVM
import chat.bithouse.kachi.h5.BizH5RYGameActivity
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.log.LogManager
import chat.bithouse.kachi.main.discover.DiscoverFragment
import chat.bithouse.kachi.main.message.MessageFragment
import chat.bithouse.kachi.main.my.MyFragment
import chat.bithouse.kachi.main.party.PartyFragment
import chat.bithouse.kachi.main.party.adapter.PartySubAdapter
import chat.bithouse.kachi.main.party.vm.PartyVM
import chat.bithouse.kachi.main.vm.MainVM
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.manager.PeerMessageManager
import chat.bithouse.kachi.my.vm.RtcUploadVM
import chat.bithouse.kachi.request.GuildHomeRequest
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.upgrade.bean.ActivePopupInfo
import chat.bithouse.kachi.utils.BackRefreshData
import chat.bithouse.kachi.utils.CommDialogManager
import chat.bithouse.kachi.utils.HomeActivePopManager
import chat.bithouse.kachi.utils.LocationUtils
import chat.bithouse.kachi.video.bean.EventReceiveVideo
import com.tencent.qgame.animplayer.util.ALog
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.midazo.BizAudioAndVideoManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.zenredex.lib.net.BaseEntry
import com.zenredex.lib.net.BaseRequest
import com.zenredex.lib.net.HttpEngineFactory
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.DialogClickListener
import unnamed.DialogDismissListener
import unnamed.MainActivityBarRunnable
import unnamed.MainDrawListener
import unnamed.MiscUtils
import unnamed.SwitchRunnable2
import unnamed.TaggedListener
import unnamed.TabPostDrawRunnable
import unnamed.UriJumpRunnable

/**
 * App主页面Activity
 */
class MainActivity : BizBaseActivity(), MainTabView.MainTabCallback,
    SocketObserveManager.SocketMessageObserve {
    companion object {
        /**
         * Tab index passed to setTab at the end of the onCreate tab setup; in switchTab, index 0
         * is the discover fragment.
         */
        const val defaultTab: Int = 0 // 默认选中发现Tab

        /**
         * Returns true only when no sign-in time is stored or the stored time falls on a different
         * day, and the user is male and not noble. onResume stores the current time right after a
         * true result, so later resumes that day return false. Example: stored yesterday 23:00,
         * now 08:00, qualifying user gives true.
         */
        @JvmStatic
        fun needsDailySignIn(): Boolean {
            val time = PreferenceHelper.getLong("today_sign_in_time", 0L)

            return (time == 0L || !DateUtils.isSameDay(time, System.currentTimeMillis())) && !AppConfig.isNobleUser() && BizUtils.isMale()
        }
    }

    /**
     * Assigned in onCreate before any view access, so no method that touches views may run before
     * that point.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Set by switchTab the first time tab 3 is opened and reused afterwards; while null, the
     * refresh and openIntimacyTab calls on it are skipped.
     */
    internal var messageFragment: MessageFragment? = null

    /**
     * Fragment shown by the last switchTab; the next switch hides it and caps its lifecycle at
     * STARTED.
     */
    internal var currentFragment: BaseFragment? = null
    /**
     * Wall-clock time of the last back press that showed the exit toast; 0 means no press yet.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Gate read in onResume before the notification prompt and the location report; false by
     * default, so both steps are skipped until it is set.
     */
    var needsPermissionCheck = false

    /**
     * Becomes true in the third callback given to LocationUtils.requestLocation; while false, each
     * resume with the gate open repeats the profile sync and the location request.
     */
    var locationRequested = false

    /**
     * Three-stop palette with the same yellow at both ends and a lighter yellow between; lazy
     * because getColor needs the activity to be created.
     */
    private val taskLightColor by lazy {
        intArrayOf(
            getColor(R.color.color_yellow_ffe83a),
            getColor(R.color.color_yellow_fff6b5),
            getColor(R.color.color_yellow_ffe83a)
        )
    }

    /**
     * onCreate configures ImmersionBar itself, with a transparent bar and dark status-bar text.
     */
    override fun isNeedImmersionBar(): Boolean = false

    /**
     * Resets the IM sequence to 0 and empties the cached conversation list, so nothing from the
     * logged-out session stays in BizIM.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(event: LogoutEvent) {
        val bizIM = BizIM.getInstance()
        bizIM.nextSeq = 0L

        bizIM.conversations.clear()
    }

    /**
     * Double-press-to-exit. A first press, or a press 2000 ms or more after the last toast, only
     * shows the toast and restarts the window. A press inside the window falls through to default
     * back handling.
     */
    private val exitOnBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            when {
                // Example: a press at t=10,000 ms shows the toast. A press at 11,500 ms is 1,500
                // ms later and reaches the else branch. A press at 12,500 ms instead would show
                // the toast again and restart the window.
                lastBackPressTime == 0L -> {
                    lastBackPressTime = System.currentTimeMillis()
                    MiscUtils.showFormattedToast(R.string.main_click_again_to_exit)
                }

                System.currentTimeMillis() - lastBackPressTime >= 2000 -> {
                    lastBackPressTime = System.currentTimeMillis()
                    MiscUtils.showFormattedToast(R.string.main_click_again_to_exit)
                }

                else -> {
                    // 暂时停用自身，交给系统默认的返回处理
                    isEnabled = false
                    // With this callback disabled, the dispatcher hands the press to the next
                    // enabled callback or to the default action, which finishes the activity.
                    onBackPressedDispatcher.onBackPressed()
                    // Re-enabled only while the activity stays alive, for example when another
                    // callback consumed the press, so later presses again need the double press.
                    if (!isFinishing && !isDestroyed) {
                        isEnabled = true
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 语言切换后短时间内反复重启的保护
        val locales = AppCompatDelegate.getApplicationLocales()
        // Empty locales mean the app already follows the system language, so the relaunch counters
        // are reset; a leftover reset marker is only logged.
        if (locales.isEmpty()) {
            if (PreferenceHelper.getBoolean("app_language_pending_locale_reset", false)) {
                Zlog.write(
                    "AppLanguageManager",
                    "rapid relaunch recovery: application locales already cleared; fallback to system locale"
                )
            }
            AppLanguageManager.lastChangeMillis = 0L
            AppLanguageManager.changeCount = 0
        } else if (PreferenceHelper.getBoolean("app_language_pending_locale_reset", false)) {
            Zlog.write(
                "AppLanguageManager",
                "rapid relaunch recovery: pending reset marker found, locales=${locales.toLanguageTags()}"
            )
            AppLanguageManager.resetToSystemLocale("pending reset marker")
        } else {
            // elapsedRealtime counts from boot and ignores wall-clock changes. A launch 5000 ms or
            // more after the baseline, or with no baseline yet, starts a new window.
            val now = SystemClock.elapsedRealtime()
            if (
                AppLanguageManager.lastChangeMillis == 0L ||
                now - AppLanguageManager.lastChangeMillis >= 5000L
            ) {
                AppLanguageManager.lastChangeMillis = now
                AppLanguageManager.changeCount = 0
                Zlog.write(
                    "AppLanguageManager",
                    "rapid relaunch recovery: baseline established, locales=${locales.toLanguageTags()}"
                )
            } else {
                // The baseline is not moved on a counted launch, so the window spans 5 s from its
                // first launch. Example: launches at 0, 1, 2, 3 and 4 s give counts 0 through 4,
                // and the fourth count (4 > 3) trips the breaker.
                AppLanguageManager.changeCount += 1
                Zlog.write(
                    "AppLanguageManager",
                    "rapid relaunch recovery: relaunchCount=${AppLanguageManager.changeCount}, " +
                            "allowed=3, " +
                            "elapsed=${now - AppLanguageManager.lastChangeMillis}ms, " +
                            "locales=${locales.toLanguageTags()}"
                )

                if (AppLanguageManager.changeCount > 3) {
                    // The marker is written before the reset. The launch that follows sees empty
                    // locales, or the marker if they were not cleared, and logs or finishes the
                    // recovery.
                    PreferenceHelper.putBoolean("app_language_pending_locale_reset", true)
                    Zlog.write(
                        "AppLanguageManager",
                        "rapid relaunch recovery: circuit breaker tripped after " +
                                "${AppLanguageManager.changeCount} relaunches; clearing application locales"
                    )
                    AppLanguageManager.resetToSystemLocale("circuit breaker")
                }
            }
        }

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, exitOnBackPressedCallback)
        // 将 XML 布局转换为视图，绑定布局文件中的控件 ID
        binding = ActivityMainBinding.inflate(layoutInflater)
        // 将布局 xml 显示在当前的内容视图中
        setContentView(binding.root)

        // Must follow setContentView because it attaches to binding.root's view tree observer.
        listenTabPostDraw()

        // Leaves this activity as the only one in the app's stack, closing screens left over from
        // login or earlier navigation.
        ActivityUtils.finishOtherActivities(javaClass)

        mainVM = ViewModelProvider(this)[MainVM::class.java]

        // 初始化沉浸式状态栏
        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()

        // The status bar is transparent, so a spacer view is resized to the top inset to keep
        // content below it.
        setWindowInsetsListener(binding.clRoot) { sysBars ->
            // 适配顶部 insets
            binding.statusBarTopView.updateLayoutParams { height = sysBars.top }
        }

        // A launch from login reloads the global app config; onResume also loads it whenever it is
        // still null.
        if (intent.getBooleanExtra("fromLogin", false)) {
            GlobalModel.getViewModel(AppConfigViewModel::class.java).loadConfig {}
        }

        //  region  ------底部tab------
        //底部栏设置选中监听
        binding.mainBottomTab.mainTabCallback = this

        //socket消息回显
        binding.socketLogTV.visibility = View.GONE

        binding.socketLogTV.setSingleClickListener { }

        // RTC setup and the home request chain run as two separate coroutines in MainVM's scope,
        // so a slow or failing one does not hold up the other. The sign-in LiveData observer is
        // bound to this activity's lifecycle.
        mainVM?.let {
            it.dailySignEventView.observe(this, Observer(DailySignResultListener(this)))
            it.launchInViewModel({ initRtc() })
            it.launchInViewModel({ runHomeBusinessRequests() })
        }

        // Marks the default tab in the bar; switchTab also calls setTab after it commits.
        binding.mainBottomTab.setTab(defaultTab)

        //  endregion  ------底部tab------

        val isMale = BizUtils.isMale()
        // Skeleton list under the top bar: a 2-column grid for male users, a single column
        // otherwise, with vertical scrolling turned off. hideHomePlaceholder removes it when any
        // tab other than discover is selected.
        binding.homeShellPlaceholder.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager =
                if (isMale) object : GridLayoutManager(this@MainActivity, 2) {
                    override fun canScrollVertically(): Boolean = false
                } else object : LinearLayoutManager(this@MainActivity) {
                    override fun canScrollVertically(): Boolean = false
                }
            adapter = HomePlaceholderAdapter(
                if (isMale) R.layout.discover_male_user_placeholder_item else R.layout.discover_user_placeholder_item
            )
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = if (isMale) 6.dpToPxInt() else 0
                marginEnd = if (isMale) 6.dpToPxInt() else 0
                // Top margin is a 54 dp header plus the status bar height. Example: at density 3
                // with a 72 px status bar, 162 + 72 = 234 px.
                topMargin = (54.dpToPxInt() + ImmersionBar.getStatusBarHeight(this@MainActivity))
            }.let {
                layoutParams = it
            }
            setPadding(0, 0, 0, 0)
            visibility = View.VISIBLE
        }

        // 延迟处理启动前保存的跳转
        MyApplication.pendingJumpData?.let {
            // Jump data stored on the application before this activity existed is replayed 1 s
            // later on the main handler.
            ThreadUtils.mainHandler.postDelayed(SwitchRunnable2(this, it, 20), 1000L)
        }

        // 注册网络监听
        try {
            // Registration errors are swallowed so that onCreate continues; onDestroy unregisters
            // the same listener.
            NetworkUtils.registerNetworkStatusChangedListener(networkListener)
        } catch (e: Exception) {
        }

        // Double-click handlers refresh a tab's fragment only if that tab has been opened, since
        // the fields stay null until then; dynamics refreshes through an event instead of a field.
        binding.mainBottomTab.apply {
            // 注册双击事件
            onTabFindDoubleClick = {
                discoverFragment?.refresh()
            }

            onTabPartyDoubleClick = {
                partyFragment?.refresh()
            }

            onTabMessageDoubleClick = {
                messageFragment?.refresh()
            }

            onTabDynamicDoubleClick = {
                EventBusManager.getInstance().eventBus.post(DynamicRefreshEvent())
            }
        }

        // 检查账号登出状态
        checkUidLogout()
    }

    /**
     * Pending sign-in job; a NewUserSignEvent cancels it, and nothing happens while it is null.
     */
    internal var signJob: Job? = null

    @Subscribe
    fun onSignEvent(newUserSignEvent: NewUserSignEvent) {
        signJob?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 101 refreshes the dynamics feed.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            EventBusManager.getInstance().eventBus.post(DynamicRefreshEvent())
        }
    }

    /**
     * Undoes shared state from the popup manager. Countdown tokens are flagged with isCancel so
     * their pending callbacks can stop, and the manager and this activity are removed from socket
     * observers.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 关闭公屏浮窗
        HomeActivePopManager.container?.removeAllViews()
        // 释放Countdown callback
        HomeActivePopManager.showCountdownToken?.let { it.isCancel = true }
        HomeActivePopManager.finishCountdownToken?.let { it.isCancel = true }
        // 删除socket监听
        SocketObserveManager.observers.remove(HomeActivePopManager.getInstance())

        PeerMessageManager.getInstance().clear()

        // Pairs with the registration in onCreate.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)

        SocketObserveManager.observers.remove(this)

        // Clears the draw listener if it is still set; repeat calls do nothing.
        removeDrawListener()

        // 释放ALog全局实例
        ALog.setLog(null)
    }

    /**
     * Used by onMessage; while it is null, a -10 socket code has no effect.
     */
    internal var rtcUploadVM: RtcUploadVM? = null

    /**
     * Socket control codes: -10 uploads RTC logs and -11 starts a local log upload. Every other
     * code is ignored.
     */
    override fun onMessage(code: String, content: String?) {
        when (code) {
            "-10" -> {
                rtcUploadVM?.uploadRtcLog()
            }

            "-11" -> {
                LogManager.getInstance().triggerLocalLogUpload()
            }
        }
    }


    // region ------------------数据相关------------------
    internal var mainVM: MainVM? = null

    /**
     * ViewModel references held for the rest of the class; each is null until assigned.
     */
    internal var logUploadVM: LogUploadVM? = null
    internal var partyVM: PartyVM? = null
    internal var dynamicVM: DynamicVM? = null

    /**
     * Forces logout only when both the in-memory uid and the stored uid are null or blank. Before
     * logging out it uploads a uid_logout / uid_empty track record with the current time.
     */
    private fun checkUidLogout() {
        if ((BizUtils.uid.isNullOrBlank()) && PreferenceHelper.getString(
                "uid",
                ""
            ).isBlank()
        ) {
            // Locale.US keeps the digits and separators ASCII whatever the app language.
            val dateString = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
            val data = JSONObject()
            data.put("time", dateString)
            val params = TrackParams()
            params.biz = "uid_logout"
            params.bizType = "uid_empty"
            params.data = data.toString()
            LogUploadVM().upLoadLog(params)
            AccountUtils.logoutWithMask(this, 6)
        }
    }

    /**
     * CancellationException is rethrown so that cancelling MainVM's scope still stops this
     * coroutine; every other failure is swallowed before it reaches the scope.
     */
    internal suspend fun initRtc() {
        try {
            BizAudioAndVideoManager.initRtc(this, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.message
        }
    }

    /**
     * Runs one step, letting cancellation propagate and swallowing any other error, so a failed
     * step never stops the steps after it.
     */
    internal suspend fun runDeferredStep(name: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
        }
    }

    /**
     * Steps run one after another in this order, each waiting for the previous suspend call.
     * Example: if the red-dot load throws, the BaiShun config and both popup steps still run;
     * cancelling the scope ends the chain.
     */
    internal suspend fun runHomeBusinessRequests() {
        runDeferredStep("preloadRoomBackgrounds") { runPreloadRoomBackgrounds() }
        runDeferredStep("loadInitialDailySignInfo") { runDailySignInRequests() }
        runDeferredStep("loadDynamicFollowRedDot") { runLoadDynamicFollowRedDot() }
        runDeferredStep("loadMyPageRedDot") { runLoadMyPageRedDot() }
        runDeferredStep("loadBaiShunConfig") { runLoadBaiShunConfig() }
        runDeferredStep("initHomeActivePop") { runAwaitActivePop() }
        runDeferredStep("loadActivePopups") { runLoadActivePopups() }
    }

    /**
     * Opens the game screen only when the jump carries a non-empty URL.
     */
    @Subscribe(priority = 0)
    fun onGameJump(event: GameJumpEvent) {
        val gameUrl = event.getJumpData().data.fullGameUrl
        Zlog.write("TAG","--->onGameJump ->gameUrl = $gameUrl")
        if (!TextUtils.isEmpty(gameUrl)){
            BizH5RYGameActivity.start(this, gameUrl, "0:0")
        }
    }

    /**
     * Shows at most one dialog per call and awaits it through showAwait before the counter is
     * increased. Each biz has its own counter, keyed by uid and biz, and the popup is skipped once
     * the counter reaches maxShowTimes. roomGuide and unknown biz values do nothing.
     */
    suspend fun handleSinglePop(info: ActivePopupInfo) {
        when(info.biz) {
            "newUserCoins" -> {
                // Example: maxShowTimes 2 with a stored count of 2 returns before showing. A
                // stored count of 1 shows the dialog, then stores 2.
                val monthKey = "active_${BizUtils.getUid()}_${info.biz}"
                val times = PreferenceHelper.getInt(monthKey, 0)
                if (times >= info.maxShowTimes) return

                // 统一弹出逻辑
                val dialog = NewUserRewardDialog().apply {
                    // Missing popup data falls back to 0 coins and empty text.
                    coins = info.popupData?.coins ?: 0
                    content = info.popupData?.text ?: ""
                }
                dialog.show(supportFragmentManager, null)
                dialog.showAwait()

                PreferenceHelper.putInt(times + 1, monthKey)
            }
            "videoRecommendTag" -> {
                val monthKey = "active_${BizUtils.getUid()}_${info.biz}"
                val times = PreferenceHelper.getInt(monthKey, 0)
                if (times >= info.maxShowTimes) return

                val diamondsDesc = info.popupData?.coverToSocketDiamondsDesc()

                // The counter still grows when no description could be built, so such a popup uses
                // up one of its showings without appearing.
                if (diamondsDesc != null) {
                    // 统一弹出逻辑
                    val dialog = DiamondsDescDialog().apply {
                        this.diamondsDesc = diamondsDesc
                    }
                    dialog.show(supportFragmentManager, null)
                dialog.showAwait()
                }

                PreferenceHelper.putInt(times + 1, monthKey)
            }
            "roomGuide" -> {

            }
        }
    }

    // endregion

    // region ------------------views相关------------------
    /**
     * 取消绑定
     */
    fun removeDrawListener() {
        // A dead ViewTreeObserver throws on use, so removal is tried only when the observer is
        // alive. The field is cleared either way.
        drawListener?.let {
            binding.root.viewTreeObserver.apply {
                if (isAlive) {
                    removeOnDrawListener(it)
                }
            }

            drawListener = null
        }
    }

    /**
     * Dropping the adapter releases the placeholder item views as well as hiding the list.
     */
    internal fun hideHomePlaceholder() {
        binding.homeShellPlaceholder.apply {
            visibility = View.GONE
            adapter = null
        }
    }

    /**
     * Set by listenTabPostDraw and cleared by removeDrawListener.
     */
    private var drawListener: MainDrawListener? = null

    /**
     * Hooks MainDrawListener into every draw pass of the root view until removeDrawListener
     * detaches it.
     */
    private fun listenTabPostDraw() {
        drawListener = MainDrawListener(this, binding.root).apply {
            binding.root.viewTreeObserver.also {
                it.addOnDrawListener(this)
            }
        }
    }

    @JvmField
    var homeShellReady = false

    /**
     * Cached by switchTab the first time each tab is opened, and reused later for refresh calls.
     */
    internal var discoverFragment: DiscoverFragment? = null
    internal var dynamicFragment: DynamicContainerFragment? = null
    internal var partyFragment: PartyFragment? = null

    /**
     * 当前选中的Tab
     */
    @JvmField
    internal var currentTab = -1

    /**
     * Selecting the current tab does nothing. Each tab's fragment is found by tag or created, the
     * previous one is hidden and capped at STARTED, and the new one is shown or added and allowed
     * to RESUMED. Example: going from 0 to 3 hides and pauses Discover, adds Message, and sets
     * currentTab to 3.
     */
    override fun switchTab(currentIndex: Int, function: (() -> Unit)?) {
        if (currentTab == currentIndex) return

        // Any tab other than discover removes the skeleton; nothing here adds it back, since
        // hideHomePlaceholder also drops its adapter.
        if (currentIndex != 0) hideHomePlaceholder()

        supportFragmentManager.beginTransaction().apply {
            fun attachFragmentAsIs(
                fragment: BaseFragment,
                tag: String,
                trackName: String
            ) {
                val localFragment = currentFragment
                // On the first switch there is no current fragment, so nothing is hidden.
                if (localFragment != null) {
                    // only hide current
                    if (localFragment != fragment && localFragment.isAdded) {
                        hide(localFragment)

                        setMaxLifecycle(localFragment, Lifecycle.State.STARTED)
                    }
                }

                if (fragment.isAdded) {
                    show(fragment)
                } else {
                    add(R.id.main_fragment_id, fragment, tag)
                }

                // Lifting the cap back to RESUMED lets a revisited tab resume after an earlier
                // switch held it at STARTED.
                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)

                // State is updated before the asynchronous commit. runOnCommit runs
                // TabPostDrawRunnable, with the given function or an empty lambda, once the
                // transaction executes.
                currentTab = currentIndex
                currentFragment = fragment

                runOnCommit(TabPostDrawRunnable(currentIndex, fragment, this@MainActivity, trackName, function ?: {}))
                commit()

                binding.mainBottomTab.setTab(currentIndex)
            }

            setReorderingAllowed(true)
            // Indices outside 0..4 match no branch, so nothing is committed and currentTab stays
            // unchanged.
            when (currentIndex) {
                0 -> {
                    val fragment = supportFragmentManager.findFragmentByTag(
                        "DiscoverFragment"
                    ) as? DiscoverFragment ?: DiscoverFragment().apply { arguments = Bundle() }
                    discoverFragment = fragment

                    attachFragmentAsIs(fragment, "DiscoverFragment", "Discover")
                }

                1 -> {
                    val fragment = supportFragmentManager.findFragmentByTag(
                        "DynamicContainerFragment"
                    ) as? DynamicContainerFragment ?: DynamicContainerFragment().apply {
                        arguments = Bundle()
                    }
                    dynamicFragment = fragment

                    attachFragmentAsIs(fragment, "DynamicContainerFragment", "Dynamics")
                }

                2 -> {
                    val fragment = supportFragmentManager.findFragmentByTag(
                        "PartyFragment"
                    ) as? PartyFragment ?: PartyFragment().apply { arguments = Bundle() }
                    partyFragment = fragment

                    attachFragmentAsIs(fragment, "PartyFragment", "Party")
                }

                3 -> {
                    val fragment = supportFragmentManager.findFragmentByTag(
                        "MessageFragment"
                    ) as? MessageFragment ?: MessageFragment().apply { arguments = Bundle() }
                    messageFragment = fragment

                    attachFragmentAsIs(fragment, "MessageFragment", "News")
                }

                4 -> {
                    val fragment = supportFragmentManager.findFragmentByTag(
                        "MyFragment"
                    ) as? MyFragment ?: MyFragment().apply { arguments = Bundle() }

                    attachFragmentAsIs(fragment, "MyFragment", "My")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGuildHome(event: GuildEvent) {
        // isNewEntrance becomes true only when the config has isRYReportOpen == 1 and the response
        // has isNewEntrance == 1; a null config or null home info gives false.
        GuildHomeRequest().apply {
            this.listener = object : BaseRequest.BaseRequestListener() {
                override fun bizSuccess(request: BaseRequest, entry: BaseEntry<*>) {
                    when (request) {
                        is GuildHomeRequest -> {
                            MyApplication.isNewEntrance = if (AppConfig.getConfig()?.isRYReportOpen == 1) {
                                request.homeInfoData?.isNewEntrance == 1
                            } else {
                                false
                            }
                        }
                    }
                }
            }
        }.let {
            addHttpEngine(it.execute())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTask(event: TaskFinishEvent) {
        // Requests the active popup again only when the current popup type is 3.
        if (HomeActivePopManager.getInstance().popupType == 3) {
            HomeActivePopManager.getInstance().requestActivePop()
        }
    }

    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackRefresh(event: BackRefreshData) {
        // Refreshes only the fragments that have been opened; the others are still null.
        discoverFragment?.refresh()
        partyFragment?.refresh()
        messageFragment?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IMEvent?) {
        // Events that arrive while finishing are dropped, so views being torn down are not
        // touched.
        if (isFinishing) return
        when (event?.getEvent()) {
            // Event 1 reloads conversations and event 2 updates the message badge; a null event or
            // any other value does nothing.
            1 -> BizNotify.getInstance().loadConversations()
            2 -> binding.mainBottomTab.setIMNumber(event.getUnReadCount().toInt())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SocketEvent?) {
        if (isFinishing) return

        // A null event clears the debug text.
        binding.socketLogTV.text = event?.content
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDispatchRoute(event: DispatchEvent?) {
        GlobalDispatchManager.dispatchUri(this, event?.goto)
    }

    @Subscribe
    fun onEvent(receiveVideo: EventReceiveVideo) {
        RoomFloatManager.getInstance().closeRoom(true)
    }

    override fun onResume() {
        super.onResume()

        if (needsPermissionCheck) {
            // The flag is stored before the check, so the notification prompt appears at most once
            // for as long as the preference is kept, whatever the user answers.
            if (!PreferenceHelper.getBoolean("request_notification", false)) {
                PreferenceHelper.putBoolean("request_notification", true)

                // 若关闭通知，弹窗提醒
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    AlertDialog.Builder(this).setPositiveButton(
                        R.string.quanxian_anniu_shezhi,
                        DialogClickListener(this, 2)
                    ).setNegativeButton(
                        R.string.quanxian_anniu_quxiao,
                        DialogDismissListener(2)
                    ).setCancelable(false)
                        .setMessage(R.string.quanxian_tongzhi_kaiqi)
                        .show()
                }
            }

            // Runs only with a login token. The sync posts locationEnabled as 1 or 0, for example
            // {"locationEnabled":1} when permission is granted.
            if (!locationRequested && !BizUtils.getToken().isNullOrEmpty()) {
                // 上报是否允许使用地理位置
                val bizUser = BizUser.getInstance()
                val locationEnabled = LocationUtils.hasLocationPermission(this@MainActivity)
                val profileMap =
                    hashMapOf("locationEnabled" to if (locationEnabled) 1 else 0)
                val request = BizProfileSyncRequest().apply {
                    this.profiles = GsonFactory.getSingletonGson().toJson(profileMap)
                }
                val requestEngine = HttpEngineFactory.create().apply {
                    this.request = request

                    listener = TaggedListener(bizUser, 21)
                }

                // The engine is registered after posting so it is tracked with the activity's
                // other requests.
                requestEngine.postForm()
                addHttpEngine(requestEngine)

                // 请求地理位置信息
                LocationUtils.requestLocation(
                    this@MainActivity,
                    { },
                    { },
                    {
                        // Only this callback marks the request as done; until it runs, later
                        // resumes repeat the sync.
                        locationRequested = true
                    },
                    false
                )
            }
        }

        //获取app全局配置
        if (null == AppConfig.getConfig()) {
            GlobalModel.getViewModel(AppConfigViewModel::class.java).loadConfig {}

        }

        // 检查账号登出状态
        checkUidLogout()

        // 每日签到提醒
        if (needsDailySignIn()) {
            // The time is stored before the request, so a failed request is not retried until the
            // next day.
            PreferenceHelper.putLong(System.currentTimeMillis(), "today_sign_in_time")
            mainVM?.requestDailySignInfo()
        }

        mainVM?.requestMyPageRedDot()

        // onResume时，触发一次活动弹窗检查
        if (HomeActivePopManager.activeState == 1 || HomeActivePopManager.enabled) {
            // onStop sets enabled, so coming back from the background triggers one popup check.
            // Clearing it first means a resume without a stop repeats the check only when
            // activeState is 1.
            HomeActivePopManager.enabled = false
            HomeActivePopManager.getInstance().requestActivePop()
        }

        // 若有待展示的弹窗，执行之
        if (CommDialogManager.pendingDialogs.isNotEmpty()) {
            // Dialogs go to the top activity, which may be a different screen above this one; if
            // that activity is not a FragmentActivity, the queue waits.
            val activity = ActivityUtils.getTopActivity()

            if (activity is FragmentActivity) {
                CommDialogManager.showNextDialog(activity)
            }
        }
    }

    override fun onStop() {
        HomeActivePopManager.enabled = true

        super.onStop()

        // The room guide is slid away whenever the activity stops.
        hideRoomGuideFloat()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updated so that a recreate sees the new extras.
        setIntent(intent)

        if (intent.getBooleanExtra("fromLogin", false)) {
            // recreate runs onCreate again, which reads fromLogin from the updated intent and
            // reloads the config.
            recreate()
        }
    }

    /**
     * 打开推广链接回调
     *
     * @param openInstallOpenPage 推广链接实体
     */
    @Subscribe(sticky = true)
    fun onOpenInstallOpen(openInstallOpenPage: OpenInstallOpenPage) {
        // Sticky events are delivered again to each new subscriber, so the event is removed to
        // route the link once.
        EventBusManager.getInstance().eventBus.removeStickyEvent(openInstallOpenPage)
        // 路由分发
        GlobalDispatchManager.dispatchUri(null, openInstallOpenPage.url)
    }


    internal var roomGuideBinding: LayoutRoomGuideFloatBinding? = null
    private var videoGuideBinding: LayoutMainVideoGuideBinding? = null

    /**
     * Slides the guide up by its own height over 500 ms and runs MainActivityBarRunnable when the
     * animation ends; does nothing if the guide was never bound.
     */
    internal fun hideRoomGuideFloat() {
        roomGuideBinding?.root?.let {
            it.animate().translationY(-it.height.toFloat()).setDuration(500).withEndAction(
                MainActivityBarRunnable(
                    it,
                    0
                )
            ).start()
        }
    }

    /**
     * Shows the video-tab coach mark once, marking it shown before layout. A mask highlights a
     * rounded area around the tab, and the hint views are moved relative to the tab's on-screen
     * centre.
     */
    fun displayVideoGuide(videoTab: View) {
        TrackInstrument.trackViewOnClick(this@MainActivity.javaClass, videoTab)

        if (!PreferenceHelper.getBoolean("main_video_tab_guide", false)) {
            PreferenceHelper.putBoolean("main_video_tab_guide", true)

            // The guide is inflated only the first time and its binding is kept for later calls.
            if (videoGuideBinding == null) {
                videoGuideBinding = LayoutMainVideoGuideBinding.bind(binding.clVideoGuide.inflate())
            }

            val videoLocation = IntArray(2)
            videoTab.getLocationOnScreen(videoLocation)

            val centerX = videoLocation[0] + videoTab.width / 2f
            val centerY = videoLocation[1] + videoTab.height / 2f

            videoGuideBinding!!.apply {

                // 以视频Tab中心为中心的高亮圆角区域
                val maskWidth = (videoTab.width + 32.dpToPxInt()).toFloat()
                val maskHeight = 40.dpToPxInt().toFloat()
                videoMask.maskRect.set(
                    centerX - maskWidth / 2,
                    centerY - maskHeight / 2,
                    centerX + maskWidth / 2,
                    centerY + maskHeight / 2
                )
                videoMask.cornerRadius = 24.dpToPxInt().toFloat()
                videoMask.invalidate()

                val guideClickLocation = IntArray(2)
                ivVideoGuideClick.getLocationOnScreen(guideClickLocation)

                // Translation is the gap between the tab centre and the view's current screen
                // position. It moves the hand icon's top-left to the centre, 4 dp higher.
                ivVideoGuideClick.translationX = centerX - guideClickLocation[0]
                ivVideoGuideClick.translationY =
                    centerY - guideClickLocation[1] - 4.dpToPxInt().toFloat()

                val clVideoLineLocation = IntArray(2)
                clVideoLine.getLocationOnScreen(clVideoLineLocation)

                // The line view is 234 dp wide, so subtracting half of it centres the view
                // horizontally on the tab, 20 dp below the tab's centre.
                clVideoLine.translationX =
                    centerX - clVideoLineLocation[0] - (234.dpToPxInt() / 2)

                clVideoLine.translationY =
                    centerY - clVideoLineLocation[1] + 20.dpToPxInt().toFloat()

                root.visibility = View.VISIBLE

                // Any tap on the overlay hides it; the preference stops it from showing again.
                root.setSingleClickListener {
                    root.isVisible = false
                }
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        }
    }

    /**
     * 打开Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenTab(event: MainTabEvent) {
        // Each case switches tab first, so the target fragment field is set before its methods
        // run. Example: TabRandomRoom selects party, then calls openRandomRoom on partyFragment.
        when (event) {
            is MainTabEvent.TabDynamic -> {
                switchTab(1, null)

                mainVM?.refreshUserActive()

                // The jump is posted 300 ms later, so it runs after the tab switch has been
                // queued.
                postDelayedJump(event.uri)

                mainVM?.refreshEvents?.tryEmit(0)
            }

            MainTabEvent.TabHome -> {
                switchTab(0, null)

                // 刷新用户活动圈
                mainVM?.refreshUserActive()
            }

            is MainTabEvent.TabMessage -> {
                switchTab(3, null)

                // 刷新用户活动圈
                mainVM?.refreshUserActive()

                postDelayedJump(event.uri)

            }

            MainTabEvent.TabMy -> {
                switchTab(4, null)

                // 刷新红点
                mainVM?.requestMyPageRedDot()

                // 刷新用户活动圈
                mainVM?.refreshUserActive()
            }

            MainTabEvent.TabParty -> {
                switchTab(2, null)

                // 刷新用户活动圈
                mainVM?.refreshUserActive()
            }

            MainTabEvent.TabRandomRoom -> {
                switchTab(2, null)

                // 刷新用户活动圈
                mainVM?.refreshUserActive()

                partyFragment?.openRandomRoom()
            }

            is MainTabEvent.TabMessageIntimacy -> {
                switchTab(3, null)

                // 刷新用户活动圈
                mainVM?.refreshUserActive()

                messageFragment?.openIntimacyTab()

                postDelayedJump(event.uri)
            }

            MainTabEvent.TabMainVideo -> {
                switchTab(0, null)

                // 刷新用户活动圈
                mainVM?.refreshUserActive()

                discoverFragment?.scrollToVideoTab(true)
            }

            else -> {
            }
        }
    }

    /**
     * Static skeleton adapter. Each CardView item is tinted with pickColorByIndex(position); other
     * root views keep their layout colour.
     */
    class HomePlaceholderAdapter(val layoutRes: Int) :
        RecyclerView.Adapter<HomePlaceholderAdapter.PlaceholderViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PlaceholderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(layoutRes, parent, false)
            return PlaceholderViewHolder(itemView).apply {
                TrackInstrument.trackViewOnClick(PlaceholderViewHolder::class.java, itemView)
            }
        }

        override fun onBindViewHolder(
            holder: PlaceholderViewHolder,
            position: Int
        ) {
            (holder.itemView as? CardView)?.let {
                it.setCardBackgroundColor(
                    it.context.pickColorByIndex(
                        position
                    )
                )
            }
        }

        override fun getItemCount(): Int {
            // A fixed count of 15 rows, independent of any data.
            return 15
        }

        class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    private val lastClickTimes = mutableMapOf<String, Long>()
    /**
     * Per-key throttle: a call within 1000 ms of the last accepted call with the same key is
     * dropped. Example: key "a" runs at 5,000 ms, is dropped at 5,600 ms and runs at 6,100 ms. A
     * new key compares against 0.
     */
    internal fun runThrottled(
        throttleKey: String,
        block: () -> Unit
    ) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - (lastClickTimes[throttleKey] ?: 0L) < 1000L) {
            return
        }
        lastClickTimes[throttleKey] = currentTime
        block()
    }

    /**
     * One shared decoration instance, reused wherever it is added.
     */
    internal val onlineItemDecoration = PartySubAdapter.PartyOnlineItemDecoration()

    private fun postDelayedJump(uri: String?) {
        // Null or blank URIs are skipped; the jump runs 300 ms later through the root view's
        // queue.
        uri?.takeIf { it.isNotBlank() }?.let {
            binding.clRoot.postDelayed(UriJumpRunnable(it, 3), 300L)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super runs first, so the clear also removes the fragment state it wrote and a rebuilt
        // activity starts from default tabs.
        super.onSaveInstanceState(outState)
        // 不保留任何状态，避免重建时恢复旧的 Fragment
        outState.clear()
    }

}
