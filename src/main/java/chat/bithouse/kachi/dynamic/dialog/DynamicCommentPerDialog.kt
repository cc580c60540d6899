/*
 * Bottom-sheet dialog that lets the user choose one of two options and sends the choice through
 * DynamicPermissionVM. Callers set dynamicBean, permissionType, updateVisible and sourceTag before
 * showing it. afterViews reads permissionType to mark the starting choice, the two rows overwrite
 * it, and the confirm button passes it with sourceTag to updatePermission. Each success on
 * publicEvents logs an analytics event, shows a toast, hands the chosen type to updateVisible and
 * closes the dialog, while a failure only shows its message.
 */
package chat.bithouse.kachi.dynamic.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialogPerFragment
import chat.bithouse.kachi.databinding.DialogDynamicCommentPermissionBinding
import chat.bithouse.kachi.dynamic.vm.DynamicPermissionVM
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.gyf.immersionbar.ImmersionBar
import unnamed.MiscUtils

class DynamicCommentPerDialog : BaseVBDialogPerFragment<DialogDynamicCommentPermissionBinding>() {
    /**
     * Used only to fill the id and content type of the analytics event; when null, both are sent
     * as the string "null".
     */
    var dynamicBean: DynamicBean? = null
    /**
     * 0 marks the first row as selected, and any other starting value marks the second; row taps
     * then set it to exactly 0 or 1.
     */
    var permissionType: Int = 0
    /**
     * Receives the confirmed type after a success, just before the dialog is dismissed.
     */
    var updateVisible: (Int) -> Unit = {}
    var sourceTag: String = ""

    var permissionVM: DynamicPermissionVM? = null

    override fun afterViews() {
        val binding = binding ?: return
        permissionVM = ViewModelProvider(this)[DynamicPermissionVM::class.java]
        // Collection starts here, before any confirm tap can request an update.
        launch(block = {
            permissionVM?.publicEvents?.collect {
                it.onSuccess {
                    // The event inverts the type: permissionType 0 is logged as edit "2" and 1 as
                    // edit "1".
                    val type = if(permissionType == 0)"2" else "1"
                    EventAgentWrapper.track(
                        "modify_comments_click",
                        "post_id" to dynamicBean?.id.toString(),
                        "post_type" to dynamicBean?.contentType.toString(),
                        "edit" to type
                    )
                    MiscUtils.showFormattedToast(R.string.comment_modify_succeed)
                    updateVisible(permissionType)
                    this@DynamicCommentPerDialog.dismissAllowingStateLoss()
                }
                it.onFailure { ex ->
                    ex.message.orEmpty().showToastMessage()
                }
            }
        })

        // The initial check icons mirror the value the caller set.
        if(permissionType == 0){
            binding.ivAction1Check.setImageResource(R.drawable.icon_dynamic_permission_select)
            binding.ivAction2Check.setImageResource(R.drawable.icon_dynamic_permission_unselect)
        }else{
            binding.ivAction1Check.setImageResource(R.drawable.icon_dynamic_permission_unselect)
            binding.ivAction2Check.setImageResource(R.drawable.icon_dynamic_permission_select)
        }

        binding.vMask.setSingleClickListener { dismissAllowingStateLoss() }
        // Tapping a row only changes the local choice; nothing is sent until tvConfirm is tapped.
        binding.tvAction1.setSingleClickListener {
            binding.ivAction1Check.setImageResource(R.drawable.icon_dynamic_permission_select)
            binding.ivAction2Check.setImageResource(R.drawable.icon_dynamic_permission_unselect)
            permissionType = 0
        }
        binding.tvAction2.setSingleClickListener {
            binding.ivAction1Check.setImageResource(R.drawable.icon_dynamic_permission_unselect)
            binding.ivAction2Check.setImageResource(R.drawable.icon_dynamic_permission_select)
            permissionType = 1
        }
        binding.tvConfirm.setSingleClickListener {
            // Does nothing if permissionVM is null, and the dialog stays open until a success
            // arrives.
            permissionVM?.updatePermission(permissionType, sourceTag)
        }
    }

    override fun getWidth() = MATCH_PARENT

    override fun getHeight() = MATCH_PARENT

    override fun getAnimationStyle() = R.style.BottomDialogAnimation

    override fun getTopMarginRatio() = 0f

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogDynamicCommentPermissionBinding.inflate(inflater, container, false)

    override fun onResume() {
        // The transparent status bar with dark icons is reapplied on every resume.
        ImmersionBar.with(this, true)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bar setup tied to this dialog; skipped when either the dialog or the
        // activity is gone.
        dialog?.let { dialog -> activity?.let { ImmersionBar.destroy(it, dialog) } }
    }

    override fun onStart() {
        super.onStart()
        // Returns without padding when cl_content is not found in the dialog.
        val root = dialog?.findViewById<ConstraintLayout>(R.id.cl_content) ?: return
        // Pads the content's bottom by the bottom inset so it sits above the system bars,
        // reapplied whenever the insets change.
        dialog?.window?.decorView?.setWindowInsetsListener { insets ->
            root.setPadding(0, 0, 0, insets.bottom)
        }
    }
}
