package chat.bithouse.kachi.biz.base.event;

/**
 * An IM change: event 1 reloads the conversations, 2 carries the unread count.
 */
public class IMEvent extends BaseEvent {
    public int event;
    public long unReadCount;

    public int getEvent() {
        return event;
    }

    public long getUnReadCount() {
        return unReadCount;
    }
}
