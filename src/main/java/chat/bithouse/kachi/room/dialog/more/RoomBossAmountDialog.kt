/*
 * Shows a bottom-anchored dialog where the user edits a numeric amount for a room and saves it
 * through RoomInfoVM. The caller sets hintAmount, currentAmount and targetId before the views are
 * built, because afterViews reads them once to fill the tip text, the input hint and the prefilled
 * value. Tapping submit sends the raw input text with targetId to updateRoomInfoNoPws. The result
 * comes back through roomInfoEventAlias: on success the dialog shows a toast, hides the keyboard
 * and dismisses itself, and on failure it toasts the error and stays open. A text watcher keeps
 * the submit button disabled while the input is blank.
 */
package chat.bithouse.kachi.room.dialog.more

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomBossAmountBinding
import chat.bithouse.kachi.room.vm.RoomInfoVM
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.MiscUtils

class RoomBossAmountDialog : BaseVBFDialogFragment<DialogRoomBossAmountBinding>() {

    /** 提示值（用于 hint 展示） */
    var hintAmount = 0
    /**
     * Value prefilled into the input; with the default 0 the field starts as "0", so it is
     * non-blank and submit starts enabled.
     */
    var currentAmount = 0

    /** 更新接口需要的目标ID */
    var targetId:String = ""

    /**
     * Assigned in afterViews; until then it is null and the submit click does nothing.
     */
    var roomInfoVM: RoomInfoVM? = null

    override fun applyWindowStyle() {
        dialog?.window?.apply {
            //窗口的布局
            MiscUtils.setPaddingAndGetParams(this, 0, 0, 0, 0).apply {
                // Width and dim set here are rewritten in onStart to MATCH_PARENT and 0.75 each
                // time the dialog starts.
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.BottomDialogAnimation
                dimAmount = 1.0f
                attributes = this
            }
            //设置背景透明
            setBackgroundDrawable(ColorDrawable())
            dialog?.setCanceledOnTouchOutside(true)//是否点击空白区域外侧 关闭弹窗
            dialog?.setCancelable(true)//是否可取消
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding  = DialogRoomBossAmountBinding.inflate(inflater, parent, false)

    override fun afterViews() {
        // Returns without wiring anything when the binding is absent.
        val binding = binding ?: return

        // 根据窗口 insets 设置 container 的底部 padding
       // 获取 view 的 window 和 decorView
       dialog?.window?.decorView?.setWindowInsetsListener  { insets ->
           binding.container.setPadding(0,0,0,dpToPxInt(12)+insets.bottom)
       }

        // bossHint 文案显示
        binding.tvBossTip.text = StringUtils.getString(R.string.laoban_shezhi_wenan2, hintAmount)

        // hint 与预填充
        binding.etInputAmount.hint = hintAmount.toString()
        binding.etInputAmount.setText(currentAmount.toString())

        // Scoped to this dialog, so each dialog instance gets its own RoomInfoVM and event stream.
        val viewModel = ViewModelProvider(this)[RoomInfoVM::class.java]
        roomInfoVM = viewModel


        // 观察房间信息更新结果（事件）
        viewModel.roomInfoEventAlias.observe(this) { result ->
            if (result.isSuccess) {
                MiscUtils.showFormattedToast(R.string.laoban_shezhi_baocun)
                KeyboardUtils.hideSoftInput(binding.etInputAmount)
                dismissAllowingStateLoss() // 成功后关闭弹窗
            }
            // Checked independently of isSuccess; a failure with a null message toasts an empty
            // string and leaves the dialog open for another try.
            result.exceptionOrNull()?.let { error ->
                showToastMessage(error.message.orEmpty())
            }
        }

        // 提交按钮：调接口保存
        binding.tvSubmit.setSingleClickListener {
            // Reads the binding again at click time because the view may have been torn down after
            // afterViews captured it.
            val currentBinding = this@RoomBossAmountDialog.binding ?: return@setSingleClickListener
            val newAmount = currentBinding.etInputAmount.text?.toString().orEmpty()
            // The text goes out as entered, for example "1500", with no parsing; the input is only
            // guaranteed non-blank.
            roomInfoVM?.updateRoomInfoNoPws(targetId,newAmount)
        }

        // 输入监听：控制提交按钮的可用状态
        binding.etInputAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 为空时禁用，非空时启用
                val newVal = s?.toString().orEmpty()
                // Whitespace-only input such as "  " counts as blank and disables submit.
                val canSubmit = newVal.isNotBlank()
                setSubmitEnabled(canSubmit)
            }
        })

        // 初始可用
        setSubmitEnabled(true)
    }

    fun setSubmitEnabled(enabled: Boolean) {
        val binding = binding ?: return
        // Leaves the button unchanged when the fragment is detached, since colors need a context.
        val context = this.context ?: return
        binding.tvSubmit.isEnabled = enabled
        if (enabled) {
            binding.tvSubmit.setTextColor(context.getColor(R.color.color_black_151d15))
            binding.tvSubmit.setBackgroundResource(R.drawable.bt_confirm_enable)

        } else {
            binding.tvSubmit.setTextColor(context.getColor(R.color.color_gray_33505f70_alpha20))
            binding.tvSubmit.setBackgroundResource(R.drawable.bt_confirm_unenable)
        }
    }

    override fun onStart() {
        super.onStart()
        //窗口的布局
        val params = this.dialog?.window?.attributes!!
        params.dimAmount = 0.75f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.dialog?.window?.attributes = params
    }
}
