package chat.bithouse.kachi.main.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import chat.bithouse.kachi.biz.base.event.CallHistoryRefreshEvent
import chat.bithouse.kachi.biz.base.event.CallHistoryUnReadEvent
import chat.bithouse.kachi.biz.base.event.RefreshMessageEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.SimpleFragmentStateAdapter
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog
import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.biz.baseui.kt.setOffscreenPageLimitWhenIdle
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.data.BizImClearMsgInfo
import chat.bithouse.kachi.biz.im.data.TConversation
import chat.bithouse.kachi.databinding.FragmentMainMessageBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.message.conversation.IMConversationFragment
import chat.bithouse.kachi.main.message.fragment.IMMessageSubBaseFragment
import chat.bithouse.kachi.main.message.fragment.MessageCallHistoryFragment
import chat.bithouse.kachi.main.message.fragment.MessageFriendsFragment
import chat.bithouse.kachi.main.search.SearchActivity
import chat.bithouse.kachi.main.vm.MainVM
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.request.ClearMsgRequest
import chat.bithouse.kachi.utils.DialogGeneralQueueManager
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CommonUtils
import unnamed.ListenerBridge

class MessageFragment : BaseFragment(), IRefresh {

    private var binding: FragmentMainMessageBinding? = null
    private var mainVM: MainVM? = null
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding?.apply {
                // The clear button is shown only on the conversations tab.
                clearIV.visibility = if (position == 0) View.VISIBLE else View.GONE
                if (position == 2) {
                    // The call history list is asked to refresh each time its tab is selected.
                    EventBusManager.instance.eventBus.post(CallHistoryRefreshEvent())
                }
                if (position == 0) {
                    EventAgentWrapper.track(
                        "first_tab_click",
                        "tab_name" to "News_Messages"
                    )
                } else if (position == 1) {
                    EventAgentWrapper.track(
                        "first_tab_click",
                        "tab_name" to "News_Friends"
                    )
                } else if (position == 2) {
                    EventAgentWrapper.track(
                        "first_tab_click",
                        "tab_name" to "News_Calls"
                    )
                }
            }
        }
    }
    var conversationFragment: IMConversationFragment? = null
    private val readySignal: CompletableDeferred<Unit> = CompletableDeferred()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainMessageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.instance.eventBus.unregister(this)
    }

    override fun onDestroyView() {
        // The callback is removed while binding is still set, because the pager is reached through
        // it.
        binding?.vpMessageTabs?.unregisterOnPageChangeCallback(pageChangeCallback)
        // A cancelled deferred counts as completed, so only one that is still pending is
        // cancelled. Cancelling it ends any wait in openIntimacyTab instead of leaving it to reach
        // a view that is gone.
        if (!readySignal.isCompleted) {
            readySignal.cancel()
        }
        binding = null
        super.onDestroyView()
    }

    private val pages = arrayListOf<Fragment>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 注册
        if (!EventBusManager.instance.eventBus.isRegistered(this)) {
            EventBusManager.instance.eventBus.register(this)
        }

        activity?.apply {
            mainVM = CommonUtils.getViewModel(this, MainVM::class.java)
        }

        binding?.apply {
            (mTabLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                ImmersionBar.getStatusBarHeight(this@MessageFragment)

            context?.apply {
                mTabLayout.setTypeface(ResourcesCompat.getFont(this, R.font.display_medium))
                mTabLayout.setTextAppearance(
                    ResourcesCompat.getFont(this, R.font.display_heavy)
                )
            }

            setSingleClickListener(ivGroup) {
                TrackInstrument.trackViewOnClick(MessageFragment::class.java, it)
                SearchActivity.start(context)
            }
            setSingleClickListener(clearIV) {
                TrackInstrument.trackViewOnClick(MessageFragment::class.java, it)
                val content =
                    AppConfig.config?.clearMsgTips?.getLocalizedText()
                        ?: "Chat records with intimacy < 20 will be deleted, and deleted chat records cannot be restored"
                val tipDialog = TipDialogBuilder.create(this@MessageFragment.requireContext())
                    .apply {
                        text = content
                        confirmText = StringUtils.getString(R.string.xiaoxi_shanchu_anniu)
                        cancelText = StringUtils.getString(R.string.tip_cancel)
                        confirmBackground = R.drawable.stroke1_round24_ff3c5f
                        confirmTextColor = this@MessageFragment.requireActivity().getColor(R.color.color_red_ff3c5f)
                        // The confirmation can only be closed through its buttons.
                        cancelable = false
                        canceledOnTouchOutside = false
                        listener = object : SimpleTipDialogListener() {
                            override fun onSure(dialog: TipDialog) {
                                EventAgentWrapper.track("chat_records_delete_click")
                                RLoadingDialog.show(this@MessageFragment.requireActivity(), true)
                                // Builds a comma-separated list with a trailing comma from
                                // unpinned conversations only. For example, unpinned targets 7 and
                                // 9 give "7,9,".
                                var uids = ""
                                try {
                                    // An item that is not a TConversation throws here. The
                                    // exception is swallowed and the ids collected before it are
                                    // kept.
                                    conversationFragment?.adapter?.data
                                        ?.forEachIndexed { index, any ->
                                            val conversation = any as TConversation
                                            if (!conversation.pinned) {
                                                uids += "${conversation.targetId},"
                                            }
                                        }
                                } catch (e: Exception) {
                                }
                                // No request is made when the list is empty or every conversation
                                // is pinned.
                                if (uids.isBlank()) {
                                    RLoadingDialog.cancel()
                                    return
                                }
                                val clearMsgRequest = ClearMsgRequest()
                                clearMsgRequest.cleanUids = uids
                                clearMsgRequest.listener =
                                    object : SimpleModelRequestListener<BizImClearMsgInfo>() {
                                        override fun onError(
                                            errorCode: Int,
                                            errorMessage: String?,
                                            params: BizInfo<*>?
                                        ) {
                                            RLoadingDialog.cancel()
                                            showToastMessage(errorMessage)
                                        }

                                        override fun onData(params: BizInfo<*>?) {
                                            RLoadingDialog.cancel()
                                            showToast(R.string.xiaoxi_shanchu_toast)
                                            val resp =
                                                params?.data as BizImClearMsgInfo?
                                            if (resp != null) {
                                                // Only the ids returned by the server are deleted
                                                // locally, not the full list that was sent.
                                                BizIM.instance.deleteConversations(
                                                    resp.uids,
                                                    true,
                                                    ListenerBridge(this@MessageFragment, 13.toByte())
                                                )
                                            }
                                        }
                                    }
                                clearMsgRequest.executeStream()
                            }
                        }
                    }
                tipDialog.show()
            }
            // Page order fixes the tab indices: 0 is conversations, 1 is friends and 2 is call
            // history. onPageSelected and openIntimacyTab depend on these positions.
            val tabTitles = arrayListOf<String>()
            // onViewCreated can run again on the same fragment instance, so the list is emptied
            // first to avoid duplicate pages.
            pages.clear()
            val conversationTitle = StringUtils.getString(R.string.message_tab_messages)
            conversationFragment = IMConversationFragment.getInstance(1)
            tabTitles.add(conversationTitle)
            pages.add(conversationFragment!!)
            val friendsTitle = StringUtils.getString(R.string.guazhu_tanchuang_haoyou)
            tabTitles.add(friendsTitle)
            pages.add(MessageFriendsFragment().apply { arguments = Bundle() })
            val callHistoryTitle = StringUtils.getString(R.string.tonghua_jilu_biaoti)
            tabTitles.add(callHistoryTitle)
            pages.add(MessageCallHistoryFragment().apply { arguments = Bundle() })

            val adapter = SimpleFragmentStateAdapter(this@MessageFragment, pages, tabTitles)
            vpMessageTabs.adapter = adapter

            mTabLayout.setViewPager(vpMessageTabs)
            vpMessageTabs.registerOnPageChangeCallback(pageChangeCallback)
            // Setting the limit to the page count keeps all three pages alive once the pager is
            // idle.
            vpMessageTabs.setOffscreenPageLimitWhenIdle(pages.size)
            if (!readySignal.isCompleted) {
                readySignal.complete(Unit)
            }

            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

                override fun onResume(owner: LifecycleOwner) {
                    // The unread count is reloaded on every resume of the view, but only for a
                    // logged-in user.
                    if (BizUtils.isLogin()) {
                        BizIM.getInstance().loadUnreadCount()
                    }
                }
            })

            lifecycleScope.launch {
                // Collection starts on each resume and is cancelled on pause, so queued dialogs
                // only appear while this fragment is resumed. Errors from the collector are
                // swallowed.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    try {
                        DialogGeneralQueueManager.collectDialogs {
                            if (it is SocketDiamondsDesc) {
                                // The key is per user, so each account sees the diamonds
                                // description at most once.
                                val recommendTagKey =
                                    "active_${BizUtils.uid}_videoRecommendTag"
                                val recommendTagValue =
                                    PreferenceHelper.getInt(recommendTagKey,
                                        0)
                                // 默认为0
                                if (recommendTagValue < 1) {
                                    PreferenceHelper.putInt(
                                        recommendTagValue + 1, recommendTagKey
                                    )
                                    DiamondsDescDialog().apply {
                                        diamondsDesc =
                                            it
                                    }.commitFragment(childFragmentManager, null)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshMessageEvent?) {
        // Events that arrive after the fragment is destroyed or detached are ignored.
        if (!isAdded || isDetached) {
            return
        }
        if (event != null) {
            (conversationFragment as? IMMessageSubBaseFragment)
                ?.refreshLayout?.autoRefresh()
        }
    }

    fun openIntimacyTab() {
        launch({
            // Suspends until onViewCreated has built the pager, so this can be called before the
            // view exists. Index 1 is the friends page.
            readySignal.await()
            binding?.apply {
                vpMessageTabs.currentItem = 1
            }
        }, { _, _ -> })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CallHistoryUnReadEvent?) {
        if (!isAdded || isDetached) {
            return
        }
        if (event != null) {
            binding?.apply {
                // The call tab badge is shown when hasUnRead is above 0.
                mTabLayout.getTabItem()?.setUnReadVisible(event.hasUnRead > 0)
            }
        }
    }

    override fun onRefresh() {
        // Only the page currently shown is refreshed, and a page that does not implement IRefresh
        // is skipped.
        binding?.apply {
            (pages.getOrNull(vpMessageTabs.currentItem) as? IRefresh)
                ?.onRefresh()
        }
    }

    override fun onLoadMore() {
        // Unlike onRefresh, load-more is forwarded to every page that implements IRefresh.
        pages.forEach {
            (it as? IRefresh)?.onLoadMore()
        }
    }


}
