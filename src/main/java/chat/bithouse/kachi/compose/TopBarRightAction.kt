/*
 * Describes the top bar's right slot: either a tinted clickable icon with an optional description,
 * or nothing.
 */
package chat.bithouse.kachi.compose

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

sealed class TopBarRightAction {
    data class Icon(
        @DrawableRes val resId: Int,
        val contentDescription: String? = null,
        val tint: Color,
        val onClick: () -> Unit,
    ) : TopBarRightAction()

    object None : TopBarRightAction()
}
