/*
 * A full-width dialog anchored to the bottom lets the user set a room's mic mode (apply to go on
 * mic, or free mic) and its seat count. One layout holds all the panels, and showMicMode and the
 * click handlers switch between them by toggling group visibility. initViews wires the listeners
 * and attaches the seat adapter, then creates LinkSettingVM, observes its two status streams and
 * opens on the mic-mode panel. initViews returns without wiring anything if binding, which is set
 * in onCreateView, is still null. micMode is shared state: a tap sets it at once, a
 * MicModelStatus.Fail resets it, and refreshModeButtons draws it.
 */
package chat.bithouse.kachi.room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BaseDialogFragment
import chat.bithouse.kachi.biz.link.adapter.LinkSeatAdapter
import chat.bithouse.kachi.biz.link.data.BizLinkSeatInfo
import chat.bithouse.kachi.biz.link.databinding.BizDialogLinkSettingBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.dialog.vm.LinkSettingVM
import chat.bithouse.kachi.room.dialog.vm.MicModelStatus
import chat.bithouse.kachi.room.dialog.vm.SeatCountStatus
import com.gyf.immersionbar.ImmersionBar

class LinkSettingDialog : BaseDialogFragment() {
    private var binding: BizDialogLinkSettingBinding? = null
    private var viewModel: LinkSettingVM? = null

    /**
     * Sent with both the mic-mode and the seat-count requests, so the caller must set it before
     * the user acts.
     */
    var roomId = ""

    // 1: apply to go on mic, 2: free mic, -1: not known yet
    var micMode = -1
    /**
     * Read only to mark which row starts selected when the seat list is built; confirming another
     * row does not write back here.
     */
    var selectedSeatCount = 8
    /**
     * The order here sets the row order; any count other than 15 or 20 gets the 8-seat label.
     */
    private val seatCountOptions = arrayListOf(8, 15, 20)
    private val seatAdapter = LinkSeatAdapter()

    override fun getLayoutId() = R.layout.biz_dialog_link_setting

    override fun getGravity() = Gravity.BOTTOM

    override fun initViews() {
        val currentBinding = binding ?: return

        currentBinding.bgMicModel.setSingleClickListener {
            showMicMode()
        }

        currentBinding.bgSeatModel.setSingleClickListener {
            currentBinding.groupMicMode.visibility = View.GONE
            currentBinding.groupSeatSelect.visibility = View.GONE
            currentBinding.ivArrowDown.visibility = View.VISIBLE
            currentBinding.clSeatList.visibility = View.VISIBLE
            currentBinding.tvMicSettingTitle.text =
                StringUtils.getString(R.string.yuyinfang_wehizhi_biaoti)

            // Rebuilt each time the seat panel opens, so earlier row taps are dropped. For
            // example, selectedSeatCount 15 gives rows 8, 15 and 20 with only the middle row
            // selected.
            seatAdapter.setList(seatCountOptions.map { count ->
                BizLinkSeatInfo().apply {
                    content = when (count) {
                        15 -> StringUtils.getString(R.string.yuyinfang_wehizhi_15)
                        20 -> StringUtils.getString(R.string.yuyinfang_wehizhi_20)
                        else -> StringUtils.getString(R.string.yuyinfang_wehizhi_8)
                    }
                    isSelect = count == selectedSeatCount
                    seatCount = count
                }
            })
        }

        // Hides both the mode group and the seat list, shows the seat-select group and clears the
        // title.
        currentBinding.ivArrowDown.setSingleClickListener {
            currentBinding.groupMicMode.visibility = View.GONE
            currentBinding.groupSeatSelect.visibility = View.VISIBLE
            currentBinding.ivArrowDown.visibility = View.GONE
            currentBinding.clSeatList.visibility = View.GONE
            currentBinding.tvMicSettingTitle.text = ""
        }

        // Uses a plain listener; a repeated tap on the active mode is ignored because
        // refreshModeButtons makes that button unclickable once the mode is 1 or 2.
        currentBinding.bgOpen.setOnClickListener {
            onMicModeClick(true)
        }
        currentBinding.bgApply.setOnClickListener {
            onMicModeClick(false)
        }

        currentBinding.rvSeatList.layoutManager = LinearLayoutManager(context)
        currentBinding.rvSeatList.adapter = seatAdapter
        // Keeps a single selection by clearing every row and then marking the tapped one;
        // getOrNull ignores a position outside the list.
        seatAdapter.setOnItemClickListener { _, _, position ->
            val currentList = seatAdapter.data
            currentList.forEach { it.isSelect = false }
            currentList.getOrNull(position)?.isSelect = true
            seatAdapter.notifyDataSetChanged()
        }

        // Nothing is sent when no row is selected; the dialog closes only when the seat-count
        // observer sees Success.
        currentBinding.tvConfirm.setSingleClickListener {
            val selectedSeat =
                seatAdapter.data.firstOrNull { it.isSelect }
                    ?: return@setSingleClickListener
            viewModel?.updateSeatCount(selectedSeat.seatCount, roomId)
        }

        // The view model is scoped to this fragment, and its observers use viewLifecycleOwner, so
        // they stop when the view is destroyed.
        viewModel = ViewModelProvider(this)[LinkSettingVM::class.java]
        viewModel?.micModelStatusSource?.observe(viewLifecycleOwner) { status ->
            if (status is MicModelStatus.Fail) {
                micMode = status.mode
                refreshModeButtons()
            }
        }
        viewModel?.seatCountStatusSource?.observe(viewLifecycleOwner) { status ->
            when (status) {
                is SeatCountStatus.Fail -> showToastMessage(status.message)
                is SeatCountStatus.Success -> dismissAllowingStateLoss()
            }
        }

        // The dialog starts on the mic-mode panel; while micMode is still -1, refreshModeButtons
        // leaves the icons as they were inflated.
        showMicMode()
    }

