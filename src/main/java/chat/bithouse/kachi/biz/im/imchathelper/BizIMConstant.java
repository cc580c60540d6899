/*
 * Shared keys for url, width and height entries, plus a default type value of 1.
 */
package chat.bithouse.kachi.biz.im.imchathelper;

public class BizIMConstant {
    public static final String URL_KEY = "url";
    public static final String WIDTH_KEY = "width";
    public static final String HEIGHT_KEY = "height";

    public static final int DEFAULT_TYPE = 1;
}
