/*
 * Composable slot that draws the enter-phone placeholder text only while value is empty, and
 * always draws content after it.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.bithouse.kachi.R

@Composable
private fun PhoneInputHintSlot(
    value: String,
    content: @Composable () -> Unit,
) {
    // Placeholder shown while the input is empty
    if (value.isEmpty()) {
        Text(
            stringResource(R.string.mobile_phone_enterphone),
            style = regularTextStyle()
        )
    }
    content()
}
