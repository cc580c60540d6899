/*
 * Notification subtype with no fields of its own, built for codes 305 and 226.
 */
package chat.bithouse.kachi.biz.im.data;

public class SecretaryNotifyMessage extends NotifyMessage{

}
