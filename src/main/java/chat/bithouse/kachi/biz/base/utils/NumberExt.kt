/*
 * Turns elapsed seconds into "N minutes/hours/days" text from string templates. formatRelativeTime
 * measures the gap between two millisecond times and falls back to a dd/MM/yyyy date after a week;
 * formatDuration takes seconds directly.
 */
package chat.bithouse.kachi.biz.base.utils

import android.content.Context
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.app.BaseApplication
import java.util.Locale

/**
 * 格式化时间为友好的时间格式
 */
fun Long.formatRelativeTime(context: Context, currentTime: Long): String {
    // Gives whole seconds. A timestamp later than currentTime makes this negative, so it falls
    // through to the date branch.
    val ss = (currentTime - this) / 1000
    return when (ss) {
        in 0..<60 -> {
            // Anything under a minute is shown as 1 minute.
            context.getString(R.string.shijian_fenzhong_tishi).format(Locale.US, 1)
        }

        in 60..<60 * 60 -> {
            // Integer division rounds down, so 150 s becomes 2 minutes.
            context.getString(R.string.shijian_fenzhong_tishi).format(Locale.US, ss / 60)
        }

        in 60 * 60..<60 * 60 * 24 -> {
            context.getString(R.string.shijian_xiaoshi_tishi).format(Locale.US, ss / 60 / 60)
        }

        in 60 * 60 * 24..<60 * 60 * 24 * 7 -> {
            context.getString(R.string.shijian_tian_tishi).format(Locale.US, ss / 60 / 60 / 24)
        }

        else -> {
            // Used for gaps of seven days or more, and for negative gaps.
            AppTimeFormatter.formatWithPattern(AppTimeFormatter.toMillis(this), "dd/MM/yyyy")
        }
    }
}

/**
 * 格式化时间为友好的时间格式
 */
fun Long.formatDuration(): String {
    // Has no date cutoff, so 30 days shows as 30 days; negative values land in the day branch.
    return when (this) {
        in 0..<60 -> {
            // format without a Locale uses the default locale, so digits may differ from
            // formatRelativeTime's Locale.US output.
            BaseApplication.getInstance2().getString(R.string.shijian_fenzhong_tishi).format(1)
        }

        in 60..<60 * 60 -> {
            BaseApplication.getInstance2().getString(R.string.shijian_fenzhong_tishi)
                .format(this / 60)
        }

        in 60 * 60..<60 * 60 * 24 -> {
            BaseApplication.getInstance2().getString(R.string.shijian_xiaoshi_tishi)
                .format(this / 60 / 60)
        }

        else -> {
            BaseApplication.getInstance2().getString(R.string.shijian_tian_tishi)
                .format(this / 60 / 60 / 24)
        }
    }
}
