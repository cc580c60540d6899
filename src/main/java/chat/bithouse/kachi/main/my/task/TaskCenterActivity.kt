/*
 * Builds the task center screen: a row of daily sign-in days, a list of limited-time tasks and a
 * paged area of task lists with one, two or three tabs. onCreate inflates the binding, wires the
 * lists, tab headers and pager, then collects taskCenterVm.eventFlow, where each state rebuilds
 * the shared fragments list and gives the pager a new adapter. onResume shows the loading dialog
 * and calls taskCenterVm.loadTaskCenter(); the first emission of that collector cancels the
 * dialog. For non-noble male users, onResume also observes sign-in results and fills the sign row,
 * with the last day split into a separate large view.
 */
package chat.bithouse.kachi.main.my.task

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.adapter.FragmentStateAdapter
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.databinding.ActivityTaskCenterBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.adapter.SignAdapter
import chat.bithouse.kachi.main.dialog.NewUserSignDialog
import chat.bithouse.kachi.main.dialog.SignDetailDialog
import chat.bithouse.kachi.main.my.task.adapter.TaskAdapter
import chat.bithouse.kachi.main.my.task.fragment.TaskCenterListFragment
import chat.bithouse.kachi.main.my.task.vm.TaskCenterState
import chat.bithouse.kachi.main.my.task.vm.TaskCenterVM
import chat.bithouse.kachi.main.vm.MainVM
import chat.bithouse.kachi.main.vm.SevenDaySignVM
import chat.bithouse.kachi.main.vm.SignAdapterUiState
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog
import unnamed.ListenerBridge
import unnamed.TaskCenterItemClickListener
import unnamed.TaskCenterRunnable

class TaskCenterActivity: BizBaseActivity() {
    companion object {
        /**
         * Used only by DynamicSpaceItemDecoration, which passes ITEM_WIDTH and mSignItemMargin
         * through dpToPxInt, so it treats both as dp.
         */
        private const val ITEM_WIDTH = 44
        private const val mSignItemMargin = 10
        /**
         * Becomes spanCount in DynamicSpaceItemDecoration, so the spacing maths assumes seven
         * items share the row.
         */
        private const val SHOW_COUNT: Byte = 7
    }

    /**
     * Assigned in onCreate before any other use; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTaskCenterBinding

    private val mainViewModel by lazy { ViewModelProvider(this)[MainVM::class.java] }
    private val signViewModel by lazy { ViewModelProvider(this)[SevenDaySignVM::class.java] }
    private val taskCenterVm by lazy { ViewModelProvider(this)[TaskCenterVM::class.java] }

    val signAdapter by lazy { SignAdapter() }

    /**
     * Owned by the activity and handed by reference to every ViewPagerAdapter. Each
     * TaskCenterState display branch clears and refills it, and onPageSelected reads its size to
     * tell the two-tab layout from the three-tab one.
     */
    val fragments = ArrayList<TaskCenterListFragment>()

    /**
     * This reads taskItemClickListener, which is declared further down. That works because both
     * are lazy and are first touched in onCreate, after every property delegate exists.
     */
    private val termTaskAdapter: TaskAdapter by lazy {
        TaskAdapter().apply { setOnItemClickListener(taskItemClickListener) }
    }

    /**
     * GONE takes the small top image out of layout entirely instead of leaving empty space.
     * onCreate starts it hidden.
     */
    fun setTopSmallVisible(visible: Boolean) {
        if (visible) {
            binding.ivTaskCenterTopSmall.visibility = View.VISIBLE
        } else {
            binding.ivTaskCenterTopSmall.visibility = View.GONE
        }
    }

    /**
     * Created on first use through termTaskAdapter; the sign row builds its own listener with 0 as
     * the second argument instead of 1.
     */
    private val taskItemClickListener: TaskCenterItemClickListener by lazy {
        TaskCenterItemClickListener(this, 1)
    }

