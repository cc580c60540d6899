/*
 * Composable wrapper that only renders LoadingContent, taking no parameters.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.Composable

@Composable
private fun LoadingContentLambda() {
    LoadingContent()
}
