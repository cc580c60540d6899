/*
 * Shows a centred dialog, built on a percentage-width base dialog, with a close button and a
 * message drawn in a three-colour gradient. The base class calls inflateBinding to create the view
 * binding, then initViews wires up the views. The dialog dims what is behind it to 0.75.
 */
package chat.bithouse.kachi.main.my.certification.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.onSingleClick
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogCerSuccessBinding

class CerSuccessDialog : BaseVBDialog20PerFragment<DialogCerSuccessBinding>() {


    override fun initViews() {
        // If the binding is not available, initViews returns without doing any setup.
        val binding = getBinding() ?: return
        binding.ivSuccessClose.onSingleClick {
            dismiss()
        }
        // Falls back to the application context when the fragment has no context, so the colour
        // lookups below still resolve.
        val context = getContext() ?: BizUtils.getAppContext()
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.t4),
            ContextCompat.getColor(context, R.color.z4),
            ContextCompat.getColor(context, R.color.v4)
        )
        // 将渐变色应用到 TextView
        binding.tvSuccessMsg.setGradientColors(colors)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCerSuccessBinding {
        return DialogCerSuccessBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount(): Float {
        return 0.75f
    }

}
