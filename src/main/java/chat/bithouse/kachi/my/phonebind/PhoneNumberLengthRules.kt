package chat.bithouse.kachi.my.phonebind

/**
 * Expected phone number length keyed by country calling code.
 */
object PhoneNumberLengthRules {
    /**
     * Keys are calling codes without a plus sign. Unlisted codes give null on lookup.
     */
    val lengthByCountryCode: Map<String, Int> = mapOf(
        "62" to 10,
        "66" to 9,
        "55" to 10,
        "20" to 10,
        "60" to 9
    )
}
