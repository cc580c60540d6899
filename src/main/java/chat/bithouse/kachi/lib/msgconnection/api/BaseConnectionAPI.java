/*
 * Listener registry and join-result handling shared by connection APIs. handleJoinResult acts only
 * when joinRoomListener is a RoomMessageManager.JoinListener whose manager is not destroyed and
 * whose live id matches the result's room. It then records the joined flag and, on success, either
 * sends a RoomJoinRequest or arms the manager's enabled flag for the next success.
 */
package chat.bithouse.kachi.lib.msgconnection.api;

import android.text.TextUtils;

import chat.bithouse.kachi.lib.msgconnection.JoinInfo;
import chat.bithouse.kachi.room.data.RoomInfo;
import chat.bithouse.kachi.room.manager.RoomChatManager;
import chat.bithouse.kachi.room.manager.RoomMessageManager;
import chat.bithouse.kachi.room.request.RoomJoinRequest;
import chat.bithouse.kachi.room.view.RoomViewMessageListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseConnectionAPI implements IConnectionAPI {
    /**
     * Created on the first add and null until then, which is why removal checks for null.
     */
    public ArrayList<IConnectionAPI.MsgListener> msgListeners;
    public IConnectionAPI.JoinRoomListener joinRoomListener;

    public IConnectionAPI.UserStatusListener userStatusListener;

    public final void addMsgListener(IConnectionAPI.MsgListener msgListener) {
        if (this.msgListeners == null) {
            this.msgListeners = new ArrayList<>();
        }
        // Duplicates are allowed, and removeMsgListener takes out one copy per call.
        this.msgListeners.add(msgListener);
    }

    public final void handleJoinResult(JoinInfo joinInfo) {
        IConnectionAPI.JoinRoomListener joinRoomListener = this.joinRoomListener;
        if (joinRoomListener != null) {
            // The cast throws ClassCastException for any other JoinRoomListener type.
            RoomMessageManager manager = ((RoomMessageManager.JoinListener) joinRoomListener).roomMessageManager;
            AtomicBoolean released = manager.getDestroyed();
            AtomicBoolean joinReady = manager.getEnabled();
            if (!released.get()) {
                String roomId = joinInfo.roomId;
                String from = "";
                // A null roomId is compared as "", so it matches only a live id that equals the
                // empty string.
                if (TextUtils.equals(roomId == null ? "" : roomId, manager.getLiveId())) {
                    // Recorded for every matching result, so a failed join sets it false.
                    manager.getJoinPending().set(joinInfo.joined);
                    if (joinInfo.joined) {
                        // joinReady starts true, so the first successful result already sends the join request
                        if (joinReady.get()) {
                            RoomViewMessageListener messageListener = manager.getMessageListener();
                            if (messageListener != null) {
                                RoomChatManager chatManager = messageListener.getRoomView().getChatManager();
                                if (chatManager != null) {
                                    RoomJoinRequest request = new RoomJoinRequest();
                                    request.setLiveId(chatManager.getLiveId());
                                    RoomInfo roomInfo = chatManager.getRoomInfo();
                                    if (roomInfo != null) {
                                        String roomFrom = roomInfo.getFrom();
                                        if (roomFrom != null) {
                                            from = roomFrom;
                                        }
                                    }
                                    // The join source is set only when the room info gives a
                                    // non-empty from value.
                                    if (!TextUtils.isEmpty(from)) {
                                        request.setJoinFrom(from);
                                    }
                                    request.executeAlt();
                                }
                            }
                        } else {
                            // Example: with enabled false, a joined result for the current room
                            // only sets enabled true, and a second joined result then sends the
                            // request.
                            joinReady.set(true);
                        }
                    }
                }
            }
        }
    }

    public final void removeMsgListener(IConnectionAPI.MsgListener msgListener) {
        ArrayList<IConnectionAPI.MsgListener> listeners = this.msgListeners;
        if (listeners != null && listeners.contains(msgListener)) {
            this.msgListeners.remove(msgListener);
        }
    }
}
