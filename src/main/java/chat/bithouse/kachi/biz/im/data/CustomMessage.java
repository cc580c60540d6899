/*
 * Custom chat message built on XMessage that carries the raw message JSON and its text, extends
 * and custom parts as strings.
 */
package chat.bithouse.kachi.biz.im.data;

public class CustomMessage extends XMessage {

    /** The whole message JSON as sent or received. */
    public String data;
    public String text;
    public String extendsData;
    public String customData;

    /**
     * Prints only text and extendsData, so data and customData never appear in logs.
     */
    @Override
    public String toString() {
        return new StringBuilder("CustomMessage{text='")
                .append(text)
                .append("', extendsData='")
                .append(extendsData)
                .append("'}")
                .toString();
    }
}
