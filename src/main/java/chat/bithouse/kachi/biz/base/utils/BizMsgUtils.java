package chat.bithouse.kachi.biz.base.utils;

import org.json.JSONObject;

import java.util.Calendar;

import chat.bithouse.kachi.lib.log.Zlog;

/**
 * Reads the envelope of a pushed message: {"type": "233", "liveid": "...", "groupId": "...",
 * "time": ..., "extends": {...}}. Content that is not a JSON object gives type 0 and no ids.
 */
public abstract class BizMsgUtils {

    private static JSONObject parse(String content) {
        try {
            return new JSONObject(content);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getMsgType(String content) {
        JSONObject json = parse(content);
        return json == null ? 0 : json.optInt("type");
    }

    /**
     * The room id at the top of the envelope, or null when the content has none.
     */
    public static String parseLiveId(String content) {
        JSONObject json = parse(content);
        return json == null || !json.has("liveid") ? null : json.optString("liveid");
    }

    public static String getLiveId(String content) {
        String liveId = parseLiveId(content);
        return liveId == null ? "" : liveId;
    }

    public static String getGroupId(String content) {
        JSONObject json = parse(content);
        return json == null ? "" : json.optString("groupId");
    }

    public static void logMessage(String content) {
        Zlog.write("BizMsg", "onMessage " + content);
    }

    /**
     * Both times in epoch milliseconds, compared in the device's time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isInSameMinute(long time1, long time2) {
        return time1 / 60_000L == time2 / 60_000L;
    }
}
