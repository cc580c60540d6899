package chat.bithouse.kachi.biz.base.event;

/**
 * A socket state line, shown in the debug log views.
 */
public class SocketEvent extends BaseEvent {
    public final String content;

    public SocketEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
