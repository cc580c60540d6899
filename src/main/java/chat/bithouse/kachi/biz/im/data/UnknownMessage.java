/*
 * XMessage subtype with no fields of its own, adding nothing to the base.
 */
package chat.bithouse.kachi.biz.im.data;

public class UnknownMessage extends XMessage {

}
