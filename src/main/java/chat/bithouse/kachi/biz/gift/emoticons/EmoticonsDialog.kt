/*
 * Shows a bottom dialog that loads emoji categories through BizGiftVM and builds one tab and one
 * EmojiContentFragment page for each category. Emoji picks and lock-tip taps are reported to an
 * EmoticonDialogListener. Tab clicks and page swipes both go through selectTab, which keeps the
 * tab flags in step and writes the chosen index into the EmoticonsVM taken from the activity. A
 * coroutine pairs the first EmoticonsVM state with each emoji list result, rebuilds the pages and
 * opens that saved tab. onRetry sends the same request again, and newInstance stores its values in
 * arguments that onCreate reads back.
 */
package chat.bithouse.kachi.biz.gift.emoticons

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.biz.gift.databinding.DialogRoomEmoticonsBinding
import chat.bithouse.kachi.biz.gift.emoticons.adapter.EmoticonsTabAdapter
import chat.bithouse.kachi.biz.gift.emoticons.data.EmojiListData
import chat.bithouse.kachi.biz.gift.emoticons.data.EmoticonItem
import chat.bithouse.kachi.biz.gift.emoticons.vm.EmoticonState
import chat.bithouse.kachi.biz.gift.emoticons.vm.EmoticonsVM
import chat.bithouse.kachi.biz.gift.vm.BizGiftVM
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import unnamed.CommonUtils

class EmoticonsDialog : BottomShowVBDialogFragment<DialogRoomEmoticonsBinding>(), LoadingManager.LoadingRetryCallback {
    interface EmoticonDialogListener {
        fun onEmoticonClick(item: EmoticonItem)
        fun onClose()
    }

    /**
     * Passed on as the tab adapter's roomLevel and as each page's partyLevel. The page that opens
     * first comes from the EmoticonsVM state, not from this value.
     */
    var initialTab: Int = 0
    /**
     * Cast to HashMap<String, String>? in initViews and handed to the tab adapter as levelTexts.
     */
    var extras: HashMap<*, *>? = null

    private var giftVM: BizGiftVM? = null
    private var emoticonsVM: EmoticonsVM? = null

    private var loadingManager: LoadingManager? = null
    var listener: EmoticonDialogListener? = null

    private var needMask = true
    /**
     * When empty, tracking events report scene "1"; otherwise they report "2".
     */
    private var liveId = ""
    var source = ""

    override fun getDialogTag(): String {
        return "RoomEmoctionsDialog"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        return DialogRoomEmoticonsBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current field value is the default, so a missing argument keeps true and "".
        needMask = arguments?.getBoolean(KEY_NEED_MASK, needMask) ?: needMask
        liveId = arguments?.getString(KEY_LIVE_ID, liveId) ?: liveId
    }

    override fun getDimAmount(): Float {
        // Kept at 0 here because onStart sets the real dim on the window from needMask.
        return 0f
    }

