/*
 * A bottom-sheet dialog with a delete action and a cancel action. Delete calls the optional
 * actionListener and then closes the dialog, and cancel only closes it. applyWindowStyle pins the
 * window to the bottom with no padding, a transparent background, a slide animation and a styled
 * navigation bar. onStart then writes the dim amount, width and height again.
 */
package chat.bithouse.kachi.main.message.conversation.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogCallHistoryBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.gyf.immersionbar.ImmersionBar
import unnamed.MiscUtils

class CallHistoryDialog : BaseVBFDialogFragment<DialogCallHistoryBinding>() {
    
    /**
     * Stays null unless the host assigns it, and the delete click uses a safe call, so delete
     * still dismisses when no listener is set.
     */
    var actionListener: ActionClickListener? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogCallHistoryBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        val viewBinding = binding ?: return
        // The listener is called before dismissAllowingStateLoss, so it runs while the dialog is
        // still attached. The state-loss variant avoids a crash if the host has already saved its
        // state.
        viewBinding.deleteTV.setSingleClickListener {
            TrackInstrument.trackViewOnClick(it)
            actionListener?.onActionClick()
            dismissAllowingStateLoss()
        }
        viewBinding.cancelTV.setSingleClickListener {
            TrackInstrument.trackViewOnClick(it)
            dismissAllowingStateLoss()
        }
    }

    interface ActionClickListener {
        fun onActionClick()
    }

    override fun onStart() {
        super.onStart()
        // The `!!` requires the dialog and its window to exist by onStart. Otherwise this throws a
        // NullPointerException. The attributes object is changed and then assigned back so the
        // window picks up the new values.
        val params = dialog?.window?.attributes!!
        params.dimAmount = 0.75f
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }

    /**
     * Every step sits inside the window let block, so nothing here is applied when the dialog has
     * no window.
     */
    override fun applyWindowStyle() {
        dialog?.window?.let {
            val params = MiscUtils.setPaddingAndGetParams(it, 0, 0, 0, 0)
            // 设置 dialog 大小为自适应
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // 位置底部 & 动画
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.BottomDialogAnimation
            params.dimAmount = 1.0f
            it.attributes = params
            // 去除 dialog 背景
            it.setBackgroundDrawable(ColorDrawable())
            // immersionBar
            val immersionBar = ImmersionBar.with(this, false).apply {
                transparentBar() //透明状态栏
                if (ImmersionBar.hasNavigationBar(this@CallHistoryDialog)) {
                    navigationBarColor(R.color.color_f1f9fc)
                    navigationBarDarkIcon(true)
                }
            }
            immersionBar.init()
            // cancel outside & touch
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }
}
