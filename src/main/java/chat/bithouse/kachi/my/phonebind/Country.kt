package chat.bithouse.kachi.my.phonebind

/**
 * nationalFlag defaults to empty, and dialCodeDisplay defaults to dialCode.
 */
data class Country(
    val name: String,
    val iso: String,
    val nationalFlag: String = "",
    val dialCode: String,
    val dialCodeDisplay: String = dialCode,
)

/**
 * A phone number as shown to the user: the dial code with one leading plus, a space, then the
 * (masked) number, e.g. "+86 138****1234".
 */
fun formatPhoneWithDialCode(dialCode: String, mobile: String) = "+${dialCode.trimStart('+')} $mobile"
