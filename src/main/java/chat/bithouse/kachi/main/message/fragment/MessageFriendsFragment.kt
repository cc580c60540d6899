/*
 * Shows four friend-related pages in a ViewPager2 with a tab strip for the current user. The pages
 * are an IntimacyFragment followed by three UserFriendsFragment pages of types 1, 4 and 2.
 * updateTabs builds them once per view, guarded by contentInitialized, which onDestroyView resets.
 * onResume, onVisibleRefresh, onRefresh and onLoadMore all call updateTabs first.
 * setFragmentsResumed keeps only the selected page RESUMED, and the type 2 page reports back
 * through onRefreshFriends, which reloads the type 4 page.
 */
package chat.bithouse.kachi.main.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.SimpleFragmentStateAdapter
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.databinding.FragmentMainMessageFriendsBinding
import chat.bithouse.kachi.main.my.friends.fragment.UserFriendsFragment
import chat.bithouse.kachi.main.my.friends.inter.RefreshFriendsListener

class MessageFriendsFragment : BaseFragment(), RefreshFriendsListener, IRefresh {

    private var binding: FragmentMainMessageFriendsBinding? = null
    /**
     * Parsed from BizUtils.getUid in onViewCreated, falling back to 0 when the uid is null or not
     * a valid Int; the value is passed to every UserFriendsFragment page.
     */
    private var userId = 0
    private var contentInitialized = false
    private val titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setFragmentsResumed(resumed = true)
        }
    }

    private fun updateTabs() {
        val binding = binding ?: return
        if (contentInitialized) return
        contentInitialized = true

        // Cleared so that a rebuild after view recreation starts from empty lists instead of
        // doubling the pages.
        titles.clear()
        fragments.clear()

        titles.add(StringUtils.getString(R.string.qinmidu_rukou_biaoti))
        fragments.add(IntimacyFragment().apply {
            arguments = Bundle()
        })

        titles.add(StringUtils.getString(R.string.follow_followings_tip))
        fragments.add(
            UserFriendsFragment.newInstance(
                type = 1,
                page = 1,
                userId = userId
            )
        )

        titles.add(StringUtils.getString(R.string.follow_friends_tip))
        fragments.add(
            UserFriendsFragment.newInstance(
                type = 4,
                page = 1,
                userId = userId
            )
        )

        titles.add(StringUtils.getString(R.string.follow_followers_tip))
        fragments.add(
            UserFriendsFragment.newInstance(
                type = 2,
                page = 1,
                userId = userId
            ).apply {
                // Only this page gets the listener, so only it can trigger onRefreshFriends.
                refreshListener = this@MessageFriendsFragment
            }
        )

        binding.vpFragments.adapter = SimpleFragmentStateAdapter(this, fragments, titles)
        binding.mTabLayout.apply {
            context?.let {
                setTypeface(ResourcesCompat.getFont(it, R.font.display_regular))
                setSelectTypeface(ResourcesCompat.getFont(it, R.font.display_bold))
            }
            setShowIndicator(false)
            setViewPager(binding.vpFragments)
        }
        binding.vpFragments.registerOnPageChangeCallback(pageChangeCallback)
        // Set to the page count (4), so every page stays alive and can be capped or reloaded while
        // off screen.
        binding.vpFragments.offscreenPageLimit = fragments.size
        binding.vpFragments.setCurrentItem(0, false)
        // Posted so the capping runs after the pager has added its children; run earlier, isAdded
        // may still be false.
        binding.vpFragments.post {
            setFragmentsResumed(resumed = true)
        }
    }

    /**
     * For each added child, caps the lifecycle at RESUMED only if it is the current page and
     * resumed is true, else STARTED. With currentItem 2, pages 0, 1 and 3 are STARTED and page 2
     * is RESUMED.
     */
    private fun setFragmentsResumed(resumed: Boolean) {
        val binding = binding ?: return
        val currentIndex = binding.vpFragments.currentItem
        fragments.forEachIndexed { index, fragment ->
            val state = if (index == currentIndex && resumed) {
                Lifecycle.State.RESUMED
            } else {
                Lifecycle.State.STARTED
            }
            if (fragment.isAdded) {
                childFragmentManager.beginTransaction()
                    .setMaxLifecycle(fragment, state)
                    .commitNow()
            }
        }
    }

    override fun onRefreshFriends() {
        // Reload the mutual-friends tab
        fragments.forEach {
            // type is compared as a Byte, so the Int 4 is converted first; because of the return,
            // only the first match is reloaded.
            if (it is UserFriendsFragment && it.type == 4.toByte()) {
                it.onInit()
                return
            }
        }
    }

    override fun onVisibleRefresh() {
        updateTabs()
        onRefresh()
    }

    /**
     * Refreshes only the visible page; nothing happens if the index falls outside the list.
     */
    override fun onRefresh() {
        updateTabs()
        val binding = binding ?: return
        (fragments.getOrNull(binding.vpFragments.currentItem) as? IRefresh)?.onRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMainMessageFriendsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Unregistered before binding is set to null, since the pager cannot be reached after
        // that.
        binding?.vpFragments?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        contentInitialized = false
        binding = null
    }

    override fun onPause() {
        // Drops the current page to STARTED before this fragment itself pauses.
        setFragmentsResumed(resumed = false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        updateTabs()
        setFragmentsResumed(resumed = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userId = BizUtils.getUid()?.toIntOrNull() ?: 0
    }

    /**
     * Forwards load-more to every page implementing IRefresh, not only the visible one.
     */
    override fun onLoadMore() {
        updateTabs()
        fragments.forEach {
            if (it is IRefresh) {
                it.onLoadMore()
            }
        }
    }
}
