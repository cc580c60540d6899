package chat.bithouse.kachi.my.phonebind

/**
 * nationalFlag defaults to empty, and dialCodeDisplay defaults to dialCode.
 */
internal data class Country(
    val name: String,
    val iso: String,
    val nationalFlag: String = "",
    val dialCode: String,
    val dialCodeDisplay: String = dialCode,
)
