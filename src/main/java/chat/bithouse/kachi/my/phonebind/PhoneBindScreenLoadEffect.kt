/*
 * Runs loadConfig once when this composable enters composition, passing true as the last flag; the
 * Unit key means recomposition does not restart the load.
 */
package chat.bithouse.kachi.my.phonebind

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
private fun PhoneBindScreenLoadEffect(
    context: Context,
    onDone: () -> Unit,
    phoneState: MutableState<String>,
    errorState: MutableState<String?>,
    phaseState: MutableState<BindPhase>,
    countryState: MutableState<Country?>,
) {
    LaunchedEffect(Unit) {
        loadConfig(context, onDone, phoneState, errorState, phaseState, countryState, true)
    }
}
