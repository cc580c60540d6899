package chat.bithouse.kachi.my.phonebind

/** Filter the phone number input: digits only, capped at 20 characters. */
internal class PhoneInputFilter(private val onResult: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        // Non-digits are dropped before the cap, so "+12 34" becomes "1234".
        onResult(value.filter { it.isDigit() }.take(20))
    }
}
