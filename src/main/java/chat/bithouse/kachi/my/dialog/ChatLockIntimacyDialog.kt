/*
 * Presents a full-screen bottom sheet where the user picks one intimacy option from a three-column
 * grid and submits it. The selection lives in the isSelect flags of the option objects.
 * LockIntimacyAdapter flips them on a tap and calls back, and this dialog rescans options to
 * enable or disable the submit button. Submitting dismisses and passes the first selected option
 * to onClickSelect, while tapping the mask only dismisses. onResume makes the bars transparent,
 * and onDestroyView releases that ImmersionBar state.
 */
package chat.bithouse.kachi.my.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialogPerFragment
import chat.bithouse.kachi.databinding.DialogChatLockIntimacyBinding
import chat.bithouse.kachi.my.model.ChatLockOptions
import com.gyf.immersionbar.ImmersionBar
import androidx.recyclerview.widget.GridLayoutManager

class ChatLockIntimacyDialog : BaseVBDialogPerFragment<DialogChatLockIntimacyBinding>() {
    /**
     * Must be set before afterViews, which hands it to the adapter. An option already marked
     * isSelect enables submit as soon as the dialog opens.
     */
    var options: List<ChatLockOptions> = emptyList()
    var onClickSelect:(option: ChatLockOptions) -> Unit = {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogChatLockIntimacyBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        val binding = getBinding() ?: return
        val window: Window? = getDialog()?.getWindow()
        val decorView: View? = window?.getDecorView()

        if (decorView != null) {
            // Pads the bottom of the content by the bottom inset so it stays clear of the system
            // bars in this full-height window.
            setWindowInsetsListener(decorView) { insets ->
                binding.clLockIntimacyContent.setPadding(0, 0, 0, insets.bottom)
            }
        }
        binding.vMask.setSingleClickListener{
            dismissSafely(this)
        }

        // If nothing is selected, the tap still dismisses but onClickSelect is not called. The
        // button is disabled in that state anyway.
        binding.tvSubmit.setSingleClickListener{
            dismissSafely(this)
            val select = options.firstOrNull { option -> option.isSelect }
            if (select != null) {
                onClickSelect(select)
            }
        }


        // Called after each tap on a grid item. It rescans options because the adapter has already
        // changed the isSelect flags.
        val adapter = LockIntimacyAdapter {
            val select = options.firstOrNull { option -> option.isSelect }
            updateSubmitState(select != null)
        }
        binding.rvLockIntimacy.layoutManager = GridLayoutManager(context, 3)
        binding.rvLockIntimacy.adapter = adapter
        adapter.setList(options)

        // Sets the initial button state: for example, disabled when options is empty or nothing is
        // preselected.
        val select = options.firstOrNull { option -> option.isSelect }
        updateSubmitState(select != null)

    }

    /**
     * Enabling also swaps the text color and background. The method does nothing once the fragment
     * has no context or binding.
     */
    fun updateSubmitState(enable: Boolean) {
        val context = getContext() ?: return

        val binding = getBinding() ?: return
        binding.tvSubmit.isEnabled = enable
        if (enable) { //enable
            binding.tvSubmit.setTextColor(context.getColor(R.color.color_black_151d15))
            binding.tvSubmit.setBackgroundResource(R.drawable.bt_confirm_enable)
        } else {
            binding.tvSubmit.setTextColor(context.getColor(R.color.color_gray_33505f70_alpha20))
            binding.tvSubmit.setBackgroundResource(R.drawable.bt_confirm_unenable)
        }
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getAnimationStyle(): Int {
        return R.style.BottomDialogAnimation
    }

    override fun getTopMarginRatio(): Float {
        return 0f
    }

    /**
     * Clears the bar styling applied in onResume, but only while both the dialog and the activity
     * are still available.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        val dialog = getDialog()
        val activity = getActivity()

        if (dialog != null && activity != null) {
            ImmersionBar.destroy(activity, dialog)
        }
    }

    override fun onResume() {
        // Bar styling is applied before super.onResume: transparent bars with light status bar
        // icons.
        ImmersionBar.with(this, true).run {
            transparentBar()
            statusBarDarkFont(false)
            init()
        }
        super.onResume()
    }
}
