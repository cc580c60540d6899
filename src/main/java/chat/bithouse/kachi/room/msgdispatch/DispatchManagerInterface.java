/*
 * Declares a message dispatcher contract: lifecycle calls reset, start and stop, a join/quit
 * listener, and separate entry points for gifts, ordinary chats and system chats.
 */
package chat.bithouse.kachi.room.msgdispatch;

import chat.bithouse.kachi.biz.base.data.gift.BaseChat;
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo;
import chat.bithouse.kachi.room.data.IJoinQuit;

/**
 * 消息调度
 */

interface DispatchManagerInterface {

    void reset();

    void start();

    void stop();

    void setJoinQuitListener(final IJoinQuit listener);

    void dispatchGift(GiftMsgInfo gift);

    void dispatchChat(BaseChat chat);

    void dispatchSystemChat(BaseChat systemChat);
}