    /**
     * Checks whether the sign list can still scroll toward its end. In right-to-left layouts the
     * end lies in the negative direction, hence -1. This runs on every scroll of signList.
     */
    fun updateSignListEndSpace() {
        val canScroll: Boolean = if (BizUtils.isRtl()) {
            binding.signList.canScrollHorizontally(-1)
        } else {
            binding.signList.canScrollHorizontally(1)
        }
        // INVISIBLE keeps the end space's room in the layout, so toggling it does not shift the
        // row. It shows only while more items remain past the visible edge.
        binding.signListEndSpace.visibility = (if (canScroll) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * Pages are the fragment instances the activity put in the list. The item count follows the
     * list's current size, so the list must not change while this adapter is attached without a
     * new adapter being set.
     */
    class ViewPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val fragments: List<Fragment>
    ): FragmentStateAdapter(fragmentActivity) {

        /**
         * Returns the stored instance at that index instead of constructing a new one, so the data
         * placed on it in the display branches reaches the page.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size
    }

    /**
     * Spreads the sign items across totalWidth. When there is room, the leftover width after seven
     * items plus one margin is split into six equal gaps; otherwise the fixed spacing is used.
     */
    class DynamicSpaceItemDecoration(
        private val totalWidth: Int,
        private val spacing: Int
    ): RecyclerView.ItemDecoration() {
        /**
         * A Byte, but every expression that uses it mixes it with Int values, so the results are
         * Int.
         */
        private val spanCount: Byte = SHOW_COUNT

        override fun getItemOffsets(
            rect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view that is being removed or is not bound to an adapter position reports
            // NO_POSITION and gets no offset.
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            // 计算总项目宽度
            val totalItemWidth = ITEM_WIDTH.dpToPxInt() * spanCount + mSignItemMargin.dpToPxInt()

            // 计算剩余空间
            val remainingSpace = totalWidth - totalItemWidth

            // 动态计算间距
            val dynamicSpacing = if (remainingSpace >= spacing * (spanCount - 1)) {
                // Example at density 2: items take 88 × 7 + 20 = 636 px. With totalWidth 800 and
                // spacing 20, remainingSpace is 164, which is at least 120, so each gap is 164 / 6
                // = 27 px after integer division.
                remainingSpace / (spanCount - 1)
            } else {
                // Falls back to the fixed spacing when the leftover width cannot give six gaps of
                // at least that size. If remainingSpace is negative, this branch is taken too.
                spacing
            }
            // Holds the result of BizUtils.isRtl(); when that is true, the gap below goes on
            // rect.left, otherwise on rect.right.
            val isLtr = BizUtils.isRtl()

            // 设置间距
            rect.set(
                0,  // 左侧无边距
                0,  // 顶部无边距
                0,  // 右侧无边距
                0   // 底部无边距
            )

            // 最后一项不需要右边距
            if (position < spanCount - 2) {
                // Only positions 0 through 4 get a gap (spanCount - 2 = 5). Positions 5, 6 and
                // beyond keep the zeroed rect set above.
                if (isLtr) rect.left = dynamicSpacing else rect.right = dynamicSpacing
            }
        }
    }

    /**
     * Hides all five tab headers: the two-tab pair and the three-tab set. Every display state
     * calls this first, so headers from an earlier layout never stay visible.
     */
    private fun hideAllTabs() {
        binding.includeTabSelectLeft.root.visibility = View.GONE
        binding.includeTabSelectRight.root.visibility = View.GONE
        binding.includeTabSelect1.root.visibility = View.GONE
        binding.includeTabSelect2.root.visibility = View.GONE
        binding.includeTabSelect3.root.visibility = View.GONE
    }

    /**
     * Shows one header and moves the pager. When the page actually changes, ViewPager2 calls
     * onPageSelected, which calls this again and reports the tab, so a click gets its analytics
     * through that callback.
     */
    private fun showTab1() {
        hideAllTabs()
        binding.includeTabSelect1.root.visibility = View.VISIBLE
        binding.vpContent.viewPager2.setCurrentItem(0)
    }

    private fun showTab2() {
        hideAllTabs()
        binding.includeTabSelect2.root.visibility = View.VISIBLE
        binding.vpContent.viewPager2.setCurrentItem(1)
    }

    private fun showTab3() {
        hideAllTabs()
        binding.includeTabSelect3.root.visibility = View.VISIBLE
        binding.vpContent.viewPager2.setCurrentItem(2)
    }

    /**
     * Unlike the three-tab helpers, this only swaps the two-tab pair and leaves the three-tab
     * headers untouched. It relies on the DisplayTwoTab branch having already hidden them.
     */
    private fun showLeftTab() {
        binding.includeTabSelectLeft.root.visibility = View.VISIBLE
        binding.includeTabSelectRight.root.visibility = View.GONE
        binding.vpContent.viewPager2.setCurrentItem(0)
    }

    private fun showRightTab() {
        binding.includeTabSelectLeft.root.visibility = View.GONE
        binding.includeTabSelectRight.root.visibility = View.VISIBLE
        binding.vpContent.viewPager2.setCurrentItem(1)
    }

    /**
     * Order matters here: binding must be set before anything below reads it, and the eventFlow
     * collector is started last, after the pager, tab headers and lists it updates are configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //状态栏颜色
        val immersionBar = ImmersionBar.with(this, false)
        // Makes the status bar transparent with dark icons. The content is then pushed down by the
        // top inset through vTopPlaceholder in the listener below.
        immersionBar.transparentBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        setTopSmallVisible(false) //小的topbar默认隐藏
        //数据统计上报
        EventAgentWrapper.track("task_expo")

        // The same LayoutParams object is captured once and updated on every inset change. The
        // bottom padding is 24 dp plus the navigation inset, so the last content clears the system
        // bar.
        val vTopPlaceholderParams = binding.vTopPlaceholder.layoutParams as ConstraintLayout.LayoutParams
        setWindowInsetsListener(binding.clRoot) { insets ->
            // Top
            vTopPlaceholderParams.height = insets.top
            // Bottom
            binding.taskMainView.setPadding(0, 0, 0, 24.dpToPxInt() + insets.bottom)
        }

        binding.signTV.text = StringUtils.getString(R.string.qiandao_anniu_wenan2)

        binding.topBar.title = getString(R.string.renwu_rukou_biaoti)

        // Sign
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.signList.layoutManager = layoutManager
        binding.signList.adapter = signAdapter

        // Re-evaluates the end space after each scroll, so it disappears once the row reaches its
        // end.
        binding.signList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateSignListEndSpace()
            }
        })

        // The sign row and the term task list build separate TaskCenterItemClickListener
        // instances, with 0 and 1 as the second argument.
        signAdapter.setOnItemClickListener(TaskCenterItemClickListener(this, 0))

        // The loading dialog shown here is cancelled by the signTodayView observer registered in
        // onResume. For users who skip that branch, signView is GONE, so the button cannot be
        // pressed.
        binding.signTV.setSingleClickListener {
            RLoadingDialog.show(this, false)
            signViewModel.signToday()
        }

        // TermTask
        binding.termTaskList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.termTaskList.addItemDecoration(SpaceItemDecoration(10.dpToPxInt()))
        binding.termTaskList.adapter = termTaskAdapter

        binding.mScrollView.setOnScrollChangeListener(ListenerBridge(this, 25))

        // TaskList
        // 监听ViewPager2页面变化
        binding.vpContent.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Handles both swipes and programmatic setCurrentItem calls: it updates the header
            // that matches the page and reports task_tab_expo.
            override fun onPageSelected(position: Int) {
                // Re-lays out the newly selected page's list; getOrNull and the safe calls skip
                // this when the index or the fragment's binding is missing.
                fragments.getOrNull(position)?.binding?.rvTaskList?.requestLayout()
                // The tab layout is inferred from the page count. A single page, from
                // DisplayOneTab or DisplayNoTab, matches neither case, so it updates no header and
                // reports nothing here.
                when (fragments.size) {
                    3 -> {
                        when (position) {
                            1 -> {
                                showTab2()
                                EventAgentWrapper.track("task_tab_expo", "tab_name" to "2")
                            }
                            2 -> {
                                showTab3()
                                EventAgentWrapper.track("task_tab_expo", "tab_name" to "3")
                            }
                            else -> {
                                showTab1()
                                EventAgentWrapper.track("task_tab_expo", "tab_name" to "1")
                            }
                        }
                    }
                    // In the two-tab layout, any position other than 0 is treated as the right
                    // tab.
                    2 -> {
                        if (position == 0) {
                            showLeftTab()
                            // The tag was set from it.firstTabId / it.secondTabId when DisplayTwoTab
                            // arrived, and it is the value reported as tab_name.
                            EventAgentWrapper.track("task_tab_expo", "tab_name" to binding.includeTabSelectLeft.tvTabLeft.tag.toString())
                        } else {
                            showRightTab()
                            EventAgentWrapper.track("task_tab_expo", "tab_name" to binding.includeTabSelectRight.tvTabRight.tag.toString())
                        }
                    }
                }
            }
        })

        binding.includeTabSelectLeft.vLeftClick.setSingleClickListener {  }
        binding.includeTabSelectLeft.vRightClick.setSingleClickListener { showRightTab() }
        binding.includeTabSelectRight.vLeftClick.setSingleClickListener { showLeftTab() }
        binding.includeTabSelectRight.vRightClick.setSingleClickListener {  }

        binding.includeTabSelect1.vTab1Click.setSingleClickListener {  }
        binding.includeTabSelect1.vTab2Click.setSingleClickListener { showTab2() }
        binding.includeTabSelect1.vTab3Click.setSingleClickListener { showTab3() }

        binding.includeTabSelect2.vTab1Click.setSingleClickListener { showTab1() }
        binding.includeTabSelect2.vTab2Click.setSingleClickListener {  }
        binding.includeTabSelect2.vTab3Click.setSingleClickListener { showTab3() }

        binding.includeTabSelect3.vTab1Click.setSingleClickListener { showTab1() }
        binding.includeTabSelect3.vTab2Click.setSingleClickListener { showTab2() }
        binding.includeTabSelect3.vTab3Click.setSingleClickListener {  }

        // Every state first cancels the loading dialog shown in onResume. The display branches
        // replace the fragment list and then attach a new adapter, because the old adapter shares
        // the same list object.
        launch(block = {
            taskCenterVm.eventFlow.collect {
                RLoadingDialog.cancel()
                when(it) {
                    is TaskCenterState.DisplayOneTab -> {
                        hideAllTabs()
                        binding.clContent.visibility = View.VISIBLE

                        // Single-page states set showTips to false, while the two- and three-tab
                        // states set it to true. Neither single-page state changes
                        // offscreenPageLimit.
                        fragments.clear()
                        fragments.add(TaskCenterListFragment().apply {
                            taskList = it.taskList
                            showTips = false
                        })
                        val adapter = ViewPagerAdapter(this@TaskCenterActivity, fragments)
                        binding.vpContent.viewPager2.adapter = adapter

                        EventAgentWrapper.track("task_tab_expo", "tab_name" to "1")
                    }
                    is TaskCenterState.DisplayNoTab -> {
                        hideAllTabs()
                        binding.clContent.visibility = View.VISIBLE

                        fragments.clear()
                        fragments.add(TaskCenterListFragment().apply {
                            // This state shows taskList in a single page and reports tabId as the
                            // tab name.
                            taskList = it.taskList
                            showTips = false
                        })
                        val adapter = ViewPagerAdapter(this@TaskCenterActivity, fragments)
                        binding.vpContent.viewPager2.adapter = adapter

                        EventAgentWrapper.track("task_tab_expo", "tab_name" to it.tabId)
                    }
                    is TaskCenterState.DisplayThreeTab -> {
                        hideAllTabs()
                        binding.clContent.visibility = View.VISIBLE
                        binding.includeTabSelect1.root.visibility = View.VISIBLE

                        fragments.clear()
                        fragments.add(TaskCenterListFragment().apply {
                            taskList = it.newUserTaskList
                            showTips = true
                        })
                        fragments.add(TaskCenterListFragment().apply {
                            taskList = it.dailyTaskList
                            showTips = true
                        })
                        fragments.add(TaskCenterListFragment().apply {
                            taskList = it.weeklyTaskList
                            showTips = true
                        })
                        val adapter = ViewPagerAdapter(this@TaskCenterActivity, fragments)
                        binding.vpContent.viewPager2.adapter = adapter
                        // With the limit equal to the page count (3), every tab stays created, so
                        // switching tabs does not rebuild pages.
                        binding.vpContent.viewPager2.offscreenPageLimit = fragments.size

                        EventAgentWrapper.track("task_tab_expo", "tab_name" to "1")
                    }
                    is TaskCenterState.DisplayTwoTab -> {
                        hideAllTabs()
                        binding.clContent.visibility = View.VISIBLE
                        binding.includeTabSelectLeft.root.visibility = View.VISIBLE

                        // Titles and ids go on both the left-selected and right-selected header
                        // includes, so whichever header is visible shows the same labels and
                        // reports the same tag.
                        binding.includeTabSelectLeft.tvTabLeft.text = it.firstTitle
                        binding.includeTabSelectLeft.tvTabLeft.tag = it.firstTabId
                        binding.includeTabSelectLeft.tvTabRight.text = it.secondTitle
                        binding.includeTabSelectLeft.tvTabRight.tag = it.secondTabId

                        binding.includeTabSelectRight.tvTabLeft.text = it.firstTitle
                        binding.includeTabSelectRight.tvTabLeft.tag = it.firstTabId
                        binding.includeTabSelectRight.tvTabRight.text = it.secondTitle
                        binding.includeTabSelectRight.tvTabRight.tag = it.secondTabId

                        fragments.clear()
                        fragments.add(TaskCenterListFragment().apply {
                            taskList = it.firstTaskList
                            showTips = true
                        })
                        fragments.add(TaskCenterListFragment().apply {
                            taskList = it.secondTaskList
                            showTips = true
                        })
                        val adapter = ViewPagerAdapter(this@TaskCenterActivity, fragments)
                        binding.vpContent.viewPager2.adapter = adapter
                        binding.vpContent.viewPager2.offscreenPageLimit = fragments.size

                        // The first tab is reported directly here; later tab changes are reported
                        // through onPageSelected.
                        EventAgentWrapper.track("task_tab_expo", "tab_name" to it.firstTabId)
                    }
                    is TaskCenterState.Error -> {
                        showToastMessage(it.message)
                    }
                    is TaskCenterState.LimitTaskState -> {
                        // An empty list hides the whole limited-task section. A non-empty list
                        // replaces the adapter contents and reports tab name "4".
                        if (it.taskList.isEmpty()) {
                            binding.termTaskView.visibility = View.GONE
                        } else {
                            binding.termTaskView.visibility = View.VISIBLE
                            termTaskAdapter.setList(it.taskList)
                            EventAgentWrapper.track("task_tab_expo", "tab_name" to "4")
                        }
                    }
                    is TaskCenterState.EmptyTask -> {
                        // Hides the tabbed content only; the sign row and the limited-task section
                        // keep their own visibility.
                        binding.clContent.visibility = View.GONE
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Only users who are not noble and for whom BizUtils.isMale() is true see the sign-in row;
        // everyone else gets signView GONE. The task list loads for everyone at the end of this
        // method.
        if (!AppConfig.isNobleUser() && BizUtils.isMale()) {
            // Earlier observers are removed first, so each resume leaves one registered with this
            // activity as owner.
            mainViewModel.dailySignEventView.removeObservers(this)
            mainViewModel.dailySignEventView.observe(this) {
                // The observed value is a Kotlin Result: success fills the row below, and a
                // failure falls through to the exceptionOrNull toast.
                val resultData = it.getOrNull()
                if(resultData != null) {
                    val signData = resultData.signData
                    // A null or empty day list leaves the row exactly as it was, including its
                    // visibility.
                    if (signData.isNullOrEmpty()) {
                        return@observe
                    }
                    // Status 3 means already signed, 2 means today and not yet signed, and 1 means
                    // any other unsigned day. Because checkIsSign is tested first, a signed today
                    // gets 3.
                    val list = ArrayList<SignAdapterUiState>()
                    signData.forEach {
                        val model = when {
                            it.checkIsSign() -> SignAdapterUiState(it, 3) // 已签
                            it.checkIsToday() -> SignAdapterUiState(it, 2) // 签到中
                            else -> SignAdapterUiState(it, 1) // 未签到
                        }
                        list.add(model)
                    }
                    binding.signView.setVisible(true)
                    binding.signTipsTV.text = StringUtils.getString(R.string.renwu_leiji_qiandao, resultData.summary)

                    // The default button drawable is used whenever today is not yet signed. Once
                    // today is signed, the button also gets the finished background, the signed
                    // text and isEnabled = false, which blocks a second sign-in.
                    val bgId = when {
                        resultData.checkIsTodaySign() -> R.drawable.bg_sign_bt_finish
                        else -> null
                    }
                    binding.signTV.setBackgroundResource(bgId ?: R.drawable.icon_task_center_sign_btn)

                    val signText = when {
                        resultData.checkIsTodaySign() -> R.string.qiandao_aniu_yiqian
                        else -> R.string.qiandao_rukou_wenan
                    }
                    binding.signTV.text = StringUtils.getString(signText)
                    binding.signTV.isEnabled = !resultData.checkIsTodaySign()
                    try {
                        // signData was checked to be non-empty, so list has at least one element
                        // and last() returns the final day. That day fills the large seven-day
                        // view instead of a slot in the adapter.
                        val model = list.last()
                        val colorToday = getColor(
                            when {
                                model.status == 3 -> R.color.color_blue_2fafff
                                model.signData.checkIsToday() -> R.color.color_red_ff70ee
                                else -> R.color.color_blue_802fafff
                            }
                        )
                        val textColor = getColor(
                            when {
                                model.status == 3 -> R.color.color_blue_2fafff
                                model.signData.checkIsToday() -> R.color.color_red_ff70ee
                                else -> R.color.white
                            }
                        )

                        binding.sevenDayDataTips.setTextColor(colorToday)
                        binding.sevenDayTextTV.setTextColor(textColor)
                        binding.sevenDayDataTips.text =
                            StringUtils.getString(R.string.qiandao_aniu_shijian, model.signData.day.toString())
                        binding.sevenDayTextTV.text =
                            model.signData.prize?.rewardNumDesc?.toString().orEmpty()
                        binding.sevenDayLogoIV.load(model.signData.prize?.icon)
                        binding.sevenDayLogoIV.alpha = 1f
                        // Dims the icon only for an unsigned day that is not today. Signed days
                        // and today stay at full opacity because alpha was reset to 1 just above.
                        if (model.status == 1 && !model.signData.checkIsToday()) {
                            binding.sevenDayLogoIV.alpha = 0.5f
                        }

                        val bgId = when {
                            model.status == 3 -> R.drawable.round8_262fafff
                            model.signData.checkIsToday() -> R.drawable.round8_transparent
                            else -> R.drawable.round8_8036bfff_4d81e1ff
                        }
                        binding.sevenDayBgView.setBackgroundResource(bgId)
                        binding.sevenDayTodayView.setVisible(
                            model.status != 3 && model.signData.checkIsToday()
                        )
                        binding.signInIV.setVisible(model.status == 3)
                        // The adapter gets every day except the last. For example, 7 days gives 6
                        // adapter items, and a single day gives an empty list.
                        signAdapter.setList(list.subList(0, list.size - 1))

                        val layoutManager = binding.signList.layoutManager as? LinearLayoutManager
                        // Each refresh resets the row to its start so the list shows from its
                        // first item again. The tasks posted below then run on the main thread
                        // after this reset.
                        layoutManager?.scrollToPositionWithOffset(0, 0)

                        binding.signListAllV.post(SignListDecorationTask(this))
                        binding.signList.postDelayed(TaskCenterRunnable(this, 0), 100L)
                        binding.signList.postDelayed(TaskCenterRunnable(this, 1), 200L)

                        // The listener is replaced on each emission, so the dialog always opens
                        // with the latest final-day model.
                        binding.sevenDaySignView.setSingleClickListener {
                            val dialog = SignDetailDialog().apply {
                                uiState = model
                            }
                            dialog.show(supportFragmentManager, "SignDetailDialog")
                        }
                    } catch (_: Exception) {
                    }
                }
                // A failed Result shows its message, or an empty string when the exception has
                // none.
                it.exceptionOrNull()?.let {
                    showToastMessage(it.message?: "")
                }
            }
            signViewModel.signTodayView.removeObservers(this)
            // Cancels the dialog shown by the sign button. A success then asks for fresh daily
            // sign info, which updates the row through the dailySignEventView observer above, and
            // opens NewUserSignDialog with the returned data.
            signViewModel.signTodayView.observe(this) {
                RLoadingDialog.cancel()
                val resultData = it.getOrNull()
                resultData?.let {
                    mainViewModel.requestDailySignInfo()
                    NewUserSignDialog().apply {
                        signInfo = it
                        notificationEnabled = true
                    }.commitFragment(supportFragmentManager, null)
                }

                it.exceptionOrNull()?.let {
                    showToastMessage(it.message?: "")
                }
            }
            // Requests sign data on every resume, after both observers are attached, so the
            // response reaches the observers registered for this resume.
            mainViewModel.requestDailySignInfo()
        } else {
            binding.signView.visibility = View.GONE
        }
        // Shown on every resume. The first emission from taskCenterVm.eventFlow cancels it,
        // whichever state arrives.
        RLoadingDialog.show(this, false)
        taskCenterVm.loadTaskCenter()
    }
}
