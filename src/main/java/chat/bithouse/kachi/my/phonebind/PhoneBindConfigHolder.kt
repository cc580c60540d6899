package chat.bithouse.kachi.my.phonebind

object PhoneBindConfigHolder {
    @Volatile
    var cachedCountries: List<Any> = emptyList()

    /**
     * Uses CountryData whenever the cache is empty, so an empty cached list is never returned.
     */
    val countries: List<Any>
        get() = if (cachedCountries.isNotEmpty()) {
            cachedCountries
        } else {
            CountryData.countries.value
        }
}
