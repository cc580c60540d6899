/*
 * Fills the tag picker when the room-tags request returns, replacing the old tag views with new
 * ones built from the response. Tags already marked checked become the starting selection, and the
 * done button is enabled only when that selection is not empty.
 */
package chat.bithouse.kachi.room.manager

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.room.create.bean.RoomTag
import chat.bithouse.kachi.room.view.RoomTagView

class RoomTagsLoadListener(private val manager: RoomTagsManager) :
    SimpleModelRequestListener<ArrayList<RoomTag>>() {

    /**
     * Captured at construction, so a response for a room the user has since left is ignored.
     */
    private val roomId: String = manager.liveId

    override fun onResponse(info: BizInfo<ArrayList<RoomTag>>) {
        if (!manager.isActiveRoom(roomId)) {
            return
        }

        val selectRoomTags = manager.selectedTags
        val tags = info.data
        // An empty result returns before anything is cleared, so the views and selection already
        // shown stay as they were.
        if (tags.isNullOrEmpty()) {
            return
        }
        val tagList = info.data
        selectRoomTags.clear()
        manager.tagsLayout?.removeAllViews()
        if (tagList.isNullOrEmpty()) {
            return
        }
        for (tag in tagList) {
            val tagView = RoomTagView(manager.context)
            tagView.setModel(tag)
            tagView.listener = manager.tagListener
            manager.tagsLayout?.addView(tagView)
            // For example, if two of five returned tags are checked, selectedTags starts with
            // those two and the done button is enabled.
            if (tag.isChecked) selectRoomTags.add(tag)
        }
        manager.doneButton?.isEnabled =
            selectRoomTags.isNotEmpty()
    }
}
