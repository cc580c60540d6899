/*
 * Drives a bottom-dialog tag picker for the current room. RoomTagsLoadListener fills tagsLayout
 * and seeds selectedTags. tagListener then keeps selectedTags and the done button's enabled state
 * in step as tags are toggled. Clicking the done view sends the chosen tag ids as one comma-joined
 * string in an update request, and a success toast closes the dialog.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragmentHolder
import chat.bithouse.kachi.biz.baseui.views.flow.FlowLayout
import chat.bithouse.kachi.room.create.bean.RoomTag
import chat.bithouse.kachi.room.request.RoomUpdateRoomInfoRequest
import chat.bithouse.kachi.room.view.RoomTagView
import com.tordenix.rum.android.sdk.track.TrackInstrument
import java.util.concurrent.atomic.AtomicBoolean

class RoomTagsManager(context: Context) : RoomBaseManager(context), View.OnClickListener {

    interface TagsListener {

    }

    var listener: TagsListener? = null
    var tagsLayout: FlowLayout? = null
    var doneButton: TextView? = null
    var dialogHolder: BottomShowDialogFragmentHolder? = null
    val isLoading = AtomicBoolean(false)
    /**
     * Shared with RoomTagsLoadListener, which clears and reseeds it on each load.
     */
    val selectedTags: ArrayList<RoomTag> = ArrayList()
    /**
     * Adds a tag when its view reports it checked and removes it when unchecked, then enables done
     * only while at least one tag remains.
     */
    val tagListener = object : RoomTagView.Listener {
        override fun onTagSelected(tag: RoomTag) {
            if (tag == null) {
                return
            }
            val selectedTags = selectedTags
            if (tag.isChecked) {
                selectedTags.add(tag)
            } else {
                selectedTags.remove(tag)
            }
            doneButton?.isEnabled = selectedTags.isNotEmpty()
        }

        // Reports the number of tags selected so far.
        override val position: Int
            get() = selectedTags.size
    }

    override fun onRoomDestroy() {
        release()
    }

    /**
     * Drops the listener and dialog holder. selectedTags and the view references are left as they
     * are.
     */
    override fun release() {
        super.release()
        listener = null
        dialogHolder = null
    }

    override fun onClick(view: View?) {
        TrackInstrument.trackViewOnClick(view)
        if (view?.id == R.id.tv_done) {
            // Tags with ids 3 and 7 give "3,7". An empty selection gives an empty string.
            val selectTagIds = selectedTags.map { it.id }.joinToString(",")
            // Nothing is sent when no tag is selected.
            if (selectTagIds.isNotEmpty()) {
                // Captured so callbacks for a room the user has left do nothing.
                val roomId = liveId
                val listener = object : SimpleModelRequestListener<Any>() {

                    override fun onData(info: BizInfo<Any>) {
                        if (!isActiveRoom(roomId)) {
                            return
                        }
                        ToastUtils.showText(StringUtils.getString(R.string.tip_modify_success))
                        dialogHolder?.dismissAllowingStateLoss()
                    }

                    override fun onError(code: Int, message: String, info: BizInfo<Any>) {
                        if (!isActiveRoom(roomId)) {
                            return
                        }
                        // Falls back to a generic network message when the server sends none.
                        ToastUtils.showText(if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)
                    }
                }
                val request = RoomUpdateRoomInfoRequest()
                request.liveId = liveId
                request.tags = selectTagIds
                request.listener = listener
                request.executeAlt()
            }
        }
    }

}
