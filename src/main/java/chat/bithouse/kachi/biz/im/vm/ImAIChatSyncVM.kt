/*
 * Holds a Boolean event stream with no replay and one buffer slot that drops the oldest value, so
 * tryEmit never fails and collectors see only the newest event.
 */
package chat.bithouse.kachi.biz.im.vm

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ImAIChatSyncVM : ViewModel() {

    val eventFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    val publicEventFlow: SharedFlow<Boolean> = eventFlow

}
