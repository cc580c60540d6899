/*
 * Bottom-sheet dialog that shows two ranking tabs, hourly and daily, each hosted as a child
 * fragment in fl_content. A tab click restyles both labels, swaps the top tab background and calls
 * switchTab. switchTab hides every child fragment, then either adds the chosen one on its first
 * use or shows it again and refreshes its visible list. afterViews registers the dialog on the
 * event bus and fires a programmatic click to open the first tab; onDestroyView unregisters it,
 * and a CloseRankDialogEvent dismisses the dialog. showHoursByDefault and roomId must be set
 * before afterViews runs, because that first click creates a tab fragment with the room id.
 */
package chat.bithouse.kachi.room.dialog

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.CloseRankDialogEvent
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomRankBinding
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.room.rank.fragment.DaysRankFragment
import chat.bithouse.kachi.room.rank.fragment.HoursRankFragment
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomRankDialog : BottomShowVBDialogFragment<DialogRoomRankBinding>() {

    /**
     * Cached so later tab switches reuse the same instance; null until that tab is first opened or
     * found by its tag.
     */
    private var hoursRankFragment: HoursRankFragment? = null
    private var daysRankFragment: DaysRankFragment? = null
    /**
     * Given in dp and converted to pixels, because setTextSize is called with COMPLEX_UNIT_PX.
     */
    private val selectedTextSize = 16f
    private val unselectedTextSize = 14f
    /**
     * Picks the tab that afterViews opens; the default false opens the daily tab.
     */
    var showHoursByDefault: Boolean = false
    /**
     * Copied into whichever tab fragment is created; an empty value is passed on as it is.
     */
    var roomId: String = ""

    override fun afterViews() {
        // Without a binding nothing is set up, not even the event bus registration that
        // onDestroyView later undoes.
        val binding = binding ?: return
        EventBusManager.instance.eventBus.register(this)
        ImmersionBar.with(this, true)
            .transparentBar()
            .statusBarDarkFont(false)
            .init()
        binding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        binding.hoursRankTV.setSingleClickListener {
            styleSelectedTab(binding.hoursRankTV)
            styleUnselectedTab(binding.daysRankTV)
            // The left background marks the hours tab as active, and the days listener uses the
            // right one.
            this@RoomRankDialog.binding?.vTopTab?.setBackgroundResource(R.drawable.bg_room_gift_online_tab_left)
            switchTab(0)
        }
        binding.daysRankTV.setSingleClickListener {
            styleUnselectedTab(binding.hoursRankTV)
            styleSelectedTab(binding.daysRankTV)
            this@RoomRankDialog.binding?.vTopTab?.setBackgroundResource(R.drawable.bg_room_gift_online_tab_right)
            switchTab(1)
        }
        // In right-to-left layouts the tab background is mirrored by flipping it around its
        // centre. post waits for layout, so width and height are no longer zero.
        if (BizUtils.isRtl()) {
            binding.vTopTab.post {
                val tabWidth = binding.vTopTab.width
                binding.vTopTab.pivotX = tabWidth / 2f  //缩放的中心点X
                binding.vTopTab.pivotY = binding.vTopTab.height / 2f  //缩放的中心点Y
                binding.vTopTab.rotationY = 180f //沿着Y轴旋转180度
            }
        }
        // performClick runs the same listener as a user tap, so the opening tab is styled and its
        // fragment is added.
        if (showHoursByDefault) {
            binding.hoursRankTV.performClick()
        } else {
            binding.daysRankTV.performClick()
        }
    }

    override fun getDimAmount(): Float {
        return 0.75F
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_rank
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomRankBinding {
        return DialogRoomRankBinding.inflate(inflater, container ,false)
    }

    /**
     * Unselected style is gray 14dp text with an 8dp bottom margin, against 12dp for the selected
     * tab; the margin is changed on the existing params object.
     */
    private fun styleUnselectedTab(textView: TextView) {
        // When the fragment is not attached there is no context, and styling is skipped.
        val context = context ?: return
        textView.setTextColor(context.getColor(R.color.color_gray_919da7))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BizUtils.dpToPx(unselectedTextSize).toFloat())
        val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = BizUtils.dpToPx(8f)
    }

    private fun styleSelectedTab(textView: TextView) {
        val context = context ?: return
        textView.setTextColor(context.getColor(R.color.color_black_151d15))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BizUtils.dpToPx(selectedTextSize).toFloat())
        val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = BizUtils.dpToPx(12f)
    }

    /**
     * Index 0 is hours and 1 is days; any other value only hides all children and commits.
     */
    private fun switchTab(index: Int) {
        val transaction = childFragmentManager.beginTransaction()
        // A restored tab is found again by its tag when the cached fields are empty.
        hoursRankFragment = hoursRankFragment ?: childFragmentManager.findFragmentByTag("HoursRankFragment") as? HoursRankFragment
        daysRankFragment = daysRankFragment ?: childFragmentManager.findFragmentByTag("DaysRankFragment") as? DaysRankFragment
        //隐藏所有的Fragment
        val fragments = childFragmentManager.fragments
        // Every child is hidden, not just the other tab, so only the chosen fragment is visible
        // after the commit.
        for (fragment in fragments) {
            transaction.hide(fragment)
        }
        when (index) {
            0 -> {
                // On the first visit the fragment is created, given the room id and added under a
                // tag so that it can be found again. No refresh is called on this path.
                if (hoursRankFragment == null) {
                    hoursRankFragment = HoursRankFragment().apply {
                        this.roomId = this@RoomRankDialog.roomId
                    }
                    hoursRankFragment?.let {
                        transaction.add(R.id.fl_content, it, "HoursRankFragment")
                    }
                } else {
                    hoursRankFragment?.let {
                        transaction.show(it)
                        // On a return visit, the inner list that is active is refreshed: the
                        // last-period list when isCurrent is false, otherwise the current one.
                        if (!it.isCurrent) {
                            it.lastRankList?.binding?.let { lastRankListBinding ->
                                lastRankListBinding.mSmartRefreshLayout.autoRefresh()
                            }
                        } else {
                            it.currentRankList?.binding?.let { lastRankListBinding ->
                                lastRankListBinding.mSmartRefreshLayout.autoRefresh()
                            }
                        }
                    }
                }
            }

            1 -> {
                if (daysRankFragment == null) {
                    daysRankFragment = DaysRankFragment().apply {
                        this.liveId = this@RoomRankDialog.roomId
                    }
                    daysRankFragment?.let {
                        transaction.add(R.id.fl_content, it, "DaysRankFragment")
                    }
                } else {
                    daysRankFragment?.let {
                        transaction.show(it)
                        // Same choice as for the hourly tab, here driven by isCurrentDays.
                        if (!it.isCurrentDays) {
                            it.lastDaysFragment?.binding?.mSmartRefreshLayout?.autoRefresh()
                        } else {
                            it.currentDaysFragment?.binding?.mSmartRefreshLayout?.autoRefresh()
                        }
                    }
                }
            }
        }
        // The hide, add and show operations are committed together in a single transaction.
        transaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in afterViews. ImmersionBar state for the dialog is
        // released only while the dialog and its activity still exist.
        EventBusManager.instance.eventBus.unregister(this)
        dialog?.run {
            activity?.let {
                ImmersionBar.destroy(it, this)
            }
        }
    }

    /**
     * Delivered on the main thread because dismissing touches fragment state; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(evt: CloseRankDialogEvent?) {
        evt ?: return
        dismissAllowingStateLoss()
    }
}
