/*
 * Click handler that reruns loadConfig in the given coroutine scope with the screen's phone,
 * error, phase and country states, passing false as the last flag, whereas the first load in
 * PhoneBindScreenLoadEffect passes true.
 */
package chat.bithouse.kachi.my.phonebind

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PhoneBindResendAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val onDone: () -> Unit,
    private val phoneState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val phaseState: MutableState<BindPhase>,
    private val countryState: MutableState<Country?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            loadConfig(context, onDone, phoneState, errorState, phaseState, countryState, false)
        }
    }
}
