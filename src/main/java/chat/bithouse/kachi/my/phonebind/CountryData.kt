package chat.bithouse.kachi.my.phonebind

/**
 * The countries offered while the server's list is not loaded: those with a phone length rule in
 * [PhoneNumberLengthRules], Indonesia being the last fallback.
 */
object CountryData {
    val countries = lazy {
        listOf(
            Country("Indonesia", "ID", dialCode = "62"),
            Country("Thailand", "TH", dialCode = "66"),
            Country("Brazil", "BR", dialCode = "55"),
            Country("Egypt", "EG", dialCode = "20"),
            Country("Malaysia", "MY", dialCode = "60"),
        )
    }

    val allCountries: List<Country> get() = countries.value
}
