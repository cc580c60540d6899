/*
 * Drives the "My" tab: profile header, follow, visitor and wallet numbers, entry items and their
 * red dots. onCreate registers the fragment on the event bus and takes the activity-scoped MainVM.
 * onCreateView inflates the binding, and onViewCreated then wires the click handlers, fills the
 * page from locally built user info and the cached diamond count, sets up the title fade and
 * starts the observers and flow collections. Every onResume repeats the network requests, whose
 * listener objects receive this fragment and push results back through members such as
 * bindUserInfo and setDiamondText.
 */
package chat.bithouse.kachi.main.my

import android.text.TextUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.event.PersonalRoomAuthRefreshEvent
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithState
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.createGradientWithCorners
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setInvisible
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.biz.user.request.BizUserInfoRequest
import chat.bithouse.kachi.biz.user.utils.BizUserUtils
import chat.bithouse.kachi.databinding.FragmentMainMyBinding
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.my.task.request.TaskCenterTipsRequest
import chat.bithouse.kachi.main.vm.MainVM
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.payment.manager.MyWalletManager
import chat.bithouse.kachi.payment.request.BizPaymentFirstChargeRequest
import chat.bithouse.kachi.request.GuildHomeRequest
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.CommonUtils

/**
 * 我的
 */
class MyFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. Only refreshMyTabSettingDot checks isInitialized; every other
     * member reads it directly and throws if called before the view exists.
     */
    lateinit var binding: FragmentMainMyBinding

    /**
     * Last value given to bindUserInfo; refreshFollowCounts reads it and shows 0 while it is null.
     */
    var userInfo: BizUserInfo? = null

    /**
     * Taken from the host activity in onCreate, so it is shared with the activity's other screens;
     * it stays null if no activity was attached then, and initVM then skips the daily-sign
     * observer.
     */
    var mainVM: MainVM? = null

    /**
     * Only the settings dot is refreshed here; the other data is refreshed in onResume.
     */
    override fun onFragmentVisible() {
        refreshMyTabSettingDot()
    }

    private fun refreshFollowCounts() {
        binding.let {
            // A null userInfo or a null count falls back to 0.
            it.tvFollowingsNum.text = (userInfo?.following ?: 0).toString()
            it.tvFollowersNum.text = (userInfo?.follower ?: 0).toString()
            it.tvGroupsNum.text = (userInfo?.groups_num ?: 0).toString()
        }
    }


    /**
     * 刷新勋章红点
     */
    private fun refreshMedalRedDot() {
        val uid = BizUtils.uid
        // The decision is made per uid, so switching accounts can change the dot.
        binding.itemMedalRedDotView.isVisible = MedalRedDotManager.shouldShowMedalDot(uid)
    }

    /**
     * 刷新 “我的-设置”TAB 的小红点
     */
    private fun refreshMyTabSettingDot() {
        // Needed because onFragmentVisible can run before onCreateView has set the binding.
        if (!::binding.isInitialized) return
        // The uid is appended so each account keeps its own flag.
        val key = "key_my_tab_setting_dot${BizUtils.uid}"
        val needShowDot = PreferenceHelper.getBoolean(key, false)
        // When the stored flag is true the dot is hidden with no query; otherwise
        // queryMyTabSettingDot is launched on this fragment to decide.
        if (needShowDot) {
            binding.itemSettingRedDotView.isVisible = false
            return
        }
        launch(this, { queryMyTabSettingDot() }, null)
    }


    private fun requestUserInfo() {
        val uid = BizUtils.uid
        // Without a uid no request is sent and the page keeps what it already shows.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(uid)) {
            return
        }
        val request = BizUserInfoRequest()
        request.uid = uid
        // The response comes back through this listener, which holds the fragment.
        request.listener =
            UserInfoRequestListener(this)
        request.execute()
    }

    /**
     * Values below one million show as the plain integer; larger ones are divided by a million and
     * truncated to two decimals, for example 1,234,567 becomes "1.23M" and exactly 1,000,000
     * becomes "1.00M".
     */
    fun setDiamondText(diamond: Long) {
        binding.let {
            var diamondText = "" + diamond
            if (diamond >= 1000000) {
                val amount = BigDecimal.valueOf(diamond)
                val million = BigDecimal.valueOf(1000000)
                diamondText =
                    amount.divide(million, 2, RoundingMode.FLOOR).toPlainString() + "M"
            }
            it.diamondTV.text = diamondText
        }
    }

    /**
     * Stores the info, then rewrites every view that depends on it.
     */
    fun bindUserInfo(userInfo: BizUserInfo) {
        this.userInfo = userInfo
        binding.let {
            // A non-blank beautyNo replaces the uid row and its icon with the nice-number view;
            // otherwise the uid row is shown instead.
            if (!userInfo.beautyNo.isNullOrBlank()) {
                it.tvMyUid.isVisible = false
                it.idIV.isVisible = false
                it.niceNumber.setVisible(true)
                it.niceNumber.setNiceNumber(userInfo.beautyNo)
            } else {
                it.tvMyUid.setVisible(true)
                it.idIV.setVisible(true)
                it.niceNumber.isVisible = false
            }
            // The uid text is set in both branches, so it is already correct whenever the row
            // becomes visible.
            it.tvMyUid.text =
                StringUtils.getString(
                    R.string.main_tab_my_uid, userInfo.huajiao_id
                )
            userInfo.avatarFrame?.resource?.let { resource ->
                it.mSVGAImage.decodeFromURL(resource, true)
            }
            // The frame is decoded only when a resource exists, and the view is hidden when there
            // is none.
            it.mSVGAImage.setInvisible(userInfo.avatarFrame?.resource == null)
            // 只有女性用户展示评分入口
            it.itemRating.isVisible = userInfo.isFeMale() && !AppConfig.isNobleUser()
            // This overrides the label that initView set from the stored auth version.
            updateFaceVerifyName(userInfo.authServiceVersion)
            val nickname = userInfo.nickname
            it.tvMyNickname.text = nickname
            it.tvNameMin.text = nickname
            it.tvUserTitle.text = nickname
            val gender = userInfo.gender
            val age = userInfo.age
            // Only "F" gives Female; any other value, including null, gives Male.
            it.sexView.sex =
                (if (gender == "F")
                    SexView.Sex.Female
                else null) ?: SexView.Sex.Male

            it.sexView.age = "$age"
            refreshFollowCounts()

            // Shown only when the config value is exactly 1; a missing config hides the item.
            it.itemGame.setVisible(AppConfig.config?.gameCenter?.canGame == 1)
            it.itemGame.setSingleClickListener(
                OnGameWidgetClick(this)
            )
            it.itemShare.setVisible(AppConfig.config?.share?.canShare == 1)
            it.itemShare.setSingleClickListener(
                ShareHomeClickHandler
            )

            it.tvVisitorNum.text = userInfo.totalVisitors.toString()
            it.tvVisitorNumPlaceholder.text = userInfo.totalVisitors.toString()
            val visitorUnreadCount = userInfo.visitRecordUnreadNum
            // The badge hides at 0 and is capped in text: 150 shows "99+", 99 shows "99".
            it.tvVisitorUnreadCount.isVisible = visitorUnreadCount != 0
            it.tvVisitorUnreadCount.text =
                if (visitorUnreadCount >= 100)
                    "99+"
                else
                    visitorUnreadCount.toString()
            // Brokers see the item, except when AppConfig reports a noble user.
            it.itemBroker.setVisible(
                userInfo.isBroker() && !AppConfig.isNobleUser()
            )
        }
    }

    /**
     * Version 2 selects the double-verification label; any other value selects the default label.
     */
    private fun updateFaceVerifyName(authServiceVersion: Int) {
        binding.tvFaceVerifyName.text =
            if (authServiceVersion == 2)
                StringUtils.getString(R.string.shuangchong_renzheng_rukou)
            else
                StringUtils.getString(R.string.renzheng_rukou_wenan)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when not already registered.
        if (!EventBusManager.getInstance().eventBus.isRegistered(this)) {
            EventBusManager.getInstance().eventBus.register(this)
        }

        activity?.let {
            // The activity is used as owner so the same MainVM instance is shared with it.
            mainVM = CommonUtils.getViewModel(it, MainVM::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainMyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the bus stops holding the fragment once it
        // is destroyed.
        EventBusManager.getInstance().eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PersonalRoomAuthRefreshEvent) {
    }

    /**
     * Runs after onCreateView, so the binding is set; each return to the page re-fetches user
     * info, wallet, guild, task center, first charge and the medal dot.
     */
    override fun onResume() {
        super.onResume()

        requestUserInfo()

        refreshMyWallet()

        // 清空设置item上的小红点
        binding.vSettingsDot.isVisible = false

        // 请求协会模块的数据
        initGuildHome()

        // Matches initView, which hides the task center item for noble users.
        if (!AppConfig.isNobleUser()) {
            // 请求任务中心的数据
            refreshTaskCenter()
        }

        // 首充模块
        loadFirstCharge()

        // 勋章模块
        refreshMedalRedDot()
    }

    /**
     * initView runs before initPageData, so the face-verify label from preferences is then
     * overridden by bindUserInfo. requestUserInfo, refreshMyWallet and loadFirstCharge run here
     * and again in onResume, so the first display sends them twice.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initPageData()
        initTitleMask()
        initVM()

        loadUI()
        refreshMyTabSettingDot()
        refreshMedalRedDot()
    }

    /**
     * 加载Fragment初始UI
     */
    private fun loadUI() {
        // With no context attached no background is set; the RTL branch swaps the corner radii so
        // the badge shape is mirrored.
        context?.let { context ->
            binding.clSuperGiftDot.background = if (BizUtils.isRtl()) {
                createGradientWithCorners(
                    context.getColor(R.color.color_red_ff3d67),
                    context.getColor(R.color.color_red_ff43c3),
                    floatArrayOf(
                        16.dpToPxInt().toFloat(),
                        24.dpToPxInt().toFloat(),
                        0f,
                        16.dpToPxInt().toFloat()
                    )
                )
            } else {
                createGradientWithCorners(
                    context.getColor(R.color.color_red_ff3d67),
                    context.getColor(R.color.color_red_ff43c3),
                    floatArrayOf(
                        24.dpToPxInt().toFloat(),
                        16.dpToPxInt().toFloat(),
                        16.dpToPxInt().toFloat(),
                        0f
                    )
                )
            }
        }
        // 监听生命周期
        viewLifecycleOwner.lifecycle.addObserver(LifecycleResumeObserver(this))
    }

    /**
     * The daily-sign observer is tied to viewLifecycleOwner, so it is removed when the view is
     * destroyed while the fragment lives on. The room-guide collection is started with the RESUMED
     * state, unlike the red-dot collection.
     */
    private fun initVM() {
        mainVM?.let {
            it.dailySignEventView.observe(
                viewLifecycleOwner,
                Observer(DailySignResultHandler())
            )
        }
        launch(
            this@MyFragment,
            { RedDotFlowCollection(this@MyFragment).run() },
            null
        )

        launchWithState(
            this@MyFragment,
            Lifecycle.State.RESUMED,
            { RoomGuideFlowCollection(this@MyFragment).run() }
        )
    }

    /** Asks for the window insets again on resume, so the status bar placeholder follows the current bars. */
    fun registerNavbar() {
        view?.let { ViewCompat.requestApplyInsets(it) }
    }

    private fun initView() {
        // 处理statusBarHeight
        binding.let {
            // The insets listener gets these layout params to size the top placeholder from the
            // system bars.
            val statusBarLayoutParams = it.vTopPlaceholder.layoutParams as
                    ConstraintLayout.LayoutParams
            // 状态栏
            binding.container.setWindowInsetsListener(
                TopPlaceholderInsetsListener(statusBarLayoutParams, this)
            )
            // 资料编辑
            it.btnProfileEdit.setSingleClickListener(
                MyFragmentProfileEditClick(this)
            )
            // 头像
            it.imgMyAvatar.setSingleClickListener(
                OnPersonalInfoClick(this)
            )
            // 协会群数量模块
            it.userGroupsNum.setSingleClickListener(
                OnFriendsTab3Click(this)
            )
            // The groups entry gets a click handler but starts hidden.
            it.userGroupsNum.isVisible = false

            // 用户id
            it.tvMyUid.setSingleClickListener(
                OnDisplayIdCopyClick(this)
            )
            it.niceNumber.setSingleClickListener(
                OnBeautyNoCopyClick(this)
            )
            it.imgMyUidCopy.setSingleClickListener(
                OnDisplayIdCopyIconClick(this)
            )
            // 用户关注模块
            it.userFollowingsNum.setSingleClickListener(
                OnFriendsTab1Click(this)
            )
            // 用户粉丝模块
            it.userFollowersNum.setSingleClickListener(
                OnFriendsTab2Click(this)
            )
            // 用户金币模块
            it.myCoinContainer.setSingleClickListener(
                MyFragmentCoinsClick
            )
            // 用户砖石模块
            it.myDiamondContainer.setSingleClickListener(
                MyFragmentDiamondClick(this)
            )
            // 用户宝藏等级
            it.myLevelTreasureContainer.setSingleClickListener(
                MyFragmentTreasureLevelClick(this)
            )
            // 用户主播等级
            it.myLevelUserContainer.setSingleClickListener(
                MyFragmentUserLevelClick(this)
            )
            // 设置模块
            it.itemSettings.setSingleClickListener(
                MyFragmentSettingsClick(this)
            )
            // 帮助与反馈模块
            it.itemHelpFeedback.setSingleClickListener(
                MyFragmentHelpFeedbackClick
            )
            // 人脸模块
            updateFaceVerifyName(
                PreferenceHelper.getInt("user_auth_service_version", 1)
            )
            it.itemFaceVerify.setSingleClickListener(
                MyFragmentFaceVerifyClick
            )
            // 等级模块
            it.itemGrade.setSingleClickListener(
                MyFragmentLevelPageClick
            )
            // 经理人模块
            it.itemBroker.setSingleClickListener(
                MyFragmentBrokerClick
            )
            // 商城模块
            it.itemMall.setSingleClickListener(
                MyFragmentDecorationClick(this)
            )
            // 访客模块
            it.userVisitorNum.setSingleClickListener(
                MyFragmentVisitorClick(this)
            )
            it.tvVisitorUnreadCount.setSingleClickListener(
                MyFragmentVisitorUnreadClick(this)
            )
            // 签到模块
            it.itemCheckIn.setSingleClickListener(
                MyFragmentCheckInClick(this)
            )
            // 协会中心
            it.itemGuildCenter.setSingleClickListener(
                MyFragmentGuildCenterClick
            )
            // 任务中心
            it.itemTaskCenter.setSingleClickListener(
                MyFragmentTaskCenterClick(this)
            )
            // Hidden for noble users, who also skip refreshTaskCenter in onResume.
            it.itemTaskCenter.setVisible(!AppConfig.isNobleUser())
            // 高级vip模块
            it.itemSvip.setSingleClickListener(
                MyFragmentSvipClick
            )
            // 勋章墙
            it.itemMedal.setSingleClickListener(
                MyFragmentMedalWallClick(this)
            )
            // 评分入口
            it.itemRating.setSingleClickListener(
                OnUpgradeGuideClick(this)
            )
        }
    }

    /**
     * Fills the page from local data and the cached diamond count first, so it is not blank while
     * the requests started here are pending.
     */
    private fun initPageData() {
        bindUserInfo(BizUserUtils.buildUserInfo())

        setDiamondText(
            PreferenceHelper.getLong("key_my_diamond", 0L)
        )
        requestUserInfo()

        refreshMyWallet()
        loadFirstCharge()
        // 清空设置item上的小红点
        binding.vSettingsDot.isVisible = false

        // UI数据刷新
        refreshFollowCounts()
    }

    /**
     * The title spacer is sized to the status bar height. titleViewHeight starts at Int.MAX_VALUE
     * and, with titleViewLocationYFlag, is shared by reference between the scroll-driven
     * TitleMaskVisibilityUpdate and TitleMaskUpdater. TitleMaskUpdater is posted to run after
     * layout, when view positions can be measured.
     */
    private fun initTitleMask() {
        // 初始化标题栏透明度
        binding.let {
            // 滑动改标题栏透明度信息对象-依赖:
            val statusBarLayoutParams = it.spaceTopTitle.layoutParams as
                    ConstraintLayout.LayoutParams
            // 状态栏
            statusBarLayoutParams.height = ImmersionBar.getStatusBarHeight(this)
            it.spaceTopTitle.layoutParams = statusBarLayoutParams

            // 获取控件的位置变量
            val moneyTextViewLocation = IntArray(2)
            val titleViewLocation = IntArray(2)

            // 获取控件渐变所需最大渐变距离:
            val titleViewHeight = Ref.IntRef()
            titleViewHeight.element = Int.MAX_VALUE

            // 渐变距离变量
            val titleViewLocationYFlag = Ref.IntRef()
            // 标题栏透明度更新处理方法对象
            val updateTitleMaskVisibility = TitleMaskVisibilityUpdate(
                titleViewHeight, titleViewLocationYFlag, this
            )

            // 初始色设置新ScrollView渐变配置:
            it.scrollView.setOnScrollChangeListener(
                TitleMaskScrollListener(updateTitleMaskVisibility)
            )

            // 延迟获取初始数据
            it.viewTitleMask.post(
                TitleMaskUpdater(
                    this,
                    moneyTextViewLocation,
                    titleViewLocation,
                    statusBarLayoutParams,
                    titleViewHeight,
                    titleViewLocationYFlag,
                    updateTitleMaskVisibility
                )
            )
        }
    }

    /**
     * 刷新我的钱包数据
     */
    private fun refreshMyWallet() {
        // The diamond count arrives through WalletDiamondListener, which holds this fragment.
        MyWalletManager.instance.getDiamond(WalletDiamondListener(this))
    }

    /**
     * 初始化我的协会模块
     */
    private fun initGuildHome() {
        val request = GuildHomeRequest()
        request.listener = GuildHomeRequestListener(this)
        // The value returned by execute is handed to executeRequest.
        executeRequest(request.execute())
    }

    /**
     * 刷新任务中心的数据，返回时刷新
     */
    private fun refreshTaskCenter() {
        // The listener is attached before execute, so a response always finds it.
        TaskCenterTipsRequest().apply {
            this.listener = TaskCenterListener(this@MyFragment)
        }.execute()
    }

    /**
     * 加载充值首冲活动
     */
    private fun loadFirstCharge() {
        // The listener is set inside apply, before execute sends the request.
        BizPaymentFirstChargeRequest().apply {
            listener = FirstChargeRequestListener(this@MyFragment)
        }.execute()
    }
}
