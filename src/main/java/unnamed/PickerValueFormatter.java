/*
 * Maps an integer to the picker label chosen by `type`. Month names come from the default locale's
 * `DateFormatSymbols` and are cut to at most three characters.
 */
package unnamed;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.text.DateFormatSymbols;

import kotlin.collections.ArraysKt;

/**
 * Formats picker numbers by type: 0 gives a short month name, any other value plain digits.
 */
public final class PickerValueFormatter implements NumberPicker.Formatter {
    public final byte type;

    public PickerValueFormatter(byte type) {
        this.type = type;
    }

    @Override // com.loper7.date_time_picker.number_picker.NumberPicker.Formatter
    public final String format(int i) {
        switch (this.type) {
            case 0:
                String label = String.valueOf(i);
                // Only 1 to 12 count as months; 0, negatives or 13 keep the plain digits set on
                // the line above.
                if (1 <= i && i < 13) {
                    // `getMonths` is zero-based, hence `i - 1`. For example, in an English locale
                    // 3 picks "March".
                    String monthName = (String) ArraysKt.asList(new DateFormatSymbols().getMonths()).get(i - 1);
                    // "March" becomes "Mar"; a name of three characters or fewer is kept whole.
                    label = monthName.length() > 3 ? monthName.substring(0, 3) : monthName;
                }
                return label;
            default:
                return String.valueOf(i);
        }
    }
}
