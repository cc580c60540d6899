/*
 * Formats a count of seconds as a clock-style string, adding the hour part only when the duration
 * reaches a full hour.
 */
package chat.bithouse.kachi.lib.utils;

import unnamed.MiscHelpers;

public abstract class TimeUtils {
    public static String formatDuration(int duration) {
        int min = duration / 60;
        int hour = min / 60;
        int minutes = min % 60;
        int seconds = duration % 60;
        // Minutes and seconds are zero-padded to two digits. For example, 3725 gives min 62, hour
        // 1, minutes 2 and seconds 5, which formats as "1:02:05".
        String minutesStr = new StringBuilder(minutes < 10 ? "0" : "").append(minutes).toString();
        String secondsStr = new StringBuilder(seconds < 10 ? "0" : "").append(seconds).toString();
        if (hour <= 0) {
            return MiscHelpers.concatStrings(minutesStr, ":", secondsStr);
        }
        return String.format("%d:%s:%s", Integer.valueOf(hour), minutesStr, secondsStr);
    }
}
