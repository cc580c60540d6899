/*
 * Bundles optional click and dismiss handlers with two dismiss flags. Every field defaults to
 * null, so callers pass only what they use.
 */
package chat.bithouse.kachi.biz.baseui.dialog

data class Style3DialogCallbacks(
    val onPrimaryClick: (() -> Unit)? = null,
    val onSecondaryClick: (() -> Unit)? = null,
    val onHelpClick: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
    val primaryDismiss: Boolean? = null,
    val secondaryDismiss: Boolean? = null
)
