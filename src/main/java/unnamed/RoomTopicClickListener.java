package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.base.data.dynamic.Topic;
import chat.bithouse.kachi.room.manager.RoomTopicsManager;
import chat.bithouse.kachi.room.manager.RoomTopicsManager$initView$1;
import chat.bithouse.kachi.room.manager.RoomTopicsManager$updateTopic$listener$1;
import chat.bithouse.kachi.room.manager.adapter.RoomTopicAdapter;
import chat.bithouse.kachi.room.request.RoomUpdateRoomInfoRequest;

import java.util.ArrayList;

/**
 * Click handler for one topic item. It adds or removes that topic's id in the manager's list, then
 * sends a room update request.
 */
public final class RoomTopicClickListener implements View.OnClickListener {
    public final RoomTopicAdapter adapter;
    public final boolean removing;
    public final Topic topic;

    public RoomTopicClickListener(RoomTopicAdapter roomTopicAdapter, Topic topic, boolean z) {
        this.adapter = roomTopicAdapter;
        this.topic = topic;
        this.removing = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int size = RoomTopicAdapter.TopicViewHolder.ITEM_TYPE;
        RoomTopicAdapter roomTopicAdapter = this.adapter;
        RoomTopicsManager$initView$1 roomTopicsManager$initView$1 = roomTopicAdapter.topicsListener;
        // Nothing happens when no topics listener is attached, the topic is null, or the topic has
        // no id.
        if (roomTopicsManager$initView$1 == null) {
            return;
        }
        Topic topic = this.topic;
        if (topic == null) {
            return;
        }
        String id = topic.getId();
        if (id == null) {
            return;
        }
        RoomTopicsManager roomTopicsManager = roomTopicsManager$initView$1.manager;
        boolean z = this.removing;
        if (z) {
            // remove drops only the first equal id. When the list is null the request is still
            // sent.
            ArrayList arrayList = roomTopicsManager.topicIds;
            if (arrayList != null) {
                arrayList.remove(id);
            }
        } else {
            ArrayList arrayList2 = roomTopicsManager.topicIds;
            if (arrayList2 != null) {
                arrayList2.add(id);
            }
        }
        // On removal an empty topicIds is sent; otherwise only this one id is sent, not the whole
        // list.
        String str = z ? "" : id;
        roomTopicsManager.getClass();
        RoomTopicsManager$updateTopic$listener$1 roomTopicsManager$updateTopic$listener$1 = new RoomTopicsManager$updateTopic$listener$1(roomTopicsManager);
        RoomUpdateRoomInfoRequest roomUpdateRoomInfoRequest = new RoomUpdateRoomInfoRequest();
        roomUpdateRoomInfoRequest.liveId = roomTopicsManager.getLiveId();
        roomUpdateRoomInfoRequest.topicIds = str;
        roomUpdateRoomInfoRequest.listener = roomTopicsManager$updateTopic$listener$1;
        roomUpdateRoomInfoRequest.executeAlt();
    }
}
