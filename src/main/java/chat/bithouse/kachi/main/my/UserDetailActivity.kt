/*
 * Shows the profile screen of the user whose id arrives in the "uid" extra, and switches to a self
 * mode when that id matches the signed-in account. onCreate reads the extras, sets up the window,
 * fills the two-tab pager, the medal list and the tag list, and attaches the click handlers. Each
 * onResume then asks again for the user info, the intimacy info and the medals. The three
 * main-thread subscriber methods change the cached userInfo flags and counts when follow, block or
 * report events come in, then redraw the follow button, so those three states stay exclusive.
 */
package chat.bithouse.kachi.main.my

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem
import chat.bithouse.kachi.biz.base.event.BlackEvent
import chat.bithouse.kachi.biz.base.event.FollowEvent
import chat.bithouse.kachi.biz.base.event.ReportEvent
import chat.bithouse.kachi.biz.base.jump.arouter.MainBlackVMBuriedService
import chat.bithouse.kachi.biz.base.request.SimpleRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackVM
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.biz.baseui.dialog.showUserMoreDialog
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.intimate.BizBaseIntimateLockDialog
import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import chat.bithouse.kachi.biz.im.request.BizIMUserIntimacyRequest
import chat.bithouse.kachi.biz.user.manager.BizUserFollowManager
import chat.bithouse.kachi.biz.user.request.BizUserInfoRequest
import chat.bithouse.kachi.databinding.ActivityUserDetailBinding
import chat.bithouse.kachi.main.discover.vm.SendHiVM
import chat.bithouse.kachi.main.my.adapter.UserDetailMedalAdapter
import chat.bithouse.kachi.main.my.adapter.UserTagAdapter
import chat.bithouse.kachi.main.my.request.UserLabelUpdateRequest
import chat.bithouse.kachi.main.my.visitor.vm.VisitorLogVM
import chat.bithouse.kachi.main.my.vm.UserDetailVM
import com.gyf.immersionbar.ImmersionBar
import com.zenredex.lib.net.HttpEngineFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppBarAlphaListener
import unnamed.CommonUtils
import unnamed.ListenerBridge

class UserDetailActivity : BizBaseActivity() {

    /**
     * Taken from the "exp_from" extra in onCreate; it is an empty string when the extra is absent.
     */
    var expFrom = ""
    var timestamp:Long = 0L

    /**
     * Inflated in onCreate, so updateFollowButton and any other use of binding must come after
     * onCreate.
     */
    lateinit var binding: ActivityUserDetailBinding

    /**
     * Set from the "uid" extra and empty when that extra is missing. loadUserInfo and the intimacy
     * request both skip empty ids, but the medal request in onResume still runs with it.
     */
    var targetUid: String = ""

    /**
     * Null until a profile response fills it. Every handler reads it through safe calls, so a null
     * value turns those updates into no-ops.
     */
    var userInfo: BizUserInfo? = null

    var intimacyInfo = BizImIntimacyInfo()
    var sendHiVM: SendHiVM? = null
    private var visitorLogVM: VisitorLogVM? = null
    var userInfoFragment: UserInfoFragment? = null
    var userDynamicFragment: UserDynamicFragment? = null

    var userDetailVM: UserDetailVM? = null

    var medalAdapter: UserDetailMedalAdapter? = null

    var tagAdapter: UserTagAdapter? = null
    var blackVM: BlackVM? = null

    var hasLoaded = false

