/*
 * Shows a number wheel for picking a height, with bounds that depend on the user's gender.
 * selectedHeight is read once in initViews as the starting value, so callers set it before the
 * views exist. Button taps and wheel changes go to listener objects built around this dialog,
 * which is why the fields are internal @JvmField.
 */
package chat.bithouse.kachi.login

import android.os.Vibrator
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogHeightSelectBinding
import chat.bithouse.kachi.main.my.HeightDialogHolder

import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.util.SmartUtil

import unnamed.HeightDialogClickListener
import unnamed.ListenerBridge

class HeightSelectDialog : BottomShowVBDialogFragment<DialogHeightSelectBinding>() {

    /**
     * Starting wheel value; the default 0 lies below both minimums.
     */
    @JvmField internal var selectedHeight = 0

    internal var vibrator : Vibrator? = null
    @JvmField internal var listener : HeightDialogHolder? = null

    override fun initViews() {
        binding?.apply {
            // The 24dp bottom padding grows by the navigation bar height because the bar is
            // transparent.
            content.setPadding(0, SmartUtil.dp2px(24f), 0, ImmersionBar.getNavigationBarHeight(this@HeightSelectDialog) + SmartUtil.dp2px(24f))
            cancel.setOnClickListener(HeightDialogClickListener(this@HeightSelectDialog, 0))
            confirm.setOnClickListener(HeightDialogClickListener(this@HeightSelectDialog, 1))
            picker.setWrapSelectorWheel(false)
            // Gender "M" gets 155–210; any other value, including no gender, gets 145–200.
            // getUserGender is called once for each bound.
            picker.setMaxValue(if (BizUtils.getUserGender() == "M") 210 else 200)
            picker.setMinValue(if (BizUtils.getUserGender() == "M") 155 else 145)
            // Runs after the bounds are set, so the value is checked against the gender range
            // rather than the picker's defaults.
            picker.setValue(selectedHeight)
            picker.setOnValueChangedListener(ListenerBridge(this@HeightSelectDialog, 6))
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogHeightSelectBinding {
        return DialogHeightSelectBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount() : Float {
        return .8f
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        // Transparent system bars; a white navigation bar with dark icons is applied only when the
        // device has one.
        ImmersionBar.with(this, false).apply {
            transparentBar()
            if (ImmersionBar.hasNavigationBar(this@HeightSelectDialog)) {
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
            }
            init()
        }
        // The dialog closes on an outside touch or the back key.
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun getDialogTag(): String {
        return "HeightSelectDialog"
    }
}
