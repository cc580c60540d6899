/*
 * Builds display strings for times. formatTimestamp compares a timestamp against local midnight
 * from startOfToday, showing only the clock time for today and a month/day/year date for anything
 * earlier. formatDuration turns a count of seconds into minutes:seconds.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

    @SuppressLint("SimpleDateFormat")
    public static String formatTimestamp(long createTime) {
        // add support for seconds and millisecond
        if (createTime < 9999999999L) {
            createTime = createTime * 1000;
        }
        long todayStart = TimeUtils.startOfToday();
        long timeElapsed = createTime - todayStart;
        String content_day;
        // Any time at or after local midnight, including future times, gets HH:mm; earlier times
        // get MM/dd yyyy.
        if (timeElapsed >= 0) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
            content_day = format.format(new Date(createTime));
        } else {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd yyyy", Locale.US);
            content_day = format.format(new Date(createTime));
        }
        return content_day;
    }

    public static String formatDuration(long lastTime) {
        StringBuilder builder = new StringBuilder();
        // Minutes wrap at 60 and hours are dropped: 3725 seconds gives "02:05".
        int min = (int) (lastTime / 60 % 60);
        if (min < 10) {
            builder.append("0");
        }
        builder.append(min).append(":");
        int second = (int) (lastTime % 60);
        if (second < 10) {
            builder.append("0");
        }
        builder.append(second);
        return builder.toString();
    }

    public static long startOfToday() {
        // Starts from the current time in the default time zone, so clearing the fields below the
        // day gives today's local midnight.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }
}
