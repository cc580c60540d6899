/*
 * Exposes EmoticonState as a read-only StateFlow that starts at the defaults, with updates written
 * through the public mutableState.
 */
package chat.bithouse.kachi.biz.gift.emoticons.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EmoticonsVM:ViewModel() {
    val mutableState = MutableStateFlow(EmoticonState())
    val stateFlow: StateFlow<EmoticonState> = mutableState
}
