package chat.bithouse.kachi.biz.baseui.dialog

import androidx.fragment.app.FragmentManager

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
            title = title.takeIf { it.isNotBlank() },
            imageRes = iconRes,
            message = message,
            primaryButtonText = primaryText,
            secondaryButtonText = secondaryText,
            dismissOnOutside = false,
            dismissOnBack = false,
        ),
        callbacks = Style3DialogCallbacks(
            onPrimaryClick = onPrimaryClick
        )
    )
}
