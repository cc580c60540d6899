/*
 * Once say-hi succeeds, hides the say-hi row and shows the private chat entry; every other
 * MainHiState leaves the layout untouched.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.databinding.DialogRoomUserProfileBinding
import chat.bithouse.kachi.main.discover.bean.MainHiState

class InitVMSayHiObserver(
    private val binding: DialogRoomUserProfileBinding,
) : (MainHiState) -> Unit {
    override fun invoke(state: MainHiState) {
        if (state is MainHiState.Success) {
            binding.clSayHi.visibility = View.GONE
            binding.clProfilePrivateChat.visibility = View.VISIBLE
        }
    }
}
