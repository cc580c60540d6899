/*
 * Tip chat message holding its text, a url and the text shown for the link.
 */
package chat.bithouse.kachi.biz.im.data;

public class TipLinkMessage extends XMessage {

    public String text;
    public String url;
    public String linkText;

}
