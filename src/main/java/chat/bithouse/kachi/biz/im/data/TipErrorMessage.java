/*
 * Error tip chat message with text, content and a keyword list. getTipText returns text, while
 * toString logs content and keywords.
 */
package chat.bithouse.kachi.biz.im.data;

import java.util.ArrayList;

public class TipErrorMessage extends XMessage {

    public ArrayList<String> keywords;
    public String content;
    public String text;

    /** The tip as shown: its text. */
    public String getTipText() {
        return text;
    }

    /**
     * No separator is added, so content "x" with keywords [a] prints "...Content = xkeywords =
     * [a]".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("Content = ");
        sb.append(content);
        sb.append("keywords = ");
        sb.append(keywords);
        return sb.toString();
    }
}
