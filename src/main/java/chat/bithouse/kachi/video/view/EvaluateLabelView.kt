/*
 * Inflates a label layout into itself and shows the given icon and text on the default
 * evaluate-icon background. Setters let callers change the background, text color and icon later.
 */
package chat.bithouse.kachi.video.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.databinding.ItemEvaluateLabelBinding

/**
 * Changing item or iconResource after construction does not refresh the view; the setters do.
 */
class EvaluateLabelView(context: Context, var item: String, var iconResource: Int) : RelativeLayout(context) {

    private val binding =
        ItemEvaluateLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // An exception while applying resources is caught, leaving whatever parts were set before
        // it.
        try {
            binding.iconIV.setImageResource(iconResource)
            binding.container.setBackgroundResource(R.drawable.bg_call_evaluate_icon)
            binding.labelTV.text = item
        }catch (ex:Exception){
            ex.toString()
        }
    }

    fun setLabelBackgroundResource(resource: Int) {
        binding.container.setBackgroundResource(resource)
    }

    fun setLabelColor(color: Int) {
        binding.labelTV.setTextColor(color)
    }

    fun setLabelIconResource(resource: Int) {
        binding.iconIV.setImageResource(resource)
    }
}
