/*
 * Returns the cached country list once it is filled, else CountryData's list; the volatile cache
 * lets other threads see writes.
 */
package chat.bithouse.kachi.my.phonebind

object PhoneBindConfigHolder {
    @Volatile
    var cachedCountries: List<Country> = emptyList()

    val countries: List<Country>
        get() = if (cachedCountries.isNotEmpty()) {
            cachedCountries
        } else {
            CountryData.countries.value
        }
}
