/*
 * Shows two call-history pages in a ViewPager2 with a tab strip, plus a tip asking for overlay
 * permission that the user can close. initVisibleContentIfNeed builds the pages, adapter and
 * callbacks once per view. onResume, onVisibleRefresh, onRefresh and onLoadMore all call it first,
 * and onDestroyView resets contentInitialized and binding. setFragmentsResumed keeps only the
 * selected page RESUMED. Each resume also rechecks the tip and requests the unread flag, which is
 * posted as a CallHistoryUnReadEvent.
 */
package chat.bithouse.kachi.main.message.fragment

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.CallHistoryUnReadEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.SimpleFragmentStateAdapter
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.databinding.FragmentMainMessageCallHistoryBinding
import chat.bithouse.kachi.main.message.bean.CallHistoryUnReadInfo
import chat.bithouse.kachi.main.message.request.CallHistoryUnReadRequest
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.video.service.CallFloatingWindow

class MessageCallHistoryFragment : BaseFragment(), IRefresh {

    /**
     * Non-null only between onCreateView and onDestroyView; every helper returns early while it is
     * null.
     */
    private var binding: FragmentMainMessageCallHistoryBinding? = null
    /**
     * onDestroyView does not reset this, so a closed tip stays hidden for the life of this
     * fragment instance.
     */
    private var permissionTipDismissed = false
    /**
     * Guards the one-time setup per view; onDestroyView sets it back to false so a new view gets a
     * fresh adapter.
     */
    private var contentInitialized = false
    private val titles = arrayListOf<String>()
    private val fragments = arrayListOf<Fragment>()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setFragmentsResumed(true)
        }
    }

    /**
     * The tip is visible only when the overlay permission is missing and the tip was not closed;
     * once permission is granted it is GONE whatever the flag says.
     */
    private fun updatePermissionTip() {
        val binding = binding ?: return
        val activity = activity ?: return
        val hasPermission = Settings.canDrawOverlays(activity)
        binding.groupPermission.visibility = if (hasPermission || permissionTipDismissed) View.GONE else View.VISIBLE
    }

    private fun initVisibleContentIfNeed() {
        val binding = binding ?: return
        if (contentInitialized) return
        contentInitialized = true

        // Cleared so that a rebuild after view recreation does not append a second pair of pages
        // to the old ones.
        titles.clear()
        fragments.clear()

        updatePermissionTip()
        if (BizUtils.isRtl()) {
            binding.tvPermissionTip.textDirection = View.TEXT_DIRECTION_RTL
        }

        titles.add(getString(R.string.tonghua_jilu_weijie))
        fragments.add(MissedCallHistoryFragment().apply {
            showDuration = false
            arguments = Bundle()
        })

        titles.add(getString(R.string.tonghua_jilu_yijie))
        fragments.add(ConnectedCallHistoryFragment().apply {
            showDuration = true
            arguments = Bundle()
        })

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
        // A limit equal to the page count (2) keeps both pages alive, so both get added and can be
        // capped by setFragmentsResumed.
        binding.vpFragments.offscreenPageLimit = fragments.size
        binding.vpFragments.setCurrentItem(0, false)
        // Deferred so it runs after the pager has had a chance to add its children; run at once,
        // isAdded could still be false and nothing would be capped.
        binding.vpFragments.post {
            setFragmentsResumed(resumed = true)
        }
        binding.ivClose.setSingleClickListener {
            permissionTipDismissed = true
            updatePermissionTip()
        }
        binding.tvOpenPermission.setSingleClickListener {
            val activity = activity ?: return@setSingleClickListener
            // The tip is hidden as soon as the request opens; onResume calls updatePermissionTip
            // again on return.
            CallFloatingWindow.requestOverlayPermission(activity)
            permissionTipDismissed = true
            updatePermissionTip()
        }
    }

    /**
     * Caps each added child: RESUMED only for the current page when resumed is true, STARTED
     * otherwise. With currentItem 1 and resumed true, page 0 is STARTED and page 1 RESUMED; with
     * resumed false both are STARTED.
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
            // setMaxLifecycle needs a fragment added to this manager, so pages not yet created are
            // skipped.
            if (fragment.isAdded) {
                childFragmentManager.beginTransaction()
                    .setMaxLifecycle(fragment, state)
                    .commitNow()
            }
        }
    }

    override fun onVisibleRefresh() {
        initVisibleContentIfNeed()
        onRefresh()
    }

    /**
     * Only the visible page is refreshed; getOrNull gives null for an index outside the list, so
     * nothing runs then.
     */
    override fun onRefresh() {
        initVisibleContentIfNeed()
        val binding = binding ?: return
        (fragments.getOrNull(binding.vpFragments.currentItem) as? IRefresh)?.onRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMainMessageCallHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Done before binding is set to null, because after that the pager can no longer be
        // reached.
        binding?.vpFragments?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        contentInitialized = false
        binding = null
    }

    override fun onPause() {
        setFragmentsResumed(resumed = false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        initVisibleContentIfNeed()
        setFragmentsResumed(resumed = true)
        updatePermissionTip()
        // Runs on every resume; an event is posted only when the response carries data.
        CallHistoryUnReadRequest().apply {
            listener = object : SimpleModelRequestListener<CallHistoryUnReadInfo>() {
                override fun onData(info: BizInfo<*>) {
                    val data = info.data as CallHistoryUnReadInfo?
                    data?.let {
                        EventBusManager.getInstance().eventBus.post(CallHistoryUnReadEvent(it.hasUnRead))
                    }
                }
            }
        }.execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Unlike onRefresh, this forwards to every page that implements IRefresh, not just the visible
     * one.
     */
    override fun onLoadMore() {
        initVisibleContentIfNeed()
        fragments.forEach {
            if (it is IRefresh) {
                it.onLoadMore()
            }
        }
    }
}
