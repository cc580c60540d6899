package chat.bithouse.kachi.room.manager

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.dynamic.Topic
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener

class RoomTopicsLoadListener(private val manager: RoomTopicsManager) :
    SimpleModelRequestListener<ArrayList<Topic>>() {

    /**
     * Captured at construction so that a late response for another room is ignored.
     */
    private val roomId = manager.liveId

    override fun onResponse(info: BizInfo<ArrayList<Topic>>) {
        if (!manager.isActiveRoom(roomId)) {
            return
        }
        val list = info.data;
        // An empty result leaves the adapter's current data in place.
        if (list.isNullOrEmpty()) {
            return;
        }
        // topicIds is seeded from the room feed only once, so ids already set are not overwritten
        // by later loads.
        if (null == manager.topicIds) {
            manager.topicIds = manager.roomInfo?.feed?.topic_ids
        }
        manager.adapter.setData(info.data);
    }
}
