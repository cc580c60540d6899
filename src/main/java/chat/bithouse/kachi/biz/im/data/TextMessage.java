/*
 * Text chat message with text and content fields. toString shows only content, not the XMessage
 * base.
 */
package chat.bithouse.kachi.biz.im.data;

public class TextMessage extends XMessage {


    public String text;
    public String content;

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("Content = ");
        sb.append(content);
        return sb.toString();
    }
}
