/*
 * Clear-button handler that reports an empty string through onValueChange.
 */
package chat.bithouse.kachi.my.phonebind

private class PhoneInputRowClearAction(
    private val onValueChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onValueChange("")
    }
}
