/*
 * Click handler that clears the number and returns the screen to the INTRO phase, then reloads the
 * config in the given coroutine scope with false as the last flag.
 */
package chat.bithouse.kachi.my.phonebind

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PhoneBindResetAction(
    private val scope: CoroutineScope,
    private val phoneState: MutableState<String>,
    private val phaseState: MutableState<BindPhase>,
    private val context: Context,
    private val onDone: () -> Unit,
    private val inputState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val countryState: MutableState<Country?>,
) : () -> Unit {
    override fun invoke() {
        // Both states change synchronously, before the launched loadConfig runs, so the screen
        // shows INTRO with an empty number while the reload is still pending.
        phoneState.value = ""
        phaseState.value = BindPhase.INTRO
        scope.launch {
            loadConfig(context, onDone, inputState, errorState, phaseState, countryState, false)
        }
    }
}
