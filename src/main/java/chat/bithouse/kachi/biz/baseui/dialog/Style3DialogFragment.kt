/*
 * Shows a centered, wrap-content Compose dialog whose look comes from a Style3DialogType and whose
 * text and flags come from a Style3DialogData. The companion builds the fragment and puts the type
 * name and data into its arguments, and onCreate reads them back from there. The Compose content
 * reads dataState, so assigning a new value recomposes the dialog. Each button runs its callback
 * first and then checks a dismiss flag. onDismiss reports every close to the callbacks, whether it
 * came from a button, back or an outside tap.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R

class Style3DialogFragment : BaseDialogFragment() {

    companion object {
        private const val ARG_TYPE = "style3_type"
        private const val ARG_DATA = "style3_data"

        /**
         * Sets the fields directly as well as the arguments, so type and data are ready before
         * onCreate runs. For example, getDialogTag needs type while the fragment is being
         * committed.
         */
        fun newInstance(type: Style3DialogType, data: Style3DialogData, callbacks: Style3DialogCallbacks): Style3DialogFragment {
            return Style3DialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE, type.name)
                    putParcelable(ARG_DATA, data)
                }
                this.callbacks = callbacks
                this.dataState.value = data
                this.type = type
                this.data = data
            }
        }

        fun show(manager: FragmentManager, type: Style3DialogType, data: Style3DialogData, callbacks: Style3DialogCallbacks): Style3DialogFragment {
            return newInstance(type, data, callbacks).also { it.commitFragment(manager, null) }
        }
    }

    private var type: Style3DialogType = Style3DialogType.LABEL_WEAR
    var data: Style3DialogData = Style3DialogData()
    /**
     * Starts from the default data and is reassigned in newInstance and onCreate. The composition
     * reads its value, so a change redraws the content.
     */
    val dataState = mutableStateOf(data)

    private var callbacks: Style3DialogCallbacks = Style3DialogCallbacks()

    override fun getLayoutId(): Int = R.layout.common_empty_view

    override fun getAnimationStyle(): Int = R.style.CenterDialogAnimation

    override fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity() = Gravity.CENTER

    override fun getDimAmount() = 0.75f

    /**
     * Gives, for example, "Style3Dialog:VIDEO_COMPENSATION", so each type gets its own tag.
     */
    override fun getDialogTag(): String = "Style3Dialog:${type.name}"

    override fun initViews() {
    }

    /**
     * Both flags come from data. The call in onCreateView runs after onCreate has loaded data, so
     * the loaded flags are the ones applied.
     */
    override fun applyWindowStyle() {
        super.applyWindowStyle()
        dialog?.setCanceledOnTouchOutside(data.dismissOnOutside)
        dialog?.setCancelable(data.dismissOnBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typeName = arguments?.getString(ARG_TYPE)
        // valueOf throws for a name with no matching entry; runCatching turns that into null. A
        // missing or unknown name therefore falls back to LABEL_WEAR.
        type = typeName?.let { runCatching { Style3DialogType.valueOf(it) }.getOrNull() }
            ?: Style3DialogType.LABEL_WEAR
        data = arguments?.getParcelable(ARG_DATA) ?: Style3DialogData()
        dataState.value = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        applyWindowStyle()
        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // does not outlive the dialog's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each click handler invokes its callback before deciding whether to close. For
                // the primary button, a non-null callbacks.primaryDismiss overrides the data flag:
                // callbacks false with data true keeps the dialog open. dismissAllowingStateLoss
                // does not throw when state has already been saved.
                Style3DialogContent(
                    type = type,
                    data = dataState.value,
                    onClose = { dismissAllowingStateLoss() },
                    onPrimaryClick = {
                        callbacks.onPrimaryClick?.invoke()
                        if (callbacks.primaryDismiss ?: dataState.value.primaryDismiss) dismissAllowingStateLoss()
                    },
                    onSecondaryClick = {
                        callbacks.onSecondaryClick?.invoke()
                        if (dataState.value.secondaryDismiss) dismissAllowingStateLoss()
                    },
                    onHelpClick = {
                        callbacks.onHelpClick?.invoke()
                        if (dataState.value.helpDismiss) dismissAllowingStateLoss()
                    },
                )
            }
        }
        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal for any cause: the close action, a dismissing button, back
        // or an outside tap.
        callbacks.onDismiss?.invoke()
    }
}
