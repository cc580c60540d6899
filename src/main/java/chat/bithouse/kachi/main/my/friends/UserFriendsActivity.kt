/*
 * Shows a user's followings, friends and followers as three UserFriendsFragment pages in a tabbed
 * pager. start passes a numeric uid and a default tab in the Intent. onCreate reads them back,
 * builds the title list and the fragment list in matching order, and picks the first page shown.
 * The followers fragment holds this activity as its RefreshFriendsListener. onRefreshFriends then
 * looks up the friends fragment in the same list and reloads it.
 */
package chat.bithouse.kachi.main.my.friends

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.databinding.ActivityMyFriendsBinding
import chat.bithouse.kachi.main.my.friends.fragment.UserFriendsFragment
import chat.bithouse.kachi.main.my.friends.inter.RefreshFriendsListener

import com.gyf.immersionbar.ImmersionBar

import java.util.ArrayList

class UserFriendsActivity : BizBaseActivity(), RefreshFriendsListener {

    companion object {
        fun start(
            context: FragmentActivity?,
            uid: String,
            defaultFriends: Int
        ) {
            // A null caller falls back to the application context from BizUtils.app.
            val context = context ?: BizUtils.app
            // Only a non-empty, all-digit uid starts the screen. Any other value returns without
            // doing anything.
            if (!TextUtils.isEmpty(uid) && TextUtils.isDigitsOnly(uid)) {
                val intent = Intent(context, UserFriendsActivity::class.java)
                // Sent as an Int so that getIntExtra in onCreate reads it back under the same key.
                intent.putExtra("uid", uid.toInt())
                intent.putExtra("default_friends", defaultFriends)
                IntentUtils.startIntent(context, intent)
            }
        }
    }

    private lateinit var binding: ActivityMyFriendsBinding
    private var uid = 0
    private var pagerAdapter: BasePagerAdapter? = null
    /**
     * Stays 1 when the extra is missing, and 1 selects page index 0.
     */
    private var defaultTab = 1
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFriendsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this, false).run {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        uid = intent?.getIntExtra("uid", 0) ?: 0
        // 0 is also the value used when the extra is absent, so a missing uid closes the screen
        // before any page is built.
        if (uid == 0) {
            finish()
            return
        }

        defaultTab = intent?.getIntExtra(
            "default_friends",
            1
        ) ?: 1

        // Compares the uid as text with the current account's uid to choose between the
        // own-friends title and the other-user title.
        binding.topBar.setTitle(
            if (TextUtils.equals(uid.toString(), BizUtils.getUid()))
                R.string.follow_my_friends
            else R.string.follow_friends
        )

        pagerAdapter = BasePagerAdapter(supportFragmentManager)

        // The first argument to newInstance is 1 here, 4 for friends and 2 for followers.
        // onRefreshFriends finds the friends page by that value 4.
        StringUtils.getString(R.string.follow_followings_tip).run {
            titles.add(this)
            fragments.add(
                UserFriendsFragment.newInstance(
                    1,
                    2,
                    uid
                )
            )
        }

        StringUtils.getString(R.string.follow_friends_tip).run {
            titles.add(this)
            fragments.add(
                UserFriendsFragment.newInstance(
                    4,
                    2,
                    uid
                )
            )
        }

        StringUtils.getString(R.string.follow_followers_tip).run {
            titles.add(this)
            UserFriendsFragment.newInstance(
                2,
                2,
                uid
            ).apply {
                // Only the followers page gets this listener, so it can reload the friends page
                // through onRefreshFriends.
                refreshListener = this@UserFriendsActivity
                fragments.add(this)
            }
        }

        // The adapter gets these same lists. Their index order (0 followings, 1 friends, 2
        // followers) must stay aligned with the tab mapping below.
        pagerAdapter?.apply {
            this.titles = this@UserFriendsActivity.titles
            this.fragments = this@UserFriendsActivity.fragments
        }

        binding.vpFragments.adapter = pagerAdapter

        binding.mTabLayout.apply {
            setTypeface(ResourcesCompat.getFont(this@UserFriendsActivity, R.font.display_regular))
            setSelectedTypeface(ResourcesCompat.getFont(this@UserFriendsActivity, R.font.display_bold))
            setShowIndicator(false)
            setViewPager(binding.vpFragments)
        }

        // Maps the default_friends extra to a page index. For example, 4 gives index 1 (friends),
        // 2 gives index 2 (followers), and 1 or an unknown value gives index 0.
        binding.vpFragments.currentItem =
            when (defaultTab) {
                2 -> 2
                3 -> 3
                4 -> 1
                else -> 0
            }
    }

    /**
     * The cast holds because onCreate only adds UserFriendsFragment instances. The loop reloads
     * the first fragment whose type is 4, which is the friends page, and then stops.
     */
    override fun onRefreshFriends() {
        for (fragment in fragments) {
            if ((fragment as UserFriendsFragment).type == 4.toByte()) {
                fragment.onInit()
                break
            }
        }
    }
}
