/*
 * Formats counts compactly with localized ten-thousand and hundred-million suffixes, which are
 * read once when the class loads.
 */
package chat.bithouse.kachi.biz.base.utils;

import chat.bithouse.kachi.R;

import java.math.BigDecimal;

public abstract class NumberUtils {

    /**
     * Divides by the unit and keeps one decimal with rounding mode 1, ROUND_DOWN, so values
     * truncate. 15999 gives 1.5 plus the ten-thousand suffix, and 123456789 gives 1.2 plus the
     * hundred-million suffix. 9999 or any negative value prints as is.
     */
    public static String format(long value) {
        if (value >= 100000000) {
            return (new BigDecimal(value / 1.0E8d + "").setScale(1, 1)) + hundredMillionSuffix;
        } else if (value >= 10000) {
            return (new BigDecimal(value / 10000.0d + "").setScale(1, 1)) + tenThousandSuffix;
        } else return value + "";
    }

    /**
     * If the app context is unset when the class loads, getString returns empty suffixes, and they
     * stay empty.
     */
    public static final String tenThousandSuffix = StringUtils.getString(R.string.ten_thousand_suffix);
    public static final String hundredMillionSuffix = StringUtils.getString(R.string.hundred_million_suffix);
}
