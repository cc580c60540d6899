/*
 * Shows a seven-day sign-in grid in a dialog and lets the user sign in for today and toggle a
 * notification switch. The caller sets signInfo before showing the dialog. initViews fills the
 * titles, registers three observers on the fragment-scoped SevenDaySignVM, then passes signInfo to
 * convertSignInfo. That result fills the adapter and the switch, and decides whether the button
 * signs in or closes. A successful sign-in closes this dialog and opens NewUserSignDialog on the
 * top activity.
 */
package chat.bithouse.kachi.main.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogSevenDaySignInBinding
import chat.bithouse.kachi.main.api.DailySignInfo
import chat.bithouse.kachi.main.vm.SevenDaySignVM
import com.blankj.utilcode.util.ActivityUtils

class SevenDaySignInDialog : BaseVBDialog20PerFragment<DialogSevenDaySignInBinding>() {

    /**
     * Must be set before the views are created; if it is null at that point, the dialog dismisses
     * itself without loading anything.
     */
    var signInfo: DailySignInfo? = null
    /**
     * Created on first access and scoped to this dialog, so its LiveData lives only as long as the
     * dialog.
     */
    val viewModel: SevenDaySignVM by lazy {
        ViewModelProvider(this)[SevenDaySignVM::class.java]
    }
    override fun getAnimationStyle(): Int = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSevenDaySignInBinding =
        DialogSevenDaySignInBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding?.run {
            val layoutManager = GridLayoutManager(rvContent.context, 4)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Four spans per row: positions 0–3 fill the first row, positions 4 and 5 take one
                // span each, and the seventh day (position 6) takes two, so the second row also
                // totals four.
                override fun getSpanSize(position: Int): Int {
                    // 7天签到的特殊布局
                    return if (position == 6) 2 else 1
                }
            }
            rvContent.layoutManager = layoutManager
            rvContent.adapter = signAdapter
            tvDayTime.text = signInfo?.title1
            tvSignTips.text = signInfo?.title2
            tvSevenSignTips.text = signInfo?.bottomTitle

            binding?.notifySwitch?.setOnCheckedChangeListener(null)
            // 绑定开关监听
            bindNotifySwitch()
            // Selected means sign-in is still possible; it starts unselected, so a tap before data
            // arrives only closes the dialog.
            tvSign.isSelected = false
            tvSign.setSingleClickListener {
                if (tvSign.isSelected) {
                    // 签到
                    tvSign.isEnabled = false
                    viewModel.signToday()
                } else {
                    // 关闭页面
                    dismissAllowingStateLoss()
                }
            }
            ivClose.setSingleClickListener {
                dismissAllowingStateLoss()
            }

            viewModel.signInfoView.observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                    // 处理成功的业务逻辑。
                    val data = it.getOrThrow()
                    val list = data.first
                    val isOpenNotify = data.second
                    val isSignTodaySuccess = data.third
                    signAdapter.setList(list)
                    // The listener is detached so that setting isChecked below does not fire it
                    // and send a change back to the view model.
                    binding?.notifySwitch?.setOnCheckedChangeListener(null)
                    notifySwitch.isChecked = isOpenNotify
                    bindNotifySwitch()
                    // A null result counts as not yet signed, so the button stays in sign-in mode.
                    tvSign.isSelected = isSignTodaySuccess != true
                    binding?.run {
                        if (tvSign.isSelected) {
                            tvSign.setBackgroundResource(R.drawable.icon_task_center_sign_btn)
                            tvSign.text = StringUtils.getString(R.string.qiandao_rukou_wenan)
                            tvSign.setTextColor(tvSign.context.getColor(R.color.color_white_ffffff))

                        } else {
                            tvSign.setBackgroundResource(R.drawable.bg_sign_bt_finish)
                            tvSign.text = StringUtils.getString(R.string.qiandao_aniu_yiqian)
                            tvSign.setTextColor(tvSign.context.getColor(R.color.color_white_ffffff))
                        }
                    }
                }
                // Any load failure shows its message (empty when there is none) and closes the
                // dialog.
                it.exceptionOrNull()?.let { e ->
                    showToastMessage(e.message.orEmpty())
                    dismissAllowingStateLoss()
                }
            }

            viewModel.notifyView.observe(viewLifecycleOwner) {
                // The switch is flipped back to its previous state with the listener detached, so
                // the rollback is not sent as a new change.
                if (it.isFailure) {
                    // 回滚ui
                    binding?.notifySwitch?.setOnCheckedChangeListener(null)
                    notifySwitch.isChecked = !notifySwitch.isChecked
                    bindNotifySwitch()
                }
            }

            viewModel.signTodayView.observe(viewLifecycleOwner) {
                // Re-enabled for both outcomes; on failure the dialog stays open so the user can
                // retry.
                tvSign.isEnabled = true
                if (it.isSuccess) {
                    dismiss()
                    // 获取全局的顶部 Activity
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is FragmentActivity) {
                        val dialog = NewUserSignDialog()
                        // 签到成功
                        val data = it.getOrThrow()
                        dialog.signInfo = data
                        dialog.notificationEnabled = true
                        dialog.show(activity.supportFragmentManager, "NewUserSignDialog")
                    }
                }

                it.exceptionOrNull()?.let { e ->
                    showToastMessage(e.message.orEmpty())
                }
            }

            // Runs after the observers are registered, so the converted result reaches the
            // signInfoView observer above.
            if (signInfo == null) {
                dismiss()
            } else {
                viewModel.convertSignInfo(signInfo!!)
            }
        }


    }

    private val signAdapter = SignAdapter()

    fun bindNotifySwitch() {
        // Does nothing once the view binding is gone.
        val binding = binding ?: return
        binding.notifySwitch.setOnCheckedChangeListener(unnamed.SwitchCheckedListener(this, 4))
    }
}
