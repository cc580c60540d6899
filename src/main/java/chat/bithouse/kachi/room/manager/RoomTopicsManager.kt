/*
 * Holds the state of the room topic picker: the dialog holder, its list view, the adapter, and the
 * selected topic ids. The load and update listener classes read and write this state.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragmentHolder
import chat.bithouse.kachi.room.manager.adapter.RoomTopicAdapter
import java.util.concurrent.atomic.AtomicBoolean

class RoomTopicsManager(context: Context) : RoomBaseManager(context) {

    var dialogHolder: BottomShowDialogFragmentHolder? = null
    var topicsView: RecyclerView? = null
    val adapter = RoomTopicAdapter()
    /**
     * Null until the first non-empty topic load seeds it from the room feed.
     */
    var topicIds: ArrayList<String>? = null
    val isLoading = AtomicBoolean(false)

    override fun onRoomDestroy() {
        release()
    }

    override fun release() {
        super.release()
        // Only the dialog holder is dropped here. The adapter data and topicIds stay in place.
        dialogHolder = null
    }

}