    // 保证关注，拉黑，举报列表中互斥, 变动实时同步
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReportEvent?) {
        if (event?.uid != userInfo?.uid) return
        userInfo?.blocked = true
        if (userInfo?.followed == true) userInfo?.follower -= 1
        if (userInfo?.followed_me == true) userInfo?.following -= 1
        userInfo?.followed = false
        userInfo?.followed_me = false
        updateFollowButton(userInfo?.followed == true)
    }

    // 保证关注，拉黑，举报列表中互斥, 变动实时同步
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BlackEvent?) {
        if (isFinishing) return
        val blackedUid = userInfo?.uid ?: return
        // 是不是当前账号的事件
        if (event?.uid != blackedUid) return
        // 请求异常
        if (event.errno != 0) return
        // Event 1 marks the user blocked and drops both follow relations, doing the same count
        // changes as the report handler. Event 2 only clears the blocked flag and does not bring
        // back an earlier follow. Any other value changes nothing.
        when (event.event) {
            1 -> {
                // 拉黑此人
                userInfo?.blocked = true
                if (userInfo?.followed == true) userInfo?.follower -= 1
                if (userInfo?.followed_me == true) userInfo?.following -= 1
                userInfo?.followed = false
                userInfo?.followed_me = false
                updateFollowButton(userInfo?.followed == true)
            }

            2 -> {
                // 取消拉黑此人
                userInfo?.blocked = false
            }
        }
    }

    /**
     * Called from every onResume, so the profile is fetched again each time the screen comes back.
     * The anonymous listener overrides uid with a getter, so it gives whatever targetUid holds
     * when the getter is read.
     */
    fun loadUserInfo() {
        if (TextUtils.isEmpty(targetUid)) {
            return
        }
        val resultListener: UserInfoRequestListener = object : UserInfoRequestListener(this) {
            public override val uid: String
                get() = targetUid
        }
        val userInfoRequest = BizUserInfoRequest()
        userInfoRequest.uid = targetUid
        userInfoRequest.scene = "profile"
        userInfoRequest.listener = resultListener
        userInfoRequest.execute()
    }

    /**
     * On your own profile the top-bar button opens the editor. Otherwise the more dialog gets the
     * current followed and blocked flags, which count as false while userInfo is null, along with
     * report, follow, block and remark actions.
     */
    private fun handleTopbarRightAction() {
        if (isSelfProfile()) {
            UserEditActivity.start(this)
        } else {
            showUserMoreDialog(
                this,
                userInfo?.followed ?: false,
                userInfo?.blocked ?: false,
                TopbarReportAction(this),
                ::onFollowClicked,
                UserDetailActivityTopbarBlackAction(this),
                UserDetailActivityTopbarRemarkAction(this),
            )
        }
    }

    /**
     * TextUtils.equals is null-safe, so an empty targetUid only counts as self if
     * BizUtils.getUid() also returns an empty string.
     */
    fun isSelfProfile(): Boolean {
        return TextUtils.equals(targetUid, BizUtils.getUid())
    }

    /**
     * The followed state is checked before the blocked state. A followed user gets a confirmation
     * dialog before unfollowing. A blocked user gets a dialog that names them before following.
     * Only an unfollowed, unblocked user is followed straight away, with no dialog.
     */
    fun onFollowClicked() {
        val uid = userInfo?.uid
        if (uid == null || TextUtils.isEmpty(uid)) return
        if (userInfo?.followed == true) {
            val tipDialogBuilder = TipDialogBuilder.create(this)
            tipDialogBuilder.text = StringUtils.getString(R.string.guazhu_tanchuang_wenan)
            tipDialogBuilder.cancelText = StringUtils.getString(R.string.guazhu_tanchuang_guanzhu)
            tipDialogBuilder.confirmText = StringUtils.getString(R.string.guazhu_tanchuang_buguanzhu)
            tipDialogBuilder.listener = UnfollowConfirmListener(uid)
            tipDialogBuilder.show()
            return
        }
        if (userInfo?.blocked == true) {
            val tipDialogBuilder = TipDialogBuilder.create(this)
            tipDialogBuilder.text = StringUtils.getString(R.string.follow_blocked_tip, userInfo?.nickname)
            tipDialogBuilder.cancelText = StringUtils.getString(R.string.biz_audio_replace_cancel_text)
            tipDialogBuilder.listener = FollowConfirmListener(uid)
            tipDialogBuilder.show()
            return
        }
        BizUserFollowManager.follow(uid, null)
    }



    /**
     * Results that are not RESULT_OK are dropped before the request code is checked. Code 101
     * reloads the dynamics tab, passing whether the user's info is hidden. Code 199 carries the
     * chosen labels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            101 -> userDynamicFragment?.showDynamics(userInfo?.isHideInfo() == true)

            199 -> {
                if (data != null && resultCode == RESULT_OK) {
                    // The label list is read from the "selected_labels" parcelable extra. The
                    // update is sent only when that list is present, and the engine is handed to
                    // addHttpEngine.
                    val labelList = data.getParcelableArrayListExtra<UserLabelItem>("selected_labels")
                    if (labelList != null) {
                        val request = UserLabelUpdateRequest()
                        request.labelItems = labelList
                        request.listener = LabelsUpdateListener(this, labelList)
                        addHttpEngine(request.executeAlt())
                    }
                }
            }

        }
    }

    /**
     * The order matters. binding must exist before any view access, and targetUid must be read
     * before isSelfProfile, the tag adapter and the fragments use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.TRANSPARENT)
        binding = ActivityUserDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE stops screenshots and screen recording of this profile.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        targetUid = intent.getStringExtra("uid") ?: ""
        expFrom = intent.getStringExtra("exp_from") ?: ""

        sendHiVM = ViewModelProvider(this).get(SendHiVM::class.java)
        visitorLogVM = ViewModelProvider(this)[VisitorLogVM::class.java]
        userDetailVM = ViewModelProvider(this)[UserDetailVM::class.java]
        // The block view model comes from a router path. It stays null if that path does not give
        // a MainBlackVMBuriedService.
        blackVM = (CommonUtils.navigateByPath("/base/service/main/black") as? MainBlackVMBuriedService)?.getBlackVM()
        tagAdapter = UserTagAdapter("1", targetUid, LevelRuleAction(this))
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
        }.init()

        val topbarLayoutParams =
            binding.topBar.layoutParams as ConstraintLayout.LayoutParams
        // The status bar is transparent and fitsSystemWindows is false, so the content draws under
        // the status bar. The top inset is therefore applied as the top bar's top margin each time
        // insets are sent, which keeps the bar below the status bar.
        setWindowInsetsListener(binding.userDetailContainer) { windowInsets ->
            val statusBarHeightInPixel = windowInsets.top
            // Add margin to topbarLayoutParams
            topbarLayoutParams.setMargins(0, statusBarHeightInPixel, 0, 0)
            binding.topBar.layoutParams = topbarLayoutParams
        }
        setSingleClickListener(binding.imgTopbarBack, BackClickListener(this))
        if (BizUtils.isRtl()) {
            binding.tvMyNickname.textDirection = View.TEXT_DIRECTION_RTL
            binding.remarkTV.textDirection = View.TEXT_DIRECTION_RTL
        }
        // Both right-hand top-bar buttons run the same action and get the same icon. Self mode
        // shows the edit icon, and any other profile shows the more icon.
        setSingleClickListener(binding.tvTopbarRighttext) {
            handleTopbarRightAction()
        }
        setSingleClickListener(binding.tvTopbarRighttext2) {
            handleTopbarRightAction()
        }
        binding.bottomContainer.visibility = View.GONE
        binding.tvTopbarRighttext.visibility = View.VISIBLE
        binding.tvTopbarRighttext2.visibility = View.VISIBLE
        val topBarRightTextResId = if (isSelfProfile()) {
            R.drawable.icon_user_details_edit
        } else {
            R.drawable.nav_bar_icon_more
        }
        binding.tvTopbarRighttext.setImageResource(topBarRightTextResId)
        binding.tvTopbarRighttext2.setImageResource(topBarRightTextResId)
        // Self mode hides the chat and call actions and shows the publish button instead. Other
        // profiles get the opposite.
        binding.bottomActionsContainer.visibility =
            if (isSelfProfile()) View.GONE else View.VISIBLE
        binding.btnPublishDynamic.visibility = if (isSelfProfile()) View.VISIBLE else View.GONE
        binding.labelLayout.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.labelLayout.adapter = tagAdapter
        setSingleClickListener(binding.btnFollow, FollowClickListener(this))


        setSingleClickListener(binding.bottomContainer, NoOpViewClickListener)
        setSingleClickListener(binding.userInfoContainer, NoOpSecondViewClickListener)

        setSingleClickListener(binding.sayHiIV, SendHiClickListener(this))
        setSingleClickListener(binding.goImView, UserDetailActivityChatClick(this))
        //发布动态
        setSingleClickListener(binding.btnPublishDynamic, UserDetailActivityPublishDynamicClick(this))
        setSingleClickListener(binding.callBtn, VideoCallClickListener(this))

        setSingleClickListener(binding.ivOneBtn, UserDetailActivityOneBtnChatClick(this))
        setSingleClickListener(binding.tvUid, UserDetailActivityCopyIdClick(this))
        setSingleClickListener(binding.niceNumber, UserDetailActivityCopyBeautyNoClick(this))
        setSingleClickListener(binding.ivVerified, UserDetailActivityPeopleVerifyClick(this))
        setSingleClickListener(binding.ivSexVerified, UserDetailActivityGenderVerifyClick(this))
        setSingleClickListener(binding.userVehicleIV, VehicleClickListener(this))

        // The pager order is fixed: dynamics at index 0 and info at index 1. Each fragment gets
        // the target uid and an empty arguments bundle before it is added.
        val userDynamicTitle = getString(R.string.gerenye_dongtai_biaoti)
        pageTitles.add(userDynamicTitle)
        val userDynamicFragment = UserDynamicFragment()
        userDynamicFragment.uid = targetUid
        userDynamicFragment.arguments = Bundle()
        this.userDynamicFragment = userDynamicFragment
        pageFragments.add(userDynamicFragment)

        val userInfoTitle = getString(R.string.gerenye_ziliao_biaoti)
        pageTitles.add(userInfoTitle)
        val userInfoFragment = UserInfoFragment()
        userInfoFragment.userId = targetUid
        userInfoFragment.arguments = Bundle()
        this.userInfoFragment = userInfoFragment
        pageFragments.add(userInfoFragment)

        val pagerAdapter = BasePagerAdapter(supportFragmentManager)
        pagerAdapter.titles = pageTitles
        pagerAdapter.fragments = pageFragments
        binding.mViewPager.adapter = pagerAdapter
        // The tab strip is bound only after the pager adapter is set, and the pager starts on the
        // dynamics tab.
        binding.mTabLayout.setViewPager(binding.mViewPager)
        binding.mViewPager.addOnPageChangeListener(PersonalTabPageListener())
        binding.mViewPager.currentItem = 0
        binding.appBarLayout.addOnOffsetChangedListener(AppBarAlphaListener(this))

        setSingleClickListener(binding.ivMedalRightArrow, MedalWallClickListener(this))
        binding.rvMedal.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        medalAdapter = UserDetailMedalAdapter()
        medalAdapter?.setOnItemClickListener(UserDetailDecorationClickListener(this))
        binding.rvMedal.adapter = medalAdapter

        // The say-hi state is observed with this activity as lifecycle owner. The medal flow and
        // the block state are collected in coroutines started from here.
        sendHiVM?.hiStateEvent?.observe(this, UserDetailActivitySayHiListener(this))
        launch(this, { observeMedalFlow() }, null)
        launch(this, { observeBlackState() }, null)
        binding.vpPhoto.setOnItemClick(ListenerBridge(this, 29.toByte()))

        // A visit is reported only when someone else's profile is viewed, never your own.
        if (!TextUtils.equals(targetUid, BizUtils.getUid())) {
            visitorLogVM?.reportVisit(BizUtils.getUid(), targetUid)
        }

        lifecycle.addObserver(EventAgentUploadObserver(this))
    }

    // 保证关注，拉黑，举报列表中互斥, 变动实时同步
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FollowEvent?) {
        // Events for any other user are ignored. A failed request shows its errMsg, or a generic
        // network message when errMsg is empty, and leaves the state unchanged.
        if (isFinishing) return
        val followedUid = userInfo?.uid ?: return
        // 是不是当前账号的事件
        if (event?.uid != followedUid) return
        // 请求失败
        if (event.errno != 0) {
            ToastUtils.showText(if (TextUtils.isEmpty(event.errMsg)) StringUtils.getString(R.string.wangluo_wu_toast) else event.errMsg)
            return
        }
        // Event 1 (follow) raises the follower count by one and clears the blocked flag, so
        // following undoes a block. Event 2 (unfollow) lowers the count by one; for example 5 goes
        // to 6 on follow and back to 5 on unfollow. The button is redrawn for every successful
        // event, including values not listed here.
        when (event.event) {
            1 -> {
                // 关注此人
                ToastUtils.showById(R.string.siliao_xiaoxi_yiguanzhu)
                userInfo?.let { it.follower += 1 }
                userInfo?.followed = true
                userInfo?.blocked = false
            }

            2 -> {
                // 取消关注此人
                userInfo?.let { it.follower -= 1 }
                userInfo?.followed = false
            }
        }
        updateFollowButton(userInfo?.followed == true)
    }

    /**
     * Three separate requests are made on every resume: the profile through loadUserInfo, the
     * intimacy info through a new HttpEngine, and the medals through the view model.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
        if(!TextUtils.isEmpty(targetUid)){
            val request = BizIMUserIntimacyRequest()
            request.targetUid = targetUid
            val responseListener = IntimacyInfoListener(this)
            // This engine is not handed to addHttpEngine, unlike the label update request. Its
            // results reach IntimacyInfoListener through SimpleRequestListener.
            val httpEngine = HttpEngineFactory.create()
            httpEngine.request = request
            httpEngine.listener =
                SimpleRequestListener<BizImIntimacyInfo>(responseListener)
            httpEngine.get()
        }

        userDetailVM?.getUserMedal(targetUid)
    }

    /**
     * The follow button is shown only for another user who is not yet followed, so unfollowing
     * shows it again.
     */
    fun updateFollowButton(isFollow: Boolean) {
        binding.btnFollow.setVisible(!isSelfProfile() && !isFollow)
    }

    /**
     * Nothing is shown once the activity is finishing. A null text is shown as an empty message,
     * and the confirm action is VideoStatusDismissAction.
     */
    fun showVideoStatusDialog(text: String?) {
        if (isFinishing) return
        val dialog = BizBaseIntimateLockDialog()
        dialog.contentText = text.orEmpty()
        dialog.showExtraTip = false
        dialog.title = StringUtils.getString(R.string.call_popup_title)
        dialog.confirmText = StringUtils.getString(R.string.confirm)
        dialog.onConfirm = VideoStatusDismissAction
        dialog.commitFragment(supportFragmentManager, null)
    }

    /**
     * These are property initializers, so they run when the activity is constructed and are ready
     * before onCreate fills them.
     */
    private val pageTitles = ArrayList<String>()
    private val pageFragments = ArrayList<Fragment>()

    companion object {
        fun start(context: Context?, uid: String?) {
            // A null context falls back to BizUtils.app. A null uid makes getStringExtra return
            // null, so targetUid becomes an empty string and the profile, intimacy and visit calls
            // are skipped.
            val startActivity = context ?: BizUtils.app
            val intent = Intent(startActivity, UserDetailActivity::class.java)
            intent.putExtra("uid", uid)
            IntentUtils.startIntent(startActivity, intent)
        }
    }
}
