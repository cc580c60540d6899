/*
 * Shows one discover tab as a pull-to-refresh RecyclerView of user and room cards, driven by the
 * state flow of UserListViewModel. All view setup waits for the first onResume in which the view
 * is visible. That setup covers the loading container, refresh listeners, layout manager, adapter,
 * exposure tracker and both observers, and is guarded by initialized, which onDestroyView resets
 * together with the binding. Requests go through loadData, which sets loadRequested so that the
 * placeholder-and-first-load step in onResume runs once per fragment instance. Every state
 * emission stops the refresh animations, then replaces, appends or clears the adapter data.
 */
package chat.bithouse.kachi.main.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.fragment.IRefresh
import chat.bithouse.kachi.biz.baseui.kt.getLargeResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.requestImage
import chat.bithouse.kachi.databinding.FragmentUserListBinding
import chat.bithouse.kachi.dynamic.adapter.ExposureTracker
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.discover.adapter.DiscoverUserListAdapter
import chat.bithouse.kachi.main.discover.bean.ContentEntity
import chat.bithouse.kachi.main.discover.bean.DiscoverMaleUserContent
import chat.bithouse.kachi.main.discover.bean.DiscoverUserContent
import chat.bithouse.kachi.main.discover.bean.DiscoverUserPlaceholder
import chat.bithouse.kachi.main.discover.bean.MainHiState
import chat.bithouse.kachi.main.discover.uistate.DiscoverState
import chat.bithouse.kachi.main.discover.vm.SendHiVM
import chat.bithouse.kachi.main.discover.vm.UserListViewModel
import chat.bithouse.kachi.main.verticall.ICanScrollVertically
import chat.bithouse.kachi.main.verticall.IScrollVertically
import chat.bithouse.kachi.report.ApiEventReporter
import com.google.gson.JsonObject
import unnamed.UserListRefreshListener

class UserListFragment() : BaseFragment(), IRefresh, ICanScrollVertically {

    /** A page of [tabType] (2 default, 3 new users, 4 a server tab named by its code [tabName]). */
    constructor(tabType: Byte, tabName: String? = null) : this() {
        this.tabType = tabType
        this.tabName = tabName
    }

    var tabName: String? = null
    /**
     * The no-argument constructor leaves tabType at the default tab and tabName null; only the
     * secondary constructor changes them.
     */
    var tabType: Byte = TAB_TYPE_DEFAULT
    /**
     * viewModel is obtained in onCreateView. adapter is built in the first visible onResume and is
     * set back to null in onDestroyView, so Java callers reading these fields must handle null.
     */
    @JvmField var viewModel: UserListViewModel? = null
    private var sendHiVM: SendHiVM? = null
    private var exposureTracker: ExposureTracker? = null

    @JvmField var adapter: DiscoverUserListAdapter? = null
    private var binding: FragmentUserListBinding? = null

    /** 标记列表是否已完成初始化，确保脚手架代码只执行一次 */
    private var initialized = false

    /** 标记是否已经主动请求过一次数据（用于判断是首次进入还是重复进入） */
    private var loadRequested = false

    override fun loadData() {
        // The flag is set before the request so that onResume will not start another first load.
        loadRequested = true
        viewModel?.loadDiscoverContent(tabType.toInt(), tabName)
    }

    /**
     * Warms the image cache for new rows. Items that are not ContentEntity, such as placeholders,
     * are skipped. Users give their avatar, rooms their cover, and anything else null.
     */
    private fun preLoadImage(list: List<*>) {
        // Returns early when the fragment has no context, for example after it is detached.
        val context = this.context ?: return
        list.mapNotNull { it as? ContentEntity }
            .forEach { item ->
                val userInfo = item.userInfo
                val url = when {
                    userInfo.isUser() -> userInfo.avatar
                    userInfo.isRoom() -> userInfo.cover
                    else -> null
                }

                val imageUrls = if (item is DiscoverMaleUserContent) {
                    // Male user cards pre-load the large image, plus the medium one while live
                    val resizedImages = mutableListOf<String?>()
                    resizedImages.add(url.getLargeResizedUrl())
                    if (userInfo.isInLive()) {
                        resizedImages.add(url.getMediumResizedUrl())
                    }
                    resizedImages
                } else {
                    // Other cards pre-load the medium image only
                    listOf(url.getMediumResizedUrl())
                }
                // The resize helpers work on a nullable URL, so null results are dropped here.
                // distinct stops a live male card from requesting the same URL twice when the
                // large and medium forms match.
                imageUrls.filterNotNull().distinct().forEach { imageUrl ->
                        if (imageUrl.isNotBlank()) {
                            // The callback is empty because only the download matters here, not
                            // the result.
                            requestImage(context, imageUrl, null, true) { }
                        }
                    }
                }
    }

