/*
 * Builds a RoomShareVM with the given mode for any requested class, cast unchecked to T.
 */
package chat.bithouse.kachi.room.share.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RoomShareVMFactory(private val mode: String) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RoomShareVM(mode) as T
    }
}
