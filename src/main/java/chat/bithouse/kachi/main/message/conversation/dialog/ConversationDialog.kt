/*
 * A bottom dialog with actions for one conversation: pin or unpin, delete, and cancel. The caller
 * sets conversation and an ActionClickListener before showing it. afterViews uses them to label
 * and hide buttons, and each action calls the listener and then dismisses. onStart dismisses the
 * dialog when no conversation is set and sets the window size, while applyWindowLayout anchors the
 * window to the bottom and styles the system bars.
 */
package chat.bithouse.kachi.main.message.conversation.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.showIf
import chat.bithouse.kachi.biz.base.utils.singleClick
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.im.BizNotify
import chat.bithouse.kachi.biz.im.data.TConversation
import chat.bithouse.kachi.databinding.DialogMessageConversationBinding
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar

class ConversationDialog : BaseVBFDialogFragment<DialogMessageConversationBinding>() {

    /**
     * Must be set before the dialog starts, or onStart dismisses it.
     */
    var conversation: TConversation? = null

    private var listener: ActionClickListener? = null

    /**
     * Both callbacks have empty default bodies, so callers override only what they need.
     */
    interface ActionClickListener {
        fun onTopClick() {}
        fun onDeleteClick() {}
    }

    fun setOnActionClickListener(listener: ActionClickListener) {
        this.listener = listener
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogMessageConversationBinding {
        return DialogMessageConversationBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        val binding = binding ?: return
        val topTV = binding.topTV

        // A pinned conversation shows R.string.MT, otherwise R.string.OT; a null conversation
        // counts as not pinned.
        val resId = if (conversation?.pinned == true)
            R.string.MT else R.string.OT
        topTV.text = getString(resId)
        // A null conversation also leaves the button visible, because isTopDisabled falls back to
        // false.
        topTV.showIf(!(conversation?.let { BizNotify.conversationIds.contains(it.conversationId) } ?: false))

        // The listener runs before dismissal, and dismissAllowingStateLoss avoids the exception
        // that a plain dismiss throws after the state is saved.
        topTV.singleClick {
            listener?.onTopClick()
            dismissAllowingStateLoss()
        }

        val deleteTV = binding.deleteTV

        deleteTV.singleClick {
            listener?.onDeleteClick()
            dismissAllowingStateLoss()
        }

        // Conversations listed in BizNotify cannot be deleted
        binding.deleteTV.showIf(!BizNotify.conversationIds.contains(conversation?.conversationId))

        val cancelTV = binding.cancelTV

        cancelTV.singleClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (conversation == null) {
            this.dismissAllowingStateLoss()
        }
        // Runs even after the dismiss call above; the !! requires a dialog window at this point.
        val params: WindowManager.LayoutParams = dialog?.window?.attributes!!
        params.dimAmount = 0.75f
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }

    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        val root = window.decorView
        root.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = getDialogWidth()
        params.height = getDialogHeight()
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = getAnimationStyle()
        params.dimAmount = getDimAmount()
        window.attributes = params
        // An empty ColorDrawable makes the window background transparent, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(ColorDrawable())
        with(ImmersionBar.with(this, false)) {
            transparentBar()
            // The bar gets color R.color.E5 with dark icons only when a navigation bar exists;
            // init then applies all the settings.
            if (this@ConversationDialog.hasNavigationBar) {
                navigationBarColor(R.color.E5)
                navigationBarDarkIcon(true)
            }
            init()
        }
        // Tapping outside the dialog or pressing back dismisses it.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }
}
