/*
 * Shows a number wheel for picking a weight, with bounds that depend on the user's gender.
 * selectedWeight is read once in initViews as the starting value, so it must be assigned before
 * the views are built. Button taps and wheel changes go to listener objects built around this
 * dialog, which reach selectedWeight, vibrator and listener as plain @JvmField fields.
 */
package chat.bithouse.kachi.login

import android.os.Vibrator
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogWeightSelectBinding
import chat.bithouse.kachi.main.my.WeightDialogHolder

import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.util.SmartUtil

import unnamed.MultiCallbackDelegate
import unnamed.WeightDialogClickListener

class WeightSelectDialog : BottomShowVBDialogFragment<DialogWeightSelectBinding>() {

    @JvmField
    internal var selectedWeight = 0

    @JvmField
    internal var vibrator : Vibrator? = null
    @JvmField internal var listener : WeightDialogHolder? = null

    override fun initViews() {
        binding?.apply {
            // The 24dp bottom padding grows by the navigation bar height because applyWindowStyle
            // makes that bar transparent.
            content.setPadding(0, SmartUtil.dp2px(24f), 0, ImmersionBar.getNavigationBarHeight(this@WeightSelectDialog) + SmartUtil.dp2px(24f))
            cancel.setOnClickListener(WeightDialogClickListener(this@WeightSelectDialog, 0))
            confirm.setOnClickListener(WeightDialogClickListener(this@WeightSelectDialog, 1))
            picker.setWrapSelectorWheel(false)
            // Gender "M" gets 45–150; any other value, including no gender, gets 35–120.
            picker.setMaxValue(if (BizUtils.getUserGender() == "M") 150 else 120)
            picker.setMinValue(if (BizUtils.getUserGender() == "M") 45 else 35)
            // Set after the bounds so the starting value is measured against the gender range.
            picker.setValue(selectedWeight)
            picker.setOnValueChangedListener(MultiCallbackDelegate(this@WeightSelectDialog, 5))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWeightSelectBinding {
        return DialogWeightSelectBinding.inflate(inflater, container, false)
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
            if (ImmersionBar.hasNavigationBar(this@WeightSelectDialog)) {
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
        return "WeightSelectDialog"
    }

}
