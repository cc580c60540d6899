/*
 * Shows a confirmation dialog for closing the chat lock, with the title, message and image chosen
 * by call type. Callers set callType and onClickConfirm before afterViews reads them. Cancel only
 * dismisses, while confirm dismisses and then runs the callback.
 */
package chat.bithouse.kachi.my.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogChatLockConfirmBinding

class ChatLockCloseDialog : BaseVBDialog20PerFragment<DialogChatLockConfirmBinding>() {
    /**
     * Runs after the confirm button dismisses the dialog. The default does nothing.
     */
    var onClickConfirm: (() -> Unit) = {}
    /**
     * Read once in afterViews: "1" picks the video texts and image, "3" the audio ones, and null
     * or any other value keeps what the layout defines.
     */
    var callType: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogChatLockConfirmBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        val binding = getBinding() ?: return
        if (callType == "1") { //video
            binding.tvLockConfirmTitle.text = StringUtils.getString(R.string.shipin_call_title)
            binding.tvLockConfirmMsg.text = StringUtils.getString(R.string.shipin_call_content)
            binding.ivLockConfirmContent.setImageResource(R.drawable.bg_chat_lock_video)
        } else if (callType == "3") { //audio
            binding.tvLockConfirmTitle.text = StringUtils.getString(R.string.yuyin_call_title)
            binding.tvLockConfirmMsg.text = StringUtils.getString(R.string.yuyin_call_content)
            binding.ivLockConfirmContent.setImageResource(R.drawable.bg_chat_lock_voice)
        }

        binding.tvCancel.setSingleClickListener {
            dismissSafely(this)

        }

        binding.tvConfirm.setSingleClickListener {
            // The dismiss is requested before the callback runs.
            dismissSafely(this)
            onClickConfirm()
        }
    }
}
