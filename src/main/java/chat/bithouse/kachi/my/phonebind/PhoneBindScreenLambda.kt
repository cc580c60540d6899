/*
 * Composable wrapper that renders PhoneBindScreen with the given completion callback.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.Composable

@Composable
private fun PhoneBindScreenLambda(onDone: () -> Unit) {
    PhoneBindScreen(onDone)
}
