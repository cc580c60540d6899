/*
 * Composable wrapper that passes the icon string straight to PhoneBindPreviewIcon.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.Composable

@Composable
private fun PhoneBindPreviewIconLambda(icon: String) {
    PhoneBindPreviewIcon(icon)
}
