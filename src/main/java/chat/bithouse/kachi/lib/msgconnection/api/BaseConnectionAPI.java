package chat.bithouse.kachi.lib.msgconnection.api;

import android.text.TextUtils;

import chat.bithouse.kachi.lib.msgconnection.JoinInfo;
import chat.bithouse.kachi.room.data.RoomInfo;
import chat.bithouse.kachi.room.manager.RoomChatManager;
import chat.bithouse.kachi.room.manager.RoomChatManager$joinRoom$requestListener$1;
import chat.bithouse.kachi.room.manager.RoomMessageManager;
import chat.bithouse.kachi.room.manager.RoomMessageManager$joinRoomListener$1;
import chat.bithouse.kachi.room.request.RoomJoinRequest;
import chat.bithouse.kachi.room.view.RoomView$messageListener$1;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listener slots shared by connection implementations. msgListeners is created on first add and
 * accepts duplicates.
 */
public abstract class BaseConnectionAPI implements IConnectionAPI {
    public ArrayList<IConnectionAPI.MsgListener> msgListeners;
    public IConnectionAPI.JoinRoomListener joinRoomListener;

    public IConnectionAPI.UserStatusListener userStatusListener;

    public final void addMsgListener(IConnectionAPI.MsgListener msgListener) {
        if (this.msgListeners == null) {
            this.msgListeners = new ArrayList<>();
        }
        this.msgListeners.add(msgListener);
    }

    /**
     * Does nothing once the manager is released or when the result is for a different room.
     */
    public final void handleJoinResult(JoinInfo joinInfo) {
        IConnectionAPI.JoinRoomListener joinRoomListener = this.joinRoomListener;
        if (joinRoomListener != null) {
            // The join listener must be RoomMessageManager's; any other implementation makes this
            // cast throw ClassCastException.
            RoomMessageManager manager = ((RoomMessageManager$joinRoomListener$1) joinRoomListener).roomMessageManager;
            AtomicBoolean released = manager.released;
            AtomicBoolean joinReady = manager.joinReady;
            if (!released.get()) {
                String roomId = joinInfo.roomId;
                String from = "";
                if (manager.isCurrentRoom(roomId == null ? "" : roomId)) {
                    // joined mirrors every result for the current room, failures included.
                    manager.joined.set(joinInfo.joined);
                    if (joinInfo.joined) {
                        // The join request is sent on the second signal; the first only marks readiness
                        if (joinReady.get()) {
                            // joinReady is never reset here, so every later successful result for
                            // this room sends another join request.
                            RoomView$messageListener$1 messageListener = manager.messageListener;
                            if (messageListener != null) {
                                RoomChatManager chatManager = messageListener.roomView.roomChatManager;
                                if (chatManager != null) {
                                    RoomChatManager$joinRoom$requestListener$1 requestListener = new RoomChatManager$joinRoom$requestListener$1(chatManager);
                                    RoomJoinRequest request = new RoomJoinRequest();
                                    request.roomId = "";
                                    request.roomId = chatManager.getRoomId();
                                    RoomInfo roomInfo = chatManager.roomInfo;
                                    if (roomInfo != null) {
                                        String roomFrom = roomInfo.getFrom();
                                        if (roomFrom != null) {
                                            from = roomFrom;
                                        }
                                    }
                                    // from is set only when the room info supplies a non-empty
                                    // value.
                                    if (!TextUtils.isEmpty(from)) {
                                        request.from = from;
                                    }
                                    request.requestListener = requestListener;
                                    request.execute();
                                }
                            }
                        } else {
                            joinReady.set(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes one occurrence. Nothing happens if the list was never created or does not hold the
     * listener.
     */
    public final void removeMsgListener(IConnectionAPI.MsgListener msgListener) {
        ArrayList<IConnectionAPI.MsgListener> arrayList = this.msgListeners;
        if (arrayList != null && arrayList.contains(msgListener)) {
            this.msgListeners.remove(msgListener);
        }
    }
}
