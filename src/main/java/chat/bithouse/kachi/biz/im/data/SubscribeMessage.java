package chat.bithouse.kachi.biz.im.data;

/**
 * Adds nothing to NotifyMessage; buildReceiveMessage never creates it.
 */
public class SubscribeMessage extends NotifyMessage{

}
