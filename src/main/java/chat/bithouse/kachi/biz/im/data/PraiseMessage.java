/*
 * Notification subtype with no fields of its own, built for codes 304, 307, 309 and 257.
 */
package chat.bithouse.kachi.biz.im.data;

public class PraiseMessage extends NotifyMessage {

}
