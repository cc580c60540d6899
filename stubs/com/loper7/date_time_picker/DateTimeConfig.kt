// Stands in for DateTimePicker's DateTimeConfig (com.github.loper7:DateTimePicker, JitPack, not
// served): settings shared by all pickers.
package com.loper7.date_time_picker

import com.loper7.date_time_picker.number_picker.NumberPicker

object DateTimeConfig {
    /** Month names of pickers set to the global (non-Chinese) style; null shows numbers. */
    var globalMonthFormatter: NumberPicker.Formatter? = null
}
