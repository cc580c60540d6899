/*
 * Callback that writes false into a shared Compose boolean state, so composables reading it
 * recompose.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.MutableState

class HideDialogAction(
    private val dialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
    }
}
