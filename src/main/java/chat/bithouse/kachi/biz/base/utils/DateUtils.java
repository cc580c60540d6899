/*
 * Turns second counts into clock text or localized validity text, and tells whether two
 * millisecond timestamps fall on the same calendar day. The methods are independent and keep no
 * state.
 */
package chat.bithouse.kachi.biz.base.utils;

import chat.bithouse.kachi.R;

import java.util.Calendar;
import java.util.Locale;

public abstract class DateUtils {

   /**
    * Shows mm:ss below an hour and hh:mm:ss from an hour up, with Locale.US keeping digits ASCII.
    * For example, 45 gives 00:45, 75 gives 01:15 and 3725 gives 01:02:05; zero or negative gives
    * 00:00.
    */
   public static String formatClock(long seconds) {
      if (seconds <= 0L) {
         return "00:00";
      } else if (seconds < 60L) {
         return String.format(Locale.US,"00:%02d", seconds % 60L);
      } else if (seconds < 3600L) {
         return String.format(Locale.US,"%02d:%02d", seconds / 60L, seconds % 60L);
      } else {
         return String.format(Locale.US,"%02d:%02d:%02d", seconds / 3600L, seconds % 3600L / 60L, seconds % 60L);
      }
   }

   /**
    * Zero or negative picks one fixed string, and up to 60 picks another. Longer spans count whole
    * minutes, hours or days, truncated, so 7199 gives 1 hour.
    */
   public static String formatValidity(long seconds) {
      if (seconds <= 0L) {
         return StringUtils.getString(R.string.daoju_shijian_yongjiu);
      } else if (seconds <= 60L) {
         return StringUtils.getString(R.string.shouchong_shiping_wenan2);
      } else if (seconds < 3600L) {
         return StringUtils.getString(R.string.liwu_liwu_guoqi3, seconds / 60L);
      } else if (seconds < 86400L) {
         return StringUtils.getString(R.string.liwu_liwu_guoqi2, seconds / 3600L);
      } else {
         return StringUtils.getString(R.string.liwu_liwu_guoqi1, seconds / 86400L);
      }
   }

   /**
    * Same bands as formatValidity, but any remainder rounds up: 61 gives 2 minutes and 3601 gives
    * 2 hours, while an exact 3600 stays 1 hour.
    */
   public static String formatValidityCeil(long seconds) {
      if (seconds <= 0L) {
         return StringUtils.getString(R.string.daoju_shijian_yongjiu);
      } else if (seconds <= 60L) {
         return StringUtils.getString(R.string.shouchong_shiping_wenan2);
      } else if (seconds < 3600L) {
         return StringUtils.getString(R.string.liwu_liwu_guoqi3, seconds / 60L + (seconds % 60L > 0L ? 1 : 0));
      } else if (seconds < 86400L) {
         return StringUtils.getString(R.string.liwu_liwu_guoqi2, seconds / 3600L + (seconds % 3600L > 0L ? 1 : 0));
      } else {
         return StringUtils.getString(R.string.liwu_liwu_guoqi1, seconds / 86400L + (seconds % 86400L > 0L ? 1 : 0));
      }
   }

   public static boolean isSameDay(long time1, long time2) {
      Calendar cal1 = Calendar.getInstance();
      cal1.setTimeInMillis(time1);
      Calendar cal2 = Calendar.getInstance();
      cal2.setTimeInMillis(time2);
      // Fields 1 and 6 are Calendar.YEAR and Calendar.DAY_OF_YEAR, taken in the device's default
      // time zone, so the answer depends on that zone.
      return cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
   }

}
