/*
 * A DialogFragment that covers the whole screen with a loading view, over a transparent window
 * with no dimming and no animation. onStart sizes and clears the window, and onResume then sets a
 * transparent status bar with dark icons through ImmersionBar. onDestroyView releases that
 * ImmersionBar state, and tapping the loading view dismisses the dialog.
 */
package chat.bithouse.kachi.biz.baseui.utils

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.CommonLoadingViewBinding
import com.gyf.immersionbar.ImmersionBar

class CenterLoadingDialog() : DialogFragment() {
    private var binding: CommonLoadingViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CommonLoadingViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with ImmersionBar.with(this, true) in onResume, and is skipped when the dialog or
        // the activity is already gone.
        dialog?.let {
            activity?.let { targetActivity ->
                ImmersionBar.destroy(targetActivity, it)
            }
        }
    }

    override fun onResume() {
        ImmersionBar.with(this, true).apply {
            transparentBar()
            statusBarDarkFont(true)
        }.init()
        super.onResume()
    }


    override fun onStart() {
        super.onStart()

        // The window exists only after the dialog has been created; until then all of the sizing
        // below is skipped.
        val dialogWindow: Window = dialog?.window ?: return

        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = dialogWindow.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER


        // windowAnimations 0 removes the show and hide animation, and dimAmount 0 leaves the
        // content behind the dialog undarkened.
        layoutParams.windowAnimations = 0
        layoutParams.dimAmount = 0f
        dialogWindow.setAttributes(layoutParams)

        // A ColorDrawable with no colour is fully transparent, so only the inflated layout shows.
        dialogWindow.setBackgroundDrawable(ColorDrawable())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding ?: return
        // A tap on the loading view dismisses the dialog on its own, apart from
        // CenterLoading.dismissAll.
        binding.loading.setSingleClickListener {
            dismissSafely()
        }
    }

    companion object {
        const val TAG = "CenterLoadingDialog_obj"
    }
}
