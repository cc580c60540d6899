/*
 * Click handler for the area-code button: it records a tracking event, then starts
 * CountrySelectActivity through the given launcher, so the chosen country comes back to that
 * launcher's result callback.
 */
package chat.bithouse.kachi.my.phonebind

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher

private class CountryPickAction(
    private val launcher: ManagedActivityResultLauncher<Intent, *>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        AccountPhoneTrack.trackEvent(
            "phone_link_area_choose_click",
            "1100485"
        )
        val intent = Intent(context, CountrySelectActivity::class.java)
        launcher.launch(intent)
    }
}
