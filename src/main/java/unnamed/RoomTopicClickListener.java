/*
 * Adds or removes one topic on a live room when its chip is clicked. It updates the topics
 * manager's id list in place and then sends a room-info update carrying that manager's live id.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.base.data.dynamic.Topic;
import chat.bithouse.kachi.room.manager.RoomTopicsManager;
import chat.bithouse.kachi.room.manager.RoomTopicsInitViewListener;
import chat.bithouse.kachi.room.manager.adapter.RoomTopicAdapter;
import chat.bithouse.kachi.room.request.RoomUpdateRoomInfoRequest;

import java.util.ArrayList;

public final class RoomTopicClickListener implements View.OnClickListener {
    public final RoomTopicAdapter adapter;
    public final boolean removing;
    public final Topic topic;

    public RoomTopicClickListener(RoomTopicAdapter roomTopicAdapter, Topic topic, boolean removing) {
        this.adapter = roomTopicAdapter;
        this.topic = topic;
        this.removing = removing;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RoomTopicAdapter roomTopicAdapter = this.adapter;
        RoomTopicsInitViewListener topicsListener = roomTopicAdapter.getTopicsListener();
        // A missing listener, topic or topic id makes the click a silent no-op, so no request is
        // sent.
        if (topicsListener == null) {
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
        RoomTopicsManager roomTopicsManager = topicsListener.getManager();
        boolean removing = this.removing;
        // The shared list is edited in place. `remove` drops only the first matching id, and `add`
        // does not check for duplicates.
        if (removing) {
            ArrayList arrayList = roomTopicsManager.getTopicIds();
            if (arrayList != null) {
                arrayList.remove(id);
            }
        } else {
            ArrayList arrayList2 = roomTopicsManager.getTopicIds();
            if (arrayList2 != null) {
                arrayList2.add(id);
            }
        }
        // The request carries only this click's change: an empty string when removing, or just
        // this one id when adding, not the full list.
        String topicIds = removing ? "" : id;
        roomTopicsManager.getClass();
        RoomUpdateRoomInfoRequest roomUpdateRoomInfoRequest = new RoomUpdateRoomInfoRequest();
        roomUpdateRoomInfoRequest.setLiveId(roomTopicsManager.getLiveId());
        roomUpdateRoomInfoRequest.setTopicIds(topicIds);
        roomUpdateRoomInfoRequest.executeAlt();
    }
}