    // SmartRefreshLayout 的监听器
    private val refreshListener = UserListRefreshListener(this)
    /**
     * Both listeners wrap this fragment and are attached to the refresh layout during the one-time
     * setup in onResume.
     */
    private val loadMoreListener = UserListRefreshListener(this)

    /**
     * 根据当前用户性别以及tab类型为 RecyclerView 设置合适的布局管理器:
     * - 男用户 & 非"新人" tab -> 网格布局(2列)
     * - 其它情况 -> 线性布局(1列)
     */
    private fun updateLayoutManager(): Boolean {
        // Returns true when the layout manager or the side margins were changed. Before the view
        // exists the binding is null and nothing is changed.
        val localBinding = binding ?: return false

        val isMale = BizUtils.isMale()
        val shouldUseGrid = isMale && tabType != TAB_TYPE_NEW

        // 只有在布局管理器需要改变时才重新设置
        val currentLayoutManager = localBinding.rvTabItems.layoutManager
        val layoutManagerNeedUpdate = if (shouldUseGrid) {
            // GridLayoutManager is a subclass of LinearLayoutManager, so the linear branch must
            // also reject a grid, or a two-column grid would be kept for a female user.
            currentLayoutManager !is GridLayoutManager || currentLayoutManager.spanCount != 2
        } else {
            // 非网格布局：当前不是纯 LinearLayoutManager 时需要替换
            currentLayoutManager !is LinearLayoutManager || currentLayoutManager is GridLayoutManager
        }

        if (layoutManagerNeedUpdate) {
            localBinding.rvTabItems.layoutManager = if (shouldUseGrid) {
                GridLayoutManager(requireContext(), 2)
            } else {
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
        }

        val layoutParams = localBinding.rvTabItems.layoutParams as? ConstraintLayout.LayoutParams
        // Margins follow gender only, not the tab. A male user on the new-users tab gets a linear
        // list with 6dp margins, and a female user gets 0 on every tab.
        val targetMarginDp = SizeUtils.dpToPx(6f).takeIf { isMale } ?: 0
        val requiresMarginUpdate = layoutParams?.let {
            it.marginStart != targetMarginDp || it.marginEnd != targetMarginDp
        } ?: false
        if (requiresMarginUpdate) {
            layoutParams?.apply {
                marginStart = targetMarginDp
                marginEnd = targetMarginDp
                // Assigning the params back is what makes the view apply the new margins.
                localBinding.rvTabItems.layoutParams = this
            }
        }

        // Callers clear the list and reload when this is true, because cards laid out for one
        // style should not stay under the other.
        return layoutManagerNeedUpdate || requiresMarginUpdate
    }

    override fun onRetry() {
        loadingManager?.showLoading()
        // Shows the loading view first; the state collector hides it again on the next emission.
        loadData()
    }

    override fun canScrollVertically(): Boolean {
        // A direction of -1 asks whether the list can still scroll up, so this is false while it
        // sits at the top.
        return binding?.rvTabItems?.canScrollVertically(-1) ?: false
    }

    override fun onRefresh() {
        binding?.rvTabItems?.scrollToPosition(0)
        // Scrolling first makes the refresh header visible before the refresh starts from code.
        binding?.subTabPullrefresh?.autoRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both ViewModels are scoped to the fragment, so they outlive view recreation and the same
        // instances come back each time onCreateView runs.
        viewModel = ViewModelProvider(this).get(UserListViewModel::class.java)
        sendHiVM = ViewModelProvider(this).get(SendHiVM::class.java)

        binding = FragmentUserListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        exposureTracker = null
        adapter = null
        // Resetting this makes the next visible onResume rebuild the adapter, tracker and
        // collectors for the new view. loadRequested keeps its value, so the first-load block does
        // not run again.
        initialized = false
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is resumed but hidden postpones setup until a later onResume finds it
        // visible.
        if (!isAdded || binding == null || !isVisible) return

        // 以下逻辑只执行一次：绑定脚手架、设置适配器
        val currentBinding = binding
        if (!initialized && currentBinding != null) {
            initialized = true

            setLoadingContainer(currentBinding.feedLivesContainer)

            loadingManager?.let {
                it.spaceBottom.visibility = View.VISIBLE
                // 新人页空态文案
                if (tabType == TAB_TYPE_NEW) {
                    it.setEmptyText(StringUtils.getString(R.string.xinren_moreng_wenan))
                }
            }

            // 初始化 PullToRefresh 监听器
            currentBinding.subTabPullrefresh.apply {
                setOnRefreshListener(refreshListener)
                setOnLoadMoreListener(loadMoreListener)
                setEnableRefresh(true)
                // Load more stays off until a non-empty first page arrives.
                setEnableLoadMore(false)
            }

            // 初始化 LayoutManager
            updateLayoutManager()

            // 初始化适配器
            adapter = DiscoverUserListAdapter(
                lifecycle,
                parentFragmentManager,
                onSendHi = { userInfo ->
                    sendHiVM?.sendHi(userInfo.uid ?: "", null)
                },
                onCardClick = { userInfo ->
                    if (!userInfo.isRoom() && BizUtils.isMale()) {
                        val config = AppConfig.getConfig()
                        if (config?.checkOpenApiEvent() == true) {
                            val occurTime = System.currentTimeMillis()
                            val extra = JsonObject().apply {
                                addProperty("fUid", userInfo.uid)
                            }
                            if ("2".isNotBlank()) {
                                ApiEventReporter.commandChannel.trySend(ApiEventReporter.Command.Enqueue("2", extra, occurTime))
                            }
                        }
                    }
                },
                onLoadMore = {
                    viewModel?.loadMoreUsers(tabName, tabType.toInt(), adapter?.data ?: arrayListOf())
                }
            )
            currentBinding.rvTabItems.adapter = adapter
            currentBinding.rvTabItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // On every scroll, tells a parent that implements IScrollVertically whether
                    // the list has left the top.
                    val canScrollVertically = currentBinding.rvTabItems.canScrollVertically(-1)
                    (parentFragment as? IScrollVertically)?.setScrollVertically(canScrollVertically)
                }
            })
            // 曝光去重追踪器
            exposureTracker = ExposureTracker(
                recyclerView = currentBinding.rvTabItems,
                lifecycleOwner = viewLifecycleOwner,
                keyProvider = { pos ->
                    val item = adapter?.data?.getOrNull(pos) as? ContentEntity
                    // 房间不上报
                    if (item == null || item.userInfo.isRoom()) null else item.userInfo.uid
                },
                onExposed = { pos ->
                    val item = adapter?.data?.getOrNull(pos) as? ContentEntity
                    val userInfo = item?.userInfo ?: return@ExposureTracker
                    if (userInfo.isRoom()) return@ExposureTracker
                    if (BizUtils.isMale()) {
                        // Two separate config switches gate the exposure report: one for the
                        // analytics event and one for the API event. Both also require a male
                        // user.
                        val config = AppConfig.getConfig()
                        if (config?.checkOpenHomeExpo() == true) {
                            EventAgentWrapper.track("user_card_expo", "to_user_id" to "${userInfo.uid}")
                        }
                    }
                    if (BizUtils.isMale()) {
                        val config = AppConfig.getConfig()
                        if (config?.checkOpenApiEvent() == true) {
                            val occurTime = System.currentTimeMillis()
                            val extra = JsonObject().apply {
                                addProperty("fUid", userInfo.uid)
                            }
                            if ("1".isNotBlank()) {
                                ApiEventReporter.commandChannel.trySend(ApiEventReporter.Command.Enqueue("1", extra, occurTime))
                            }
                        }
                    }
                }
            )

