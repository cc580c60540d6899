/*
 * Reacts to each emitted medal list for the profile dialog: an empty list hides clMedal, and a
 * non-empty one shows it and hands the list to medalWallAdapter.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.databinding.DialogRoomUserProfileBinding
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import kotlinx.coroutines.flow.FlowCollector

class InitVMMedalFlowCollector(
    private val dialog: RoomUserProfileDialog
) : FlowCollector<Result<List<DecorationBean>>> {
    override suspend fun emit(value: Result<List<DecorationBean>>) {
        value.getOrNull()?.let { list ->
            dialog.binding?.run {
                this.clMedal.let {
                    if (list.isEmpty()) {
                        it.visibility = View.GONE
                    } else {
                        it.visibility = View.VISIBLE
                        dialog.medalWallAdapter.setList(list)
                    }
                }

            }
        }
    }
}
