/*
 * Click handler that only forwards to the wrapped onClick callback.
 */
package chat.bithouse.kachi.my.phonebind

private class PhoneInputRowCountryClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