            // 收集状态流并驱动 UI
            launch(viewLifecycleOwner, {
                viewModel?.stateFlow?.collect { state ->
                    loadingManager?.hideContainer()

                    // Every state, errors included, ends both animations and re-enables refresh
                    // and load more; the branches below then narrow load more again.
                    currentBinding.subTabPullrefresh.apply {
                        finishRefresh()
                        finishLoadMore()
                        setEnableRefresh(true)
                        setEnableLoadMore(true)
                    }

                    when (state) {
                        is DiscoverState.PullLoadSuccess -> {
                            val newData = state.items
                            // An empty first page also replaces the placeholder rows, shows the
                            // empty view and turns load more off.
                            if (newData.isEmpty()) {
                                adapter?.setList(arrayListOf())
                                loadingManager?.showEmpty()
                                currentBinding.subTabPullrefresh.setEnableLoadMore(false)
                            } else {
                                adapter?.setList(newData)
                                currentBinding.subTabPullrefresh.setEnableLoadMore(true)
                                currentBinding.subTabPullrefresh.setNoMoreData(state.hasMore)
                                preLoadImage(newData)
                            }
                            // 刷新内容后重置曝光集合并重新检测可见项
                            exposureTracker?.exposedKeys?.clear()
                            exposureTracker?.scheduleCheck()
                        }
                        is DiscoverState.LoadMoreSuccess -> {
                            val additionalData = state.items
                            currentBinding.subTabPullrefresh.setNoMoreData(state.hasMore)
                            if (additionalData.isNotEmpty()) {
                                adapter?.addData(additionalData)
                                preLoadImage(additionalData)
                            }
                        }
                        is DiscoverState.PullLoadError -> {
                            // Clears placeholders or stale rows and shows the error view, whose
                            // retry leads to onRetry.
                            adapter?.setList(arrayListOf())
                            loadingManager?.showError()
                        }
                        is DiscoverState.LoadMoreError -> { /* no-op */ }
                    }
                }
            }, null)

