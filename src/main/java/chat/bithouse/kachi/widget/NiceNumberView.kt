/*
 * Inflates the nice-number badge layout into itself and writes the given number into its text
 * view; a null number shows empty text.
 */
package chat.bithouse.kachi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import chat.bithouse.kachi.databinding.LayoutNiceNumberViewBinding

/**
 * The badge that shows a user's nice (premium) number.
 */
class NiceNumberView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding = LayoutNiceNumberViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setNiceNumber(number: String?) {
        binding.tvNiceNumber.text = number
    }
}
