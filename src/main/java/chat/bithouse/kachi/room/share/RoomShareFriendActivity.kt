/*
 * A screen for choosing friends to share a room with. Four tabs (a recent-chats fragment and three
 * UserFriendsFragment lists) sit in a ViewPager, and selection state lives in a RoomShareVM
 * created with the select-mode extra. The VM's selected-count flow drives the share button's label
 * and visibility. When shareType is "2", pressing the button returns the selected users as JSON
 * through setResult. For any other value it shows a loading dialog and asks the VM to share, then
 * shareResultLiveData closes the screen on success or toasts the error.
 */
package chat.bithouse.kachi.room.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.databinding.ActivityRoomShareFriendBinding
import chat.bithouse.kachi.main.my.friends.fragment.UserFriendsFragment
import chat.bithouse.kachi.room.share.fragment.RecentChatsFragment
import chat.bithouse.kachi.room.share.vm.RoomShareVM
import chat.bithouse.kachi.room.share.vm.RoomShareVMFactory
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import unnamed.StaticCallbackTask

class RoomShareFriendActivity : BizBaseActivity()  {

    companion object {

        private const val DEFAULT_INDEX = 0

    }


    private var binding: ActivityRoomShareFriendBinding? = null

    /**
     * Created in onCreate and filled with the parallel titles and fragments lists below.
     */
    private var pagerAdapter: BasePagerAdapter? = null

    /**
     * Created lazily on the first share press and reused on later presses.
     */
    private var loadingDialog: BizLoadingDialog? = null

    /**
     * Kept index-aligned with fragments: the title at index i labels the fragment at index i.
     */
    private val titles: ArrayList<String> = ArrayList()

    private val fragments = ArrayList<Fragment>()

    private var roomLiveId: String = ""

    /**
     * These defaults are replaced in onCreate. A missing extra becomes "", not the default shown
     * here.
     */
    private var selectMode: String = "2"

    private var shareType: String = "1"

    private var shareBtnName: String = ""


    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
        }.init()
    }

    /**
     * Left empty so the base class cannot set a status bar color, because the bar is made
     * transparent in initImmersionBar.
     */
    override fun setStatusBarColorResource(colorResId: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomShareFriendBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        roomLiveId = intent.getStringExtra("key_room_live_id") ?: ""
        selectMode = intent.getStringExtra("key_room_share_select_mode") ?: ""
        shareType = intent.getStringExtra("key_room_share_type") ?: ""
        shareBtnName = intent.getStringExtra("key_room_share_btn_name") ?: ""

        // The factory passes selectMode into the VM. Because the provider is scoped to this
        // activity, the same instance is returned again after a configuration change.
        val viewModel: RoomShareVM = ViewModelProvider(this, RoomShareVMFactory(selectMode)).get(RoomShareVM::class.java)

        // Collects for as long as launch's scope lives and rewrites the button on every count
        // change. A count of 0 clears the text and hides the button.
        launch {
            viewModel.selectedCountFlowView.collect {
                binding?.apply {
                    if (it > 0) {
                        // A custom name gets the count in full-width parentheses: shareBtnName
                        // "Send" with 3 selected gives "Send（3）". Without a name, the string
                        // resource is formatted with the count.
                        tvShare.text = if (shareBtnName.isNotEmpty()) {
                            "$shareBtnName（${it}）"
                        } else {
                            StringUtils.getString(R.string.fexiang_duoxuan_shuliang, it)
                        }
                        clShareBt.visibility = View.VISIBLE
                    } else {
                        tvShare.text = ""
                        clShareBt.visibility = View.GONE
                    }
                }
            }
        }

        // Any result, success or failure, dismisses the loading dialog first.
        viewModel.shareResultLiveData.observe(this) {
            loadingDialog?.dismissLoading()
            if (it.isSuccess) {
                finish()
                // The screen is finished first, then StaticCallbackTask is posted to the main
                // looper 100 ms later.
                Handler(Looper.getMainLooper()).postDelayed(StaticCallbackTask(26.toByte()), 100L)
            }
            it.exceptionOrNull()?.run {
                showToastMessage(this.message ?: "")
            }
        }
        binding?.apply {
            tvShare.setSingleClickListener {
                // Result mode: no network call is made, and the caller receives the selected users
                // as a Gson JSON string under the "jsonStr" extra.
                if (shareType == "2") {
                    val jsonStr = Gson().toJson(viewModel.selectedUsers)
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("jsonStr", jsonStr)
                    })
                    finish()
                } else {
                    // The dialog can be dismissed with back but not by touching outside it.
                    if (loadingDialog == null) {
                        loadingDialog = BizLoadingDialog(this@RoomShareFriendActivity).apply {
                            setCancelable(true)
                        }
                        loadingDialog?.setCanceledOnTouchOutside(false)
                    }
                    loadingDialog?.showLoading()
                    // The !! throws if no uid is available at this point.
                    viewModel.shareToFriend(roomLiveId, BizUtils.getUid()!!)
                }
            }
            topBar.setTitle(StringUtils.getString(R.string.fenxiang_fangjian_haoyou))
            val topParams = topBar.layoutParams as ConstraintLayout.LayoutParams
            // Keeps the top bar below the status bar and pads the root above the navigation bar
            // whenever the window insets change.
            binding?.clRoot?.setWindowInsetsListener { windowInsets ->
                topParams.topMargin = windowInsets.top
                binding?.clRoot?.setPadding(0, 0, 0, windowInsets.bottom)
            }

            mTabLayout.setTypeface(ResourcesCompat.getFont(this@RoomShareFriendActivity, R.font.display_regular))
            mTabLayout.setSelectedTypeface(ResourcesCompat.getFont(this@RoomShareFriendActivity, R.font.display_bold))
            mTabLayout.setShowIndicator(false)

            // A uid that is null or not numeric falls back to 0 for the friend-list fragments.
            val mUid = BizUtils.getUid().let { it?.toIntOrNull() ?: 0 }
            pagerAdapter = BasePagerAdapter(supportFragmentManager)
            // Cleared before filling so the lists only ever hold this one set of four pages.
            titles.clear()
            fragments.clear()

            titles.add(StringUtils.getString(R.string.fenxiang_zuijin_biaoti)) // 最近
            fragments.add(RecentChatsFragment())

            titles.add(StringUtils.getString(R.string.follow_followings_tip))
            fragments.add(UserFriendsFragment.newInstance(1, 3, mUid))
            titles.add(StringUtils.getString(R.string.follow_friends_tip))
            fragments.add(UserFriendsFragment.newInstance(4, 3, mUid))
            titles.add(StringUtils.getString(R.string.follow_followers_tip))
            fragments.add(UserFriendsFragment.newInstance(2, 3, mUid))

            pagerAdapter?.titles = titles
            pagerAdapter?.fragments = fragments
            vpFragments.adapter = pagerAdapter
            mTabLayout.setViewPager(vpFragments)
            // Setting the limit to the page count (4) keeps every tab's fragment alive, so a tab
            // is not recreated when it is swiped away and back.
            vpFragments.offscreenPageLimit = fragments.size
            vpFragments.currentItem = DEFAULT_INDEX
        }

    }
}
