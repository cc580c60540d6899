/*
 * Composable wrapper that passes value, hint and both callbacks unchanged to PhoneInputRow.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.Composable

@Composable
private fun PhoneInputRowLambda(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    onClick: () -> Unit,
) {
    PhoneInputRow(value, hint, onValueChange, onClick)
}
