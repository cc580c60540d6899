/*
 * Models a page as content, loading with optional text, or an error with text, a no-network icon
 * by default and an optional button.
 */
package chat.bithouse.kachi.compose

import androidx.annotation.DrawableRes

import chat.bithouse.kachi.R

sealed interface LivoPageState {

    object Content : LivoPageState

    data class Loading(
        val text: String? = null,
    ) : LivoPageState

    data class Error(
        val text: String?,
        @DrawableRes val iconResId: Int = R.drawable.empty_no_network,
        val buttonText: String? = null,
        val onButtonClick: (() -> Unit)? = null,
    ) : LivoPageState
}
