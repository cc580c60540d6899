/*
 * Shows a bottom-anchored dialog with album and camera choices. Callers assign onClickAlbum and
 * onClickCamera before showing it; each button runs its callback and then dismisses the dialog.
 * configureWindow sets the position, animation, transparent system bars and cancel behaviour.
 * onStart then sets full width, wrap-content height and a 0.75 dim each time the dialog starts.
 */
package chat.bithouse.kachi.main.my.certification.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.onSingleClick
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogEditAvatarSelectBinding
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar

class EditAvatarSelectDialog : BaseVBFDialogFragment<DialogEditAvatarSelectBinding>() {



    /**
     * Both callbacks default to no-ops, so a click with no caller-supplied handler only dismisses
     * the dialog.
     */
    var onClickCamera: () -> Unit = {}
    var onClickAlbum: () -> Unit = {}


    override fun initViews() {
        val binding = getBinding() ?: return
        binding.album.onSingleClick {
            // The callback runs before dismiss, so the caller's handler is called while the dialog
            // is still attached.
            onClickAlbum()
            dismiss()
        }
        binding.camera.onSingleClick {
            onClickCamera()
            dismiss()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogEditAvatarSelectBinding.inflate(inflater, container, false)

    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = getDialogWidth()
        params.height = getDialogHeight()
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = getAnimationStyle()
        params.dimAmount = getDimAmount()
        window.attributes = (params)
        // A ColorDrawable created without a colour is fully transparent, so only the inflated
        // layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable())

        // 设置沉浸式状态栏和底部导航栏
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentBar()
        if (this.hasNavigationBar) {
            immersionBar.navigationBarColor(R.color.E5)
            immersionBar.navigationBarDarkIcon(true)
        }
        immersionBar.init()

        // Both tapping outside and pressing back close the dialog, and neither runs a callback.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        // The !! requires the dialog and its window to exist by onStart; if either is null, this
        // throws.
        val attributes = dialog?.window?.attributes!!
        dialog?.window?.attributes = attributes.apply {
            dimAmount = 0.75f
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }



}