    override fun initViews() {
        val binding = binding ?: return

        // If there is no activity, emoticonsVM stays null. Then selectTab stores nothing, and the
        // collect below never starts because its chain begins with emoticonsVM.
        activity?.let {
            this.emoticonsVM = CommonUtils.getViewModel(it, EmoticonsVM::class.java) as EmoticonsVM
        }
        giftVM = ViewModelProvider(this).get(BizGiftVM::class.java)

        ImmersionBar.with(this, true)
            .transparentBar()
            .init()

        // The bottom inset becomes bottom padding, which keeps the content above the system bar.
        dialog?.window?.decorView.setWindowInsetsListener { insets ->
            binding.container.setPadding(
                0,
                0,
                0,
                insets.bottom
            )
        }

        binding.rvTopTab.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        tabAdapter.roomLevel = initialTab
        tabAdapter.levelTexts = extras as HashMap<String, String>?
        binding.rvTopTab.adapter = tabAdapter
        // Jumps without animation. When the position changes, onPageSelected then runs selectTab
        // again and logs exposure.
        tabAdapter.setOnItemClickListener { adapter, _, position ->
            selectTab(position)
            binding.vpContent.setCurrentItem(position, false)
        }
        binding.vpContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
                this@EmoticonsDialog.binding?.rvTopTab?.apply {
                    (layoutManager as? LinearLayoutManager)?.smoothScrollToPosition(
                        this,
                        RecyclerView.State(),
                        position
                    )
                }
                trackTabExposure(position)
            }
        })

        // Drops any manager from an earlier view before binding a new one to flLoading.
        loadingManager?.release()
        loadingManager = LoadingManager(binding.flLoading, this)

        launch({
            // Only the first tab state is taken; each emoji list result rebuilds the pages
            emoticonsVM?.stateFlow?.take(1)?.combine(giftVM?.emojiListStateFlow ?: return@launch) { s, r ->
                s to r
            }?.collect { (state, result) ->
                loadingManager?.hideContainer()

                // The guards below skip the rebuild when the view is gone or the dialog is not yet
                // STARTED.
                result?.getOrNull()?.let { listData ->
                    val binding = this@EmoticonsDialog.binding ?: return@let
                    if (!isAdded || view == null) return@let
                    val lifecycleOwner = this@EmoticonsDialog
                    if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@let
                    val tabs = mutableListOf<EmojiListData.EmojiCategory>()
                    val fragments = ArrayList<Fragment>()
                    // Tabs and fragments are filled in the same map order, so tab i always matches
                    // page i.
                    listData.emojiMap.forEach { (category, emoticons) ->
                        tabs.add(category)
                        fragments.add(EmojiContentFragment().apply {
                            this.emoticons = emoticons
                            partyLevel = initialTab
                            partyId = liveId
                            partyDisplayId = source
                            onLockTipsClick = {
                                listener?.onClose()
                            }
                            onEmoticonClick = {
                                val scene = if (TextUtils.isEmpty(this@EmoticonsDialog.liveId)) "1" else "2"
                                EventAgentWrapper.track("emoji_send_click", "click_scene" to scene, "tab_id" to it.categoryId.toString())
                                listener?.onEmoticonClick(it)
                            }
                        })
                    }

                    // For example, a saved tabIndex of 1 with three categories marks the second
                    // tab. With only one category, getOrNull gives null and no tab is marked.
                    val tabIndex = state.tabIndex
                    val currentTab = tabs.getOrNull(tabIndex)
                    currentTab?.isSelect = true

                    tabAdapter.setList(tabs)
                    val adapter = ViewPagerAdapter(this@EmoticonsDialog, fragments)
                    try {
                        binding.vpContent.adapter = adapter
                        // Keeps every page alive. With no categories the value is 0, which
                        // ViewPager2 rejects with an exception that the catch swallows.
                        binding.vpContent.offscreenPageLimit = tabs.size
                        binding.vpContent.setCurrentItem(tabIndex)
                        trackTabExposure(tabIndex)
                    } catch (_: Exception) {
                    }
                }

                // A failed result shows the error view, whose retry ends up in onRetry.
                if (result?.exceptionOrNull() != null) {
                    loadingManager?.showError()
                }
            }
        }, onError = null)

        // Starts the first load; the result arrives through emojiListStateFlow in the collect
        // above.
        giftVM?.getBoxEmojiList(liveId)
    }

    override fun onDestroyView() {
        loadingManager?.release()
        loadingManager = null
        super.onDestroyView()
        // ImmersionBar was set up on this dialog in initViews, so it is torn down here once the
        // view is gone.
        dialog?.let { dialog ->
            activity?.let {
                ImmersionBar.destroy(it, dialog)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val wlp: WindowManager.LayoutParams = dialog?.window?.attributes!!
        // A dim of 0.75 applies only when needMask is true. The window spans the full width and
        // wraps its height.
        wlp.dimAmount = if (needMask) 0.75f else 0f
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = wlp
    }

    /**
     * Created with the dialog, so it outlives view recreation. Its data list is the tab list that
     * selectTab and trackTabExposure index by page position.
     */
    val tabAdapter: EmoticonsTabAdapter = EmoticonsTabAdapter()

    /**
     * Returns the fragments built in the collect by position, so the page count always equals the
     * number of categories.
     */
    class ViewPagerAdapter(
        fragment: Fragment,
        private val items: ArrayList<Fragment>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return items.size
        }

        override fun createFragment(position: Int): Fragment {
            return items[position]
        }
    }

    /**
     * Starts at -1 so the first tab with an id is always logged.
     */
    private var selectedPosition = -1
    /**
     * Logs only when the position differs from the last one logged and the tab has a non-empty id.
     * For example, selecting 0, then 1, then 1 again logs twice. The position is recorded only
     * after a log.
     */
    private fun trackTabExposure(position: Int) {
        if (selectedPosition != position) {
            val tabId = tabAdapter.data.getOrNull(position)?.id?.toString() ?: ""
            if (tabId.isNotEmpty()) {
                selectedPosition = position
                val scene = if (TextUtils.isEmpty(liveId)) "1" else "2"
                EventAgentWrapper.track("emoji_panel_expo", "exp_scene" to scene, "tab_id" to tabId)
            }
        }
    }

    /**
     * Clears every flag before marking one, so exactly one tab shows as selected. The index is
     * then stored in EmoticonsVM for the next collection to start from.
     */
    private fun selectTab(it: Int) {
        tabAdapter.data.forEach { c ->
            c.isSelect = false
        }
        tabAdapter.data[it].isSelect = true
        tabAdapter.notifyDataSetChanged()
        emoticonsVM?.apply {
            mutableState.value = EmoticonState(tabIndex = it)
        }
    }

    override fun onRetry() {
        // The result reaches the same collect as the first load, which rebuilds the pages.
        giftVM?.getBoxEmojiList(liveId)
    }

    companion object {
        private const val KEY_NEED_MASK = "need_mask"
        private const val KEY_LIVE_ID = "live_id"

        fun newInstance(liveId: String): EmoticonsDialog {
            return EmoticonsDialog().apply {
                // The fields are set directly and also written to arguments, so the values come
                // back in onCreate after the fragment is recreated.
                needMask = false
                this.liveId = liveId
                arguments = Bundle().apply {
                    putBoolean(KEY_NEED_MASK, false)
                    putString(KEY_LIVE_ID, liveId)
                }
            }
        }
    }
}