    private fun showMicMode() {
        val currentBinding = binding ?: return
        currentBinding.groupMicMode.visibility = View.VISIBLE
        currentBinding.groupSeatSelect.visibility = View.GONE
        currentBinding.ivArrowDown.visibility = View.GONE
        currentBinding.clSeatList.visibility = View.GONE
        currentBinding.tvMicSettingTitle.text = StringUtils.getString(R.string.paidui_shangmai_biaoti)
        refreshModeButtons()
    }

    private fun onMicModeClick(free: Boolean) {
        // Set before the request so the buttons update at once; for example, a free tap gives 2,
        // so Open shows as selected and only Apply stays clickable.
        micMode = if (free) 2 else 1
        refreshModeButtons()
        if (free) {
            EventAgentWrapper.onEvent("on_free_mic_click")
        } else {
            EventAgentWrapper.onEvent("on_order_mic_click")
        }
        viewModel?.updateMicModel(roomId, free)
    }

    private fun refreshModeButtons() {
        // Any other value, including -1, changes nothing.
        when (micMode) {
            1 -> {
                val currentBinding = binding ?: return
                currentBinding.ivOpen.setImageResource(R.drawable.icon_room_link_unselect)
                currentBinding.ivApply.setImageResource(R.drawable.icon_room_link_select)
                currentBinding.bgOpen.isClickable = true
                currentBinding.bgApply.isClickable = false
            }

            2 -> {
                val currentBinding = binding ?: return
                currentBinding.ivOpen.setImageResource(R.drawable.icon_room_link_select)
                currentBinding.ivApply.setImageResource(R.drawable.icon_room_link_unselect)
                currentBinding.bgOpen.isClickable = false
                currentBinding.bgApply.isClickable = true
            }
        }
    }

    override fun getDimAmount(): Float = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        applyWindowStyle()
        binding = BizDialogLinkSettingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Activity and dialog are copied into locals so the null checks cover the destroy call,
        // which releases the bar setup made in onResume.
        val activity = activity
        val dialog = dialog
        if (activity != null && dialog != null) {
            ImmersionBar.destroy(activity, dialog)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so the transparent bars are restored when the dialog comes
        // back into view.
        ImmersionBar.with(this).transparentBar().init()
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
