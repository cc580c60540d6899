/*
 * Constants for IM logging tags, timeouts, retry limits, a timestamp ceiling and conversation type
 * codes.
 */
package chat.bithouse.kachi.biz.im.utils;

public class IMConfig {

    public static final String LOG_TEST_TAG = "IM_LOG_TEST";

    public static final String IM_TAG = "IM_TAG";

    public static final String IM_STREAM_TAG = "IM_STREAM";

    /**
     * 3 * 60 * 1000 = 180000 ms.
     */
    public static final long TIMEOUT_THREE_MINUTES_MS = 3 * 60 * 1000;

    //一分钟
    public static final long ONE_MINUTE_MS = 60 * 1000;

    /**
     * Fifteen, which is separate from the RETRY_LIMIT of 3 below.
     */
    public static final int MAX_RETRY_COUNT = 15;

    public static final int RETRY_LIMIT = 3;

    public static final long MAX_TIMESTAMP =     999999999999999999L;

    /**
     * Integer codes for conversation types: 1 for private chats, plus numbered types 14, 15 and
     * 20.
     */
    public interface ConversationType {
        int PRIVATE = 1;

        int TYPE_14 = 14;

        int TYPE_15 = 15;

        int TYPE_20 = 20;
    }
}
