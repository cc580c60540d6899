/*
 * Formats timestamps as day/month strings in the device's default time zone, picking a shorter
 * pattern when the time falls today or this year. Every entry point first passes the input through
 * toMillis, so second- and millisecond-based values both work, then builds a fresh US-locale
 * formatter per call.
 */
package chat.bithouse.kachi.biz.base.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object AppTimeFormatter {
    fun formatChatTime(timeMills: Long): String {
        val now = System.currentTimeMillis()
        val date = toMillis(timeMills)
        val nowMills = toMillis(now)
        val dateSameDay = isSameDay(date, nowMills)
        // Today gives "HH:mm", another day this year "dd/MM HH:mm", any other year the full
        // "dd/MM/yyyy HH:mm"; the era check keeps equal year numbers in different eras apart.
        val dateStr = if (dateSameDay) {
            "HH:mm"
        } else {
            val cal = toCalendar(date)
            val calNow = toCalendar(nowMills)
            if (cal[GregorianCalendar.ERA] == calNow[GregorianCalendar.ERA] &&
                cal[GregorianCalendar.YEAR] == calNow[GregorianCalendar.YEAR]
            ) {
                "dd/MM HH:mm"
            } else {
                "dd/MM/yyyy HH:mm"
            }
        }

        return formatWithPattern(date, dateStr)
    }

    fun formatShortDate(timeMills: Long): String {
        val now = System.currentTimeMillis()
        val date = toMillis(timeMills)
        val nowMills = toMillis(now)
        val dateSameDay = isSameDay(date, nowMills)
        val dateStr = if (dateSameDay) {
            "HH:mm"
        } else {
            "dd/MM/yyyy"
        }

        return formatWithPattern(date, dateStr)
    }

    fun formatDateTimeFull(timeMills: Long): String {
        return formatWithPattern(toMillis(timeMills), "dd/MM/yyyy HH:mm:ss")
    }

    /** Same as [formatDateTimeFull]. */
    fun timeFormat(timeMills: Long): String = formatDateTimeFull(timeMills)

    /**
     * null gives ""; a numeric string is formatted as a date, and any other text comes back
     * unchanged, e.g. "abc" stays "abc".
     */
    fun formatDateString(dateValue: String?): String {
        if (dateValue == null) return ""
        return dateValue.toLongOrNull()
            ?.let { formatWithPattern(toMillis(it), "dd/MM/yyyy") }
            ?: dateValue
    }

    fun toMillis(timeMills: Long): Long {
        // Non-negative values below 10000000000 count as seconds: 1700000000 becomes 1700000000000
        // ms, while 1700000000000 is already above that bound and passes through; negatives pass
        // through too.
        val millisRange = 0 <= timeMills && timeMills < 10000000000
        return if (millisRange) timeMills * 1000 else timeMills
    }

    fun formatWithPattern(dateMillis: Long, dateStr: String): String {
        val zone = TimeZone.getDefault()
        val simpleDateFormat: DateFormat = SimpleDateFormat(dateStr, Locale.US)
        simpleDateFormat.calendar = GregorianCalendar(zone, Locale.US)
        simpleDateFormat.timeZone = zone
        return simpleDateFormat.format(Date(dateMillis))
    }

    /**
     * Compares era, year and day of year in the default zone, so the result depends on the
     * device's time zone.
     */
    fun isSameDay(a: Long, b: Long): Boolean {
        val aCal = toCalendar(a)
        val bCal = toCalendar(b)
        return aCal[GregorianCalendar.ERA] == bCal[GregorianCalendar.ERA] &&
            aCal[GregorianCalendar.YEAR] == bCal[GregorianCalendar.YEAR] &&
            aCal[GregorianCalendar.DAY_OF_YEAR] == bCal[GregorianCalendar.DAY_OF_YEAR]
    }

    fun toCalendar(timeMills: Long): GregorianCalendar {
        val utc = TimeZone.getDefault()
        val calendar = GregorianCalendar(utc, Locale.US)
        calendar.timeInMillis = timeMills
        return calendar
    }
}
