/*
 * Accepts an edit only when the whole resulting text parses as an integer from 0 to max.
 */
package chat.bithouse.kachi.biz.baseui.input

import android.text.InputFilter
import android.text.Spanned

class NumberRangeInputFilter(private val max: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // Builds the text as it would read after the edit: typing "3" after "12" gives "123",
            // which is accepted only if max is at least 123.
            val input = (dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length)).toInt()
            if (input in 0..max) {
                return null
            }
        } catch (nfe: NumberFormatException) {
            // Not a valid number: the change is rejected below
        }
        // Returning "" drops the typed characters, while returning null keeps them.
        return ""
    }
}
