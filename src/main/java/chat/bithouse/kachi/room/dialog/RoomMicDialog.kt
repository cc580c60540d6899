/*
 * Shows a bottom dialog for one room seat, with rows to invite, go on mic, mute and close the
 * seat. The caller sets the public fields before the views are built, and afterViews reads them
 * once to set row visibility and initial switch states. Each switch then reports changes through
 * its own RoomMicSwitchListener. When the view model's seatSettings reports an Error, both
 * switches are reset from the error's values with their listeners detached. applyWindowStyle and
 * onStart both write the window's layout attributes.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomMicBinding
import chat.bithouse.kachi.room.dialog.vm.RoomMicDialogVM
import chat.bithouse.kachi.room.dialog.vm.SeatSettingStatus
import com.gyf.immersionbar.ImmersionBar
import unnamed.MiscUtils
import unnamed.RoomMicSwitchListener

class RoomMicDialog : BaseVBFDialogFragment<DialogRoomMicBinding>() {

    // 座位索引
    var seatIndex: Int = 0

    // 点击事件
    /** 邀请麦位点击回调 */
    var inviteListener: (() -> Unit)? = null
    /** 上麦点击回调 */
    var upMicListener: (() -> Unit)? = null

    /** 是否开麦 */
    var muted: Boolean = false
    /**
     * Initial checked state of closeSeatSwitch; like muted, it is read only in afterViews.
     */
    var seatClosed: Boolean = false

    // 各操作项显示/隐藏
    var inviteVisible: Boolean = false
    /**
     * These visibility flags are applied once in afterViews, so later changes do not update rows
     * that are already shown.
     */
    var muteVisible: Boolean = false
    var closeSeatVisible: Boolean = false

    // 座位设置事件 VM
    var viewModel: RoomMicDialogVM? = null
    // 当前要操作的座位 tag
    var seatTag: String = ""

    /**
     * Builds the view binding from DialogRoomMicBinding for the base fragment.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomMicBinding {
        // Passing false keeps the inflated layout detached from container, which is used only for
        // layout params.
        return DialogRoomMicBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        // If there is no binding, all setup below is skipped, including the view model and
        // listeners.
        val binding = binding ?: return
        // The view model is scoped to this dialog fragment.
        viewModel = ViewModelProvider(this)[RoomMicDialogVM::class.java]
        // 初始化显示
        binding.inviteLL.visibility = if (inviteVisible) ViewGroup.VISIBLE else ViewGroup.GONE
        binding.muteLL.visibility = if (muteVisible) ViewGroup.VISIBLE else ViewGroup.GONE
        binding.closeSeatLL.visibility = if (closeSeatVisible) ViewGroup.VISIBLE else ViewGroup.GONE

        // 邀请麦位
        binding.inviteLL.setSingleClickListener { inviteListener?.invoke() }
        // 上麦
        binding.upMICLL.setSingleClickListener { upMicListener?.invoke() }

        // 初始化开关状态
        binding.muteSwitch.isChecked = muted
        // The text is set directly because no switch listener is attached yet, so setting
        // isChecked does not trigger a change event.
        updateMuteText(muted)
        binding.closeSeatSwitch.isChecked = seatClosed
        updateCloseSeatText(seatClosed)

        // 开麦/关闭麦位 开关监听（0：开麦开关，1：关闭麦位开关）
        binding.muteSwitch.setOnCheckedChangeListener(RoomMicSwitchListener(this, 0))
        // Listeners are attached only after the initial states are set, so showing the dialog does
        // not dispatch a seat change.
        binding.closeSeatSwitch.setOnCheckedChangeListener(RoomMicSwitchListener(this, 1))

        // 订阅座位设置事件
        viewModel?.let { vm ->
            vm.seatSettings.observe(viewLifecycleOwner) { status ->
                when (status) {
                    is SeatSettingStatus.Success -> {
                        // 成功无需处理
                    }

                    is SeatSettingStatus.Error -> {
                        // Success and any other status are ignored, and only an Error changes the
                        // UI.
                        showToast(R.string.wangluo_wu_toast)

                        // 关键：先摘监听防止回弹逻辑再触发一次事件
                        binding.muteSwitch.setOnCheckedChangeListener(null)
                        binding.closeSeatSwitch.setOnCheckedChangeListener(null)

                        // 失败回滚
                        status.soundEnabled?.let { oldSound ->
                            val rollback = !oldSound
                            binding.muteSwitch.isChecked = rollback
                            updateMuteText(rollback)
                        }
                        status.micEnabled?.let { oldMic ->
                            val rollback = !oldMic
                            // For example, micEnabled false checks closeSeatSwitch and shows the
                            // closed text.
                            binding.closeSeatSwitch.isChecked = rollback
                            updateCloseSeatText(rollback)
                        }

                        // 回滚完成后再加回监听
                        binding.muteSwitch.setOnCheckedChangeListener(RoomMicSwitchListener(this, 0))
                        // New listener instances with the same indices replace the ones removed
                        // above, so user taps are reported again.
                        binding.closeSeatSwitch.setOnCheckedChangeListener(RoomMicSwitchListener(this, 1))
                    }

                    else -> {}
                }
            }
        }

    }

    /** =======================
     * UI 样式
     * ======================= */
    override fun applyWindowStyle() {
        // If the dialog has no window yet, none of this styling is applied.
        dialog?.window?.let { dialogWindow ->
            val params = MiscUtils.setPaddingAndGetParams(dialogWindow, 0, 0, 0, 0)
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The dialog wraps its content and sits at the bottom of the screen.
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.BottomDialogAnimation
            // onStart later writes dimAmount 0.75 and width MATCH_PARENT to the same attributes.
            params.dimAmount = 1.0f
            dialogWindow.setAttributes(params)
            // An empty ColorDrawable replaces the default window background.
            dialogWindow.setBackgroundDrawable(ColorDrawable())

            //设置沉浸式
            ImmersionBar.with(this, false)
                .transparentBar()
                .apply { if (ImmersionBar.hasNavigationBar(this@RoomMicDialog)) { navigationBarColor(R.color.color_f1f9fc).navigationBarDarkIcon(true) } }
                .init()

            // Tapping outside the dialog or pressing back dismisses it.
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }

    }

    // onStart 设置样式
    override fun onStart() {
        super.onStart()
        // The non-null assertion throws if the dialog or its window is null here.
        val layoutParams = dialog?.window?.attributes!!
        layoutParams.dimAmount = 0.75f
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing the attributes back is what applies the new dim and size.
        dialog?.window?.attributes = layoutParams
    }

    /** =======================
     * UI 文本更新
     * ======================= */
    fun updateMuteText(muted: Boolean) {
        val binding = binding ?: return
        if (muted) {
            binding.tvMuteText.text = StringUtils.getString(R.string.paidui_maiwei_bimai)
            binding.tvMuteText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_dialog_mic_un_mute_logo, 0, 0, 0
            )
        } else {
            binding.tvMuteText.text = StringUtils.getString(R.string.paidui_maiwei_kaimai)
            binding.tvMuteText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_dialog_mic_mute_logo, 0, 0, 0
            )
        }
    }

    /**
     * Same pattern as updateMuteText, driven by closed for the seat row.
     */
    fun updateCloseSeatText(closed: Boolean) {
        val binding = binding ?: return
        if (closed) {
            binding.tvCloseText.text = StringUtils.getString(R.string.paidui_maiwei_guanbi)
            binding.tvCloseText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_dialog_mic_open_logo, 0, 0, 0
            )
        } else {
            binding.tvCloseText.text = StringUtils.getString(R.string.paidui_maiwei_kaiqi)
            binding.tvCloseText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_dialog_mic_close_logo, 0, 0, 0
            )
        }
    }
}
