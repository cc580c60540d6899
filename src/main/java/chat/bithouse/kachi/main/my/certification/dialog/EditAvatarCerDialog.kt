/*
 * Shows a confirmation dialog with the face photo and the avatar side by side. Both come in as URL
 * arguments and are drawn with 5 dp rounded corners. The close and cancel buttons only dismiss.
 * Confirm dismisses first and then runs the host's onConfirm.
 */
package chat.bithouse.kachi.main.my.certification.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.kt.loadRoundedPlaceholder
import chat.bithouse.kachi.databinding.DialogCerEditAvatarBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument

class EditAvatarCerDialog : BaseVBDialog20PerFragment<DialogCerEditAvatarBinding>() {
    public var onConfirm: () -> Unit = {}

    override fun initViews() {
        val binding = mBinding ?: return
        // If either argument is missing, the loader gets an empty URL.
        val faceUrl = arguments?.getString("key_face_url")
        // The host must supply both URLs under these exact argument keys; apart from the empty
        // fallback, neither value is checked.
        val avatarUrl = arguments?.getString("key_avatar_url")

        // The 5 dp radius goes through BizUtils.dpToPx, and its result is turned into a Float for
        // the loader.
        binding.ivFace.loadRoundedPlaceholder(faceUrl.orEmpty(), BizUtils.dpToPx(5f).toFloat())
        binding.ivAvatar.loadRoundedPlaceholder(avatarUrl.orEmpty(), BizUtils.dpToPx(5f).toFloat())
        binding.closeIV.setSingleClickListener { view ->
            TrackInstrument.trackViewOnClick(this@EditAvatarCerDialog.javaClass, view)
            dismiss()
        }
        binding.tvCancel.setSingleClickListener { view ->
            TrackInstrument.trackViewOnClick(this@EditAvatarCerDialog.javaClass, view)
            dismiss()
        }
        // Dismissal is requested before onConfirm runs, which is the reverse of the order used by
        // the confirm buttons in the other certification dialogs.
        binding.tvConfirm.setSingleClickListener { view ->
            TrackInstrument.trackViewOnClick(this@EditAvatarCerDialog.javaClass, view)
            dismiss()
            onConfirm.invoke()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogCerEditAvatarBinding.inflate(inflater, container, false)
    }
}
