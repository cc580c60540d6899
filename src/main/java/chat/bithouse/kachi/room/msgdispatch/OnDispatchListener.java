package chat.bithouse.kachi.room.msgdispatch;

import chat.bithouse.kachi.biz.base.data.gift.BaseChat;

import java.util.Collection;

/**
 * Marker type with no methods. The dispatch manager casts it to the room view's listener before
 * calling it.
 */
public interface OnDispatchListener<T extends Collection<? super BaseChat>> {
}
