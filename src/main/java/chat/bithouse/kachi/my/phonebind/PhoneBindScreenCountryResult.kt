/*
 * Handles the country picker's result: it looks up the returned ISO code in
 * PhoneBindConfigHolder.countries, falls back to a Country built from the result extras, stores
 * it, and trims the entered number.
 */
package chat.bithouse.kachi.my.phonebind

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

private class PhoneBindScreenCountryResult(
    private val countryState: MutableState<Country?>,
    private val phoneState: MutableState<String>,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A cancelled or failed pick, or a result without extra_iso, returns early and leaves both
        // states unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val iso = result.data?.getStringExtra("extra_iso") ?: return
        // Matching ignores case, so "us" finds a stored "US" entry; an unknown code yields a
        // Country whose name is the code itself, with any missing extra set to an empty string.
        val country = PhoneBindConfigHolder.countries.find { it.iso.equals(iso, ignoreCase = true) } ?: Country(
            iso = iso,
            name = iso,
            nationalFlag = result.data?.getStringExtra("extra_national_flag").orEmpty(),
            dialCode = result.data?.getStringExtra("extra_dial_code").orEmpty(),
            dialCodeDisplay = result.data?.getStringExtra("extra_dial_code_display").orEmpty(),
        )
        countryState.value = country
        // Keep at most 20 characters of the entered number
        phoneState.value = phoneState.value.take(20)
    }
}
