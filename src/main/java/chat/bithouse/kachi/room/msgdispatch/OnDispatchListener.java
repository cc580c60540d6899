package chat.bithouse.kachi.room.msgdispatch;

import chat.bithouse.kachi.biz.base.data.gift.BaseChat;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Takes the queued room messages from the dispatch manager, at most count of them a tick.
 */
public interface OnDispatchListener<T extends Collection<? super BaseChat>> {
    void dispatchGiftMessages(LinkedList<BaseChat> data, int count);

    void dispatchCommentMessages(LinkedList<BaseChat> data, int count);
}
