package chat.bithouse.kachi.biz.im.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialogPerFragment
import chat.bithouse.kachi.biz.im.databinding.BizImDialogAiGuideBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * Full-screen guide overlay that closes when the mask is tapped. guideStep and guideDelay are the
 * screen x and y of the chat's AI icon, which the guide's icon is placed over.
 */
class BizIMAIGuideDialog : BaseVBDialogPerFragment<BizImDialogAiGuideBinding>() {

    @JvmField
    var guideDelay: Int = 0
    @JvmField
    var guideStep: Int = 0

    override fun getTopMarginRatio(): Float = 0f

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getAnimationStyle(): Int = 0

    override fun afterViews() {
        // If the binding is already released, nothing is wired up.
        val binding = binding ?: return

        binding.vMask.setSingleClickListener {
            // Allowing state loss lets the tap close the dialog even after the host's state has
            // been saved.
            this@BizIMAIGuideDialog.dismissAllowingStateLoss()
        }

        // Mirror the guide hand for right-to-left layouts
        if (BizUtils.isRtl()) {
            binding.ivGuideHand.scaleX = -1f
        }

        // Posted so it runs after layout: the AI icon's screen position (guideStep, guideDelay)
        // becomes its offset inside the container, mirrored for right-to-left layouts.
        binding.container.post {
            val location = IntArray(2)
            binding.container.getLocationOnScreen(location)
            var start = guideStep - location[0]
            if (BizUtils.isRtl()) start = binding.container.width - start - binding.ivChatAi.width
            ConstraintSet().apply {
                clone(binding.container)
                setMargin(R.id.iv_chat_ai, ConstraintSet.START, start)
                setMargin(R.id.iv_chat_ai, ConstraintSet.TOP, guideDelay - location[1])
                applyTo(binding.container)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = BizImDialogAiGuideBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases ImmersionBar state only when both the dialog and the activity still exist.
        dialog?.let { d -> activity?.let { ImmersionBar.destroy(it, d) } }
    }

    override fun onResume() {
        ImmersionBar.with(this, true).apply {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }
        // Bar styling is applied before super.onResume().
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Keep the content above the bottom system inset
        dialog?.findViewById<ConstraintLayout>(R.id.cl_content)?.let { clContent ->
            dialog?.window?.decorView?.setWindowInsetsListener {
                // Only the bottom inset is applied. Left, top and right padding are reset to 0 on
                // every inset change.
                clContent.setPadding(0, 0, 0, it.bottom)
            }
        }
    }
}
