/*
 * Shows the VIDEO_COMPENSATION variant of the Style3 dialog, which back and outside taps cannot
 * close. An extension on FragmentManager does the work, and a setter-based class collects the same
 * values and forwards to it. Only the primary button has a callback.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import androidx.fragment.app.FragmentManager

/**
 * A null message becomes an empty description. The secondary button gets no callback, so whether
 * it closes depends only on the data's secondaryDismiss value.
 */
fun FragmentManager.showStyle3VideoDialog(
    title: String = "",
    iconRes: Int = 0,
    message: String?,
    primaryText: String,
    secondaryText: String,
    onPrimaryClick: () -> Unit = {},
) {
    Style3DialogFragment.show(
        manager = this,
        type = Style3DialogType.VIDEO_COMPENSATION,
        data = Style3DialogData(
            title = title,
            imageRes = iconRes,
            description = message ?: "",
            primaryText = primaryText,
            secondaryText = secondaryText,
            dismissOnOutside = false,
            dismissOnBack = false,
        ),
        callbacks = Style3DialogCallbacks(
            onPrimaryClick = onPrimaryClick
        )
    )
}

/**
 * The same dialog, set up through setters; confirming runs the confirm listener.
 */
class VideoCompensateDialog {
    private var iconRes = 0
    private var content: String? = null
    private var confirmText = ""
    private var cancelText = ""
    private var onConfirm: () -> Unit = {}

    fun setIcon(iconRes: Int) { this.iconRes = iconRes }

    fun setContent(content: String?) { this.content = content }

    fun setConfirmText(text: String) { confirmText = text }

    fun setCancelText(text: String) { cancelText = text }

    fun setOnConfirmListener(listener: () -> Unit) { onConfirm = listener }

    /**
     * Reads the fields at call time, so setters must run before this.
     */
    fun showDialog(manager: FragmentManager, tag: String?) =
        manager.showStyle3VideoDialog(iconRes = iconRes, message = content, primaryText = confirmText, secondaryText = cancelText, onPrimaryClick = onConfirm)
}