            // On success, message carries the uid of the greeted user. The matching
            // DiscoverUserContent row is marked as greeted, flagged to play the animation, and
            // then redrawn.
            sendHiVM?.hiStateEvent?.observe(viewLifecycleOwner) { state ->
                if (state is MainHiState.Success) {
                    val list = adapter?.data
                    if (list != null) {
                        val index = list.indexOfFirst {
                            it is DiscoverUserContent && it.userInfo.uid == state.message
                        }
                        (list.getOrNull(index) as? DiscoverUserContent)?.userInfo?.apply {
                            this.sayHi = 1
                            this.playHiAnima = true
                        }
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        // 如果尚未请求过数据，进行一次加载（首次进入显示占位，重复进入直接刷新数据）
        if (!loadRequested) {
            // On a first entry with no rows, 15 skeleton cards are shown in the style the real
            // list will use. Refresh and load more are off until the first state emission turns
            // them back on.
            if (adapter == null || adapter?.data.isNullOrEmpty()) {
                val isMaleAndNotNew = BizUtils.isMale() && tabType != TAB_TYPE_NEW
                binding?.subTabPullrefresh?.apply {
                    setEnableRefresh(false)
                    setEnableLoadMore(false)
                }
                adapter?.setList(List(15) { DiscoverUserPlaceholder(isMaleAndNotNew) })
                
                // 默认 tab 的占位列表首次绘制前通知 MainActivity
                if (tabType == TAB_TYPE_DEFAULT) {
                    // doOnPreDraw fires once, just before the skeleton list first draws, so the
                    // home placeholder goes away only once something can replace it.
                    binding?.rvTabItems?.doOnPreDraw {
                        (activity as? MainActivity)?.hideHomePlaceholder()
                    }
                }
            }
            loadData()
        }

        // 若布局需要变化（如性别变化），更新 LayoutManager
        if (updateLayoutManager()) {
            // 布局变化后清空列表并重新加载
            adapter?.setList(arrayListOf())
            exposureTracker?.exposedKeys?.clear()
            exposureTracker?.scheduleCheck()
            binding?.rvTabItems?.scrollToPosition(0)
            loadData()
            loadingManager?.showLoading()
        }
    }

    /**
     * Reloads the tab from its first page through loadData rather than loadMoreUsers; paging
     * beyond the first page comes from the adapter's onLoadMore callback.
     */
    override fun onLoadMore() {
        // 如果 LayoutManager 需要更新，先重置列表
        if (updateLayoutManager()) {
            adapter?.setList(arrayListOf())
            exposureTracker?.exposedKeys?.clear()
            exposureTracker?.scheduleCheck()
        }
        loadData()
        binding?.rvTabItems?.scrollToPosition(0)
    }

    /**
     * Any other tabType, such as a server-named tab, is treated as neither default nor new: male
     * users get the grid, and the home placeholder hook is not installed.
     */
    companion object {
        /** 默认 tab 类型 */
        private const val TAB_TYPE_DEFAULT: Byte = 2

        /** 新人 tab 类型 */
        private const val TAB_TYPE_NEW: Byte = 3
    }
}
